/*
 * Checks that each press on the gradient arrow button flips its arrow between up and down. The
 * button's gradient is drawn with noise that changes on each paint, so the helper paints the
 * button eight times on black and sums every pixel's green value. In each row it then marks only
 * the pixels well above that row's median, and passes the resulting mask to pointing to name the
 * arrow's direction. A grey background is also asserted on every row. The test launches the
 * class's own main method, finds the dialog holding the button, and presses it twice through the
 * mouse helper.
 */
package com.selrenix.help.widgets;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.util.stream.IntStream;

import javax.swing.JDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class GradientArrowButtonTest {

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    /**
     * Paints the button on black eight times, as the gradient's noise differs on each paint; the
     * arrow is what stands out lighter than its row's median, inside the outline at x = 5 and
     * width - 6, which the rounded corners leave in place.
     */
    static String arrow(GradientArrowButton button) {
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Green sums per pixel across the eight paints; eight values of at most 255 each stay far
        // below the int range.
        int[][] greens = new int[image.getHeight()][image.getWidth()];
        Graphics g = image.getGraphics();
        for (int paint = 0; paint < 8; paint++) {
            g.setColor(Color.black);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            button.paint(g);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    greens[y][x] += new Color(image.getRGB(x, y)).getGreen();
                }
            }
        }
        BufferedImage shape = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            // The column x = 7 is read from the last paint as the row's background and must be
            // grey, with red and blue within 3.
            Color background = new Color(image.getRGB(7, y));
            assertTrue(Math.abs(background.getRed() - background.getBlue()) < 3, "the default scheme is grey, not " + background);
            // The median of the row's sums is taken from the sorted row at index width / 2, so a
            // few bright arrow pixels barely move it.
            int median = IntStream.of(greens[y]).sorted().toArray()[image.getWidth() / 2];
            // Scanning from x = 7 to width - 8 keeps the outline columns out of the mask.
            for (int x = 7; x < image.getWidth() - 7; x++) {
                // The sums cover eight paints, so 8 * 15 means an average of 15 green levels above
                // the median; a row median sum of 400 needs a sum above 520.
                if (greens[y][x] > median + 8 * 15) {
                    shape.setRGB(x, y, 0xff000000);
                }
            }
        }
        // Marked pixels are opaque black on a transparent image, so opaque() selects exactly the
        // arrow.
        return pointing(shape, opaque());
    }

    @Test
    void eachPressFlipsTheArrowBetweenUpAndDown() throws Exception {
        GradientArrowButton.main(new String[0]);
        // The launched dialog is the one that contains a GradientArrowButton.
        JDialog dialog = waitForWindow(JDialog.class, d -> !findAll(d, GradientArrowButton.class).isEmpty());
        onEdt(() -> {
            GradientArrowButton button = findAll(dialog, GradientArrowButton.class).get(0);
            assertEquals("up", arrow(button));
            mouse(button, MouseEvent.MOUSE_PRESSED);
            assertEquals("down", arrow(button));
            mouse(button, MouseEvent.MOUSE_PRESSED);
            assertEquals("up", arrow(button));
        });
    }
}
