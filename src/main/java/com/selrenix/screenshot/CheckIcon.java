/*
 * Draws a check mark as two round-capped line segments, a short left stroke down to a joint and a
 * longer right stroke up from it, all scaled from the icon's square size. progress is fixed at 1,
 * so oblique is 0 and every coordinate is a multiple of offsetLt; for size 12 and x = y = 0,
 * offsetLt is 1.8, xLt is -1 and yLt is -3, giving points (3.5, 6.9), (6.56, 10.5) and (12.5,
 * 2.04) with a stroke about 1.71 wide.
 */
package com.selrenix.screenshot;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.Icon;

public class CheckIcon implements Icon {

    protected int size = 12;

    /**
     * Passed to setRenderingHints, which replaces every current hint on the Graphics2D with
     * antialiasing alone.
     */
    final static RenderingHints RENDERING_HINTS = new RenderingHints(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON
    );

    protected final static BasicStroke STROKE = new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

    public CheckIcon(int size) {
        // Overwrites the default of 12; the same value sets the icon's width, height and every
        // drawing offset.
        this.size = size;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        float progress = 1f;

        final Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHints(RENDERING_HINTS);

        if (progress > 0f) {
            float offsetUnit = size / 10f;

            float oblique = 1 - progress;
            float offsetLt = offsetUnit * 1.5f;

            // The cast truncates toward zero, so a negative value such as -1.8 becomes -1 rather
            // than -2.
            int xLt = (int) (x - 1f * offsetLt);
            int yLt = (int) (y - 2f * offsetLt);

            // 画勾号：
            g2d.setStroke(new BasicStroke(size / 7f * progress, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

            Line2D.Double left = new Line2D.Double(
                    xLt + 2.5f * offsetLt + oblique * 1.7f,
                    yLt + offsetLt * 5.5f + oblique * 2f,
                    xLt + 4.2f * offsetLt,
                    yLt + 7.5f * offsetLt);

            Line2D.Double right = new Line2D.Double(
                    xLt + 4.2f * offsetLt,
                    yLt + 7.5f * offsetLt,
                    xLt + 7.5f * offsetLt - oblique * 3.3f,
                    yLt + 2.8f * offsetLt + oblique * 4.7f
            );

            g2d.draw(left);
            g2d.draw(right);
        }
    }

    @Override
    public int getIconWidth() {
        return size;
    }

    @Override
    public int getIconHeight() {
        return size;
    }

}
