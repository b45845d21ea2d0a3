/*
 * Supplies two shared sidebar icons, loaded from image resources beside this class and each drawn
 * as a 20-pixel square. The nested icon type reports its own square size in place of the image's
 * size, and paints the loaded image stretched to that size.
 */
package com.selrenix.ui.icons2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class SidebarIcons {
    public static ImageIcon FOLDER = new ScaledIcon(SidebarIcons.class
            .getResource("SidebarGenericFolder.png")).scale(20);
    public static ImageIcon FILE = new ScaledIcon(SidebarIcons.class
            .getResource("SidebarGenericFile.png")).scale(20);

    private static class ScaledIcon extends ImageIcon {
        /**
         * Side length in pixels for both width and height, until scale changes it.
         */
        int size = 16;

        public ScaledIcon() {
            super();
        }

        public ScaledIcon(Image image) {
            super(image);
        }

        public ScaledIcon(String filename) {
            super(filename);
        }

        public ScaledIcon(URL location) {
            super(location);
        }

        public ScaledIcon(byte[] imageData) {
            super(imageData);
        }

        public ScaledIcon(Image image, String description) {
            super(image, description);
        }

        public ScaledIcon(String filename, String description) {
            super(filename, description);
        }

        public ScaledIcon(URL location, String description) {
            super(location, description);
        }

        public ScaledIcon(byte[] imageData, String description) {
            super(imageData, description);
        }

        /**
         * Returns this same instance, so sizing can be chained onto construction; the image itself
         * is only resized when painted.
         */
        public ScaledIcon scale(int size) {
            this.size = size;
            return this;
        }

        @Override
        public int getIconHeight() {
            return size;
        }

        @Override
        public int getIconWidth() {
            return size;
        }

        @Override
        public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g;
            // Stretches the whole image into a size-by-size square at x, y.
            g2.drawImage(getImage(), x, y, getIconWidth(), getIconHeight(), c);
        }
    }
}
