/*
 * Checks the look-and-feel showcase page by page. Most tests launch the showcase and find its
 * dialog by its single toolbar; showPage clicks a page's toggle and returns the panel in the
 * content pane's centre slot. Colours are read from 200 by 300 paintings of single components, one
 * pixel at a time. Windows that open modally are triggered through later and then found and closed
 * in turn. The AWT window, the components tab and the segment buttons are also built directly
 * through the class's static methods, without the dialog.
 */
package com.selrenix.screenshot;

import static com.selrenix.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LookAndFeelShowcaseTest {

    static {
        // The GTK peer of FileDialog can hang when hidden from code; the plain X peer shows the
        // same AWT FileDialog.
        System.setProperty("sun.awt.disableGtkFileDialogs", "true");
    }

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    JDialog startShowcase() throws Exception {
        LookAndFeelShowcase.main(new String[0]);
        // The showcase dialog is recognised as the only JDialog with exactly one toolbar.
        return waitForWindow(JDialog.class, d -> findAll(d, JToolBar.class).size() == 1);
    }

    JPanel showPage(JDialog dialog, String toggle) throws Exception {
        return onEdt(() -> {
            find(dialog, JToggleButton.class, t -> toggle.equals(t.getText())).doClick();
            // The page is read from the centre slot of the content pane's BorderLayout after the
            // click has swapped it in.
            return (JPanel) ((BorderLayout) dialog.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
        });
    }

    static Color pixel(JComponent c, int x, int y) {
        // Every sample comes from a fixed 200 by 300 painting, so coordinates must fall inside it.
        BufferedImage image = paint(c, 200, 300);
        return new Color(image.getRGB(x, y));
    }

    @Test
    void listsPageStylesListsTreesAndTable() throws Exception {
        JDialog dialog = startShowcase();
        JPanel page = showPage(dialog, "Lists");
        onEdt(() -> {
            List<JList> lists = findAll(page, JList.class);
            JList striped = find(page, JList.class, l -> "striped".equals(l.getClientProperty("List.style")));
            JList source = find(page, JList.class, l -> "sourceList".equals(l.getClientProperty("List.style")));
            // The height of row 0 sets the sample points: row / 2 hits the middle of the first row
            // and row + row / 2 the middle of the second.
            int row = striped.getCellBounds(0, 0).height;
            assertTrue(striped.getUI() instanceof ListStyleUI);
            // Stripes alternate: the first row is white, the second is the stripe colour.
            assertEquals(Color.white, pixel(striped, 100, row / 2));
            assertEquals(ListStyleUI.STRIPE_COLOR, pixel(striped, 100, row + row / 2));
            assertEquals(ListStyleUI.STRIPE_COLOR, pixel(striped, 100, 3 * row + row / 2), "stripes go on below the rows");
            assertEquals(ListStyleUI.SIDEBAR_COLOR, pixel(source, 100, row / 2));
            // The unstyled list is chosen from those after the first found on the page; its first
            // two rows must paint the same, so it has no stripes.
            JList normal = find(page, JList.class, l -> l.getClientProperty("List.style") == null && lists.indexOf(l) > 0);
            assertEquals(pixel(normal, 100, row / 2), pixel(normal, 100, row + row / 2));

            JTree tree = find(page, JTree.class, t -> "striped".equals(t.getClientProperty("List.style")));
            // Expanding row 1 gives the tree enough visible rows for the six checked below.
            tree.expandRow(1);
            assertTrue(tree.getUI() instanceof TreeStyleUI);
            for (int r = 0; r < 6; r++) {
                java.awt.Rectangle bounds = tree.getRowBounds(r);
                // Even rows are white and odd rows striped, as in the list.
                Color expected = r % 2 == 0 ? Color.white : ListStyleUI.STRIPE_COLOR;
                assertEquals(expected, pixel(tree, 1, bounds.y + bounds.height / 2), "tree row " + r);
                // A point just inside the right end of the row's bounds, 2 px below its top, shows
                // that the stripe also runs behind the label.
                assertEquals(expected, pixel(tree, bounds.x + bounds.width - 3, bounds.y + 2), "behind the label of row " + r);
            }
            JTree sourceTree = find(page, JTree.class, t -> "sourceList".equals(t.getClientProperty("List.style")));
            assertEquals(ListStyleUI.SIDEBAR_COLOR, pixel(sourceTree, 100, 90));

            JTable table = find(page, JTable.class, t -> t.getUI() instanceof TableStyleUI);
            int h = table.getRowHeight();
            // The second table row, at h + h / 2, is striped, and once selected it must show the
            // selection colour over the stripe.
            assertEquals(ListStyleUI.STRIPE_COLOR, pixel(table, 30, h + h / 2));
            table.setRowSelectionInterval(1, 1);
            assertEquals(table.getSelectionBackground(), pixel(table, 30, h + h / 2), "selection stays visible");
        });
    }

    @Test
    void dialogsTabOpensFileChoosersConfirmAndPopup() throws Exception {
        JDialog dialog = startShowcase();
        JPanel page = showPage(dialog, "Dialogs");
        List<JButton> buttons = onEdt(() -> findAll(page, JButton.class));
        // The six buttons are used by position: open chooser, save chooser, AWT open, AWT save,
        // confirm, popup.
        assertEquals(6, buttons.size());

        // Each window-opening click runs through later, so the test thread is left free to find
        // and close the window it opens.
        later(() -> { buttons.get(0).doClick(); return null; });
        JDialog open = waitForWindow(JDialog.class, d -> !findAll(d, JFileChooser.class).isEmpty());
        onEdt(() -> {
            JFileChooser chooser = findAll(open, JFileChooser.class).get(0);
            assertEquals(JFileChooser.OPEN_DIALOG, chooser.getDialogType());
            // The open chooser's current filter must accept the single extension "jpg".
            assertArrayEquals(new String[] { "jpg" }, ((FileNameExtensionFilter) chooser.getFileFilter()).getExtensions());
            chooser.cancelSelection();
        });
        later(() -> { buttons.get(1).doClick(); return null; });
        // The earlier chooser dialog is excluded, so the wait cannot settle on the one already
        // cancelled.
        JDialog save = waitForWindow(JDialog.class, d -> d != open && !findAll(d, JFileChooser.class).isEmpty());
        onEdt(() -> {
            JFileChooser chooser = findAll(save, JFileChooser.class).get(0);
            assertEquals(JFileChooser.SAVE_DIALOG, chooser.getDialogType());
            chooser.cancelSelection();
        });
        for (int i = 2; i <= 3; i++) {
            AbstractButton button = buttons.get(i);
            later(() -> { button.doClick(); return null; });
            // The wait accepts any FileDialog, which works because the loop waits for each one to
            // close before opening the next.
            FileDialog fd = waitForWindow(FileDialog.class, f -> true);
            // The first of the two AWT buttons opens in load mode and the second in save mode.
            assertEquals(i == 2 ? FileDialog.LOAD : FileDialog.SAVE, fd.getMode());
            onEdt(() -> fd.setVisible(false));
            waitUntil("file dialog closed", () -> !fd.isShowing());
        }
        later(() -> { buttons.get(4).doClick(); return null; });
        JDialog confirm = waitForWindow(JDialog.class, d -> "Confirm?".equals(d.getTitle()));
        onEdt(() -> find(confirm, JButton.class, b -> "Cancel".equals(b.getText())).doClick());

        // The popup is not a window to wait for, so it is clicked directly and checked through the
        // menu selection path instead.
        onEdt(() -> buttons.get(5).doClick());
        waitUntil("popup menu shown", () -> {
            MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            // The first element of the selected path is the popup; it must be showing and hold
            // five entries.
            return path.length > 0 && ((JPopupMenu) path[0]).isShowing() && path[0].getSubElements().length == 5;
        });
    }

    @Test
    void awtWindowAndComponentsTabHoldTheirSamples() throws Exception {
        onEdt(() -> {
            LookAndFeelShowcase.showAwtWindow();
            Frame frame = null;
            for (Window w : Window.getWindows()) {
                // The AWT sample frame is recognised as a showing Frame that holds a TextArea; if
                // several match, the last in the list is kept.
                if (w instanceof Frame && w.isShowing() && !findAll((Frame) w, TextArea.class).isEmpty()) {
                    frame = (Frame) w;
                }
            }
            assertNotNull(frame);
            assertEquals(1, findAll(frame, Button.class).size());
            assertEquals(1, findAll(frame, Checkbox.class).size());

            JPanel tab = LookAndFeelShowcase.componentsTab();
            List<JComboBox> combos = findAll(tab, JComboBox.class);
            // Of the ten combo boxes, five are editable and two are disabled.
            assertEquals(10, combos.size());
            assertEquals(5, combos.stream().filter(JComboBox::isEditable).count());
            assertEquals(2, combos.stream().filter(c -> !c.isEnabled()).count());
            // Only the second spinner is checked; it carries the small size variant.
            assertEquals("small", findAll(tab, JSpinner.class).get(1).getClientProperty("JComponent.sizeVariant"));
        });
    }

    @Test
    void segmentButtonsGiveFirstMiddlesLastOrOnly() throws Exception {
        onEdt(() -> {
            List<AbstractButton> four = LookAndFeelShowcase.segmentButtons(4, new ButtonGroup(), "segmented");
            // In a row of four the ends are first and last and the inner two are middle; the first
            // button is a plain JButton, while the second is a toggle.
            assertEquals(List.of("first", "middle", "middle", "last"), positions(four));
            assertTrue(four.get(1) instanceof JToggleButton);
            assertTrue(four.get(0) instanceof JButton && !(four.get(0) instanceof JToggleButton));
            assertEquals("segmented", four.get(0).getClientProperty("JButton.buttonType"));
            assertEquals(List.of("only"), positions(LookAndFeelShowcase.segmentButtons(1, new ButtonGroup(), "x")));
            // A count of 0 still yields two buttons, first and last, while a count of 1 gives a
            // single button marked only.
            assertEquals(List.of("first", "last"), positions(LookAndFeelShowcase.segmentButtons(0, new ButtonGroup(), "x")));
        });
    }

    static List<Object> positions(List<AbstractButton> buttons) {
        // Reads each button's segment position property in list order, null where it is unset.
        return buttons.stream().map(b -> b.getClientProperty("JButton.segmentPosition")).toList();
    }
}
