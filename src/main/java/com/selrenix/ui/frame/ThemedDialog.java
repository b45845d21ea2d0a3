/*
 * Each constructor ends by applying a platform look: on a Mac it sets screen-menu-bar and
 * title-bar properties, and elsewhere it installs the brighter gradient root pane and sets the
 * shared button default state.
 */
package com.selrenix.ui.frame;

import com.selrenix.tools.PlatformInfo;
import com.selrenix.ui.button.RoundedButtonUI;

import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;

import javax.swing.JDialog;

public class ThemedDialog
  extends JDialog
{
  protected boolean themeApplied = true;
  
  public ThemedDialog()
    throws HeadlessException
  {
    initTheme();
  }
  
  public ThemedDialog(Frame owner)
    throws HeadlessException
  {
    super(owner);
    initTheme();
  }
  
  public ThemedDialog(Window owner)
    throws HeadlessException
  {
    super(owner);
    initTheme();
  }
  
  protected void initTheme()
  {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // The system property is JVM-wide, so it covers every window created later, not only this
    // dialog.
    if (PlatformInfo.isMac())
    {
      System.setProperty("apple.laf.useScreenMenuBar", "true");
      getRootPane().putClientProperty("apple.awt.brushMetalLook", Boolean.TRUE);
      getRootPane().putClientProperty("apple.awt.transparentTitleBar", Boolean.TRUE);
    }
    else
    {
      getRootPane().setUI(new GradientRootPaneUI(GradientRootPaneUI.FrameState.brighter));
      // This is a static field, so after any non-Mac dialog is built, every reader of
      // RoundedButtonUI.defaultState gets brighter.
      RoundedButtonUI.defaultState = RoundedButtonUI.ButtonState.brighter;
    }
  }
}
