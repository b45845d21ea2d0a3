/*
 * Answers questions about the operating system, the Java version and the screen. Each answer is
 * read afresh from system properties or the graphics environment on every call. The Mac version
 * checks go through isMacBefore, and both that method and getJavaVersion parse version parts with
 * leadingInt.
 */
package com.selrenix.tools;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Platform checks, each read from the running JVM at the time of the call.
 */
public class PlatformInfo {

    public static boolean isMac() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }

    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /**
     * A Mac running 10.10 or later.
     */
    public static boolean isYosemite() {
        return isMac() && !isMacBefore(10, 10);
    }

    /**
     * A Mac before 10.10, with the older look.
     */
    public static boolean isMacGreen() {
        return isMac() && isMacBefore(10, 10);
    }

    private static boolean isMacBefore(int major, int minor) {
        // Only the first two dot-separated parts count: "10.9.5" gives 10 and 9, which is before
        // 10.10. A missing property reads as "0", which gives 0.0.
        String[] parts = System.getProperty("os.version", "0").split("\\.");
        int osMajor = leadingInt(parts[0]);
        int osMinor = parts.length > 1 ? leadingInt(parts[1]) : 0;
        return osMajor < major || (osMajor == major && osMinor < minor);
    }

    public static boolean isTransparencySupported() {
        if (GraphicsEnvironment.isHeadless()) {
            return false;
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT);
    }

    /**
     * The feature version: 8 for "1.8.0_292", 17 for "17.0.2".
     */
    public static int getJavaVersion() {
        String[] parts = System.getProperty("java.version", "0").split("[._-]");
        int major = leadingInt(parts[0]);
        if (major == 1 && parts.length > 1) {
            return leadingInt(parts[1]);
        }
        return major;
    }

    /**
     * Reads the digits at the start of the text, ignores the rest, and returns 0 when there are
     * none. For example, "0_292" gives 0 and "9ea" gives 9. A run of digits too long for an int
     * makes parseInt throw.
     */
    private static int leadingInt(String text) {
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }
}
