/*
 * Paints a Swing panel as a themed, rounded bar that can be one segment of a row of joined
 * segments, and dims it when its window loses focus. installDefaults picks a theme from the
 * platform, makes the panel and its children non-opaque and styles their font and text colour.
 * Each update then draws the themed background, outline and divider first, then a highlight over
 * the top half, then defers to BasicPanelUI. A window focus listener on the nearest Frame ancestor
 * toggles the inactive flag that paintThemed reads.
 */
package com.selrenix.ui.button;

import com.selrenix.tools.PlatformInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicPanelUI;

public class ThemedPanelUI extends BasicPanelUI
{
	public enum Theme
	{
		MacGreen, PaperWhite, YosemiteWhite, LightGrey, LightBlue, Black
	}

	/**
	 * Set only once a Frame ancestor has been found and given a listener; until then update
	 * retries the search on every paint.
	 */
	protected boolean			frameListening	= false;
	/**
	 * Written by the focus listener and read by paintThemed; while true the fill is flat and the
	 * outline lighter.
	 */
	protected boolean			inactive		= false;

	protected Theme				theme;
	/**
	 * Decides which sides are rounded: a side that joins a neighbour is pushed outside the
	 * component bounds so its rounded corners are clipped away.
	 */
	RoundedButtonUI.Placement	placement;

	/**
	 * Forced as the preferred height, replacing the layout's height.
	 */
	public int					fixedHeight		= 24;
	/**
	 * Used only when greater than zero; otherwise the layout's preferred width is kept.
	 */
	public int					fixedWidth		= -1;

	/**
	 * Static, so changing it alters corner radius and edge overhang for every instance.
	 */
	public static int			arcSize			= 12;
	public static Font			font			= new Font( "Lucida Grande", Font.BOLD, 11 );
	protected static Color		textColor		= new Color( 0, 0, 0, 180 );
	/**
	 * Copied into theme by each constructor, and overwritten by installDefaults on non-Mac systems
	 * and detected Mac variants, so later instances pick up the detected theme.
	 */
	public static Theme			sharedTheme		= Theme.Black;

	public ThemedPanelUI()
	{
		this.theme = ThemedPanelUI.sharedTheme;
		this.placement = RoundedButtonUI.Placement.none;
	}

	public ThemedPanelUI( RoundedButtonUI.Placement placement )
	{
		this.theme = ThemedPanelUI.sharedTheme;
		this.placement = placement;
	}

	public ThemedPanelUI( RoundedButtonUI.Placement placement, int fixedHeight )
	{
		this.theme = ThemedPanelUI.sharedTheme;
		this.placement = placement;
		this.fixedHeight = fixedHeight;
	}

	public ThemedPanelUI( RoundedButtonUI.Placement placement, int fixedHeight, int fixedWidth )
	{
		this.theme = ThemedPanelUI.sharedTheme;
		this.placement = placement;
		this.fixedHeight = fixedHeight;
		this.fixedWidth = fixedWidth;
	}

	@Override
	public void update( Graphics g, JComponent c )
	{
		// Panels are often not yet inside a Frame when installed, so the listener is attached
		// lazily from the first paint that finds one.
		if( !frameListening ) attachFocusListener( c );

		paintThemed( (Graphics2D)g, c );
		paintPlain( (Graphics2D)g, c );

		// installDefaults makes the panel non-opaque, so the inherited update paints without
		// filling over the themed drawing.
		super.update( g, c );
	}

	@Override
	public Dimension getMaximumSize( JComponent c )
	{
		// Makes layouts that honour maximum size keep the bar at its fixed height.
		return getPreferredSize( c );
	}

	@Override
	public Dimension getPreferredSize( JComponent c )
	{
		Dimension d = c.getLayout().preferredLayoutSize( c );
		// Example: layout prefers 30x18, fixedHeight 24, fixedWidth -1 gives 30x24.
		if( d.height != fixedHeight ) d.height = fixedHeight;
		if( fixedWidth > 0 ) d.width = fixedWidth;
		return d;
	}

	protected void paintPlain( Graphics2D g2, JComponent c )
	{
		Color grad1 = new Color( 240, 240, 240, 181 );
		Color grad2 = new Color( 255, 255, 255, 60 );

		/*
		 * Draw a nice little highlight above a plain rectangle
		 */
		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		Rectangle r0 = new Rectangle( 0, 0, c.getWidth(), c.getHeight() );
		// The edges that join neighbours are extended off-component so the highlight runs straight
		// across the join.
		if( placement == RoundedButtonUI.Placement.none )
		{
			r0 = new Rectangle( 1, 1, c.getWidth() - 2, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.right )
		{
			r0 = new Rectangle( -4, 1, c.getWidth() + 3, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.middle )
		{
			r0 = new Rectangle( -4, 1, c.getWidth() + 8, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.left )
		{
			r0 = new Rectangle( 1, 1, c.getWidth() + 3, c.getHeight() - 2 );
		}

		// - background (rounded rect) highlight
		g2.setPaint( new GradientPaint( r0.x, r0.y, grad1, r0.x, r0.height / 2 - 1, grad2 ) );
		// Covers only the top half; with a 24-pixel panel and placement none, r0 height is 22, so
		// the fill is 10 pixels tall starting at y 2.
		g2.fillRoundRect( r0.x + 1, r0.y + 1, r0.width - 2, ( r0.height ) / 2 - 1, arcSize / 2, arcSize / 2 );
	}

	protected void paintThemed( Graphics2D g2, JComponent c )
	{
		Color outline = new Color( 110, 110, 110 );
		Color shadow = new Color( 150, 150, 150 );

		Color gradientBg = new Color( 213, 225, 193 );
		Color gradientBg2 = new Color( 245, 250, 224 );

		Color buttonBg = new Color( 205, 213, 192 );

		if( theme == Theme.PaperWhite )
		{
			gradientBg = new Color( 230, 230, 230 );
			gradientBg2 = new Color( 250, 250, 250 );
			buttonBg = new Color( 205, 205, 205 );
		}
		else if( theme == Theme.LightGrey )
		{
			gradientBg = new Color( 215, 215, 200 );
			gradientBg2 = new Color( 250, 250, 250 );
			buttonBg = new Color( 200, 200, 200 );
		}
		else if( theme == Theme.YosemiteWhite )
		{
			gradientBg = new Color( 230, 235, 220 );
			gradientBg2 = new Color( 252, 255, 245 );
			outline = new Color( 110, 110, 110, 150 );
		}
		else if( theme == Theme.LightBlue )
		{
			buttonBg = new Color( 200, 200, 200 );
			gradientBg = new Color( 210, 210, 220 );
			gradientBg2 = new Color( 230, 230, 250 );
		}
		else if( theme == Theme.Black )
		{
			buttonBg = new Color( 30, 30, 30 );
			gradientBg = new Color( 20, 20, 20 );
			gradientBg2 = new Color( 60, 60, 60 );
		}
		// Setting both gradient ends to the same colour turns the background into a flat fill.
		if( inactive )
		{
			outline = new Color( 170, 170, 170 );
			gradientBg2 = gradientBg;
		}

		g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		Rectangle r1 = new Rectangle( 0, 0, c.getWidth(), c.getHeight() );
		if( placement == RoundedButtonUI.Placement.none )
		{
			r1 = new Rectangle( 1, 1, c.getWidth() - 2, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.right )
		{
			// With arcSize 12 and width 100 the shape spans x -11 to 99, so the left rounding
			// falls off-component while the right stays rounded.
			r1 = new Rectangle( 1 - arcSize, 1, c.getWidth() - 2 + arcSize, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.middle )
		{
			// Spans x -11 to 111 at width 100 and arcSize 12, clipping rounding on both sides.
			r1 = new Rectangle( 1 - arcSize, 1, c.getWidth() - 2 + 2 * arcSize, c.getHeight() - 2 );
		}
		else if( placement == RoundedButtonUI.Placement.left )
		{
			// Spans x 1 to 111 at width 100, so only the left corners remain rounded.
			r1 = new Rectangle( 1, 1, c.getWidth() - 2 + arcSize, c.getHeight() - 2 );
		}

		// - background (rounded rect)
		g2.setPaint( new GradientPaint( r1.x, r1.y + 20, gradientBg, r1.x, r1.height, gradientBg2 ) );
		g2.fillRoundRect( r1.x, r1.y, r1.width, r1.height - 1, arcSize, arcSize );

		// - edge (rounded rect)
		g2.setColor( buttonBg );
		g2.drawRoundRect( r1.x, r1.y + 1, r1.width, r1.height - 1, arcSize, arcSize );
		g2.setColor( new Color( 218, 218, 218 ) );
		// Drawn one pixel taller than the outline that follows, leaving a light line below the
		// bottom border.
		g2.drawRoundRect( r1.x, r1.y, r1.width, r1.height, arcSize, arcSize );

		// - border (rounded rect)
		g2.setColor( outline );
		g2.drawRoundRect( r1.x, r1.y, r1.width, r1.height - 1, arcSize, arcSize );

		// - shadow (inset)
		g2.setColor( shadow );

		// A right segment ends the row and gets no divider; left and middle segments draw one at
		// their right edge to separate them from the next segment.
		if( placement == RoundedButtonUI.Placement.right )
		{
		}
		else if( placement == RoundedButtonUI.Placement.middle )
		{
			g2.drawLine( c.getWidth() - 1, 3, c.getWidth() - 1, c.getHeight() - 4 );
		}
		else if( placement == RoundedButtonUI.Placement.left )
		{
			g2.drawLine( c.getWidth() - 1, 3, c.getWidth() - 1, c.getHeight() - 4 );
		}
	}

	@Override
	protected void installDefaults( JPanel p )
	{
		super.installDefaults( p );

		p.setOpaque( false );

		// On a Mac matching neither variant, theme stays whatever sharedTheme held when this
		// instance was built.
		if( PlatformInfo.isMac() )
		{
			if( PlatformInfo.isMacGreen() )
			{
				theme = ThemedPanelUI.sharedTheme = ThemedPanelUI.Theme.MacGreen;
			}
			else if( PlatformInfo.isYosemite() )
			{
				theme = ThemedPanelUI.sharedTheme = ThemedPanelUI.Theme.YosemiteWhite;
			}
		}
		else
		{
			theme = ThemedPanelUI.sharedTheme = ThemedPanelUI.Theme.PaperWhite;
		}

		p.setFont( ThemedPanelUI.font );
		// Only children present at install time are styled; later additions keep their own font
		// and colour.
		for( Component comp : p.getComponents() )
		{

			comp.setFont( ThemedPanelUI.font );
			if( theme == ThemedPanelUI.Theme.Black )
			{
				comp.setForeground( new Color( 230, 230, 230 ) );
			}
			else
			{
				comp.setForeground( ThemedPanelUI.textColor );
			}
			( (JComponent)comp ).setOpaque( false );
		}

		// Usually returns early here because the panel has no parent yet; update repeats the
		// attempt.
		attachFocusListener( p );
	}

	private void attachFocusListener( Component c )
	{
		// Reached the top of the hierarchy or not yet added, so nothing is attached and
		// frameListening stays false.
		if( c == null || c.getParent() == null ) return;

		if( c.getParent() instanceof Frame )
		{
			frameListening = true;
			( (Frame)c.getParent() ).addWindowFocusListener( new WindowFocusListener()
			{
				@Override
				public void windowGainedFocus( WindowEvent e )
				{
					// Flips the flag and repaints the frame's content; paintThemed draws a flat
					// gradient and a lighter outline while inactive.
					ThemedPanelUI.this.inactive = false;
					c.repaint();
				}

				@Override
				public void windowLostFocus( WindowEvent e )
				{
					ThemedPanelUI.this.inactive = true;
					c.repaint();
				}
			} );
			return;
		}
		else if( c.getParent() instanceof Component )
		{
			// Walks up one parent per call until a Frame is found, passing the ancestor to the
			// listener, so repaints come from that ancestor.
			attachFocusListener( c.getParent() );
		}
	}
}
