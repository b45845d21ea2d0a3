/*
 * Paints a button as a single filled triangle with no text or icon: it points right while the
 * button is unselected and down once it is selected, coloured by the chosen palette.
 * installDefaults gives the button a square preferred size, makes it non-opaque and sets an empty
 * border, and paint measures the arrow from that border's insets and the button height.
 * getPreferredSize and getMaximumSize both report a square of size pixels. The two paintBackground
 * methods form a hook pair that paint does not call.
 */
package com.selrenix.ui.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class ArrowButtonUI extends BasicButtonUI {

    protected static Rectangle viewRect = new Rectangle();
    protected static Rectangle iconRect = new Rectangle();
    protected static Rectangle textRect = new Rectangle();
    /**
     * Side length in pixels of the square the button asks for; getPreferredSize, getMaximumSize
     * and installDefaults all use it.
     */
    public int size = 24;

    public enum Palette {

        greyBlue, grey, white
    };
    /**
     * Per instance, so a constructor that takes a palette changes only the buttons using this
     * delegate.
     */
    public Palette palette = Palette.greyBlue;

    public ArrowButtonUI() {
    }

    public ArrowButtonUI(Palette palette) {
        this.palette = palette;
    }

    public ArrowButtonUI(int size) {
        this.size = size;

    }

    public ArrowButtonUI(Palette palette, int size) {
        this.palette = palette;
        this.size = size;

    }

    /**
     * Maximum equals preferred, so layouts that honour maximum sizes keep the button at size by
     * size.
     */
    @Override
    public Dimension getMaximumSize(JComponent c) {
        return getPreferredSize(c);
    }

    @Override
    public void paint(Graphics g, final JComponent c) {
        Graphics2D g2 = (Graphics2D) g;
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();

        Logger.getLogger(ArrowButtonUI.class.getName()).log(Level.SEVERE, "\n model" + model.isEnabled() + " und ");

        Insets insets = c.getInsets();

        int componentHeight = c.getHeight();
        // The arrow is centred in the height left after the insets; for a 24-pixel-high button
        // with the 5/10 border the content height is 14, so centerV = 5 + 7 = 12, arrowHeight = 7,
        // arrowWidth = (int) 5.6 = 5 and xStart = 10 + 5 = 15.
        int centerV = insets.top + ((componentHeight - insets.bottom - insets.top) / 2);
        int arrowHeight = (int) ((componentHeight - insets.bottom - insets.top) * 0.5f);
        int arrowWidth = (int) (arrowHeight * 0.8f);
        int xStart = insets.left + 5;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // greyBlue draws blue when selected and gray otherwise, while grey and white use one
        // colour in both states; the final branch is reached only when palette is null and then
        // acts like greyBlue.
        if (palette == Palette.greyBlue) {
            if (model.isSelected()) {
                g2.setColor(Color.BLUE);
            } else {
                g2.setColor(Color.GRAY);
            }
        } else if (palette == Palette.grey) {
            if (model.isSelected()) {
                g2.setColor(Color.GRAY);
            } else {
                g2.setColor(Color.GRAY);
            }
        } else if (palette == Palette.white) {
            if (model.isSelected()) {
                g2.setColor(Color.white);
            } else {
                g2.setColor(Color.white);
            }
        } else {
            if (model.isSelected()) {
                g2.setColor(Color.BLUE);
            } else {
                g2.setColor(Color.GRAY);
            }
        }
        // selected: arrow pointing down, otherwise arrow pointing right
         if (model.isSelected()) {
            // With the numbers above, the down arrow has corners (15, 10), (22, 10) and (18, 14),
            // and the right arrow below has (15, 9), (15, 15) and (20, 12).
            int[] x = {xStart, xStart + (arrowHeight), xStart + (arrowHeight / 2)};
            int[] y = {centerV - (arrowWidth / 2), centerV - (arrowWidth / 2),
                centerV + (arrowWidth / 2)};
            Polygon arrow = new Polygon(x, y, x.length);
            g2.fillPolygon(arrow);
        } else {
            int[] x = {xStart, xStart, xStart + (arrowWidth)};
            int[] y = {centerV - (arrowHeight / 2), centerV + (arrowHeight / 2), centerV};

            Polygon arrow = new Polygon(x, y, x.length);
            g2.fillPolygon(arrow);
        }



        // Antialiasing is switched off again so later painting with this same Graphics does not
        // keep the hint set above.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

    }

    /**
     * The basic size from text, icon and gap is computed, but both dimensions are then replaced by
     * size, so the result is always a size by size square.
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        Dimension dim = BasicGraphicsUtils.getPreferredButtonSize(b, b.getIconTextGap());
        if (dim.height != size) {
            dim.height = size;
        }
        if (dim.width != size) {
            dim.width = size;
        }
        return dim;

    }

    /**
     * Counts the button as armed only when the model is both armed and pressed, and passes that
     * flag to the overload below.
     */
    protected void paintBackground(Graphics2D g2, JComponent c, ButtonModel model) {
        boolean isArmed = false;
        if (model.isArmed() && model.isPressed()) {
            isArmed = true;
        }

        paintBackground(g2, c, isArmed);

    }

    /**
     * Empty here; a subclass can override it to draw a background for the armed or normal state.
     */
    protected void paintBackground(Graphics2D g2, JComponent c, boolean isArmed) {
    }

    @Override
    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setPreferredSize(new Dimension(size, size));
        b.setOpaque(false);
        // These insets (5 top and bottom, 10 left and right) are the ones paint reads, so changing
        // them moves and resizes the arrow.
        b.setBorder(new EmptyBorder(5, 10, 5, 10));
        b.getInsets();

    }
}
