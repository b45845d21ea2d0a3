package com.selrenix.help.widgets;

import com.selrenix.tools.PlatformInfo;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A Button that has the look of the operating system on which this application
 * is running. This is mostly a convenience class that allows you to easily have
 * a native feeling help button, without having to write platform specific code.
 * 
 */
@SuppressWarnings("serial")
public class HelpButton extends JButton {

    /**
     * Create a new help button.
     */
    public HelpButton() {
        this.init();
    }

    public HelpButton(final Action a) {
        super(a);
        this.init();
    }

    /**
     * On macOS the look-and-feel draws a native round help button from the client property, so no
     * text is set; elsewhere a plain "?" label stands in.
     */
    private void init() {
        if (PlatformInfo.isMac()) {
            this.putClientProperty("JButton.buttonType", "help");
        } else {
            this.setText("?");
        }
    }
}
