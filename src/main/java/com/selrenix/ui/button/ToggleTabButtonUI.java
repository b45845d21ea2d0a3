/*
 * Button delegate for toggle buttons joined into a tab strip: it builds on RoundedButtonUI and
 * replaces only the selected look. When the model is selected, paintButton draws a grey rounded
 * background whose rectangle reaches past the component on the sides given by the placement. It
 * then clips that rectangle to the component, so the corners facing a neighbour are cut off. Every
 * other state goes to the inherited painting, and installDefaults refuses any button that is not a
 * JToggleButton.
 */
package com.selrenix.ui.button;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

import com.selrenix.util.random.RoundedGradientPaint;

public class ToggleTabButtonUI extends RoundedButtonUI {

    public ToggleTabButtonUI() {
        super();
    }

    public ToggleTabButtonUI(Placement placement) {
        super(placement);
    }

    public ToggleTabButtonUI(Placement placement, int size) {
        super(placement, size);
    }

    public ToggleTabButtonUI(Placement placement, ButtonColor color, int size) {
        super(placement, color, size);
    }

    @Override
    protected void paintButton(Graphics2D g2, JComponent c, ButtonModel model) {
        // Selection takes priority over pressing; otherwise the button counts as armed only when
        // the model is both armed and pressed.
        boolean isArmed = false;
        if (model.isSelected()) {
            paintSelectedBackground(g2, c);
            return;
        } else if (model.isArmed() && model.isPressed()) {
            isArmed = true;
        }
        // isSelected() is always false here, because the selected case returned above.
        paintButton(g2, c, isArmed, model.isSelected());

    }

    protected void paintSelectedBackground(Graphics2D g2, JComponent c) {

        Color bar_color = new Color(110, 110, 110);
        Color bar_color2 = new Color(150, 150, 150);

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Rectangle rect = new Rectangle(0, 0, c.getWidth(), c.getHeight());

        // Clipping to the component bounds cuts off the parts of the stretched rectangles below
        // that lie outside it.
        g2.setClip(rect);


        //Draw the Background
        if (placement == Placement.none) {
            // For a 60-pixel-wide button the fill spans x 1..59 for none, -4..59 for right, -4..64
            // for middle and 1..64 for left, so right loses its left corners, middle both sides
            // and left its right corners.
            rect = new Rectangle(1, 1, c.getWidth() - 2, c.getHeight() - 2);
        } else if (placement == Placement.right) {
            rect = new Rectangle(-4, 1, c.getWidth() + 3, c.getHeight() - 2);
        } else if (placement == Placement.middle) {
            rect = new Rectangle(-4, 1, c.getWidth() + 8, c.getHeight() - 2);
        } else if (placement == Placement.left) {
            rect = new Rectangle(1, 1, c.getWidth() + 3, c.getHeight() - 2);
        }
        g2.setPaint(new RoundedGradientPaint(rect.x, rect.y + 4, bar_color, rect.x, rect.height, bar_color2, 8));

        g2.fillRoundRect(rect.x, rect.y, rect.width, rect.height - 1, 8, 8);

        // Two faint translucent outlines inside the edge, at alpha 40 and then 15, give the filled
        // shape a recessed shade.
        g2.setColor(new Color(0, 0, 0, 40));
        g2.drawRoundRect(rect.x + 1, rect.y + 1, rect.width - 2, rect.height - 2, 7, 7);

        if (placement == Placement.right) {
            //nothing to do here
        } else if (placement == Placement.middle) {
            // Vertical lines mark the clipped sides of a middle segment on both sides and of a
            // left segment on its right; a right segment gets none.
            g2.drawLine(0, 1, 0, c.getHeight() - 2);
            g2.drawLine(c.getWidth() - 1, 1, c.getWidth() - 1, c.getHeight() - 2);
        } else if (placement == Placement.left) {
            g2.drawLine(c.getWidth() - 1, 1, c.getWidth() - 1, c.getHeight() - 2);
        }

        g2.setColor(new Color(0, 0, 0, 15));
        g2.drawRoundRect(rect.x + 2, rect.y + 2, rect.width - 4, rect.height - 3, 6, 6);

        // paint the border
        g2.setColor(new Color(218, 218, 218));
        g2.drawRoundRect(rect.x, rect.y, rect.width, rect.height, 8, 8);
        g2.setColor(bar_color);
        g2.drawRoundRect(rect.x, rect.y, rect.width, rect.height - 1, 8, 8);

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);



    }

    @Override
    protected void installDefaults(AbstractButton b) {
        // The type check runs before any defaults are installed, so an unsupported button is left
        // unchanged.
        if (!(b instanceof JToggleButton)) {
            throw new UnsupportedOperationException(" Only Toggle Button Supportet");
        }
        super.installDefaults(b);
        // Non-opaque, so the parent shows through around the rounded shape.
        b.setOpaque(false);

    }
}
