/*
 * Builds a demo window whose content pane is a BlurPanel. Every capture the anonymous CaptureFrame
 * subclass reports through onCapture goes to the panel's applyCapture, which re-blurs and
 * repaints. The demo then sets the Metal look and feel, adds a button, places and shows the frame,
 * and hooks a double-click printer onto the frame's title bar.
 */
package com.selrenix.blur;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class BlurDemo {

    public static void main(String[] args) {

        // The panel's constructor already captures and blurs the whole screen, so it has an image
        // before the frame is shown.
        final BlurPanel panel = new BlurPanel(new FlowLayout());
        CaptureFrame frame = new CaptureFrame() {

            @Override
            public void onCapture(Rectangle screenBounds, BufferedImage screenCapture) {
                panel.applyCapture(screenBounds, screenCapture);
            }
        };

        // Any failure to load the look and feel is logged at SEVERE and startup continues with the
        // current look and feel.
        try {
           UIManager.setLookAndFeel(
           "javax.swing.plaf.metal.MetalLookAndFeel");
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(BlurDemo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(BlurDemo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(BlurDemo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(BlurDemo.class.getName()).log(Level.SEVERE, null, ex);
        }    
        panel.setSize(new Dimension(200, 200));
        frame.setContentPane(panel);
        frame.getContentPane().add(new JButton("buttoibn"));
        // Places the frame at 100,100 with a 400x400 size, and the FlowLayout lines the button up
        // along the top.
        frame.setBounds(100, 100, 400, 400);
        frame.setVisible(true);
        
        CaptureFrame.setDefaultLookAndFeelDecorated(true);
        // Listens on the frame's own title bar and prints on the second press of a double-click.
        frame.titleBar.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    System.out.println("Title bar double-clicked");
                }
            }
        });
    }
}
