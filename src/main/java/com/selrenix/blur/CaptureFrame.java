/*
 * An undecorated frame with a transparent background that draws a custom title bar above a
 * gradient panel and grabs a screenshot of every screen each time it gains focus. The focus
 * listener sets the capturing flag and repaints. paint then clears the frame and starts a worker
 * thread that reads the union of all screen bounds, captures that area with Robot, clears the
 * flag, repaints normally and passes the result to onCapture. getContentPane and setContentPane
 * are rerouted to the centre slot of the gradient panel.
 */
package com.selrenix.blur;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class CaptureFrame extends JFrame {
	
	TitleBar titleBar;
	JComponent contentPanel;
	Container content;
	
	private static Robot robot;
	private volatile BufferedImage capturedImage;
	volatile Rectangle captureBounds;
	/**
	 * Set only by the focus listener and cleared by the capture thread, so at most one capture
	 * runs at a time.
	 */
	private AtomicBoolean capturing = new AtomicBoolean( false );
	
	static {
		// If creating the Robot throws AWTException, robot stays null and captureScreen returns
		// null.
		try {
			robot = new Robot();
		} catch( AWTException e ) {
		}
	}
	
	public CaptureFrame() throws HeadlessException {
		super();
		initFrame();
	}
	
	/**
	 * Runs on the capture thread, not the event dispatch thread, after the flag is cleared.
	 */
	public void onCapture( Rectangle captureBounds, BufferedImage captureImage ) {
		
	}
	
	protected void initFrame() {
		this.getRootPane().putClientProperty( "apple.awt.draggableWindowBackground", Boolean.FALSE );
		setUndecorated(true);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// An alpha of 0 makes clearRect in paint leave the window fully transparent.
		setBackground( new Color( 0, 0, 0, 0 ) );
		
		this.getRootPane().setWindowDecorationStyle(JRootPane.FRAME); 
		
		titleBar = new TitleBar("test", closeAction(), iconifyAction(),
        		maximizeAction());
		
		contentPanel = new GradientPanel( new BorderLayout());
		// Calls super because the overridden setContentPane adds into contentPanel, which must
		// already be installed.
		super.setContentPane( contentPanel );
		contentPanel.add(titleBar, BorderLayout.NORTH);
		
        new WindowDragHandler(getFrame());
        
        this.addWindowFocusListener( new WindowFocusListener() {
			
			@Override
			public void windowLostFocus(WindowEvent arg0) {
			}
			
			@Override
			public void windowGainedFocus(WindowEvent arg0) {
				// A second focus gain while a capture is pending changes nothing.
				if( capturing.compareAndSet( false, true ) ) {
					repaint();
				}
			}
		} );
        
        getRootPane();
        // Must come after contentPanel exists; until then getContentPane returns null.
        setContentPane(new JPanel());
        addPropertyChangeListener("title", titleListener());
	}
	
	@Override
	public void paint( Graphics g ) {
		if( capturing.get() ) {
			
			g.setClip(new Rectangle(this.getWidth(), this.getHeight()));
			System.out.println("IsCapturing1");
			g.clearRect(0, 0, this.getWidth(), this.getHeight());
			g.finalize();
			// invokeLater lets the cleared frame reach the screen first. A separate thread is
			// needed because Robot.waitForIdle throws when called on the event dispatch thread.
			SwingUtilities.invokeLater( new Runnable() {

				@Override
				public void run() {
					new Thread( new Runnable() {

						@Override
						public void run() {
							captureBounds = getScreenBounds();
							System.out.println("IsCapturing2");
							capturedImage = captureScreen( captureBounds );
							System.out.println("IsCapturing3");
							// Cleared before repaint so that the next paint takes the normal
							// drawing branch.
							capturing.set( false );
							System.out.println("IsCapturing4");
							repaint();
							onCapture( captureBounds, capturedImage );
						}
						
					} ).start();
					
				}
				
			} );
		} else {
			System.out.println("IsPainting");
			super.paintComponents( g );
			// A new random value each time means the client property really changes and a change
			// event fires. The key asks macOS to recompute the window shadow.
			getRootPane().putClientProperty( "apple.awt.windowShadow.revalidateNow", "" + new Random().nextInt());
		}
	}
	
	public Container getContentPane() {
		
		return content;
	}
	
	public void setContentPane( Container contentPane ) {
		if( content != null ) {
			contentPanel.remove( content );
		}
		content = contentPane;
		contentPanel.add(content, BorderLayout.CENTER);
	}
	
	//reacts to the javax.swing.JFrame setTitle()
	private PropertyChangeListener titleListener() {
		return new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				titleBar.setTitle(getFrame().getTitle());
			}
		};
	}
	
	public CaptureFrame getFrame() {
		return this;
	}
	
	private ActionListener closeAction() {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Goes through DISPOSE_ON_CLOSE, like the native close button.
				dispatchEvent(new WindowEvent(getFrame(),
						WindowEvent.WINDOW_CLOSING));
			}
		};
	}

	private ActionListener maximizeAction() {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The OR keeps any other state bits already set.
				getFrame().setExtendedState(getFrame().getExtendedState() | JFrame.MAXIMIZED_BOTH );
			}
		};
	}
	
	private ActionListener iconifyAction() {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				getFrame().setState(JFrame.ICONIFIED);
			}
		};
	}
	
	public Rectangle getScreenBounds() {
		
		// Starting from (0,0,0,0) means the result always contains the origin. Two 1920x1080
		// screens at x=-1920 and x=0 give (-1920,0,3840,1080).
		Rectangle bounds = new Rectangle( 0, 0, 0, 0 );
		
		GraphicsDevice[] graphicDevices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		
		for( GraphicsDevice device : graphicDevices ) { 
			bounds = bounds.union( device.getDefaultConfiguration().getBounds() );
		}
		
		return bounds;
	}
	
	public BufferedImage captureScreen( Rectangle dim ) {
		if( robot == null ) {
			return null;
		}
		
		robot.waitForIdle();
		return robot.createScreenCapture(dim);
	}

}
