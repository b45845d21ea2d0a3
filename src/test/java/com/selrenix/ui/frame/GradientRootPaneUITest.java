/*
 * Checks that GradientRootPaneUI paints a vertical gradient whose end colours follow the frame
 * state. It samples the top row and a point near the bottom of a 50x120 paint. ThemedDialog
 * changes RoundedButtonUI.defaultState, so close() resets it and disposes windows after each test.
 */
package com.selrenix.ui.frame;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JRootPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.selrenix.ui.button.RoundedButtonUI;

class GradientRootPaneUITest {

    @AfterEach
    void close() throws Exception {
        RoundedButtonUI.defaultState = RoundedButtonUI.ButtonState.normal;
        disposeWindows();
    }

    static void assertGradient(JRootPane pane, Color top, Color bottom) {
        // The pane is sized to the image before painting, because the gradient spans the pane's
        // height. Colours are compared without alpha and must match the constants exactly.
        BufferedImage image = new BufferedImage(50, 120, BufferedImage.TYPE_INT_ARGB);
        pane.setSize(50, 120);
        pane.getUI().paint(image.getGraphics(), pane);
        assertEquals(top, new Color(image.getRGB(25, 0)));
        assertEquals(bottom, new Color(image.getRGB(25, 110)));
    }

    @Test
    void themedDialogPaintsTheBrighterGradientAndStatesChangeIt() throws Exception {
        onEdt(() -> {
            ThemedDialog dialog = new ThemedDialog();
            // A ThemedDialog's root pane must use the brighter pair.
            assertGradient(dialog.getRootPane(), GradientRootPaneUI.BRIGHTER_LIGHT, GradientRootPaneUI.BRIGHTER_DARK);

            JRootPane pane = new JRootPane();
            // A freshly installed UI must paint the LION pair. After setDefaultState(inactive),
            // the next paint must use the INACTIVE pair.
            GradientRootPaneUI ui = new GradientRootPaneUI();
            pane.setUI(ui);
            assertGradient(pane, GradientRootPaneUI.LION_LIGHT, GradientRootPaneUI.LION_DARK);
            ui.setDefaultState(GradientRootPaneUI.FrameState.inactive);
            assertGradient(pane, GradientRootPaneUI.INACTIVE_LIGHT, GradientRootPaneUI.INACTIVE_DARK);
        });
    }
}
