/*
 * Prepares a message for an option pane. The one-argument of returns the message unchanged. The
 * two-argument of wraps the message in a transparent panel, turning a non-component into a label
 * through String.valueOf. It then waits for that panel to be shown inside a JDialog and hands the
 * dialog to the configurer.
 */
package com.selrenix.screenshot;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Turns a message into what JOptionPane shows for it.
 */
public class Text {

    public static Object of(Object message) {
        return message;
    }

    /**
     * A component showing the message that hands its JDialog to the configurer once the dialog is
     * shown.
     */
    public static Component of(Object message, final DialogConfigurer configurer) {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.add(message instanceof Component ? (Component) message : new JLabel(String.valueOf(message)));
        panel.addHierarchyListener(new HierarchyListener() {
            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                Window window = SwingUtilities.getWindowAncestor(panel);
                // The listener fires only when the panel has actually become showing inside a
                // JDialog. Removing the listener before the configurer runs means later show or
                // hide changes never call the configurer a second time.
                if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && panel.isShowing()
                        && window instanceof JDialog) {
                    panel.removeHierarchyListener(this);
                    configurer.configure((JDialog) window);
                }
            }
        });
        return panel;
    }
}
