/*
 * Checks that the example program's dialog builds the library's controls with the right delegates,
 * colours and behaviour, by painting components into images and reading single pixels. Each test
 * starts from a freshly launched demo: the set-up runs the program's main method and keeps the
 * dialog titled "Widgets", and the tear-down disposes every window, so no state carries between
 * tests. Component work runs inside onEdt blocks. Clicks that open a further window go through
 * later, so the test thread stays free to wait for that window and answer it.
 */
package com.selrenix.example;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.selrenix.blur.GradientPanel;
import com.selrenix.help.widgets.HelpButton;
import com.selrenix.screenshot.RoundedScrollBarUI;
import com.selrenix.screenshot.SeparatorPanel;
import com.selrenix.ui.button.ArrowButtonUI;
import com.selrenix.ui.button.DarkMenuBarUI;
import com.selrenix.ui.button.ThemedPanelUI;
import com.selrenix.ui.button.ToggleTabButtonUI;
import com.selrenix.ui.frame.ThemedDialog;
import com.selrenix.widget.link.EditableTextArea;

/** The library's controls as the example program puts them together. */
class WidgetsDemoTest {

    ThemedDialog dialog;

    @BeforeEach
    void start() throws Exception {
        WidgetsDemo.main(new String[0]);
        // The dialog is picked out by its title, which distinguishes it from any other
        // ThemedDialog window that may be open.
        dialog = waitForWindow(ThemedDialog.class, d -> "Widgets".equals(d.getTitle()));
    }

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    /**
     * Samples the pixel at the horizontal middle, 6 px above the bottom edge, keeping alpha; on a
     * 60 by 24 button that is the point (30, 18).
     */
    static Color centre(javax.swing.JComponent c) {
        BufferedImage image = paint(c, c.getWidth(), c.getHeight());
        return new Color(image.getRGB(c.getWidth() / 2, c.getHeight() - 6), true);
    }

    @Test
    void menuBarAndItemsAreDark() throws Exception {
        onEdt(() -> {
            JMenuBar bar = dialog.getJMenuBar();
            assertTrue(bar.getUI() instanceof DarkMenuBarUI);
            // A 100 by 20 painting of the bar must be the dark grey (40, 40, 40) at (80, 10), away
            // from the menu titles on the left.
            assertEquals(new Color(40, 40, 40), new Color(paint(bar, 100, 20).getRGB(80, 10)));
            JMenu menu = bar.getMenu(0);
            assertEquals(3, menu.getItemCount());
            assertEquals(Color.white, menu.getItem(0).getForeground());
            // The first item is checked for a white foreground and the third for the bar's dark
            // background, so both colours reach the items.
            assertEquals(new Color(40, 40, 40), menu.getItem(2).getBackground());
        });
    }

    @Test
    void tabTogglesSelectOneAtATimeOnAThemedBar() throws Exception {
        onEdt(() -> {
            // Only toggles carrying the tab delegate count, which keeps the disclosure toggle and
            // any other JToggleButton out of the three.
            List<JToggleButton> tabs = findAll(dialog, JToggleButton.class).stream()
                    .filter(t -> t.getUI() instanceof ToggleTabButtonUI).toList();
            assertEquals(3, tabs.size());
            JPanel bar = (JPanel) tabs.get(0).getParent();
            assertTrue(bar.getUI() instanceof ThemedPanelUI);
            // The colour is sampled before the click, while the second tab is still unselected, to
            // compare with the same tab after selection.
            Color unselected = centre(tabs.get(1));
            tabs.get(1).doClick();
            // Clicking the second tab must clear the first, which shows the tabs select one at a
            // time.
            assertFalse(tabs.get(0).isSelected());
            Color selected = centre(tabs.get(1));
            // Selected means a mid grey: red below 170 and red and blue within 12 of each other,
            // so no tint.
            assertTrue(selected.getRed() < 170 && Math.abs(selected.getRed() - selected.getBlue()) < 12, "grey " + selected);
            assertTrue(unselected.getRed() > 200, "ceramic " + unselected);
        });
    }

    @Test
    void roundedButtonsPaintInTheirColoursAndOneOpensAMessage() throws Exception {
        // The delegate is matched by its simple class name, and the list order is taken as the
        // layout order: blue, green, red, then the button that opens a message.
        List<JButton> buttons = onEdt(() -> findAll(dialog, JButton.class).stream()
                .filter(b -> b.getUI().getClass().getSimpleName().equals("RoundedButtonUI")).toList());
        onEdt(() -> {
            Color blue = centre(buttons.get(0));
            Color green = centre(buttons.get(1));
            Color red = centre(buttons.get(2));
            assertTrue(blue.getBlue() > blue.getRed() + 100, "blue " + blue);
            assertTrue(green.getGreen() > green.getRed() + 80, "green " + green);
            assertTrue(red.getRed() > red.getGreen() + 100, "red " + red);
            // Pixel (0, 0) of a 60 by 24 painting lies outside the rounded corner, so its alpha
            // must be 0.
            assertEquals(0, new Color(paint(buttons.get(0), 60, 24).getRGB(0, 0), true).getAlpha(), "rounded corner");
        });
        // The click runs through later, so the test thread can go on to wait for the message
        // window and press OK on it.
        later(() -> {
            buttons.get(3).doClick();
            return null;
        });
        // The message is recognised as the JDialog whose owner is the demo dialog.
        JDialog message = waitForWindow(JDialog.class, d -> d.getOwner() == dialog);
        onEdt(() -> {
            find(message, JLabel.class, l -> "Hello from DialogUtils".equals(l.getText()));
            find(message, JButton.class, b -> "OK".equals(b.getText())).doClick();
        });
    }

    @Test
    void disclosureHelpAndEditableText() throws Exception {
        onEdt(() -> {
            JToggleButton disclosure = find(dialog, JToggleButton.class, t -> t.getUI() instanceof ArrowButtonUI);
            // The arrow's direction is read from its opaque pixels; one click turns it from right
            // to down.
            assertEquals("right", pointing(paint(disclosure, 24, 24), opaque()));
            disclosure.doClick();
            assertEquals("down", pointing(paint(disclosure, 24, 24), opaque()));
            // A second delegate with the white palette is created and then dropped, so the check
            // below shows that the existing toggle keeps painting in its own blue.
            new ArrowButtonUI(ArrowButtonUI.Palette.white);
            assertEquals(Color.blue, new Color(paint(disclosure, 24, 24).getRGB(18, 11)), "another delegate's palette");
            assertEquals("?", find(dialog, HelpButton.class, b -> true).getText());
        });
        // The editable area is the one whose text starts with "Double".
        EditableTextArea area = onEdt(() -> find(dialog, EditableTextArea.class, a -> a.getText().startsWith("Double")));
        // Standard output is captured for the whole edit session, so the report printed when
        // editing ends can be compared below.
        String printed = capturedOut(() -> onEdt(() -> {
            click(area, 1);
            // A single click must leave the area transparent, since the area turns opaque only
            // while an edit is under way.
            assertFalse(area.isOpaque(), "a single click starts no edit");
            click(area, 2);
            assertTrue(area.isEditable() && area.isOpaque());
            // A second double click during the session must not start another session or report
            // twice.
            click(area, 2);
            area.setText("edited");
            for (FocusListener l : area.getFocusListeners()) {
                // Only the library's own focus listeners get the focus loss, so the Swing
                // listeners installed on every text area are left out.
                if (l.getClass().getName().startsWith("com.selrenix")) {
                    l.focusLost(new FocusEvent(area, FocusEvent.FOCUS_LOST));
                }
            }
            assertFalse(area.isEditable(), "the session has ended");
        }));
        // Trimming the capture and comparing it whole proves exactly one line was printed.
        assertEquals("New text: edited", printed.trim(), "reported once");
    }

    @Test
    void gradientPanelTickSeparatorAndScrollBars() throws Exception {
        onEdt(() -> {
            GradientPanel panel = find(dialog, GradientPanel.class, p -> true);
            BufferedImage image = paint(panel, 200, 100);
            // The top-left corner of a 200 by 100 painting stays transparent, while the middle of
            // the top row is (232, 232, 232) and the point 10 px above the bottom is the darker
            // (181, 181, 181).
            assertEquals(0, new Color(image.getRGB(0, 0), true).getAlpha());
            assertEquals(new Color(232, 232, 232), new Color(image.getRGB(100, 0)));
            assertEquals(new Color(181, 181, 181), new Color(image.getRGB(100, 90)));

            Icon check = find(panel, JLabel.class, l -> "Done".equals(l.getText())).getIcon();
            // The tick is painted into its own 12 by 12 transparent image, so a pixel on the
            // stroke near the bottom, (6, 10), is drawn and the corner (1, 1) stays empty.
            BufferedImage tick = new BufferedImage(12, 12, BufferedImage.TYPE_INT_ARGB);
            check.paintIcon(panel, tick.getGraphics(), 0, 0);
            assertTrue(new Color(tick.getRGB(6, 10), true).getAlpha() > 0, "the tick's low point");
            assertEquals(0, new Color(tick.getRGB(1, 1), true).getAlpha());

            SeparatorPanel separator = find(dialog, SeparatorPanel.class, p -> true);
            // The separator is laid out exactly 1 px high and painted in its declared line colour.
            assertEquals(1, separator.getHeight());
            assertEquals(SeparatorPanel.LINE_COLOR, new Color(paint(separator, 50, 1).getRGB(25, 0)));

            JScrollPane scroll = find(dialog, JScrollPane.class, p -> true);
            assertTrue(scroll.getVerticalScrollBar().getUI() instanceof RoundedScrollBarUI);
            // The vertical bar must be both on the rounded delegate and showing, which needs the
            // scroll pane's content to be taller than the viewport.
            assertTrue(scroll.getVerticalScrollBar().isShowing());
        });
    }
}
