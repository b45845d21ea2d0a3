package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table UI that reads the "List.style" client property as it paints, with the row colours of
 * ListStyleUI. Each cell is painted through the renderer pane, which gives unselected cells the
 * row's background.
 */
public class TableStyleUI extends BasicTableUI {

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        table.remove(rendererPane);
        rendererPane = new CellRendererPane() {
            @Override
            public void paintComponent(Graphics g, Component component, Container parent, int x, int y, int w,
                    int h, boolean shouldValidate) {
                int row = table.rowAtPoint(new Point(x, y));
                Color background = ListStyleUI.rowBackground(table, row);
                if (background != null && !table.isCellSelected(row, table.columnAtPoint(new Point(x, y)))) {
                    component.setBackground(background);
                }
                super.paintComponent(g, component, parent, x, y, w, h, shouldValidate);
            }
        };
        table.add(rendererPane);
    }
}
