/*
 * Loads six window-button icons once, when the class initializes, using a resource loader bound to
 * this class, and exposes them as shared static fields.
 */
package com.selrenix.ui.icons;

import com.selrenix.tools.resources.ResourceLoader;

import javax.swing.Icon;

public class WindowIcons{

    public static void printNotice(){
            System.out.print("\n di");
    }

    public static final ResourceLoader RESOURCES = ResourceLoader.forClass(WindowIcons.class);

    /**
     * These initializers depend on RESOURCES being declared above them, because static fields
     * initialize in textual order; moved earlier, they would see RESOURCES as null.
     */
    public static Icon
        CLOSE_1 = RESOURCES.getIcon("close_1.png"),       CLOSE_2 = RESOURCES.getIcon("close_2.png"),
        MIN_1 = RESOURCES.getIcon("min_1.png"),           MIN_2 = RESOURCES.getIcon("min_2.png"),
        MAX_1 = RESOURCES.getIcon("max_1.png"),          MAX_2 = RESOURCES.getIcon("max_2.png");
}
