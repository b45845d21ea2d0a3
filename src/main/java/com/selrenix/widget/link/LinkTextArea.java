/*
 * Wrapped, read-only text area that acts as a hyperlink: any click opens the stored URI in the
 * mail client or browser, by link type, and hovering shows blue text with a hand cursor. It passes
 * no callback to EditableTextArea, so a double click starts no edit session.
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

public class LinkTextArea extends EditableTextArea {
    static public enum LinkType {
        httpLink, email
    }

    protected final LinkType linkType;
    String url;

    public LinkTextArea(String text, String url, LinkType linkType) {
        super(text);
        this.linkType = linkType;
        this.url = url;

        this.addMouseListener(new MouseAdapter() {
            @Override public void mouseClicked(MouseEvent e) { open(); }
        });
        this.addMouseListener(new MouseAdapter() {
            @Override public void mouseEntered(MouseEvent e) { setForeground(Color.blue); setCursor(new Cursor(Cursor.HAND_CURSOR)); }
            // Exit sets black, not whatever colour the area had before the hover.
            @Override public void mouseExited(MouseEvent e) { setForeground(Color.black); setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
        });
    }

    public void setAddress(String address) {
        if (this.linkType == LinkType.email) {
            this.url = "mailto:" + address;
        } else {
            this.url = address;
        }
    }

    public void open() {
        try {
            if (this.linkType == LinkType.email) {
                Desktop.getDesktop().mail(new URI(url));
            } else {
                Desktop.getDesktop().browse(new URI(url));
            }
            // Reached only when the launch threw nothing; on failure the hover colour remains.
            setForeground(Color.black);
        } catch (IOException ex) {
            Logger.getLogger(LinkTextArea.class.getName()).log(Level.SEVERE, null, ex);
        } catch (URISyntaxException ex) {
            Logger.getLogger(LinkTextArea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
