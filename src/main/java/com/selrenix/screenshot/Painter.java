/*
 * Callback for code that draws into a given rectangle.
 */
package com.selrenix.screenshot;

import java.awt.Graphics;
import java.awt.Rectangle;

public interface Painter {

	public abstract void paint(Graphics g, Rectangle rect);

}
