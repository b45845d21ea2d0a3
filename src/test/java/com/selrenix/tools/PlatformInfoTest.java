/*
 * Checks how the platform helper reads the Java version and the operating system from system
 * properties. The tests overwrite java.version, os.name and os.version, so a copy of all
 * properties is taken before each test and put back after it. Version strings cover both the old
 * 1.x scheme and the newer feature-first scheme; macOS versions split at 10.10; and a HelpButton
 * built while os.name reports a Mac is checked for its help button type.
 */
package com.selrenix.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.selrenix.help.widgets.HelpButton;

class PlatformInfoTest {

    Properties saved;

    @BeforeEach
    void save() {
        // A clone is saved rather than a reference, because later setProperty calls change the
        // live object.
        saved = (Properties) System.getProperties().clone();
    }

    @AfterEach
    void restore() {
        System.setProperties(saved);
    }

    @Test
    void javaVersionIsTheFeatureNumber() {
        assertEquals(Runtime.version().feature(), PlatformInfo.getJavaVersion());
        System.setProperty("java.version", "1.8.0_292");
        // In the 1.x scheme the second number is the version: "1.8.0_292" gives 8 and "1.6.0"
        // gives 6.
        assertEquals(8, PlatformInfo.getJavaVersion());
        System.setProperty("java.version", "1.6.0");
        assertEquals(6, PlatformInfo.getJavaVersion());
        System.setProperty("java.version", "21-ea");
        // A pre-release suffix is dropped: "21-ea" gives 21.
        assertEquals(21, PlatformInfo.getJavaVersion());
    }

    @Test
    void macVersionsSplitAtTenTen() {
        System.setProperty("os.name", "Mac OS X");
        System.setProperty("os.version", "10.9.5");
        // 10.9.5 counts as the older Mac group; 10.10, 10.12 and 11.2 all count as Yosemite or
        // later.
        assertTrue(PlatformInfo.isMac() && PlatformInfo.isMacGreen() && !PlatformInfo.isYosemite());
        System.setProperty("os.version", "10.10");
        assertTrue(PlatformInfo.isYosemite() && !PlatformInfo.isMacGreen());
        System.setProperty("os.version", "10.12");
        assertTrue(PlatformInfo.isYosemite());
        System.setProperty("os.version", "11.2");
        assertTrue(PlatformInfo.isYosemite());
        assertFalse(PlatformInfo.isWindows());
        // The HelpButton is built while os.name still reads "Mac OS X" and must carry the help
        // button type.
        assertEquals("help", new HelpButton().getClientProperty("JButton.buttonType"));

        System.setProperty("os.name", "Windows 10");
        assertTrue(PlatformInfo.isWindows());
        assertFalse(PlatformInfo.isMac() || PlatformInfo.isMacGreen() || PlatformInfo.isYosemite());
    }
}
