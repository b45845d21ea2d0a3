/*
 * Opens a sample dialog that puts the library's custom controls and UI delegates side by side.
 * main schedules showWidgets on the event dispatch thread. showWidgets installs a menu bar, then
 * stacks rows of controls in a transparent vertical panel at the top of the dialog, with a
 * scrollable list filling the middle. The helper row creates each horizontal row and appends it to
 * that stack at once, so rows appear in the order they are created. The dialog is made visible
 * before it is returned, so callers get a showing window they can inspect or close.
 */
package com.selrenix.example;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import com.selrenix.blur.GradientPanel;
import com.selrenix.help.widgets.HelpButton;
import com.selrenix.rest.SClient.callback.ResultCallback;
import com.selrenix.screenshot.CheckIcon;
import com.selrenix.screenshot.DialogUtils;
import com.selrenix.screenshot.RoundedScrollBarUI;
import com.selrenix.screenshot.SeparatorPanel;
import com.selrenix.ui.button.ArrowButtonUI;
import com.selrenix.ui.button.DarkMenuBarUI;
import com.selrenix.ui.button.DarkMenuItemUI;
import com.selrenix.ui.button.ImageEffects;
import com.selrenix.ui.button.RoundedButtonUI;
import com.selrenix.ui.button.RoundedButtonUI.ButtonColor;
import com.selrenix.ui.button.RoundedButtonUI.Placement;
import com.selrenix.ui.button.ThemedPanelUI;
import com.selrenix.ui.button.ToggleTabButtonUI;
import com.selrenix.ui.frame.ThemedDialog;
import com.selrenix.ui.icons2.SidebarIcons;
import com.selrenix.ui.theme.Theme;
import com.selrenix.widget.link.EditableTextArea;
import com.selrenix.widget.link.LinkLabel;
import com.selrenix.widget.link.LinkTextArea;

/**
 * Example program: one ThemedDialog showing the library's controls and UI delegates.
 */
public class WidgetsDemo {

    public static void main(String[] args) {
        // Swing components must be created on the event dispatch thread; main itself returns as
        // soon as the task is queued.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                showWidgets();
            }
        });
    }

    /**
     * Builds and shows the whole demo and returns the dialog; it touches Swing components, so it
     * must run on the event dispatch thread.
     */
    public static ThemedDialog showWidgets() {
        final ThemedDialog dialog = new ThemedDialog();
        dialog.setTitle("Widgets");

        JMenuBar menuBar = new JMenuBar();
        JMenu menu = new JMenu("File");
        menu.setForeground(java.awt.Color.white);
        for (String name : new String[] { "Open", "Save", "Close" }) {
            JMenuItem item = new JMenuItem(name);
            item.setUI(new DarkMenuItemUI());
            menu.add(item);
        }
        menuBar.add(menu);
        dialog.setJMenuBar(menuBar);
        // Set after setJMenuBar, which gives the bar the look and feel's own UI again.
        menuBar.setUI(new DarkMenuBarUI());

        JPanel content = new JPanel();
        content.setOpaque(false);
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder(new EmptyBorder(10, 10, 10, 10));

        JPanel tabs = row(content);
        ButtonGroup group = new ButtonGroup();
        // The placements and captions are matched by index, so both arrays must keep the same
        // length. The first toggle starts selected, and the ButtonGroup keeps at most one toggle
        // selected.
        Placement[] placements = { Placement.left, Placement.middle, Placement.right };
        String[] names = { "Left", "Middle", "Right" };
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        for (int i = 0; i < placements.length; i++) {
            JToggleButton toggle = new JToggleButton(names[i], i == 0);
            toggle.setUI(new ToggleTabButtonUI(placements[i]));
            group.add(toggle);
            bar.add(toggle);
        }
        // The FlowLayout of this strip has zero gaps, so the three toggles sit edge to edge as one
        // segmented control.
        bar.setUI(new ThemedPanelUI(Placement.none));
        tabs.add(bar);

        JPanel buttons = row(content);
        for (ButtonColor color : new ButtonColor[] { ButtonColor.blue, ButtonColor.green, ButtonColor.red }) {
            // The enum constant's name is used as the caption, so ButtonColor.blue shows the text
            // "blue".
            JButton button = new JButton(color.name());
            button.setUI(new RoundedButtonUI(Placement.none, color));
            buttons.add(button);
        }
        // The anonymous action captures the final dialog, so the message opens with the demo
        // dialog as its parent.
        JButton message = new JButton(new AbstractAction("Message") {
            @Override
            public void actionPerformed(ActionEvent e) {
                DialogUtils.showMessage(dialog, "Hello from DialogUtils");
            }
        });
        message.setUI(new RoundedButtonUI(Placement.none, ButtonColor.grey));
        buttons.add(message);

        JPanel links = row(content);
        // The toggle has no text and no icon, so everything it shows comes from ArrowButtonUI.
        JToggleButton disclosure = new JToggleButton();
        disclosure.setUI(new ArrowButtonUI());
        links.add(disclosure);
        links.add(new HelpButton());
        links.add(new LinkLabel("Website", "https://example.com", LinkLabel.LinkType.httpLink));
        LinkTextArea mail = new LinkTextArea("Write to us", "", LinkTextArea.LinkType.email);
        mail.setAddress("info@example.com");
        links.add(mail);

        // The callback only prints the edited text and ignores the error argument.
        content.add(new EditableTextArea("Double-click to edit this text", new ResultCallback<String, Exception>() {
            @Override
            public void onResult(String result, Exception error) {
                System.out.println("New text: " + result);
            }
        }));

        content.add(new SeparatorPanel(SeparatorPanel.Orientation.horizontal));

        // A 24 by 24 image with transparent pixels, holding a filled disc 20 pixels across and
        // inset 2 pixels on every side. It is the source shape for the faded icon below.
        BufferedImage shape = new BufferedImage(24, 24, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = shape.createGraphics();
        g.fillOval(2, 2, 20, 20);
        g.dispose();
        // Unlike the other rows, this panel does not go through row, so its opacity stays as
        // GradientPanel sets it.
        JPanel icons = new GradientPanel(new FlowLayout(FlowLayout.LEFT));
        content.add(icons);
        icons.add(new JLabel("Done", new CheckIcon(12), JLabel.LEFT));
        icons.add(new JLabel("Faded", ImageEffects.createIcon(shape, 3), JLabel.LEFT));
        icons.add(new JLabel("Folder", SidebarIcons.FOLDER, JLabel.LEFT));
        icons.add(new JLabel("File", SidebarIcons.FILE, JLabel.LEFT));

        JPanel themed = row(content);
        themed.add(Theme.createLabel("Name:", Theme.FONT_BOLD));
        themed.add(Theme.createTextField("Theme text field", Theme.FONT_REGULAR));

        JList<String> list = new JList<>(new String[] { "Bird", "Cow", "Cat", "Caterpillar", "Dog", "Eagle",
                "Elephant", "Fish", "Frog", "Goat", "Gorilla", "Lion", "Rabbit", "Pig" });
        JScrollPane scroll = new JScrollPane(list);
        scroll.getVerticalScrollBar().setUI(new RoundedScrollBarUI());
        scroll.getHorizontalScrollBar().setUI(new RoundedScrollBarUI());
        // BorderLayout gives the NORTH content only its preferred height. The scroll pane in
        // CENTER gets whatever height is left of the 420-pixel dialog, which is why the list
        // scrolls.
        dialog.getContentPane().add(content, BorderLayout.NORTH);
        dialog.getContentPane().add(scroll, BorderLayout.CENTER);
        dialog.setBounds(100, 100, 480, 420);
        dialog.setVisible(true);
        return dialog;
    }

    /**
     * Creates a left-aligned, non-opaque row, appends it to content before returning it, and
     * leaves the caller to fill it. Because content uses a Y-axis BoxLayout, rows stack top to
     * bottom in the order they are requested.
     */
    private static JPanel row(JPanel content) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.setOpaque(false);
        content.add(row);
        return row;
    }
}
