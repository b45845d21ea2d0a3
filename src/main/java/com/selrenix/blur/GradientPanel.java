/*
 * A panel that fills its whole area with a rounded rectangle painted in a vertical gray gradient
 * and draws no border. Every constructor passes its arguments to JPanel and then calls an
 * initialize hook that does nothing.
 */
package com.selrenix.blur;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;

import javax.swing.JPanel;

public class GradientPanel extends JPanel{
	
	public GradientPanel (LayoutManager layout,
	boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
	}
	
	private void initialize() {
	}
	
	public GradientPanel(LayoutManager layout) {
	super(layout);
	initialize();
	}
	
	public GradientPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
	}
	
	public GradientPanel() {
	initialize();
	}

	/**
	 * The field is public, static and not final, so a change affects every panel on its next
	 * paint.
	 */
	public static int CORNER_RADIUS = 12;
	private static final Color LIGHT_COLOR= new Color(230, 230, 230);
	private static final Color MID_COLOR = new Color(150, 150, 150);    
	private static final Color DARK_COLOR = new Color(30, 30, 30, 216); 
	
	/**
	 * Left empty so that no square border is drawn over the rounded corners.
	 */
	@Override protected void paintBorder(Graphics g2) {}
	
	@Override protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
				            RenderingHints.VALUE_ANTIALIAS_ON);
		// Goes from light gray at y=0 to darker gray at y=80. An acyclic GradientPaint keeps the
		// end colour below 80.
		g2.setPaint(new GradientPaint(0.0f, 0.0f, new Color(232, 232, 232), 
				0.0f, 80.0f, new Color(181, 181, 181)));
		
		// The corners outside each arc stay unpainted, so whatever lies beneath shows through.
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), CORNER_RADIUS, CORNER_RADIUS);
       
	}

}
