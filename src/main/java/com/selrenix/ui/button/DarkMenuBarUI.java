/*
 * Fills the whole menu bar with a flat dark grey (40, 40, 40) whenever it is painted, and draws
 * nothing else itself.
 */
package com.selrenix.ui.button;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicMenuBarUI;

public class DarkMenuBarUI extends BasicMenuBarUI {

    @Override
    public void paint(Graphics g, JComponent c) {
        g.setColor(new Color(40, 40, 40));
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
}
