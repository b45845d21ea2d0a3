/*
 * Produces a darkened copy of an image with a soft inner shadow along its top and left edges.
 * createFadedImage fills a black-to-dark-grey vertical gradient, keeps it only where the source is
 * opaque, then lays the blurred shadow from createShadow over those same pixels, with createBlurOp
 * supplying the box blur. createIcon wraps the result in an ImageIcon. The source must already be
 * loaded, because getWidth(null) and getHeight(null) return -1 while unknown and the buffers could
 * not then be created.
 */
package com.selrenix.ui.button;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

import javax.swing.ImageIcon;

public class ImageEffects {
    public static ImageIcon createIcon(Image image, int shadowSize) {
        return new ImageIcon(createFadedImage(image, shadowSize));
    }
    public static BufferedImage createFadedImage(Image image, int shadowSize) {
        BufferedImage buffer = new BufferedImage(image.getWidth(null),
                image.getHeight(null), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D graphics = buffer.createGraphics();
        GradientPaint painter = new GradientPaint(0, 0, Color.BLACK, 0,
            image.getHeight(null), new Color(0x3e3e3e));
        graphics.setPaint(painter);
        graphics.fillRect(0, 0, buffer.getWidth(), buffer.getHeight());
        // DstIn keeps the gradient's colour but takes the source image's alpha, so the buffer
        // takes on the image's shape.
        graphics.setComposite(AlphaComposite.DstIn);
        graphics.drawImage(image, 0, 0, null);
        BufferedImage shadowImage = createShadow(image, shadowSize);
        // SrcAtop draws the shadow only where the buffer is already opaque, so it never spreads
        // past the image outline.
        graphics.setComposite(AlphaComposite.SrcAtop);
        graphics.drawImage(shadowImage, 0, 0, null);
        graphics.dispose();
        return buffer;
    }
    private static BufferedImage createShadow(Image image, int shadowSize) {
        // Example with shadowSize 3 on a 20×20 image: a 26×26 canvas with the image hole at (6,
        // 6), cropped to 20×20 from (3, 3), so the hole sits 3 pixels down and right and the
        // remaining black darkens the top 3 rows and left 3 columns.
        final int size = shadowSize * 2;
        BufferedImage shadowImage = new BufferedImage(image.getWidth(null) + size,
                image.getHeight(null) + size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = shadowImage.createGraphics();
        g2.setColor(new Color(0, 0, 0, 140));
        g2.fillRect(0, 0, shadowImage.getWidth(), shadowImage.getHeight());
        // DstOut clears the translucent black wherever the image is opaque, leaving black only
        // outside its shape.
        g2.setComposite(AlphaComposite.DstOut);
        g2.drawImage(image, size, size, null);
        g2.dispose();
        shadowImage = createBlurOp(shadowSize).filter(shadowImage, null);
        // Cropping shadowSize from each side also drops the border band that ConvolveOp's default
        // zero-fill edge handling leaves blank.
        shadowImage = shadowImage.getSubimage(shadowSize, shadowSize,
                shadowImage.getWidth() - size, shadowImage.getHeight() - size);
        return shadowImage;
    }
    private static ConvolveOp createBlurOp(int size) {
        // A box blur kernel of size × size equal weights of 1/(size²), which sum to 1, so a
        // uniform area keeps its alpha; size 3 gives nine weights of 1/9.
        float[] data = new float[size * size];
        float value = 1f / (size * size);
        for (int i = 0; i < data.length; i++) {
            data[i] = value;
        }
        return new ConvolveOp(new Kernel(size, size, data));
    }
}
