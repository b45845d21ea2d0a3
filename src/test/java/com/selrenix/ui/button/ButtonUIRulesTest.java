/*
 * Checks the painting and sizing rules of RoundedButtonUI, ArrowButtonUI, ToggleTabButtonUI and
 * ThemedPanelUI, and the effect a ThemedDialog has on button state, running every Swing call on
 * the event thread through onEdt. RoundedButtonUI.defaultState is static and creating a
 * ThemedDialog changes it, so close() resets it and disposes windows after each test. Shape checks
 * read pixel alpha at fixed spots of fixed-size paints. Colour checks compare averaged bands
 * rather than single pixels.
 */
package com.selrenix.ui.button;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.selrenix.ui.button.RoundedButtonUI.ButtonColor;
import com.selrenix.ui.button.RoundedButtonUI.ButtonState;
import com.selrenix.ui.button.RoundedButtonUI.Placement;
import com.selrenix.ui.frame.ThemedDialog;

class ButtonUIRulesTest {

    @AfterEach
    void close() throws Exception {
        // Without this reset a button created in a later test would take the state left by a
        // ThemedDialog.
        RoundedButtonUI.defaultState = ButtonState.normal;
        disposeWindows();
    }

    /**
     * The colour is built with hasAlpha true, so transparent corners read as low alpha rather than
     * being forced opaque.
     */
    static int alpha(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y), true).getAlpha();
    }

    /** The mean red of the button's lower band over four paints, where the random dither averages out. */
    static double lowerBand(JButton button) {
        double sum = 0;
        for (int paint = 0; paint < 4; paint++) {
            // Rows 17–20 and columns 8–51 of a 60x24 paint form a band clear of the rounded ends.
            BufferedImage image = paint(button, 60, 24);
            for (int y = 17; y < 21; y++) {
                for (int x = 8; x < 52; x++) {
                    sum += new Color(image.getRGB(x, y)).getRed();
                }
            }
        }
        // 4 paints × 4 rows × 44 columns = 704 samples.
        return sum / (4 * 4 * 44);
    }

    @Test
    void placementRoundsOnlyTheOuterEnds() throws Exception {
        onEdt(() -> {
            for (Placement placement : Placement.values()) {
                JButton button = new JButton("B");
                button.setUI(new RoundedButtonUI(placement, ButtonColor.blue));
                BufferedImage image = paint(button, 60, 24);
                // Only none and left round the left end, and only none and right round the right
                // end; a square end paints its corner nearly opaque.
                boolean leftRounded = placement == Placement.none || placement == Placement.left;
                boolean rightRounded = placement == Placement.none || placement == Placement.right;
                // Pixel (1,1) sits inside a rounded corner's cut-away area, so an alpha below 50
                // marks a rounded end.
                assertEquals(leftRounded, alpha(image, 1, 1) < 50, placement + " left end");
                // x = 58 is two pixels in from the right edge of the 60-pixel paint.
                assertEquals(rightRounded, alpha(image, 58, 1) < 50, placement + " right end");
            }
        });
    }

    @Test
    void greyButtonTurnsInactiveWhenItsFrameLosesFocus() throws Exception {
        onEdt(() -> {
            JFrame frame = new JFrame();
            JButton button = new JButton("B");
            frame.add(button);
            button.setUI(new RoundedButtonUI(Placement.none, ButtonColor.grey));
            double active = lowerBand(button);
            // Calling every focus listener on the frame with a null event simulates focus loss
            // without a window manager. The grey button's lower band must then average about 5 red
            // levels darker, within 1.5.
            for (WindowFocusListener l : frame.getWindowFocusListeners()) {
                l.windowLostFocus(null);
            }
            assertEquals(active - 5, lowerBand(button), 1.5);
            for (WindowFocusListener l : frame.getWindowFocusListeners()) {
                l.windowGainedFocus(null);
            }
            // Regaining focus must bring the band back to its active value.
            assertEquals(active, lowerBand(button), 1.5);
        });
    }

    @Test
    void heightIsAlwaysMinHeight() throws Exception {
        onEdt(() -> {
            JButton button = new JButton("Tall");
            button.setFont(new Font("Dialog", Font.PLAIN, 40));
            // The second argument sets minHeight to 30, and the preferred height must equal it
            // even with a 40-point font.
            RoundedButtonUI ui = new RoundedButtonUI(Placement.none, 30);
            button.setUI(ui);
            assertEquals(30, button.getPreferredSize().height);
            // minHeight is read when the size is computed, so changing the field changes the next
            // preferred height.
            ui.minHeight = 18;
            assertEquals(18, button.getPreferredSize().height);
            // Maximum equals preferred, so layouts cannot stretch the button.
            assertEquals(button.getPreferredSize(), button.getMaximumSize());

            JToggleButton arrow = new JToggleButton("some long text");
            arrow.setUI(new ArrowButtonUI(16));
            // The arrow UI's size comes from its constructor argument alone, so long text still
            // yields 16x16.
            assertEquals(new java.awt.Dimension(16, 16), arrow.getPreferredSize());
        });
    }

    @Test
    void lightCeramicFillKeepsDarkText() throws Exception {
        onEdt(() -> {
            JButton button = new JButton("B");
            button.setUI(new RoundedButtonUI(Placement.none));
            // With the default colour the foreground must stay dark, red below 100.
            assertTrue(button.getForeground().getRed() < 100, "text " + button.getForeground());
        });
    }

    @Test
    void toggleTabRefusesPlainButtons() throws Exception {
        // ToggleTabButtonUI accepts only toggle buttons, so installing it on a plain JButton must
        // throw.
        onEdt(() -> assertThrows(UnsupportedOperationException.class,
                () -> new JButton("B").setUI(new ToggleTabButtonUI(Placement.left))));
    }

    @Test
    void themedPanelPicksItsThemeByPlatform() throws Exception {
        // The test overwrites os.name and os.version, so a clone of all properties is restored in
        // the finally block.
        Properties saved = (Properties) System.getProperties().clone();
        try {
            onEdt(() -> {
                ThemedPanelUI ui = new ThemedPanelUI();
                new JPanel().setUI(ui);
                // The first install reads the host's real properties, and the test expects
                // PaperWhite there.
                assertEquals(ThemedPanelUI.Theme.PaperWhite, ui.theme);
                System.setProperty("os.name", "Mac OS X");
                System.setProperty("os.version", "10.9");
                // Each install re-reads the properties, so reinstalling the same ui on a new panel
                // updates its theme: Mac 10.9 gives MacGreen and 10.12 gives YosemiteWhite.
                new JPanel().setUI(ui);
                assertEquals(ThemedPanelUI.Theme.MacGreen, ui.theme);
                System.setProperty("os.version", "10.12");
                new JPanel().setUI(ui);
                assertEquals(ThemedPanelUI.Theme.YosemiteWhite, ui.theme);
                // The static sharedTheme must follow the latest choice.
                assertEquals(ThemedPanelUI.Theme.YosemiteWhite, ThemedPanelUI.sharedTheme);
            });
        } finally {
            System.setProperties(saved);
        }
        onEdt(() -> {
            JPanel joined = new JPanel();
            // Placement.right with height 30: the right end is the outer, rounded one, so the
            // top-right pixel (79,0) is clear, while the joined left end paints at x = 0 at
            // mid-height.
            joined.setUI(new ThemedPanelUI(Placement.right, 30));
            assertEquals(30, joined.getPreferredSize().height);
            BufferedImage image = paint(joined, 80, 30);
            assertEquals(0, alpha(image, 79, 0), "outer end rounded");
            assertTrue(alpha(image, 0, 15) > 0, "joined end runs to the edge");
        });
    }

    @Test
    void themedDialogOffMacMakesButtonsBrighter() throws Exception {
        onEdt(() -> {
            // Creating a dialog, even one disposed at once, sets the static default to brighter on
            // this host, and a button UI built afterwards starts in that state.
            new ThemedDialog().dispose();
            assertEquals(ButtonState.brighter, RoundedButtonUI.defaultState);
            assertEquals(ButtonState.brighter, new RoundedButtonUI().state);
        });
    }
}
