/*
 * Checks the rounded scroll bar delegate's geometry and painting. The Probe subclass passes start
 * and end insets to the delegate and exposes its protected thumb and track bounds to the test. The
 * first test lays out vertical and horizontal bars and compares the bounds with values worked out
 * from the bar's model. The second test paints a bar before and after a simulated mouse entry, and
 * records the rectangles handed to a custom track painter.
 */
package com.selrenix.screenshot;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollBar;

import org.junit.jupiter.api.Test;

class RoundedScrollBarUITest {

    static class Probe extends RoundedScrollBarUI {
        Probe(int startInset, int endInset) {
            super(startInset, endInset);
        }

        Rectangle thumb() {
            return getThumbBounds();
        }

        Rectangle track() {
            return getTrackBounds();
        }
    }

    @Test
    void thumbFollowsValueWithinTheInsetTrack() throws Exception {
        onEdt(() -> {
            Probe ui = new Probe(4, 6);
            JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL, 30, 25, 0, 100);
            bar.setUI(ui);
            bar.setSize(13, 200);
            bar.doLayout();
            // The track starts at the start inset of 4 and spans 200 - 4 - 6 = 190 px, at the full
            // bar width of 13.
            assertEquals(new Rectangle(0, 4, 13, 190), ui.track());
            // 25 of 100 visible: a 47 px thumb; the free 143 px spread over 75 positions
            assertEquals(new Rectangle(0, 4 + 30 * 143 / 75, 13, 47), ui.thumb());

            bar.setValues(0, 100, 0, 100);
            bar.doLayout();
            // With the extent covering the whole range the thumb height is 0, so no thumb is
            // drawn.
            assertEquals(0, ui.thumb().height, "the whole range visible leaves no thumb");

            JScrollBar horizontal = new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 100);
            horizontal.setUI(ui = new Probe(0, 0));
            horizontal.setSize(200, 13);
            horizontal.doLayout();
            // One of 100 visible on a 200 px track would be a 2 px thumb, which is raised to the
            // 15 px minimum.
            assertEquals(15, ui.thumb().width, "never below the minimum thumb");
        });
    }

    @Test
    void hoverDarkensTheThumbAndAPainterFillsTheTrack() throws Exception {
        onEdt(() -> {
            RoundedScrollBarUI ui = new RoundedScrollBarUI();
            List<Rectangle> painted = new ArrayList<>();
            // The painter only records the rectangle it is given, which shows the delegate calls
            // it with the track's area.
            ui.setPainter((Graphics g, Rectangle rect) -> painted.add(rect));
            JScrollBar bar = new JScrollBar(JScrollBar.VERTICAL, 0, 50, 0, 100);
            bar.setUI(ui);
            BufferedImage plain = paint(bar, 13, 200);
            mouse(bar, MouseEvent.MOUSE_ENTERED);
            BufferedImage hovered = paint(bar, 13, 200);
            // At (6, 50), inside the thumb of a half-range bar, the hovered thumb reads (119, 119,
            // 119), while the plain thumb there has alpha 80.
            assertEquals(new Color(119, 119, 119), new Color(hovered.getRGB(6, 50)));
            assertEquals(80, new Color(plain.getRGB(6, 50), true).getAlpha());
            assertFalse(painted.isEmpty());
            // The first rectangle passed to the painter covers the full 200 px height of the bar.
            assertEquals(200, painted.get(0).height);
        });
    }
}
