/*
 * A Swing scroll bar look-and-feel delegate that paints a narrow rounded thumb over a see-through
 * track, hides the arrow buttons unless showButtons is set, and lets the thumb darken while the
 * pointer is over the bar. installUI caches the bar, sets the colours and registers this instance
 * as the bar's own mouse listener. The layout overrides compute trackRect, trim it by the start
 * and end insets, then call updateThumbRect to size and place the thumb. mouseEntered and
 * mouseExited flip the hovered flag that paintThumb reads to pick a colour, and the model listener
 * repaints after every value change.
 */
package com.selrenix.screenshot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

import com.selrenix.tools.PlatformInfo;

public class RoundedScrollBarUI extends BasicScrollBarUI implements MouseListener {
  boolean showButtons;
  Color thumbRolloverColor;
  /**
   * Set only by the mouse callbacks; together with the base rollover state it decides which thumb
   * colour paintThumb uses.
   */
  private boolean hovered;
  private Component hostComponent;
  private int startInset;
  private int endInset;
  private Dimension minimumThumbSize;
  /**
   * Own copy of the bar, assigned in installUI; isHorizontal reads it, so sizing and painting need
   * installUI to have run first.
   */
  protected JScrollBar scrollBar;
  protected Painter painter;
  /**
   * Shared antialiasing hint, applied in paintTrack so the rounded thumb painted after the track
   * is smoothed too.
   */
  public static final RenderingHints ANTIALIAS_HINTS;
  private boolean horizontal;
  private int size;
  private Color accentColor;

  public RoundedScrollBarUI() {
    this.showButtons = false;
    this.hovered = false;
    this.startInset = 0;
    this.endInset = 0;
    this.minimumThumbSize = new Dimension(15, 15);
    this.horizontal = false;
    this.size = 0;
    this.accentColor = null;
  }

  /**
   * The insets are pixels cut from the start and end of the track in both layout methods, so the
   * thumb never enters those bands.
   */
  public RoundedScrollBarUI(final int startInset, final int endInset) {
    this.showButtons = false;
    this.hovered = false;
    this.startInset = 0;
    this.endInset = 0;
    this.minimumThumbSize = new Dimension(15, 15);
    this.horizontal = false;
    this.size = 0;
    this.accentColor = null;
    this.startInset = startInset;
    this.endInset = endInset;
  }

  public RoundedScrollBarUI configure(final boolean horizontal, final int size, final Color accentColor) {
    this.horizontal = horizontal;
    this.size = size;
    this.accentColor = accentColor;
    return this;
  }

  /**
   * Returns a fresh instance per component, so hover state and insets are never shared between
   * scroll bars.
   */
  public static ComponentUI createUI(final JComponent component) {
    return new RoundedScrollBarUI();
  }

  public void setPainter(final Painter painter) {
    this.painter = painter;
  }

  @Override
  public void installUI(final JComponent component) {
    super.installUI(component);
    this.scrollBar = (JScrollBar)component;
    // Making the bar non-opaque lets paintTrack take its fill branch when no painter is set.
    component.setOpaque(false);
    this.thumbColor = new Color(119, 119, 119);
    this.thumbRolloverColor = new Color(80, 80, 80, 80);
    this.thumbDarkShadowColor = new Color(80, 80, 80, 230);
    this.thumbLightShadowColor = new Color(80, 80, 80, 120);
    component.addMouseListener(this);
    this.hostComponent = component;
    // With buttons off, the arrow buttons are removed from the bar right after the base install
    // added them.
    if (!this.showButtons) {
      this.uninstallComponents();
    }
  }

  @Override
  public void uninstallUI(final JComponent component) {
    // The listener is removed before the base uninstall, matching the addMouseListener call in
    // installUI.
    component.removeMouseListener(this);
    super.uninstallUI(component);
  }

  @Override
  public Dimension getPreferredSize(final JComponent component) {
    // The thickness is 13 px across the bar; 96 and 54 are the preferred and minimum lengths along
    // it.
    if (this.isHorizontal()) {
      return new Dimension(96, 13);
    }
    return new Dimension(13, 96);
  }

  @Override
  public Dimension getMinimumSize(final JComponent component) {
    if (this.isHorizontal()) {
      return new Dimension(54, 13);
    }
    return new Dimension(13, 54);
  }

  @Override
  public Dimension getMaximumSize(final JComponent component) {
    // Unbounded in both directions so a layout may stretch the bar as far as it likes.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  @Override
  protected void installListeners() {
    super.installListeners();
  }

  @Override
  protected void paintTrack(final Graphics graphics, final JComponent component, final Rectangle rectangle) {
    this.scrollBar.getParent();
    ((Graphics2D)graphics).setRenderingHints(RoundedScrollBarUI.ANTIALIAS_HINTS);
    // A custom painter replaces the plain fill entirely; without one, a non-opaque bar gets a flat
    // trackColor rectangle.
    if (this.painter != null) {
      this.painter.paint(graphics, rectangle);
    }
    else if (!component.isOpaque()) {
      graphics.setColor(this.trackColor);
      graphics.fillRect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }
    // The faint edge line is always drawn on a horizontal bar, but on a vertical bar only when
    // running on Java below 11.
    final boolean legacyVersion = PlatformInfo.getJavaVersion() < 11;
    graphics.setColor(new Color(1, 1, 1, 20));
    if (this.isHorizontal()) {
      graphics.drawLine(rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y);
    }
    else if (legacyVersion) {
      graphics.drawLine(rectangle.x, rectangle.y, rectangle.x, rectangle.y + rectangle.height);
    }
    if (legacyVersion) {
      graphics.setColor(new Color(1, 1, 1, 6));
    }
  }

  boolean isHorizontal() {
    return this.scrollBar.getOrientation() == JScrollBar.HORIZONTAL;
  }

  @Override
  protected void paintThumb(final Graphics graphics, final JComponent component, final Rectangle rectangle) {
    final float thickness = 8.0f;
    final float margin = 1.0f;
    final float arc = thickness;
    RoundRectangle2D.Double thumbShape;
    if (this.isHorizontal()) {
      // The thumb is 8 px thick and centred across the bar. On a 13 px tall horizontal bar,
      // freeSpace is 5, so the shape starts 2.5 px down; it is also shortened by 1 px at each end.
      final float freeSpace = rectangle.height - thickness;
      thumbShape = new RoundRectangle2D.Double(rectangle.x + margin, rectangle.y + freeSpace / 2.0f, rectangle.width - 2.0f * margin, thickness, arc, arc);
    }
    else {
      final float freeSpace = rectangle.width - thickness;
      thumbShape = new RoundRectangle2D.Double(rectangle.x + freeSpace / 2.0f, rectangle.y + margin, thickness, rectangle.height - 2.0f * margin, arc, arc);
    }
    // At rest the translucent rollover colour is used. When the pointer is over the bar or the
    // thumb, the fuller thumbColor is used instead.
    if (!this.hovered && !this.isThumbRollover()) {
      graphics.setColor(this.thumbRolloverColor);
    }
    else {
      graphics.setColor(this.thumbColor);
    }
    ((Graphics2D)graphics).fill(thumbShape);
  }

  @Override
  protected void paintDecreaseHighlight(final Graphics graphics) {
  }

  public void setThumbColor(final Color thumbColor) {
    this.thumbColor = thumbColor;
  }

  public void setThumbRolloverColor(final Color thumbRolloverColor) {
    this.thumbRolloverColor = thumbRolloverColor;
  }

  @Override
  protected void paintIncreaseHighlight(final Graphics graphics) {
  }

  @Override
  protected void layoutHScrollbar(final JScrollBar scrollbar) {
    final Rectangle rectangle = new Rectangle();
    // Reads the inherited scrollbar field rather than the parameter; calculateInnerArea gives the
    // area inside the bar's border insets.
    SwingUtilities.calculateInnerArea(this.scrollbar, rectangle);
    final Dimension incrButtonSize = this.incrButton.getPreferredSize();
    final Dimension decrButtonSize = this.decrButton.getPreferredSize();
    SwingUtilities.calculateInnerArea(this.scrollbar, this.trackRect);
    // Only with buttons shown is room taken for them, with the decrease button first and the
    // increase button right after the track.
    if (this.showButtons) {
      this.trackRect.width -= incrButtonSize.width;
      this.trackRect.width -= decrButtonSize.width;
      this.trackRect.x += decrButtonSize.width;
      this.decrButton.setBounds(rectangle.x, rectangle.y, decrButtonSize.width, this.trackRect.height);
      this.incrButton.setBounds(this.trackRect.x + this.trackRect.width, rectangle.y, incrButtonSize.width, this.trackRect.height);
    }
    // Example: with an inner width of 100 and insets 4 and 6, the track becomes 90 wide starting
    // at x + 4.
    this.trackRect.width -= this.startInset + this.endInset;
    this.trackRect.x += this.startInset;
    this.updateThumbRect();
  }

  @Override
  protected void layoutVScrollbar(final JScrollBar scrollbar) {
    final Rectangle rectangle = new Rectangle();
    SwingUtilities.calculateInnerArea(this.scrollbar, rectangle);
    final Dimension incrButtonSize = this.incrButton.getPreferredSize();
    final Dimension decrButtonSize = this.decrButton.getPreferredSize();
    SwingUtilities.calculateInnerArea(this.scrollbar, this.trackRect);
    if (this.showButtons) {
      this.trackRect.height -= incrButtonSize.height;
      this.trackRect.height -= decrButtonSize.height;
      this.trackRect.y += decrButtonSize.height;
      this.decrButton.setBounds(rectangle.x, rectangle.y, this.trackRect.width, decrButtonSize.height);
      this.incrButton.setBounds(rectangle.x, this.trackRect.y + this.trackRect.height, this.trackRect.width, incrButtonSize.height);
    }
    this.trackRect.height -= this.startInset + this.endInset;
    this.trackRect.y += this.startInset;
    this.updateThumbRect();
  }

  void updateThumbRect() {
    final int maximum = this.scrollbar.getMaximum();
    final int minimum = this.scrollbar.getMinimum();
    final int value = this.scrollbar.getValue();
    final int visibleAmount = this.scrollbar.getVisibleAmount();
    // Whole range visible: the thumb collapses unless buttons are shown
    if (maximum - visibleAmount <= minimum) {
      if (this.scrollbar.getOrientation() == JScrollBar.HORIZONTAL) {
        this.thumbRect.x = this.trackRect.x;
        this.thumbRect.y = this.trackRect.y;
        if (this.showButtons) {
          this.thumbRect.width = this.getMinimumThumbSize().width;
        }
        else {
          this.thumbRect.width = 0;
        }
        this.thumbRect.height = this.trackRect.height;
      }
      else {
        this.thumbRect.x = this.trackRect.x;
        this.thumbRect.y = this.trackRect.y;
        this.thumbRect.width = this.trackRect.width;
        if (this.showButtons) {
          this.thumbRect.height = this.getMinimumThumbSize().height;
        }
        else {
          this.thumbRect.height = 0;
        }
      }
    }
    else if (this.scrollbar.getOrientation() == JScrollBar.HORIZONTAL) {
      this.thumbRect.x = this.trackRect.x;
      // Thumb length is the visible share of the track, never below the 15 px minimum; integer
      // division truncates.
      this.thumbRect.width = Math.max(visibleAmount * this.trackRect.width / (maximum - minimum), this.getMinimumThumbSize().width);
      final int freeSpace = this.trackRect.width - this.thumbRect.width;
      // The offset maps value to the free space. With min 0, max 100, visible 25, track 200 and
      // value 30, free space is 150 and the offset is 30*150/75 = 60.
      this.thumbRect.x += (value - minimum) * freeSpace / (maximum - minimum - visibleAmount);
      this.thumbRect.y = this.trackRect.y;
      this.thumbRect.height = this.trackRect.height;
    }
    else {
      this.thumbRect.x = this.trackRect.x;
      this.thumbRect.height = Math.max(visibleAmount * this.trackRect.height / (maximum - minimum), this.getMinimumThumbSize().height);
      final int freeSpace = this.trackRect.height - this.thumbRect.height;
      // The same mapping as the horizontal case; at value = max - visible the thumb's end lines up
      // with the track's end.
      this.thumbRect.y = this.trackRect.y + (value - minimum) * freeSpace / (maximum - minimum - visibleAmount);
      this.thumbRect.width = this.trackRect.width;
    }
  }

  @Override
  protected Dimension getMinimumThumbSize() {
    // The same Dimension instance comes back on every call, so a caller that changes it changes
    // the minimum for this UI.
    return this.minimumThumbSize;
  }

  @Override
  public void mouseClicked(final MouseEvent mouseEvent) {
  }

  @Override
  public void mousePressed(final MouseEvent mouseEvent) {
  }

  @Override
  public void mouseReleased(final MouseEvent mouseEvent) {
  }

  @Override
  public void mouseEntered(final MouseEvent mouseEvent) {
    // The flag check stops a repeat enter from repainting again. When the thumb is already in
    // rollover it already shows thumbColor, so no repaint is needed.
    if (!this.hovered) {
      this.hovered = true;
      if (!this.isThumbRollover()) {
        this.hostComponent.repaint();
      }
    }
  }

  @Override
  protected ModelListener createModelListener() {
    return new ModelListener() {
      @Override
      public void stateChanged(final ChangeEvent changeEvent) {
        // The base listener updates the layout; the explicit repaint then redraws the thumb at its
        // new place.
        super.stateChanged(changeEvent);
        RoundedScrollBarUI.this.scrollbar.repaint();
      }
    };
  }

  @Override
  public void mouseExited(final MouseEvent mouseEvent) {
    // Mirrors mouseEntered: it clears hover once and repaints only when the thumb is not in
    // rollover, so the thumb goes back to the translucent colour.
    if (this.hovered) {
      this.hovered = false;
      if (!this.isThumbRollover()) {
        this.hostComponent.repaint();
      }
    }
  }

  static {
    ANTIALIAS_HINTS = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
  }
}
