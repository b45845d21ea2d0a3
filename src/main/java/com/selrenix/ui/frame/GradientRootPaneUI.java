/*
 * Paints a root pane as a vertical gradient between two colors and picks the color pair from a
 * frame state. setDefaultState stores the state and calls updateColors, which maps it to one of
 * three static color pairs, and paint fills the whole component with the current pair. On a Mac
 * with transparency support, Java above 6 and a JFrame parent, a focus listener switches to the
 * inactive pair on focus loss and back to the default pair on focus gain, repainting each time.
 */
package com.selrenix.ui.frame;

import com.selrenix.tools.PlatformInfo;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

public class GradientRootPaneUI
  extends BasicRootPaneUI
{
  /**
   * Starts as the lion pair, so the no-arg constructor, which never sets frameState, still paints
   * these colors.
   */
  private Color gradientTop = LION_LIGHT;
  private Color gradientBottom = LION_DARK;
  /**
   * Null until setDefaultState runs, and updateColors leaves both colors unchanged for null.
   */
  private FrameState frameState;
  public static enum FrameState { lion, brighter, inactive };
  public static Color LION_LIGHT = new Color(232, 232, 232);
  public static Color LION_DARK = new Color(181, 181, 181);
  public static Color BRIGHTER_LIGHT = new Color(240, 240, 240);
  public static Color BRIGHTER_DARK = new Color(210, 210, 210);
  public static Color INACTIVE_LIGHT = new Color(220, 220, 220);
  public static Color INACTIVE_DARK = new Color(200, 200, 200);
  /**
   * Copied back into frameState whenever the window regains focus.
   */
  private FrameState defaultState = FrameState.lion;
  
  public GradientRootPaneUI() {}
  
  public GradientRootPaneUI(FrameState state)
  {
    setDefaultState(state);
  }
  
  public void setDefaultState(FrameState state)
  {
    defaultState = state;
    frameState = defaultState;
    updateColors();
  }
  
  /**
   * Reads the static colors at call time, so a reassigned static takes effect only on the next
   * call.
   */
  private void updateColors()
  {
    if (frameState == FrameState.lion)
    {
      gradientTop = LION_LIGHT;
      gradientBottom = LION_DARK;
    }
    else if (frameState == FrameState.brighter)
    {
      gradientTop = BRIGHTER_LIGHT;
      gradientBottom = BRIGHTER_DARK;
    }
    else if (frameState == FrameState.inactive)
    {
      gradientTop = INACTIVE_LIGHT;
      gradientBottom = INACTIVE_DARK;
    }
  }
  
  public void paint(Graphics g, JComponent jc)
  {
    paintGradient((Graphics2D)g, jc);
  }
  
  protected void paintGradient(Graphics2D g, JComponent jc)
  {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // The gradient spans only y 0 to 80 and is not cyclic, so on a 300-pixel pane rows 80 to 300
    // are solid gradientBottom.
    g.setPaint(new GradientPaint(0.0F, 0.0F, gradientTop, 0.0F, 80.0F, gradientBottom));
    g.fillRect(0, 0, jc.getWidth(), jc.getHeight());
  }
  
  protected void installComponents(final JRootPane rootPane)
  {
    super.installComponents(rootPane);
    // The parent is checked once, at install time; if it is not a JFrame then, no listener is
    // added and the colors never change.
    if ((PlatformInfo.isMac()) && (PlatformInfo.isTransparencySupported()) && (PlatformInfo.getJavaVersion() > 6) && ((rootPane.getParent() instanceof JFrame))) {
      ((JFrame)rootPane.getParent()).addWindowFocusListener(new WindowFocusListener()
      {
        public void windowGainedFocus(WindowEvent e)
        {
          GradientRootPaneUI.this.frameState = GradientRootPaneUI.this.defaultState;
          GradientRootPaneUI.this.updateColors();
          rootPane.repaint();
        }
        
        public void windowLostFocus(WindowEvent e)
        {
          GradientRootPaneUI.this.frameState = GradientRootPaneUI.FrameState.inactive;
          GradientRootPaneUI.this.updateColors();
          rootPane.repaint();
        }
      });
    }
  }
}
