/*
 * Checks the blurred capture of the screen behind a component. The test shows an undecorated 200
 * by 200 window at the screen origin, filled with one colour, and waits until it is on screen. It
 * then asks for the blurred background three times: the first call returns null, a polling loop
 * waits for the capture, and a final call that passes in the previous image must return that same
 * instance. The capture is 20 by 20, and its flat colour has been brightened.
 */
package com.selrenix.screenshot;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JWindow;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BackgroundBlurTest {

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    @Test
    void blurredBackgroundOfAComponentAtTheScreenCornerIsBrightenedAndCached() throws Exception {
        JPanel panel = onEdt(() -> {
            JWindow frame = new JWindow();
            JPanel content = new JPanel();
            content.setBackground(new Color(50, 60, 70));
            frame.setContentPane(content);
            frame.setBounds(0, 0, 200, 200);
            frame.setVisible(true);
            return content;
        });
        // The capture is taken from a screen area, so the panel must be showing with its top-left
        // corner at (0, 0) before the test goes on.
        waitUntil("the window at 0,0", () -> panel.isShowing() && panel.getLocationOnScreen().equals(new java.awt.Point(0, 0)));
        new Robot().waitForIdle();
        // The event queue is drained and a short pause follows, so the screen shows the panel's
        // colour by the time the capture is taken.
        Thread.sleep(300);

        BufferedImage first = onEdt(() -> BackgroundBlur.getBlurredBackground(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), panel, null));
        assertNull(first, "nothing before the capture is ready");
        // A one-element array holds the result, because the polling lambda can only write through
        // a variable that is effectively final.
        BufferedImage[] blurred = new BufferedImage[1];
        waitUntil("the blurred capture", () -> (blurred[0] = BackgroundBlur.getBlurredBackground(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), panel, null)) != null);
        assertEquals(20, blurred[0].getWidth());
        assertEquals(20, blurred[0].getHeight());
        // a uniform (50, 60, 70) is lifted until its darkest channel reaches 200
        Color centre = new Color(blurred[0].getRGB(10, 10));
        // Each channel rises by 150, the distance from 50 to 200: (50, 60, 70) becomes (200, 210,
        // 220).
        assertEquals(new Color(200, 210, 220), centre);
        // Passing the earlier image back in must return that same object, not a new capture.
        assertSame(blurred[0], onEdt(() -> BackgroundBlur.getBlurredBackground(
                GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice(), panel, blurred[0])));
    }
}
