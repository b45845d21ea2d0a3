/*
 * Paints Swing buttons as antialiased rounded rectangles with a vertical gradient fill. The colors
 * come from the ButtonColor, the pressed flag and the ButtonState, and Placement shapes the
 * rectangle so adjacent buttons can read as one segmented strip. installDefaults removes border
 * and focus painting, picks font or foreground, and tries to attach a focus listener to the
 * enclosing Frame; paint retries that until it succeeds. The listener switches the instance's
 * state field between defaultState and inactive, and paintButton reads it on the next repaint.
 * Preferred height is forced to minHeight, and the maximum size equals the preferred size.
 */
package com.selrenix.ui.button;

import com.selrenix.tools.PlatformInfo;
import com.selrenix.util.random.RoundedGradientPaint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/** Custom Swing button UI that paints rounded, gradient filled buttons.
 * Note that it uses hard coded color values.
 */
public class RoundedButtonUI extends BasicButtonUI {

    /**
     * Read by paintButton. inactive is also set automatically when the enclosing Frame loses
     * focus.
     */
    public enum ButtonState {

        normal, brighter, inactive
    }
    /**
     * Static and shared by every instance; it is read when an instance is created and again
     * whenever a Frame regains focus, so changing it affects new buttons and later focus gains.
     */
    public static ButtonState defaultState = ButtonState.normal;

    /**
     * none draws a complete rounded shape inset by one pixel. left, middle and right extend the
     * shape past the component edges so neighbouring fills meet, and left and middle also draw a
     * divider on their right edge.
     */
    public enum Placement {

        none, left, middle, right
    }

    public enum ButtonColor {

        ceramic, grey, black, blue, orange, red, green, yosemiteWhite
    }

    /**
     * Only the no-argument constructor keeps red; every other constructor assigns a color.
     */
    protected ButtonColor buttonColor = ButtonColor.red;

    protected static Rectangle tmpRectA = new Rectangle();
    protected static Rectangle tmpRectB = new Rectangle();
    protected static Rectangle tmpRectC = new Rectangle();

    protected Placement placement;
    protected int insetAmount = 5;
    /**
     * Written from the window focus listener and read while painting; a change shows only when the
     * button is next repainted.
     */
    protected ButtonState state = defaultState;
    /**
     * getPreferredSize replaces the computed height with this value, so it can shrink a button as
     * well as grow it.
     */
    public int minHeight = 24;

    /**
     * Applied only to grey buttons, in installDefaults.
     */
    protected static Font buttonFont
            = new Font("HelvetivaNeue", Font.PLAIN, 11);

    public RoundedButtonUI() {
        placement = Placement.none;
    }

    public RoundedButtonUI(Placement placement) {
        this.placement = placement;
        // Grey only when PlatformInfo reports Mac and not Windows; every other case falls back to
        // ceramic.
        if (PlatformInfo.isMac() && !PlatformInfo.isWindows()) {
            buttonColor = ButtonColor.grey;
        } else {
            buttonColor = ButtonColor.ceramic;
        }
    }

    public RoundedButtonUI(Placement placement, ButtonColor buttonColor) {
        this.placement = placement;
        this.buttonColor = buttonColor;
    }

    public RoundedButtonUI(Placement placement, int minHeight) {
        this.placement = placement;
        this.minHeight = minHeight;
        // Unlike the single-argument constructor, this checks only isMac.
        if (PlatformInfo.isMac()) {
            buttonColor = ButtonColor.grey;
        } else {
            buttonColor = ButtonColor.ceramic;
        }
    }
    
    public RoundedButtonUI(Placement placement,  ButtonColor buttonColor, int minHeight) {
        this.placement = placement;
        this.buttonColor = buttonColor;
        this.minHeight = minHeight;
    }

    
    /**
     * Returning the preferred size stops layouts that honour maximum sizes from stretching the
     * button.
     */
    @Override
    public Dimension getMaximumSize(JComponent c){
         return getPreferredSize(c);
    }

    /**
     * Only paintButton picks up the new color, on the next repaint; the font and foreground chosen
     * in installDefaults stay as they were.
     */
    public void setButtonColor(ButtonColor buttonColor) {
        this.buttonColor = buttonColor;
    }

    /**
     * Becomes true only once a Frame ancestor is found. At install time the button often has no
     * parent yet, so paint keeps retrying until the flag is set.
     */
    private boolean focusListenerAdded = false;

    @Override
    public void paint(Graphics g, JComponent c) {
        if(!focusListenerAdded) {
            installWindowFocusListener(c);
        }
        AbstractButton button = (AbstractButton) c;
        ButtonModel model = button.getModel();
        // Logs the enabled flag at FINE on every paint.
        Logger.getLogger(RoundedButtonUI.class.getName()).log(Level.FINE, "\n model" + model.isEnabled() + " und ");
        if (model.isArmed() && model.isPressed()) {
            this.paintButton((Graphics2D) g, button, model);
        } else {
            this.paintButton((Graphics2D) g, button, model);
        }
        // Draws the text and icon on top of the background; the icon goes through the paintIcon
        // override below.
        super.paint(g, c);
    }

    @Override
    protected void paintIcon(Graphics g, JComponent c, Rectangle iconRect) {
        // Icon precedence, for example a disabled selected button: disabledSelectedIcon, else
        // selectedIcon, else disabledIcon, else the base icon.
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        Icon icon = b.getIcon();
        Icon tmpIcon = null;

        if (icon == null) {
            return;
        }

        Icon selectedIcon = null;

        // the fallback icon should be based on the selected state
        if (model.isSelected()) {
            selectedIcon = b.getSelectedIcon();
            if (selectedIcon != null) {
                icon = selectedIcon;
            }
        }

        if (!model.isEnabled()) {
            if (model.isSelected()) {
                tmpIcon = b.getDisabledSelectedIcon();
                if (tmpIcon == null) {
                    tmpIcon = selectedIcon;
                }
            }
            if (tmpIcon == null) {
                tmpIcon = b.getDisabledIcon();
            }

        } else if (model.isPressed() && model.isArmed()) {
            // With a pressed icon the shift offset is reset to zero, so neither the icon nor the
            // text moves while pressed.
            tmpIcon = b.getPressedIcon();
            if (tmpIcon != null) {
                // revert back to 0 offset
                clearTextShiftOffset();
            }

        } else if (b.isRolloverEnabled() && model.isRollover()) {
            if (model.isSelected()) {
                tmpIcon = b.getRolloverSelectedIcon();
                if (tmpIcon == null) {
                    tmpIcon = selectedIcon;
                }
            }
            if (tmpIcon == null) {
                tmpIcon = b.getRolloverIcon();
            }

        }

        if (tmpIcon != null) {
            icon = tmpIcon;
        }

        // Uses the same shift offset as the text, so both move together; it is zero when a pressed
        // icon was found.
        if (model.isPressed() && model.isArmed()) {
            icon.paintIcon(c, g, iconRect.x + getTextShiftOffset(),
                    iconRect.y + getTextShiftOffset());
        } else {
            icon.paintIcon(c, g, iconRect.x, iconRect.y);
        }
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        AbstractButton b = (AbstractButton) c;
        Dimension dim = BasicGraphicsUtils.getPreferredButtonSize(b, b.getIconTextGap());
        // Example: the basic layout gives 60x30 and minHeight is 24, so the result is 60x24. Width
        // still follows text, icon and insets.
        if (dim.height != minHeight) {
            dim.height = minHeight;
        }
        return dim;
    }

    protected void paintButton(Graphics2D g, JComponent c, ButtonModel model) {
        boolean isPressed = false;
        // Both flags are required. After a press the mouse may be dragged off the button, which
        // clears armed, and the button is then drawn unpressed.
        if (model.isArmed() && model.isPressed()) {
            isPressed = true;
        }

        paintButton(g, c, isPressed, c.hasFocus());
    }

    /**
     * Defaults and state tweaks are set first, then the color branches overwrite them. Tracing
     * them shows the brighter outline and the changed fillBottom stay visible only for grey.
     */
    protected void paintButton(Graphics2D g, JComponent c, boolean isPressed,
            boolean hasFocus) {

        Color outline = new Color(110, 110, 110);
        Color outlineFocused = new Color(150, 150, 150);

        Color gradientTop = new Color(170, 170, 170);
        Color gradientBottom = new Color(217, 217, 217);

        Color fillTop = new Color(245, 245, 245);
        Color fillBottom = new Color(235, 235, 235);

        Color highlight = new Color(255, 255, 255, 150);

        int arcValue = 6;

        if (state == ButtonState.inactive) {
            fillBottom = new Color(230, 230, 230);
        } else if (state == ButtonState.brighter) {
            outline = new Color(180, 180, 180);
            outlineFocused = new Color(190, 190, 190);

            fillBottom = new Color(210, 210, 210);
        }

        // For colors other than ceramic, outlineFocused has alpha 0, so their unpressed dividers
        // are invisible.
        if (buttonColor != ButtonColor.grey && buttonColor != ButtonColor.yosemiteWhite) {
            if (buttonColor == ButtonColor.ceramic) {
                outline = new Color(60, 60, 60, 80);
                if (isPressed) {
                    outlineFocused = new Color(60, 60, 60, 110);
                    highlight = new Color(255, 255, 255, 60);
                } else {
                    outlineFocused = new Color(60, 60, 60, 50);
                    highlight = new Color(255, 255, 255, 80);

                }
            } else {
                outline = new Color(0, 0, 0, 100);
                if (isPressed) {
                    outlineFocused = new Color(255, 255, 255, 0);
                    highlight = new Color(255, 255, 255, 30);
                } else {
                    outlineFocused = new Color(255, 255, 255, 0);
                    highlight = new Color(255, 255, 255, 50);
                }
            }
        }

        // color blue
        if (buttonColor == ButtonColor.blue) {
            fillTop = new Color(100, 160, 250);
            fillBottom = new Color(15, 100, 255);

            gradientTop = new Color(50, 110, 200);
            gradientBottom = new Color(0, 50, 205);
        } // color orange
        else if (buttonColor == ButtonColor.orange) {
            fillTop = new Color(240, 140, 40);
            fillBottom = new Color(160, 90, 25);

            gradientTop = new Color(150, 70, 40);
            gradientBottom = new Color(80, 30, 10);
        } // color red
        else if (buttonColor == ButtonColor.red) {
            fillTop = new Color(230, 60, 80);
            fillBottom = new Color(160, 10, 30);

            gradientTop = new Color(180, 0, 0);
            gradientBottom = new Color(110, 0, 0);
        } // color green
        else if (buttonColor == ButtonColor.green) {
            fillTop = new Color(40, 180, 40);
            fillBottom = new Color(10, 120, 10);

            gradientTop = new Color(0, 120, 0);
            gradientBottom = new Color(0, 80, 0);
        } // color black
        else if (buttonColor == ButtonColor.black) {
            fillTop = new Color(90, 90, 90);
            fillBottom = new Color(50, 50, 50);

            gradientTop = new Color(50, 50, 50);
            gradientBottom = new Color(0, 0, 0);
        } // ceramic
        else if (buttonColor == ButtonColor.ceramic) {
            fillTop = new Color(255, 255, 255);
            fillBottom = new Color(230, 230, 230);

            gradientTop = new Color(230, 230, 230);
            gradientBottom = new Color(190, 190, 190);

            arcValue = 4;
        } // yosemite
        else if (buttonColor == ButtonColor.yosemiteWhite) {
            // yosemiteWhite sets no gradient colors, so its pressed look uses the default grey
            // gradient; unpressed it is a flat fill.
            fillTop = new Color(252, 252, 252);
            fillBottom = new Color(252, 252, 252);

            outline = new Color(110, 110, 110, 150);
            outlineFocused = new Color(150, 150, 150, 150);

        }

        // Antialiasing is on only for the rounded shapes and is switched off again before the
        // straight dividers so those stay crisp.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // Every Placement branch below replaces this; only a null placement keeps the full bounds.
        Rectangle rect = new Rectangle(0, 0, c.getWidth(), c.getHeight());

        // joined edges reach past the component bounds so neighbouring segments meet
        if (placement == RoundedButtonUI.Placement.none) {
            rect = new Rectangle(1, 1, c.getWidth() - 2, c.getHeight() - 2);
        } else if (placement == RoundedButtonUI.Placement.right) {
            // Example width 60: right spans x -4 to 59, hiding its left corners; middle spans -4
            // to 64, hiding both sides; left spans 1 to 64, hiding its right corners.
            rect = new Rectangle(-4, 1, c.getWidth() + 3, c.getHeight() - 2);
        } else if (placement == RoundedButtonUI.Placement.middle) {
            rect = new Rectangle(-4, 1, c.getWidth() + 8, c.getHeight() - 2);
        } else if (placement == RoundedButtonUI.Placement.left) {
            rect = new Rectangle(1, 1, c.getWidth() + 3, c.getHeight() - 2);
        }

        if (isPressed) {

            // Pressed buttons use the darker gradientTop/gradientBottom pair instead of the fill
            // colors.
            g.setPaint(new RoundedGradientPaint(
                    rect.x, rect.y + 4, gradientTop,
                    rect.x, rect.height, gradientBottom, 8));

            // Grey fills from rect.y; other colors start one pixel lower.
            if (buttonColor == ButtonColor.grey) {
                g.fillRoundRect(rect.x, rect.y, rect.width, rect.height - 1, 8, 8);
            } else {
                g.fillRoundRect(rect.x, rect.y + 1, rect.width, rect.height - 1, 8, 8);
            }

            // Two faint dark inner outlines inset by one and two pixels give the pressed look its
            // sunken edge.
            g.setColor(new Color(0, 0, 0, 30));

            g.drawRoundRect(rect.x + 1, rect.y + 1, rect.width - 2,
                    rect.height - 2, arcValue + 1, arcValue + 1);

            g.setColor(new Color(0, 0, 0, 10));

            g.drawRoundRect(rect.x + 2, rect.y + 2, rect.width - 4,
                    rect.height - 3, arcValue, arcValue);

            g.setColor(highlight);
            g.drawRoundRect(rect.x, rect.y, rect.width,
                    rect.height, arcValue + 2, arcValue + 2);

            g.setColor(outline);
            g.drawRoundRect(rect.x, rect.y, rect.width,
                    rect.height - 1, arcValue + 2, arcValue + 2);

        } else {

            // The unpressed fill runs from the fill colors at the top to the bottom color at four
            // pixels above the rectangle's height.
            g.setPaint(new RoundedGradientPaint(
                    rect.x, rect.y, fillTop,
                    rect.x, rect.height - 4, fillBottom, 6));

            if (buttonColor == ButtonColor.grey || (buttonColor == ButtonColor.yosemiteWhite)) {
                g.fillRoundRect(rect.x, rect.y, rect.width, rect.height - 1, arcValue + 2, arcValue + 2);
            } else {
                g.fillRoundRect(rect.x, rect.y + 1, rect.width, rect.height - 1, arcValue + 2, arcValue + 2);
            }

            g.setColor(highlight);

            // The translucent highlight is drawn first, and the outline is then drawn on the same
            // path.
            g.drawRoundRect(rect.x, rect.y, rect.width, rect.height, arcValue + 2, arcValue + 2);

            g.setColor(outline);
            g.drawRoundRect(rect.x, rect.y, rect.width, rect.height, arcValue + 2, arcValue + 2);
        }

        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);

        // Only left and middle get a divider at x = width - 1, since a right segment ends the
        // strip. Pressed dividers use outline and run from y 1 to height - 2; unpressed ones use
        // outlineFocused from 3 to height - 4.
        if (isPressed) {

            g.setColor(outline);

            if (placement == RoundedButtonUI.Placement.right) {

            } else if (placement == RoundedButtonUI.Placement.middle) {
                g.drawLine(c.getWidth() - 1, 1, c.getWidth() - 1, c.getHeight() - 2);
            } else if (placement == RoundedButtonUI.Placement.left) {
                g.drawLine(c.getWidth() - 1, 1, c.getWidth() - 1, c.getHeight() - 2);
            }

        } else {

            g.setColor(outlineFocused);

            if (placement == RoundedButtonUI.Placement.right) {

            } else if (placement == RoundedButtonUI.Placement.middle) {
                g.drawLine(c.getWidth() - 1, 3, c.getWidth() - 1, c.getHeight() - 4);
            } else if (placement == RoundedButtonUI.Placement.left) {
                g.drawLine(c.getWidth() - 1, 3, c.getWidth() - 1, c.getHeight() - 4);
            }

        }
    }

    @Override
    protected void installDefaults(AbstractButton button) {
        super.installDefaults(button);
        // The second setBorder below replaces this one, so the final insets are 5, 10, 5, 10.
        button.setBorder(new EmptyBorder(2, 2, 2, 2));
        // Non-opaque, so the area outside the rounded shape shows the parent's background.
        button.setOpaque(false);
        button.setBorder(new EmptyBorder(5, 10, 5, 10));
        button.setBorderPainted(false);
        button.setFocusPainted(false);

        button.getInsets();

        // Only grey buttons get the small button font. The other colors keep the default font;
        // all but the light ceramic and yosemiteWhite fills get light text.
        if (buttonColor == ButtonColor.grey) {
            button.setFont(buttonFont);
        } else if (buttonColor != ButtonColor.ceramic && buttonColor != ButtonColor.yosemiteWhite) {
            button.setForeground(new Color(220, 220, 220));
        }

        // Usually runs before the button has a parent, in which case it returns at once and paint
        // retries.
        installWindowFocusListener(button);
    }

    // walks up the parents until the enclosing frame is found
    private void installWindowFocusListener(Component comp) {
        // The recursion stops at a component with no parent. Only a Frame counts, so a chain that
        // never reaches one leaves the flag false and every paint walks it again.
        if(comp==null || comp.getParent()==null) {
            return;
        }
        
        if (comp.getParent() instanceof Frame) {
            // Set before the listener is added so that later paint calls skip this walk.
            focusListenerAdded = true;
            ((Frame) comp.getParent()).addWindowFocusListener(
                    new WindowFocusListener() {
                @Override
                public void windowGainedFocus(WindowEvent we) {
                    // Restores whatever defaultState holds at that moment, not the state before
                    // focus was lost. No repaint is requested here.
                    state = defaultState;
                }

                @Override
                public void windowLostFocus(WindowEvent we) {
                    state = ButtonState.inactive;
                }
            }
            );
        } else {
        	 if (comp.getParent() instanceof Component) { 
        	 	installWindowFocusListener(comp.getParent());
        	 } 
        }
    }

    @Override
	public void update(Graphics g, JComponent c) {
        // ComponentUI.update fills the background only for opaque components. installDefaults
        // makes the button non-opaque, so this goes straight to paint.
        super.update(g, c);
    }
}
