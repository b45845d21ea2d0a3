/*
 * Draws a fixed-size Swing button as a translucent rounded gradient with an up or down triangle on
 * it, and reports each mouse press to a single ActionListener. Moving the pointer over it makes
 * the whole drawing more opaque and shows a hand cursor. setPreferredSize stores the size and
 * derives the arrow margins from it, so constructors call it before init, which sizes the
 * component from that stored value. paintComponent reads the hover flag, colour scheme, direction
 * and both inset sets on each repaint.
 */
package com.selrenix.help.widgets;

import com.selrenix.util.random.RoundedGradientPaint;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * A Button that can either contain a arrow pointing up or down. It has a
 * gradient look with a hover feature.
 * 
 */
@SuppressWarnings("serial")
public class GradientArrowButton extends JComponent {

	ActionListener listener;

	/**
	 * The negative top inset starts the background 10 px above the component, so its top edge and
	 * corners are clipped; its height is getHeight() + 5, ending 5 px above the bottom.
	 */
	Insets insets = new Insets(-10, 5, 5, 5);

	/**
	 * Replaced by setPreferredSize whenever a size is set, so this starting value only lasts until
	 * then.
	 */
	Insets arrowInsets = new Insets(15, 5, 5, 5);

	Dimension preferredSize;

	private boolean hovered = false;

	/**
	 * If true then the arrow points upward, else downward.
	 */
	private boolean pointingUp = true;

	public static enum ColorScheme {
		grey, red, blue
	}

	private ColorScheme colorScheme = ColorScheme.grey;

	public GradientArrowButton(ActionListener listener) {
		this.listener = listener;
		this.setPreferredSize(new Dimension(25, 25));
		this.init();
	}

	public GradientArrowButton(ActionListener listener, Dimension d) {
		this.listener = listener;
		this.setPreferredSize(d);
		this.init();
	}
	
	public GradientArrowButton setColorScheme(ColorScheme scheme) {
		this.colorScheme = scheme;
		return this;
	}

	/**
	 * Has no listener; one is assigned later through setListener, as main does.
	 */
	public GradientArrowButton(Dimension d) {
		this.setPreferredSize(d);
		this.init();
	}

	public ActionListener getListener() {
		return listener;
	}

	public GradientArrowButton setListener(ActionListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Set the direction of the arrow that is shown. If <code>up</code> is true
	 * then the arrow points upward, else it points downward.
	 */
	public void setPointingUp(boolean up) {
		this.pointingUp = up;
		this.repaint();
	}

	/**
	 * Return true if the arrow is pointing upward.
	 */
	public boolean isPointingUp() {
		return this.pointingUp;
	}

	private void init() {
		this.setBorder(null);
		this.setOpaque(false);
		this.setSize(preferredSize);
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Fires on press rather than on release or click, with a fixed command string.
				listener.actionPerformed(new ActionEvent(GradientArrowButton.this, ActionEvent.ACTION_PERFORMED, "nix"));
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
				hovered = true;
				GradientArrowButton.this.setCursor(new Cursor(Cursor.HAND_CURSOR));
				GradientArrowButton.this.repaint();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				hovered = false;
				GradientArrowButton.this.setCursor(Cursor.getDefaultCursor());
				GradientArrowButton.this.repaint();
			}
		});
	}

	/**
	 * Does not call init, so no size is set and no mouse handling is installed.
	 */
	public GradientArrowButton() {
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// 140 when idle, 240 when hovered; the arrow fill uses half of it (70 or 120).
		int alpha = 140;
		if (this.hovered) {
			alpha = 240;
		}

		// draw a nice gradient
		RoundedGradientPaint gradient = null;
		if (this.colorScheme == ColorScheme.grey) {
			gradient = new RoundedGradientPaint(0.0f, 0.0f, new Color(180, 180, 180, alpha), 0.0f, this.getHeight(), new Color(
					100, 100, 100, alpha), 10);
		} else if (this.colorScheme == ColorScheme.blue) {
			gradient = new RoundedGradientPaint(0.0f, 0.0f, new Color(100, 140, 250, alpha), 0.0f, this.getHeight(), new Color(
					50, 80, 160, alpha), 10);
		} else if (this.colorScheme == ColorScheme.red) {
			gradient = new RoundedGradientPaint(0.0f, 0.0f, new Color(255, 100, 100, alpha), 0.0f, this.getHeight(), new Color(
					200, 0, 0, alpha), 10);
		}
		g2.setPaint(gradient);
		g.fillRoundRect(0 + insets.left, 0 + insets.top, this.getWidth() - (insets.left + insets.right), this.getHeight()
				- (insets.top + insets.bottom), 10, 10);

		// The outline fades from nearly transparent at the top to the current alpha at the bottom.
		g2.setPaint(new GradientPaint(0.0f, 0.0f, new Color(100, 100, 100, 20), 0.0f, this.getHeight(), new Color(100, 100,
				100, alpha)));
		g.drawRoundRect(0 + insets.left, 0 + insets.top, this.getWidth() - (insets.left + insets.right), this.getHeight()
				- (insets.top + insets.bottom), 10, 10);

		// draw the arrow
		Rectangle rect = new Rectangle(0 + insets.left + arrowInsets.left, 0 + insets.top + arrowInsets.top, this.getWidth()
				- (insets.left + arrowInsets.left + insets.right + arrowInsets.right), this.getHeight()
				- (insets.top + arrowInsets.top + insets.bottom + arrowInsets.bottom));

		// reduce the size of the triangle to a nice height/width width ratio
		int minimum = rect.width;
		float desiredRatio = 1.4f;
		// A wide area trims the width to height * 1.4 and centres it; otherwise the height is set
		// to the width. For 40x40 the area is 20 wide and 19 high, 26.6 is not below 20, so y
		// moves by -1/2 = 0 and the height grows to 20.
		if (rect.height * desiredRatio < minimum) {
			int newWidth = (int) (rect.height * desiredRatio);
			rect.x += (rect.width - newWidth) / 2;
			rect.width -= (rect.width - newWidth);
		} else {
			rect.y += (rect.height - minimum) / 2;
			rect.height -= (rect.height - minimum);
		}

		g.setColor(new Color(220, 220, 220, (int) (alpha * 0.5)));

		Polygon polygon;
		if (this.pointingUp) {
			// Up arrow: two base corners on the bottom edge, apex at the top centre.
			polygon = new Polygon(new int[] { rect.x, rect.x + rect.width, rect.x + rect.width / 2 }, new int[] { rect.y + rect.height,
					rect.y + rect.height, rect.y }, 3);
		} else {
			// Down arrow: base corners on the top edge, apex at the bottom centre.
			polygon = new Polygon(new int[] { rect.x, rect.x + rect.width, rect.x + rect.width / 2 }, new int[] { rect.y,
					rect.y, rect.y + rect.height }, 3);
		}
		// Filled first, then outlined, so the darker edge stays visible over the fill.
		g.fillPolygon(polygon);
		g.setColor(new Color(120, 120, 120, alpha));
		g.drawPolygon(polygon);
	}

	@Override
	public void setPreferredSize(Dimension d) {
		this.preferredSize = d;
		// The top margin adds back the negative top inset so it is measured from the component's
		// top. For 40x40 this gives insets 16, 5, 10, 5.
		this.arrowInsets = new Insets(preferredSize.height / 6 - insets.top, preferredSize.width / 8, preferredSize.height / 4,
				preferredSize.width / 8);
		super.setPreferredSize(d);
	}

	@Override
	public Dimension getPreferredSize() {
		// Returns the stored size rather than one computed by the UI delegate.
		return this.preferredSize;
	}

	/**
	 * Maximum and minimum both equal the preferred size, so layouts keep the button at that size.
	 */
	@Override
	public Dimension getMaximumSize() {
		return this.getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return this.getPreferredSize();
	}

	/**
	 * Demo window whose 40x40 button flips its arrow direction on each press.
	 */
	public static void main(String[] args) {
		final JDialog d = new JDialog();
		d.setBounds(100, 100, 100, 100);
		d.setLayout(new BorderLayout());
		final GradientArrowButton arrow = new GradientArrowButton(new Dimension(40, 40));

		arrow.setListener(new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				arrow.setPointingUp(!arrow.isPointingUp());
			}
		});

		d.add(arrow, BorderLayout.NORTH);
		d.setVisible(true);
	}

}
