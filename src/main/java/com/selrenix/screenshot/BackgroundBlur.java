/*
 * Produces a small blurred and brightened sample of the screen for a Swing component to paint
 * behind itself, shared by every component on the same screen through a static cache. A caller
 * passes a Graphics or a device, the component and the image it currently holds. The screen
 * containing the component's top-left corner is looked up, and that screen's bounds, in
 * ScreenRect's "x,y,w,h" form, key the cache. The first request for a screen stores a null mark
 * and returns null. It also queues work on the event dispatch thread that captures a 20 x 20
 * square at that screen's top-left corner, blurs it three times, evens out its colours, caches it
 * and repaints the component.
 */
package com.selrenix.screenshot;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.image.GaussianBlurFilter;

public class BackgroundBlur {

    /**
     * A null value means the image for that screen is still being computed. Entries are removed
     * only when a capture fails, so a finished image is reused by every later call for that
     * screen.
     */
    private static HashMap<String, BufferedImage> cache = new HashMap<String, BufferedImage>();

    /**
     * The Graphics must be a Graphics2D for the cast to succeed; the result is whatever the
     * device-based overload returns.
     */
    public static BufferedImage getBlurredBackground(final Graphics g,
            final JComponent component, final BufferedImage original) {

        GraphicsDevice myDevice = ((Graphics2D) g)
                .getDeviceConfiguration().getDevice();

        return getBlurredBackground(myDevice, component, original);

    }

    /**
     * Returns null while no image is ready, the original when the component's location lies on no
     * screen, and otherwise the cached image. getLocationOnScreen requires the component to be
     * showing.
     */
    public static BufferedImage getBlurredBackground(
            GraphicsDevice myDevice, final JComponent component,
            final BufferedImage original) {
        if (myDevice == null || component == null) {
            return null;
        }

        final Rectangle bounds = screenRectAt(component
                .getLocationOnScreen());

        if (bounds == null) {
            // the component's location lies on no known screen
            return original;
        }

        // Already cached (or being computed)
        if (cache.containsKey(bounds.toString())) {
            BufferedImage result = cache.get(bounds.toString());
            // Callers are expected to pass back the image they were last given. Any difference
            // asks for a repaint in 20 ms, including a still-null mark compared with a non-null
            // original.
            if (result != original) {
                // result changed, component must repaint itself
                component.repaint(20);
            }
            return result;
        }

        // Marking before scheduling makes later calls for the same screen return null instead of
        // queuing a second capture.
        cache.put(bounds.toString(), null);

        // Capture and blur later on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {

                // bounds covers the whole screen, so the square sampled is the screen's top-left
                // corner, not the component's own area.
                BufferedImage capture = captureScreen(smallSquareAt(bounds));
                if (capture == null) {
                    // No Robot: drop the in-progress mark, so no caller is asked to repaint for it.
                    cache.remove(bounds.toString());
                    return;
                }

                // Only a small square is captured and blurred instead of the
                // full component

                BufferedImage blurred = new GaussianBlurFilter(3).filter(
                        capture, null);
                blurred = new GaussianBlurFilter(3).filter(blurred, null);
                blurred = new GaussianBlurFilter(10).filter(blurred, null);

                blurred = adjustBackground(blurred);

                cache.put(bounds.toString(), blurred);
                // The repaint lets the component's next paint call find the finished image in the
                // cache.
                component.repaint();

            }
        });

        // The image is not ready yet, so callers must handle a null result.
        return null;

    }

    /**
     * Changes the given image in place and returns it. Images one pixel wide or high are returned
     * untouched.
     */
    private static BufferedImage adjustBackground(BufferedImage image) {
        if (image == null || image.getWidth() <= 1 || image.getHeight() <= 1) {
            return image;
        }

        // maxColour and minColour track the brightest and darkest value across all three channels;
        // maxGreen and minGreen track green alone.
        int maxColour = 0;
        int minColour = 255;
        int maxGreen = 0;
        int minGreen = 255;

        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                Color pixel = new Color(image.getRGB(x, y));
                if (pixel.getBlue() > maxColour) {
                    maxColour = pixel.getBlue();
                }
                if (pixel.getRed() > maxColour) {
                    maxColour = pixel.getRed();
                }
                if (pixel.getGreen() > maxColour) {
                    maxColour = pixel.getGreen();
                }
                if (pixel.getGreen() > maxGreen) {
                    maxGreen = pixel.getGreen();
                }
                if (pixel.getBlue() < minColour) {
                    minColour = pixel.getBlue();
                }
                if (pixel.getRed() < minColour) {
                    minColour = pixel.getRed();
                }
                if (pixel.getGreen() < minColour) {
                    minColour = pixel.getGreen();
                }
                if (pixel.getGreen() < minGreen) {
                    minGreen = pixel.getGreen();
                }
            }
        }

        if (maxGreen - minGreen > 30) {
            // green varies too much: fill with the colour of the first pixel
            Color pixel = new Color(image.getRGB(0, 0));
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, pixel.getRGB());
                }
            }
            // After the fill every pixel is equal, so green spans 0 and the recursive call goes
            // straight on to brightening.
            return adjustBackground(image);
        }

        if (minColour < 200) {
            // brighten so the darkest channel reaches 200, without any
            // channel going above 255
            int dif = 200 - minColour;
            // Example: minColour 150 and maxColour 230 give dif 50, but 230 + 50 exceeds 255, so
            // dif becomes 25 and the darkest channel ends at 175.
            if (maxColour + dif > 255) {
                dif = 255 - maxColour;
            }
            // dif is 0 when some channel is already 255, and the image is left as it is.
            if (dif > 0) {
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        Color pixel = new Color(image.getRGB(x, y));
                        // Color(int) ignores alpha and this three-channel constructor sets it to
                        // 255, so every rewritten pixel is opaque.
                        image.setRGB(
                                x,
                                y,
                                new Color(pixel.getRed() + dif, pixel
                                        .getGreen() + dif, pixel.getBlue()
                                        + dif).getRGB());
                    }
                }
            }
        }
        return image;
    }

    // A 20 x 20 pixel square at the top left corner of the given bounds
    public static Rectangle smallSquareAt(Rectangle bounds) {
        // The copy keeps x and y and only the size is replaced; the square is not clipped to the
        // given bounds.
        Rectangle result = new Rectangle(bounds);
        result.width = 20;
        result.height = 20;
        return result;
    }

    // Returns null if the screen cannot be captured
    public static BufferedImage captureScreen(final Rectangle rect) {
        BufferedImage capture = null;
        // Robot's constructor throws AWTException where the platform does not allow low-level
        // screen access, which leaves capture null.
        try {
            Robot r = new Robot();
            capture = r.createScreenCapture(rect);
        } catch (AWTException e) {
        }
        return capture;
    }

    // Rectangle whose string form is used as cache key
    private static class ScreenRect extends Rectangle {

        public ScreenRect() {
            super();
        }

        public ScreenRect(Dimension d) {
            super(d);
        }

        public ScreenRect(Point p) {
            super(p);
        }

        public ScreenRect(Rectangle r) {
            super(r);
        }

        public ScreenRect(Point p, Dimension d) {
            super(p, d);
        }

        public ScreenRect(int width, int height) {
            super(width, height);
        }

        public ScreenRect(int x, int y, int width, int height) {
            super(x, y, width, height);
        }

        @Override
        public String toString() {
            // For a screen at (1920,0) sized 1280 x 1024 this gives "1920,0,1280,1024", the cache
            // key. Screens with identical bounds share one key.
            return x + "," + y + "," + width + "," + height;
        }

    }

    /**
     * Returns the bounds of the first screen, in getScreenDevices order, that contains the point,
     * as a ScreenRect so that toString gives the cache key. Returns null if no screen does.
     */
    private static Rectangle screenRectAt(Point topLeft) {
        Rectangle result = null;

        GraphicsEnvironment e = GraphicsEnvironment
                .getLocalGraphicsEnvironment();

        for (GraphicsDevice gd : e.getScreenDevices()) {

            Rectangle bounds = gd.getDefaultConfiguration().getBounds();

            if (result == null) {
                result = bounds;
            } else {
                result = result.union(bounds);
            }

            // The point is tested against this screen alone. As in Rectangle.contains, the left
            // and top edges are inside.
            if (bounds.x <= topLeft.x && bounds.x + bounds.width > topLeft.x
                    && bounds.y <= topLeft.y && bounds.y + bounds.height > topLeft.y) {
                // With screens 0,0,1920,1080 and 1920,0,1280,1024, the point (2000,100) fails the
                // first because 0 + 1920 is not above 2000, and it matches the second.
                return new ScreenRect(bounds);
            }
        }

        return null;
    }

}
