/*
 * Draws a filled, antialiased triangular arrow as a Swing icon. The constructor and setters choose
 * a direction and a state; paintIcon builds a triangle inside a padded square whose side is size,
 * then fills it with the color mapped from the state. The reported width and height include the
 * padding, so at the defaults Swing reserves 13 pixels each way. main shows one arrow in a dialog,
 * next to a button whose arrow turns clockwise on each click.
 */
package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.plaf.UIResource;

public class ArrowIcon implements Icon, UIResource
{
	public static enum ArrowDirection { Up, Down, Left, Right }
	public static enum ArrowState { Active, Inactive, ActiveInverted, InactiveInverted, Pressed, PressedInverted }
	public static final RenderingHints renderingHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	/**
	 * Active and Inactive share the same grey, as do the two inverted states, so only Pressed and
	 * PressedInverted look different from them.
	 */
	private static Color activeColor = new Color(0x79,0x79,0x79), inactiveColor = new Color(0x79,0x79,0x79),
	     activeInvertedColor = Color.white, inactiveInvertedColor = Color.white,
	     pressedColor = new Color(0x60, 0x60, 0x60), pressedInvertedColor = new Color(0xe6, 0xe6, 0xe6);
	
	// height of an equilateral triangle relative to its side
	final float ratio = 0.866F;
	private ArrowDirection direction;
	private ArrowState state;
	/**
	 * Side of the square the triangle is fitted into, in pixels; padding is added around it.
	 */
	private float size = 9;
	private Insets padding = new Insets(2,2,2,2);
	
	public ArrowIcon(ArrowDirection direction, ArrowState arrowState)
	{
		this.direction = direction;
		this.state = arrowState;
	}
	
	public void setState(ArrowState state)
	{
		this.state = state;
	}
	
	public void setDirection(ArrowDirection direction)
	{
		this.direction = direction;
	}
	
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		((Graphics2D)g).setRenderingHints(renderingHints);

		Rectangle2D.Float rect = new Rectangle2D.Float(x + padding.left, y + padding.top, size, size);
		// With size 9, length is about 7.794 and l is about 0.603, so the triangle spans roughly
		// 0.603 to 8.397 along the axis it points.
		float length = size * ratio;
		// offset that centers the triangle inside the square
		float l = (size - length) / 2;
		Path2D.Float path = new Path2D.Float ();
		
		// Horizontal and vertical directions are tested in two separate chains, but direction
		// holds a single value, so only one branch adds points to the path.
		if(direction.equals(ArrowDirection.Right))
		{
			// Right arrow: the base lies on the vertical line at x + l, and the tip sits at x + l
			// + length, halfway down the square (4.5 at size 9).
			path.moveTo(rect.x + l, rect.y);
			path.lineTo(rect.x + l + length, rect.y + size / 2);
			path.lineTo(rect.x + l, rect.y + size);
			path.lineTo(rect.x + l, rect.y);
		}
		else  if(direction.equals(ArrowDirection.Left))
		{
			path.moveTo(rect.x + l + length, rect.y);
			path.lineTo(rect.x + l, rect.y + size / 2);
			path.lineTo(rect.x + l + length, rect.y + size);	
			path.lineTo(rect.x + l + length, rect.y);
		}

		if(direction.equals(ArrowDirection.Up))
		{
			// Up arrow: the base lies along the bottom at y + l + length, and the apex sits at the
			// horizontal center, y + l.
			path.moveTo(rect.x, rect.y + l + length);
			path.lineTo(rect.x + size / 2, rect.y + l);
			path.lineTo(rect.x + size, rect.y + l + length);	
			path.lineTo(rect.x, rect.y + l + length);
		}
		else if(direction.equals(ArrowDirection.Down))
		{
			path.moveTo(rect.x, rect.y + l);
			path.lineTo(rect.x + size / 2, rect.y + l + length);
			path.lineTo(rect.x + size, rect.y + l);	
			path.lineTo(rect.x, rect.y + l);
		}

		// The six branches cover every ArrowState value, so one color is always chosen; a null
		// state throws at equals.
		if(state.equals(ArrowState.Active))
			g.setColor(activeColor);
		else if(state.equals(ArrowState.ActiveInverted))
			g.setColor(activeInvertedColor);
		else if(state.equals(ArrowState.Inactive))
			g.setColor(inactiveColor);
		else if(state.equals(ArrowState.InactiveInverted))
			g.setColor(inactiveInvertedColor);
		else if(state.equals(ArrowState.Pressed))
			g.setColor(pressedColor);
		else if(state.equals(ArrowState.PressedInverted))
			g.setColor(pressedInvertedColor);
		
		((Graphics2D)g).fill(path);			
	}
	
	@Override
	public int getIconWidth() {
		// Truncates the float sum; with the defaults, 9 + 2 + 2 gives 13.
		return (int)(size + padding.left + padding.right);
	}
	
	@Override
	public int getIconHeight() {
		return (int)(size + padding.top + padding.bottom);
	}

	
	public static void main(String[] args)
	{
		JDialog dialog = new JDialog ();
		dialog.getContentPane().setLayout(new FlowLayout() );
		
		JLabel label = new JLabel(new ArrowIcon(ArrowDirection.Right, ArrowState.Active));
		dialog.getContentPane().add(label);
		
		final JButton button = new JButton();
		button.setAction(new AbstractAction () {

			@Override
			public void actionPerformed(ActionEvent e) {
				ArrowDirection dir = ((ArrowIcon)button.getIcon ()).direction;
				if(dir.equals(ArrowDirection.Up))
				{
					button.setIcon(new ArrowIcon(ArrowDirection.Right, ArrowState.Active));
				}
				else if(dir.equals(ArrowDirection.Right))
				{
					button.setIcon(new ArrowIcon(ArrowDirection.Down, ArrowState.Active));
				}
				else if(dir.equals(ArrowDirection.Down))
				{
					button.setIcon(new ArrowIcon(ArrowDirection.Left, ArrowState.Active));
				}
				else if(dir.equals(ArrowDirection.Left))
				{
					button.setIcon(new ArrowIcon(ArrowDirection.Up, ArrowState.Active));
				}
			}});
		button.setIcon(new ArrowIcon(ArrowDirection.Right, ArrowState.Active));
		dialog.getContentPane().add(button);
		
		dialog.setBounds(100, 100, 100, 100);
		dialog.setVisible(true);
	}
}
