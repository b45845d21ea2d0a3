/*
 * Checks RandomSequence, whose getInstance caches one sequence per integer range, and
 * RoundedGradientPaint, which must run between its two colours with dithered rows and keep the
 * colours' alpha.
 */
package com.selrenix.util.random;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RandomTest {

    @Test
    void sequencesStayInRangeAndAreCachedPerRange() {
        // The range (5,8) excludes its upper bound, so 1000 draws must produce exactly 5, 6 and 7.
        RandomSequence seq = RandomSequence.getInstance(5, 8);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            seen.add(seq.next());
        }
        assertEquals(Set.of(5, 6, 7), seen);
        // The same range returns the cached instance, and a different range returns another.
        assertSame(seq, RandomSequence.getInstance(5, 8));
        assertNotSame(seq, RandomSequence.getInstance(5, 9));
        // An empty range such as (3,3) yields 0.
        assertEquals(0, RandomSequence.getInstance(3, 3).next());
        // Twelve more distinct ranges push (5,8) out of the cache, so asking for it again builds a
        // new instance.
        for (int i = 0; i < 12; i++) {
            RandomSequence.getInstance(100 + i, 200);
        }
        assertNotSame(seq, RandomSequence.getInstance(5, 8), "the oldest range is replaced");
    }

    @Test
    void gradientRunsFromColor1ToColor2WithDitherAndKeepsAlpha() {
        BufferedImage image = new BufferedImage(40, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // White at y = 0 fades to black at y = 99 over the 40x100 image.
        g.setPaint(new RoundedGradientPaint(0, 0, Color.white, 0, 99, Color.black, 6));
        g.fillRect(0, 0, 40, 100);
        // With the Src composite, pixel (1,0) takes the paint's alpha of 128 instead of blending
        // with the white already there.
        g.setPaint(new RoundedGradientPaint(0, 0, new Color(0, 0, 255, 128), 0, 99, new Color(0, 0, 255, 128), 6));
        g.setComposite(java.awt.AlphaComposite.Src);
        g.fillRect(1, 0, 1, 1);
        g.dispose();

        Set<Integer> topRow = new HashSet<>();
        // Starts at x = 2 to skip the translucent pixel in column 1.
        for (int x = 2; x < 40; x++) {
            Color top = new Color(image.getRGB(x, 0));
            Color bottom = new Color(image.getRGB(x, 99));
            // The top row must be a near-white grey (all channels equal, at least 249) and the
            // bottom row near black (red at most 6).
            assertTrue(top.getRed() >= 249 && top.getRed() == top.getGreen() && top.getGreen() == top.getBlue(), "top " + top);
            assertTrue(bottom.getRed() <= 6, "bottom " + bottom);
            // Reds collected along the middle row must hold more than three distinct values,
            // showing dither rather than one flat band.
            topRow.add(new Color(image.getRGB(x, 50)).getRed());
        }
        assertTrue(topRow.size() > 3, "dithered, not banded");
        assertEquals(128, new Color(image.getRGB(1, 0), true).getAlpha());
    }
}
