/*
 * Paints a translucent panel that shows a blurred copy of the whole desktop behind it. A capture
 * of the union of all screen devices is shrunk, blurred three times and kept in the blurred field.
 * Capture happens in init from the constructor, again whenever the panel is made visible, and
 * whenever a caller passes one to applyCapture. paintComponent draws that image offset by the
 * panel's screen position, tints it with a faint gradient and starts a Swing timer that repaints
 * as the panel moves.
 */
package com.selrenix.blur;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.swingx.graphics.GraphicsUtilities;
import org.jdesktop.swingx.image.GaussianBlurFilter;

class BlurPanel extends JPanel {

    BufferedImage screenCapture;
    /**
     * Read by paintComponent and the timer, and while null only the gradient is painted.
     */
    private volatile BufferedImage blurred;
    Rectangle screenBounds;
    Timer timer = null;
    /**
     * Screen position at the timer's last repaint, so the timer's first check finds it null and
     * repaints.
     */
    private Point lastLocation;

    public BlurPanel(LayoutManager manager) {
        super(manager);
        setOpaque(false);
        setIgnoreRepaint(true);
        // init runs here, so the first capture and blur happen before the panel is added or shown.
        init();
    }

    void init() {
        screenBounds = getScreenBounds();
        screenCapture = captureScreen(screenBounds);
        applyCapture(screenBounds, screenCapture);
    }

    void applyCapture(Rectangle screenBounds, BufferedImage screenCapture) {
        this.screenBounds = screenBounds;
        this.screenCapture = screenCapture;
        if (blurred == null) {
            // Shrinks the capture to a quarter of its width and half its height, so a 1920x1080
            // union gives a 480x540 thumbnail and the blur passes work on fewer pixels.
            // paintComponent then stretches it back to full size.
            blurred = GraphicsUtilities.createThumbnailFast(screenCapture,
                    screenBounds.width / 4,
                    screenBounds.height / 2);
            blurred = new GaussianBlurFilter(5).filter(blurred, null);
            blurred = new GaussianBlurFilter(5).filter(blurred, null);
            blurred = new GaussianBlurFilter(40).filter(blurred, null);
        } else {
            // In this branch the passes run on locals and only the finished image is stored in
            // blurred before the repaint.
            final BufferedImage tmpImage = GraphicsUtilities.createThumbnailFast(screenCapture,
                    screenBounds.width / 4,
                    screenBounds.height / 2);
            final BufferedImage filtered1 = new GaussianBlurFilter(5).filter(tmpImage, null);
            final BufferedImage filtered2 = new GaussianBlurFilter(5).filter(filtered1, null);
            blurred = new GaussianBlurFilter(40).filter(filtered2, null);
            this.repaint();
        }

    }

    @Override
    public void setVisible(boolean aFlag) {
        // Showing the panel takes a fresh capture, and if a Robot can't be created the old blur
        // stays.
        if (aFlag) {
            try {
                screenBounds = getScreenBounds();
                screenCapture = new Robot().createScreenCapture(screenBounds);
                applyCapture(screenBounds, screenCapture);
            } catch (AWTException ex) {
                //Not interested in this exception
            }
        }
        super.setVisible(aFlag);
    }

    @Override
    protected void paintComponent(Graphics g) {
        
        if (blurred != null) {
            Point screenLocation = this.getLocationOnScreen().getLocation();
            // Drawing the union's origin at minus the panel's screen location lines the blurred
            // screen up behind the panel, so it looks see-through wherever the window sits.
            g.drawImage(blurred, screenBounds.x - screenLocation.x, screenBounds.y - screenLocation.y,
                    screenBounds.width, screenBounds.height, this);

            //Repaint whenever the panel has moved on screen
            if (timer == null) {
                // Created once on first paint; every 5 ms it repaints only when the on-screen
                // location changed, and stops and clears itself once the panel is no longer showing
                // so a later paint starts a new one.
                timer = new Timer(5, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (BlurPanel.this.isShowing()) {
                            if (BlurPanel.this.blurred != null) {
                                Point currentLocation = BlurPanel.this.getLocationOnScreen().getLocation();
                                if (BlurPanel.this.lastLocation == null || BlurPanel.this.lastLocation.x != currentLocation.x
                                        || BlurPanel.this.lastLocation.y != currentLocation.y) {
                                    BlurPanel.this.lastLocation = currentLocation;
                                    BlurPanel.this.repaint();
                                }
                            }
                        } else {
                            BlurPanel.this.timer.stop();
                            BlurPanel.this.timer = null;
                        }
                    }
                });
                timer.setRepeats(true);
                timer.start();
            }
        }
        Graphics2D g2d = (Graphics2D) g;
        // Both colors have alpha 20 of 255, so the dark-to-light vertical tint is faint.
        GradientPaint paint = new GradientPaint(0, 0, new Color(35, 35, 33, 20), 0, getHeight(), new Color(155, 155, 153, 20));
        g2d.setPaint(paint);
        g2d.fillRect(0, 0, getWidth(), getHeight());

        // The constructor makes the panel non-opaque, so the default paint here does not clear the
        // blur drawn above.
        super.paintComponent(g);
    }
    
    // Union of the bounds of all screen devices
    public Rectangle getScreenBounds() {
        // Its size is zero rather than negative, so union still counts this point and the result
        // always covers 0,0.
        Rectangle bounds = new Rectangle(0, 0, 0, 0);
        GraphicsDevice[] devs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        for (GraphicsDevice device : devs) {
            bounds = bounds.union(device.getDefaultConfiguration().getBounds());
        }
        return bounds;
    }
    
    /**
     * Returns null when the platform doesn't allow a Robot.
     */
    public BufferedImage captureScreen(Rectangle rec) {
        try {
            return new Robot().createScreenCapture(rec);
        } catch (AWTException ex) {
            return null;
        }
    }
}
