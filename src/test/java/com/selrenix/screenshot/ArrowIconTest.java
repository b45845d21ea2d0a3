/*
 * Checks that the example's arrow button turns its icon a quarter clockwise on each click. The
 * helper paints an icon into a transparent image of the icon's own size and names the direction
 * from its opaque pixels. The test reads the label's icon once and the button's icon before and
 * after each of four clicks, then compares the five readings after leaving the onEdt block.
 */
package com.selrenix.screenshot;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ArrowIconTest {

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    static String arrow(Icon icon) {
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        // A fresh JLabel serves only as the component argument that paintIcon requires.
        icon.paintIcon(new JLabel(), image.getGraphics(), 0, 0);
        return pointing(image, opaque());
    }

    @Test
    void eachClickTurnsTheArrowAQuarterClockwise() throws Exception {
        ArrowIcon.main(new String[0]);
        JDialog dialog = waitForWindow(JDialog.class, d -> !findAll(d, JButton.class).isEmpty());
        List<String> seen = onEdt(() -> {
            JButton button = findAll(dialog, JButton.class).get(0);
            assertEquals("right", arrow(findAll(dialog, JLabel.class).get(0).getIcon()));
            List<String> directions = new ArrayList<>();
            directions.add(arrow(button.getIcon()));
            // Four clicks complete a full turn, so the last reading must match the first.
            for (int i = 0; i < 4; i++) {
                button.doClick();
                directions.add(arrow(button.getIcon()));
            }
            return directions;
        });
        assertEquals(List.of("right", "down", "left", "up", "right"), seen);
    }
}
