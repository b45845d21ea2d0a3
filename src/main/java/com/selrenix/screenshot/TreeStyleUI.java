package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree UI that reads the "List.style" client property as it paints, with the row colours of
 * ListStyleUI.
 */
public class TreeStyleUI extends BasicTreeUI {

    @Override
    public void update(Graphics g, JComponent c) {
        if (ListStyleUI.rowBackground(c, 0) == null) {
            super.update(g, c);
            return;
        }
        // Rows may differ in height, so each row's band follows its bounds; below the last row the
        // bands go on at its height.
        Rectangle bounds = null;
        for (int row = 0; row < tree.getRowCount(); row++) {
            bounds = tree.getRowBounds(row);
            g.setColor(ListStyleUI.rowBackground(c, row));
            g.fillRect(0, bounds.y, c.getWidth(), bounds.height);
        }
        ListStyleUI.paintRowBackgrounds(g, c, bounds == null ? 0 : bounds.y + bounds.height, tree.getRowCount(),
                bounds == null ? 0 : bounds.height);
        paint(g, c);
    }

    @Override
    protected void paintRow(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds, TreePath path,
            int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
        Color background = ListStyleUI.rowBackground(tree, row);
        if (background != null && currentCellRenderer instanceof DefaultTreeCellRenderer) {
            ((DefaultTreeCellRenderer) currentCellRenderer).setBackgroundNonSelectionColor(background);
        }
        super.paintRow(g, clipBounds, insets, bounds, path, row, isExpanded, hasBeenExpanded, isLeaf);
    }
}
