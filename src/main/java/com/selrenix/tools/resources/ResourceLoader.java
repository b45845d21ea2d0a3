/*
 * Wraps a class so that icons are found through that class's getResource, which resolves a name
 * relative to the class's package unless the name starts with a slash.
 */
package com.selrenix.tools.resources;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads resources that sit beside a given class.
 */
public class ResourceLoader {

    private final Class<?> owner;

    private ResourceLoader(Class<?> owner) {
        this.owner = owner;
    }

    public static ResourceLoader forClass(Class<?> owner) {
        return new ResourceLoader(owner);
    }

    public Icon getIcon(String name) {
        return new ImageIcon(owner.getResource(name));
    }
}
