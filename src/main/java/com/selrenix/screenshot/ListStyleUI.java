package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicListUI;

/**
 * List UI that reads the "List.style" client property as it paints: "striped" gives rows on
 * alternating backgrounds, "sourceList" the sidebar background; without it the list paints as
 * BasicListUI paints it. TreeStyleUI and TableStyleUI share the row colours.
 */
public class ListStyleUI extends BasicListUI {

    static final Color STRIPE_COLOR = new Color(240, 240, 240);
    static final Color SIDEBAR_COLOR = new Color(220, 226, 234);

    /**
     * The background of the given row under the component's style, or null without a style.
     */
    static Color rowBackground(JComponent c, int row) {
        Object style = c.getClientProperty("List.style");
        if ("striped".equals(style)) {
            return row % 2 == 0 ? Color.white : STRIPE_COLOR;
        } else if ("sourceList".equals(style)) {
            return SIDEBAR_COLOR;
        }
        return null;
    }

    /**
     * Fills the clip below top with the row backgrounds, counting from firstRow, each row
     * rowHeight high.
     */
    static void paintRowBackgrounds(Graphics g, JComponent c, int top, int firstRow, int rowHeight) {
        if (rowHeight <= 0) {
            rowHeight = c.getFontMetrics(c.getFont()).getHeight();
        }
        Rectangle clip = g.getClipBounds();
        for (int row = firstRow, y = top; y < clip.y + clip.height; row++, y += rowHeight) {
            g.setColor(rowBackground(c, row));
            g.fillRect(clip.x, y, clip.width, rowHeight);
        }
    }

    @Override
    public void update(Graphics g, JComponent c) {
        if (rowBackground(c, 0) == null) {
            super.update(g, c);
            return;
        }
        Rectangle first = getCellBounds(list, 0, 0);
        paintRowBackgrounds(g, c, 0, 0, first == null ? 0 : first.height);
        paint(g, c);
    }
}
