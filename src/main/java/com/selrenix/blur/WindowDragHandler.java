package com.selrenix.blur;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves an undecorated CaptureFrame by the distance its title bar is dragged. It registers itself
 * on the title bar when built.
 */
public class WindowDragHandler extends MouseAdapter {

    private final CaptureFrame frame;
    private Point pressedOnScreen;
    private Point frameLocation;

    public WindowDragHandler(CaptureFrame frame) {
        this.frame = frame;
        frame.titleBar.addMouseListener(this);
        frame.titleBar.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        pressedOnScreen = e.getLocationOnScreen();
        frameLocation = frame.getLocation();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        Point now = e.getLocationOnScreen();
        frame.setLocation(frameLocation.x + now.x - pressedOnScreen.x, frameLocation.y + now.y - pressedOnScreen.y);
    }
}
