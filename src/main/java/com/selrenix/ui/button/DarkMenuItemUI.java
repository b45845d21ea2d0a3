/*
 * Gives each menu item a dark look after the basic delegate installs its defaults: white text, a
 * shared dark background, a 13-point plain font and a 3-pixel empty border.
 */
package com.selrenix.ui.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class DarkMenuItemUI extends BasicMenuItemUI {

    /**
     * Static, so every item using this delegate shares one font and one colour instance.
     */
    protected static Font menuFont = new Font("Lucida Grande", Font.PLAIN, 13);
    protected static Color menuBackground = new Color(40, 40, 40);

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        c.setForeground(java.awt.Color.white);
        c.setBackground(menuBackground);
        c.setFont(menuFont);
        c.setBorder(new EmptyBorder(3, 3, 3, 3));
    }

    @Override
    public Dimension getMaximumSize(JComponent c) {
        // A fixed cap that ignores the item's text and font.
        return new Dimension(120, 60);
    }
}
