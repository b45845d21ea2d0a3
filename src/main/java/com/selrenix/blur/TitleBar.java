/*
 * Lays a transparent BorderLayout panel across the top of a window: a left-aligned strip of three
 * icon buttons goes on the west, and a centred label takes the remaining width. The constructor
 * builds each button through windowButton, which wires one given listener to one button. Only the
 * label is kept afterwards, so setTitle can rewrite its text in place.
 */
package com.selrenix.blur;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.selrenix.ui.icons.WindowIcons;

/**
 * Title bar of an undecorated frame: the title and the close, minimise and maximise buttons, each
 * running the listener it was given.
 */
public class TitleBar extends JPanel {

    /**
     * The only child kept in a field, because setTitle must reach it after construction.
     */
    private final JLabel titleLabel;

    public TitleBar(String title, ActionListener close, ActionListener iconify, ActionListener maximize) {
        super(new BorderLayout());
        setOpaque(false);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 4));
        buttons.setOpaque(false);
        buttons.add(windowButton(WindowIcons.CLOSE_1, WindowIcons.CLOSE_2, close));
        buttons.add(windowButton(WindowIcons.MIN_1, WindowIcons.MIN_2, iconify));
        buttons.add(windowButton(WindowIcons.MAX_1, WindowIcons.MAX_2, maximize));
        add(buttons, BorderLayout.WEST);

        titleLabel = new JLabel(title, SwingConstants.CENTER);
        add(titleLabel, BorderLayout.CENTER);
    }

    private static JButton windowButton(Icon icon, Icon rolloverIcon, ActionListener listener) {
        JButton button = new JButton(icon);
        button.setRolloverIcon(rolloverIcon);
        // Not focusable, so a click on a window button leaves keyboard focus where it was in the
        // frame.
        button.setFocusable(false);
        button.addActionListener(listener);
        return button;
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }
}
