/*
 * Checks class-relative icon resources, the image fading helper and the Theme factory methods.
 * Window icons must report 12x12 and sidebar icons 20 wide. A faded shape must stay clear outside
 * the filled area and dark with a top-to-bottom gradient inside it. Factory-made labels, fields
 * and buttons must carry the theme's colours and the fonts they were given. setBaseSize rewrites
 * the static fonts that every test shares, so the last test sets the base back to 11 in a finally
 * block.
 */
package com.selrenix.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.junit.jupiter.api.Test;

import com.selrenix.ui.button.ImageEffects;
import com.selrenix.ui.icons.WindowIcons;
import com.selrenix.ui.icons2.SidebarIcons;
import com.selrenix.ui.theme.Theme;

class ResourcesAndThemeTest {

    @Test
    void windowAndSidebarIconsLoadBesideTheirClasses() {
        // Each of the six close, minimise and maximise icons, in both variants, must be exactly
        // 12x12.
        for (Icon icon : new Icon[] { WindowIcons.CLOSE_1, WindowIcons.CLOSE_2, WindowIcons.MIN_1, WindowIcons.MIN_2,
                WindowIcons.MAX_1, WindowIcons.MAX_2 }) {
            assertEquals(12, icon.getIconWidth());
            assertEquals(12, icon.getIconHeight());
        }
        // The paint call has no assertion of its own, so it only proves that FOLDER can draw onto
        // a 20x20 ARGB image without throwing.
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        SidebarIcons.FOLDER.paintIcon(new JLabel(), image.getGraphics(), 0, 0);
        assertEquals(20, SidebarIcons.FOLDER.getIconWidth());
        assertEquals(20, SidebarIcons.FILE.getIconWidth());
    }

    @Test
    void fadedImageFillsTheShapeDarkAndLeavesTheRestClear() {
        BufferedImage shape = new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB);
        // Only columns 10–19 are filled, so columns 0–9 and 20–29 keep the zero alpha of a fresh
        // ARGB image.
        shape.getGraphics().fillRect(10, 0, 10, 20);
        BufferedImage faded = ImageEffects.createFadedImage(shape, 2);
        assertEquals(30, faded.getWidth());
        // Pixel (5,10) lies left of the filled strip, so the faded copy must leave it fully
        // transparent.
        assertEquals(0, new Color(faded.getRGB(5, 10), true).getAlpha());
        Color top = new Color(faded.getRGB(15, 1), true);
        Color bottom = new Color(faded.getRGB(15, 19), true);
        assertEquals(255, top.getAlpha());
        // Inside the strip, the top pixel's red must be more than 30 below the bottom pixel's red,
        // and the bottom red may not exceed 0x3e (62): a dark fill that lightens downward.
        assertTrue(top.getRed() + 30 < bottom.getRed() && bottom.getRed() <= 0x3e, top + " " + bottom);
        // The icon wrapper must keep the source image's height of 20.
        assertEquals(20, ImageEffects.createIcon(shape, 2).getIconHeight());
    }

    @Test
    void themeFactoriesStyleAndBaseSizeRebuildsTheFonts() {
        JLabel label = Theme.createLabel("L", Theme.FONT_BOLD);
        assertEquals(Theme.TEXT_COLOR, label.getForeground());
        assertEquals(Theme.FONT_BOLD, label.getFont());
        assertTrue(Theme.createPasswordField("secret", Theme.FONT_REGULAR) instanceof JPasswordField);
        assertEquals(Theme.BACKGROUND_COLOR, Theme.createTextField("t", Theme.FONT_REGULAR).getBackground());
        assertEquals(Theme.FONT_REGULAR_SMALL, Theme.createButton("b", Theme.FONT_REGULAR_SMALL).getFont());
        // The size is passed as a float and applied exactly, so getSize2D must return 18.0.
        assertEquals(18f, Theme.createLabelWithStyle("s", Font.ITALIC, 18f).getFont().getSize2D());
        try {
            // setBaseSize is called on a throwaway instance but changes static fonts. With base 14
            // the asserts expect the regular font at 14, bold extra-large at 18 (base + 4) and
            // regular extra-small at 12 (base − 2).
            new Theme().setBaseSize(14);
            assertEquals(14, Theme.FONT_REGULAR.getSize());
            assertEquals(18, Theme.FONT_BOLD_XLARGE.getSize());
            assertEquals(12, Theme.FONT_REGULAR_XSMALL.getSize());
        } finally {
            // Runs even when an assertion fails, so later tests never see base-14 fonts.
            new Theme().setBaseSize(11);
        }
    }
}
