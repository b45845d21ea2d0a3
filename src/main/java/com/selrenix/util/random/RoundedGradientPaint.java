/*
 * Wraps a GradientPaint and rewrites every raster it produces. Each pixel is turned into ARGB
 * through the gradient context's colour model, its red, green and blue all get the same random
 * offset, and the result is written into a new raster. createContext makes one RandomSequence,
 * which every getRaster call of the returned context then draws from in turn.
 */
package com.selrenix.util.random;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * A linear gradient as GradientPaint draws it, dithered: each pixel's red, green and blue are moved
 * by one random int from [-noise, noise), so the gradient shows no bands.
 */
public class RoundedGradientPaint implements Paint {

    private final GradientPaint gradient;
    private final int noise;

    public RoundedGradientPaint(float x1, float y1, Color color1, float x2, float y2, Color color2, int noise) {
        this.gradient = new GradientPaint(x1, y1, color1, x2, y2, color2);
        this.noise = noise;
    }

    @Override
    public int getTransparency() {
        return gradient.getTransparency();
    }

    @Override
    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
            AffineTransform xform, RenderingHints hints) {
        final PaintContext context = gradient.createContext(cm, deviceBounds, userBounds, xform, hints);
        final RandomSequence sequence = RandomSequence.getInstance(-noise, noise);
        return new PaintContext() {

            @Override
            public void dispose() {
                context.dispose();
            }

            @Override
            public ColorModel getColorModel() {
                return context.getColorModel();
            }

            @Override
            public Raster getRaster(int x, int y, int w, int h) {
                ColorModel model = context.getColorModel();
                Raster raster = context.getRaster(x, y, w, h);
                WritableRaster dithered = raster.createCompatibleWritableRaster(w, h);
                Object pixel = null;
                Object out = null;
                for (int j = 0; j < h; j++) {
                    for (int i = 0; i < w; i++) {
                        // pixel and out are passed back in, so getDataElements can fill the same
                        // array for each pixel instead of allocating a new one.
                        pixel = raster.getDataElements(i, j, pixel);
                        int argb = model.getRGB(pixel);
                        int shift = sequence.next();
                        // Alpha is kept as it is. Each colour channel gets the same shift and is
                        // clamped to 0..255, so a red of 250 shifted by +8 becomes 255 rather than
                        // wrapping around.
                        argb = (argb & 0xff000000) | (clamp((argb >> 16 & 0xff) + shift) << 16)
                                | (clamp((argb >> 8 & 0xff) + shift) << 8) | clamp((argb & 0xff) + shift);
                        out = model.getDataElements(argb, out);
                        dithered.setDataElements(i, j, out);
                    }
                }
                return dithered;
            }
        };
    }

    /**
     * Keeps a channel between 0 and 255 so that, shifted back into place, it cannot spill into the
     * neighbouring byte.
     */
    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }
}
