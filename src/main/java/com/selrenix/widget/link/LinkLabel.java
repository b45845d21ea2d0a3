/*
 * Swing label that acts as a hyperlink: any click hands the stored URI to the desktop mail client
 * or browser, by link type, and hovering shows blue text with a hand cursor. The colour set
 * through setForeground becomes the resting colour, while hover changes bypass that override.
 */
package com.selrenix.widget.link;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

public class LinkLabel extends JLabel {
    static public enum LinkType {
        httpLink, email
    }

    protected final LinkType linkType;
    String url;
    /**
     * Resting colour, restored on mouse exit and after a successful open; it starts as the label's
     * colour at construction.
     */
    Color defaultForeground;

    public LinkLabel(String text, String url, LinkType linkType) {
        super(text);
        this.linkType = linkType;
        this.url = url;
        this.defaultForeground = this.getForeground();

        this.addMouseListener(new MouseAdapter() {
            @Override public void mouseClicked(MouseEvent e) { open(); }
        });
        this.addMouseListener(new MouseAdapter() {
            // Calls JLabel's setForeground directly, so the override below does not record blue as
            // the resting colour.
            @Override public void mouseEntered(MouseEvent e) { LinkLabel.super.setForeground(Color.blue); setCursor(new Cursor(Cursor.HAND_CURSOR)); }
            @Override public void mouseExited(MouseEvent e) { LinkLabel.super.setForeground(defaultForeground); setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
        });
    }

    public void setAddress(String address) {
        if (this.linkType == LinkType.email) {
            this.url = "mailto:" + address;
        } else {
            this.url = address;
        }
    }

    /**
     * Null reaches JLabel but keeps the remembered resting colour.
     */
    @Override public void setForeground(Color color) {
        if (color != null) {
            defaultForeground = color;
        }
        super.setForeground(color);
    }

    public void open() {
        try {
            if (this.linkType == LinkType.email) {
                Desktop.getDesktop().mail(new URI(url));
            } else {
                Desktop.getDesktop().browse(new URI(url));
            }
            // Runs only if the launch returned without exception; otherwise blue stays until the
            // mouse leaves.
            super.setForeground(defaultForeground);
        } catch (IOException ex) {
            Logger.getLogger(LinkTextArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (URISyntaxException ex) {
            Logger.getLogger(LinkTextArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
