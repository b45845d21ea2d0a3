/*
 * Callback that is given a JDialog to adjust before showing.
 */
package com.selrenix.screenshot;

import javax.swing.JDialog;

public interface DialogConfigurer {
    void configure(JDialog dialog);
}
