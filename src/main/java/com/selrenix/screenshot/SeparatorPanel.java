/*
 * Draws a solid gray line one pixel thick, horizontal or vertical, that layout managers can
 * stretch along its length. The orientation is fixed at construction and decides which axis each
 * size getter holds at 1.
 */
package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SeparatorPanel extends JPanel {

	public enum Orientation {
		horizontal,
		vertical
	}

	public static final Color LINE_COLOR = new Color(174, 174, 174);

	private final Orientation orientation;

	public SeparatorPanel(Orientation orientation) {
		setBorder(null);
		this.orientation = orientation;
	}

	@Override
	public Dimension getPreferredSize() {
		// A horizontal line prefers 200 by 1; a vertical one swaps the axes to 1 by 200.
		if (orientation == Orientation.horizontal) {
			return new Dimension(200, 1);
		} else {
			return new Dimension(1, 200);
		}
	}

	@Override
	public Dimension getMaximumSize() {
		if (orientation == Orientation.horizontal) {
			return new Dimension(20000, 1);
		} else {
			return new Dimension(1, 20000);
		}
	}

	@Override
	public Dimension getMinimumSize() {
		if (orientation == Orientation.horizontal) {
			return new Dimension(10, 1);
		} else {
			return new Dimension(1, 10);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(LINE_COLOR);
		// Fills the whole component, so the line is as thick as the layout makes it.
		g.fillRect(0, 0, getWidth(), getHeight());
	}

}
