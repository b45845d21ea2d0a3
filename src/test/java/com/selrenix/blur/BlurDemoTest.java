/*
 * Starts BlurDemo before each test, finds the CaptureFrame it shows and that frame's BlurPanel
 * content pane, and disposes every window afterwards. The tests cover the title bar's label and
 * buttons, dragging the window, double-click handling, the blurred capture the panel paints, and
 * the window buttons. They read frame and panel fields such as titleBar, screenCapture,
 * screenBounds and timer directly. Component access runs on the event thread through
 * SwingTestSupport, and asynchronous effects are awaited with waitUntil.
 */
package com.selrenix.blur;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.selrenix.ui.icons.WindowIcons;

class BlurDemoTest {

    CaptureFrame frame;
    BlurPanel panel;

    @BeforeEach
    void start() throws Exception {
        BlurDemo.main(new String[0]);
        frame = waitForWindow(CaptureFrame.class, f -> true);
        panel = onEdt(() -> (BlurPanel) frame.getContentPane());
    }

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    /**
     * Title-bar buttons are told apart by the identity of their normal icon, one of the shared
     * WindowIcons constants.
     */
    JButton windowButton(javax.swing.Icon icon) {
        return find(frame.titleBar, JButton.class, b -> b.getIcon() == icon);
    }

    @Test
    void titleBarShowsTitleAndButtonsAndFollowsSetTitle() throws Exception {
        onEdt(() -> {
            find(frame.titleBar, JLabel.class, l -> "test".equals(l.getText()));
            assertSame(WindowIcons.CLOSE_2, windowButton(WindowIcons.CLOSE_1).getRolloverIcon());
            windowButton(WindowIcons.MIN_1);
            windowButton(WindowIcons.MAX_1);
            find(panel, JButton.class, b -> "buttoibn".equals(b.getText()));
            frame.setTitle("x");
            find(frame.titleBar, JLabel.class, l -> "x".equals(l.getText()));
        });
    }

    @Test
    void draggingTheTitleBarMovesTheWindowByTheDrag() throws Exception {
        onEdt(() -> {
            Point start = frame.getLocation();
            Point on = frame.titleBar.getLocationOnScreen();
            // The press is at (50,5) and the drag goes to (80,45), so the screen point moves by 30
            // and 40. The frame must end up offset by exactly that from where it was at the press.
            frame.titleBar.dispatchEvent(new MouseEvent(frame.titleBar, MouseEvent.MOUSE_PRESSED, 0, 0, 50, 5,
                    on.x + 50, on.y + 5, 1, false, MouseEvent.BUTTON1));
            frame.titleBar.dispatchEvent(new MouseEvent(frame.titleBar, MouseEvent.MOUSE_DRAGGED, 0,
                    MouseEvent.BUTTON1_DOWN_MASK, 80, 45, on.x + 80, on.y + 45, 0, false, MouseEvent.BUTTON1));
            assertEquals(new Point(start.x + 30, start.y + 40), frame.getLocation());
        });
    }

    @Test
    void doubleClickOnTheTitleBarPrintsOnce() throws Exception {
        String single = capturedOut(() -> onEdt(() -> click(frame.titleBar, 1)));
        assertFalse(single.contains("Title bar double-clicked"));
        String twice = capturedOut(() -> onEdt(() -> {
            click(frame.titleBar, 1);
            click(frame.titleBar, 2);
        }));
        // Splitting with limit -1 keeps trailing empty strings, so the number of parts minus one
        // counts the occurrences even when the message ends the output.
        assertEquals(1, twice.split("Title bar double-clicked", -1).length - 1);
    }

    @Test
    void focusGainCapturesAgainAndThePanelPaintsTheBlurredCapture() throws Exception {
        BufferedImage first = panel.screenCapture;
        onEdt(() -> {
            for (WindowFocusListener l : frame.getWindowFocusListeners()) {
                // Each registered focus listener is called directly with a null event, without any
                // real focus change.
                l.windowGainedFocus(null);
            }
        });
        waitUntil("a new capture handed to the panel", () -> panel.screenCapture != first);

        BufferedImage red = new BufferedImage(panel.screenBounds.width, panel.screenBounds.height,
                BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = red.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, red.getWidth(), red.getHeight());
        g.dispose();
        // Each check applies its capture again until it shows, as the worker thread may still be
        // blurring the real capture and hand it on after the test's own.
        waitUntil("the blurred red capture to show", () -> {
            panel.applyCapture(panel.screenBounds, red);
            BufferedImage painted = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
            panel.paint(painted.getGraphics());
            // Blurring a uniform red image keeps it red, so a strongly red pixel with little green
            // shows that the test's capture is the one painted.
            Color shown = new Color(painted.getRGB(panel.getWidth() / 2, panel.getHeight() - 20), true);
            return shown.getRed() > 200 && shown.getGreen() < 60;
        });

        // A screen left of the primary: the union starts at x = -1000, black there, white from x = 0.
        BufferedImage split = new BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB);
        g = split.getGraphics();
        g.setColor(Color.white);
        g.fillRect(1000, 0, 1000, 1000);
        g.dispose();
        waitUntil("the white screen behind the panel to show", () -> {
            panel.applyCapture(new java.awt.Rectangle(-1000, 0, 2000, 1000), split);
            return new Color(paint(panel, panel.getWidth(), panel.getHeight()).getRGB(panel.getWidth() / 2, 100))
                    .getRed() > 200;
        });
    }

    @Test
    void windowButtonsMinimiseMaximiseAndCloseTheFrame() throws Exception {
        onEdt(() -> windowButton(WindowIcons.MAX_1).doClick());
        // Masks are used because the extended state can hold several flags at once.
        waitUntil("maximised", () -> (frame.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH);
        onEdt(() -> windowButton(WindowIcons.MIN_1).doClick());
        waitUntil("iconified", () -> (frame.getExtendedState() & Frame.ICONIFIED) != 0);
        onEdt(() -> frame.setExtendedState(Frame.NORMAL));
        waitUntil("shown again", () -> panel.isShowing());

        PrintStream oldErr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // System.err is captured during the close, so an exception printed by the event thread or
        // the repaint timer, which the test cannot catch directly, fails the assertion below.
        System.setErr(new PrintStream(err, true));
        try {
            onEdt(() -> windowButton(WindowIcons.CLOSE_1).doClick());
            waitUntil("disposed", () -> !frame.isDisplayable());
            // The pause leaves time for a pending timer tick to run after disposal, before the
            // timer field is checked.
            Thread.sleep(300);
            waitUntil("the repaint timer stopped", () -> panel.timer == null);
        } finally {
            System.setErr(oldErr);
        }
        assertFalse(err.toString().contains("Exception"), err.toString());
    }
}
