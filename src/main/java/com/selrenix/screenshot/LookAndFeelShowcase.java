/*
 * Builds a Swing demonstration window that displays many standard components under the system look
 * and feel, with their variants chosen through client properties such as JComponent.sizeVariant
 * and JButton.buttonType. main installs the look and feel on the event dispatch thread and then
 * calls showWindow, which places a toolbar of four mutually exclusive toggles above one of four
 * pages. Each page method wraps one or more tab builders in a JTabbedPane on a gray panel, and
 * each tab builder returns a newly built JPanel, most of them laid out with GridBagLayout rows
 * counted by a local y. The toggles swap pages through a shared PanelHolder, which records every
 * page and the one currently in the content pane.
 */
package com.selrenix.screenshot;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SpinnerListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds only static builders and no instance state; every builder call creates new components, and
 * each showWindow call gets its own PanelHolder, so windows never share pages.
 */
public class LookAndFeelShowcase {

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String[] args) {

		// Both the look-and-feel switch and all component construction run on the event dispatch
		// thread, and the look and feel is installed before any component exists, so every
		// component created afterwards gets that look and feel's UI delegates.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {

				// Each failure is only logged at SEVERE with no message; execution then falls
				// through and builds the window anyway, using whichever look and feel was active
				// before.
				try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				} catch (ClassNotFoundException ex) {
					java.util.logging.Logger.getLogger(LookAndFeelShowcase.class.getName()).log(Level.SEVERE, null, ex);
				} catch (InstantiationException ex) {
					java.util.logging.Logger.getLogger(LookAndFeelShowcase.class.getName()).log(Level.SEVERE, null, ex);
				} catch (IllegalAccessException ex) {
					java.util.logging.Logger.getLogger(LookAndFeelShowcase.class.getName()).log(Level.SEVERE, null, ex);
				} catch (javax.swing.UnsupportedLookAndFeelException ex) {
					java.util.logging.Logger.getLogger(LookAndFeelShowcase.class.getName()).log(Level.SEVERE, null, ex);
				}

				// force loading of laf class
				new JButton();

				// Only the horizontal position is passed in; showWindow fixes the vertical
				// position at 100.
				showWindow(100);

			}
		});
	}

	// Builds the dialog with a toolbar that switches between the pages
	public static void showWindow(final int x) {

		// The dialog and holder are final because the toggle actions below capture them; each
		// action reads and replaces holder.current when clicked.
		final JDialog dialog = new JDialog();

		final PanelHolder holder = new PanelHolder();

		// These root-pane client properties are stored like any other client property and change
		// appearance only where the platform look and feel reads them.
		dialog.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);
		dialog.getRootPane().putClientProperty("apple.awt.transparentTitleBar", true);

		// The toolbar goes to NORTH and the page to CENTER, and swapping pages replaces only the
		// CENTER component.
		dialog.getContentPane().setLayout(new BorderLayout());

		// Adding the four page toggles to one group keeps at most one selected; Buttons is
		// selected below to match the page shown at startup.
		ButtonGroup group = new ButtonGroup();

		JToolBar bar = new JToolBar();
		// A non-floatable toolbar cannot be dragged out of the dialog, so it stays at the top.
		bar.setFloatable(false);

		// The toggle actions run only after the dialog is shown, by which time the page fields of
		// holder have been filled further down; each click removes whatever holder.current names,
		// so it must always name the component actually in CENTER.
		JToggleButton buttonsToggle = new JToggleButton(new AbstractAction("Buttons") {

			public void actionPerformed(ActionEvent e) {
				// Removing before adding matters: adding to CENTER alone would leave the old page
				// as a child of the content pane while the layout tracks only the new one.
				dialog.getContentPane().remove(holder.current);
				holder.current = holder.first;
				dialog.getContentPane().add(holder.current, BorderLayout.CENTER);

				// validate lays out the changed content pane and repaint redraws the area the old
				// page covered; without them the new page may not be laid out or drawn until the
				// next resize.
				dialog.validate();
				dialog.repaint();
			}
		});
		// The segment client properties ask a look and feel that supports them to draw the four
		// toggles as one joined control, with positions first, middle, middle and last in toolbar
		// order.
		buttonsToggle.putClientProperty("JButton.buttonType", "segmentedTextured");
		buttonsToggle.putClientProperty("JButton.segmentPosition", "first");
		bar.add(buttonsToggle);
		group.add(buttonsToggle);
		buttonsToggle.setSelected(true);

		JToggleButton listsToggle = new JToggleButton(new AbstractAction("Lists") {

			public void actionPerformed(ActionEvent e) {
				dialog.getContentPane().remove(holder.current);
				holder.current = holder.second;
				dialog.getContentPane().add(holder.current, BorderLayout.CENTER);
				dialog.validate();
				dialog.repaint();
			}
		});
		listsToggle.putClientProperty("JButton.buttonType", "segmentedTextured");
		listsToggle.putClientProperty("JButton.segmentPosition", "middle");
		bar.add(listsToggle);
		group.add(listsToggle);

		JToggleButton dialogsToggle = new JToggleButton(new AbstractAction("Dialogs") {

			public void actionPerformed(ActionEvent e) {
				dialog.getContentPane().remove(holder.current);
				holder.current = holder.third;
				dialog.getContentPane().add(holder.current, BorderLayout.CENTER);
				dialog.validate();
				dialog.repaint();
			}
		});
		dialogsToggle.putClientProperty("JButton.buttonType", "segmentedTextured");
		dialogsToggle.putClientProperty("JButton.segmentPosition", "middle");
		bar.add(dialogsToggle);
		group.add(dialogsToggle);

		JToggleButton sliderToggle = new JToggleButton(new AbstractAction("Slider") {

			public void actionPerformed(ActionEvent e) {
				dialog.getContentPane().remove(holder.current);
				holder.current = holder.fourth;
				dialog.getContentPane().add(holder.current, BorderLayout.CENTER);
				dialog.validate();
				dialog.repaint();
			}
		});
		sliderToggle.putClientProperty("JButton.buttonType", "segmentedTextured");
		sliderToggle.putClientProperty("JButton.segmentPosition", "last");
		bar.add(sliderToggle);
		group.add(sliderToggle);

		// The search variant asks for a search-field look where supported; "Search " is ordinary
		// text content, and 10 sets the preferred width in columns.
		final JTextField search = new JTextField("Search ", 10);
		search.putClientProperty("JTextField.variant", "search");
		bar.add(search);
		dialog.getContentPane().add(bar, BorderLayout.NORTH);

		// All four pages are built before the dialog is shown and kept in the holder, so switching
		// reuses the same panels and keeps their state, such as selections and scroll positions.
		holder.first = buttonsPage();
		holder.second = listsPage();
		holder.third = dialogsPage();
		holder.fourth = sliderPage();
		holder.current = holder.first;
		dialog.getContentPane().add(holder.current, BorderLayout.CENTER);
		// The dialog is placed at (x, 100) with a size of 600 by 650 pixels.
		dialog.setBounds(x, 100, 600, 650);
		dialog.setVisible(true);
	}

	/**
	 * Builds the Buttons page from four tabs; this PanelHolder is only local storage for the tab
	 * panels, separate from the one in showWindow, and its current field stays unset.
	 */
	public static JPanel buttonsPage() {
		final PanelHolder holder = new PanelHolder();
		holder.first = buttonsTab();
		holder.second = specialTab();
		holder.third = segmentedTab();
		holder.fourth = spinnerTab();

		JPanel main = new JPanel(new BorderLayout());

		main.setOpaque(true);
		// The page is opaque with a light gray background of 231 in each channel; the empty border
		// on the tabbed pane below adds 10 pixels above it, 15 at each side and 50 below.
		main.setBackground(new Color(231, 231, 231));

		JTabbedPane p = new JTabbedPane();
		p.addTab("Buttons", null, holder.first, "Buttons");
		p.addTab("Special", null, holder.second, "Special");
		p.addTab("Segmented", null, holder.third, "Segmented");
		p.addTab("Spinner", null, holder.fourth, "Spinner");

		main.add(p, BorderLayout.CENTER);
		p.setBorder(new EmptyBorder(10, 15, 50, 15));
		return main;
	}

	/**
	 * Builds the Lists page, the only page with five tabs and so the only one that fills
	 * PanelHolder.fifth.
	 */
	public static JPanel listsPage() {
		final PanelHolder holder = new PanelHolder();
		holder.first = progressTab();
		holder.second = scrollPaneTab();
		holder.third = listsTab();
		holder.fourth = treesTab();
		holder.fifth = tableTab();

		JPanel main = new JPanel(new BorderLayout());

		main.setOpaque(true);
		main.setBackground(new Color(231, 231, 231));

		JTabbedPane p = new JTabbedPane();
		p.addTab("Progress", null, holder.first, "Progress");
		p.addTab("ScrollPane", null, holder.second, "ScrollPane");
		p.addTab("Lists", null, holder.third, "Lists");
		p.addTab("Trees", null, holder.fourth, "Trees");
		p.addTab("Table", null, holder.fifth, "Table");

		main.add(p, BorderLayout.CENTER);
		p.setBorder(new EmptyBorder(10, 15, 50, 15));
		return main;
	}

	/**
	 * The Dialogs and Slider pages build their tab panels inline while adding them, without a
	 * holder.
	 */
	public static JPanel dialogsPage() {
		JPanel main = new JPanel(new BorderLayout());

		main.setOpaque(true);
		main.setBackground(new Color(231, 231, 231));

		JTabbedPane p = new JTabbedPane();

		p.addTab("Dialogs", null, dialogsTab(), "Dialogs");
		p.addTab("Textfields", null, textfieldsTab(), "Textfields");

		main.add(p, BorderLayout.CENTER);
		p.setBorder(new EmptyBorder(10, 15, 50, 15));
		return main;
	}

	public static JPanel sliderPage() {

		JPanel main = new JPanel(new BorderLayout());

		main.setOpaque(true);
		main.setBackground(new Color(231, 231, 231));

		JTabbedPane p = new JTabbedPane();

		// The Slider page has a single tab.
		p.addTab("Slider", null, sliderTab(), "Slider");

		main.add(p, BorderLayout.CENTER);
		p.setBorder(new EmptyBorder(10, 15, 50, 15));
		return main;
	}

	/**
	 * Disables the component when variant is "inactive" in any letter case, and otherwise stores
	 * variant as the JComponent.sizeVariant client property, so an inactive component keeps its
	 * default size. variant must not be null, since equalsIgnoreCase is called on it.
	 */
	private static void applySizeVariant(final String variant, final JComponent co) {
		if (variant.equalsIgnoreCase("inactive")) {
			co.setEnabled(false);
		} else {
			co.putClientProperty("JComponent.sizeVariant", variant);
		}
	}

	/**
	 * Builds a grid with one label row and one component row per size variant, rows 0 to 9 for the
	 * five variants, followed by a filler row.
	 */
	public static JPanel buttonsTab() {
		JPanel panel = new JPanel(new GridBagLayout());

		// The anonymous subclass pins the preferred size at 200 by 200 whatever its content, and
		// the panel shows a text field's border drawn around a yellow area.
		JPanel background = new JPanel() {
			public Dimension getPreferredSize() {
				return new Dimension(200, 200);
			}
		};
		background.setBackground(Color.yellow);

		// textfield border
		background.setBorder(new JTextField().getBorder());

		panel.add(background);

		// The array order sets the row order on screen; any string other than "inactive" would be
		// passed through unchanged as a size variant.
		String[] variants = new String[] { "mini", "small", "regular", "large", "inactive" };

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5); // margins around components
		for (String variant : Arrays.asList(variants)) {

			// size
			GridBagConstraints c;
			// Each variant uses two rows, its label at row y and its components at y + 1, so y is
			// 2 after the mini pass and 10 after all five.
			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(new JLabel(variant), c);
			y++;

			JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
			row.setOpaque(false);

			JButton button = new JButton("Button");
			applySizeVariant(variant, button);
			row.add(button);

			// No size variant is applied to this button, so it keeps the default size and stays
			// enabled in every row, including the inactive one; its closed tree icon is swapped
			// for the open one while the mouse is over it, which needs rollover enabled.
			JButton iconButton = new JButton("Button");

			iconButton.setIcon(UIManager.getIcon("Tree.closedIcon"));
			iconButton.setRolloverIcon(UIManager.getIcon("Tree.openIcon"));
			iconButton.setRolloverEnabled(true);

			row.add(iconButton);

			JToggleButton toggleButton = new JToggleButton("Toggle");
			applySizeVariant(variant, toggleButton);
			row.add(toggleButton);

			// A raw JComboBox over a String array, with the same five items in every row.
			JComboBox comboBox = new JComboBox(new String[] { "Bird?", "Cat", "Dog", "Rabbit", "Pig" });
			applySizeVariant(variant, comboBox);
			row.add(comboBox);

			JCheckBox checkBox = new JCheckBox("Check");
			applySizeVariant(variant, checkBox);
			row.add(checkBox);

			JRadioButton radioButton = new JRadioButton("Radio");
			applySizeVariant(variant, radioButton);
			row.add(radioButton);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y

			panel.add(row, c);
			y++;
		}

		// Skips a row, so with y at 10 after the loop the filler lands at row 11; its weights of
		// 100 against 1 for each other row give it 100 of every 110 parts of the spare height,
		// which keeps the rows packed toward the top.
		y++;
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Builds seven styled buttons for each of the five size variants, 35 in all, by setting
	 * JButton.buttonType to the style name.
	 */
	public static JPanel specialTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		String[] variants = new String[] { "mini", "small", "regular", "large", "inactive" };

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5);
		for (String variant : Arrays.asList(variants)) {

			// size
			GridBagConstraints c;
			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(new JLabel(variant), c);
			y++;

			JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
			row.setOpaque(false);

			for (String style : Arrays.asList(new String[] { "square", "gradient", "bevel", "textured", "roundRect",
					"recessed", "help" })) {
				JButton button;
				// The help button is created with no text; every other style shows its own name as
				// the label.
				if (style.equalsIgnoreCase("help")) {
					button = new JButton();
				} else {
					button = new JButton(style);
				}
				// The size variant and the button type are separate client property keys, so
				// setting one does not replace the other.
				applySizeVariant(variant, button);
				button.putClientProperty("JButton.buttonType", style);
				row.add(button);
			}

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y

			panel.add(row, c);
			y++;
		}

		y++;
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Builds a heading and then a label row and a button row for each of six segmented styles,
	 * four buttons each, in one column; fill NONE keeps each control at its preferred width
	 * instead of stretching it across the column.
	 */
	public static JPanel segmentedTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5);

		JLabel title = new JLabel("Buttongroups");
		// Only the heading is marked large; the other labels keep the default size.
		title.putClientProperty("JComponent.sizeVariant", "large");
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(title, c);
		y++;

		// size
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmented"), c);
		y++;

		// Every row gets its own ButtonGroup, so selecting a segment affects only the segments in
		// the same row.
		JComponent segmented = horizontalBox(segmentButtons(4, new ButtonGroup(), "segmented"));
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(segmented, c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmentedRoundRect"), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(horizontalBox(segmentButtons(4, new ButtonGroup(), "segmentedRoundRect")), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmentedCapsule"), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(horizontalBox(segmentButtons(4, new ButtonGroup(), "segmentedCapsule")), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmentedTextured"), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(horizontalBox(segmentButtons(4, new ButtonGroup(), "segmentedTextured")), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmentedTexturedRounded"), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(horizontalBox(segmentButtons(4, new ButtonGroup(), "segmentedTexturedRounded")), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("segmentedGradient"), c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.NONE, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(horizontalBox(segmentButtons(4, new ButtonGroup(), "segmentedGradient")), c);
		y++;

		// y is 13 here, after the heading row and two rows for each of six styles, so the filler
		// goes to row 13.
		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel(""), c);

		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * For each variant, builds a row of four kinds of combo box (plain, pop-down, square,
	 * editable) and a list spinner, repeating the inactive check of applySizeVariant inline.
	 */
	public static JPanel spinnerTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		String[] variants = new String[] { "mini", "small", "regular", "large", "inactive" };

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5);
		for (String variant : Arrays.asList(variants)) {

			// size
			GridBagConstraints c;
			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(new JLabel(variant), c);
			y++;

			JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
			row.setOpaque(false);

			JComboBox comboBox = null;
			// The variant name is the first item and so the initial selection, which makes each
			// combo box show the size it demonstrates.
			comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });
			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}
			row.add(comboBox);

			comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });
			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}

			// popdown
			comboBox.putClientProperty("JComboBox.isPopDown", Boolean.TRUE);

			row.add(comboBox);

			comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });
			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}

			// square
			comboBox.putClientProperty("JComboBox.isSquare", Boolean.TRUE);

			row.add(comboBox);

			comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });
			// The editable combo box shows its first item, the variant name, in a text editor that
			// the user can overwrite.
			comboBox.setEditable(true);
			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}
			row.add(comboBox);

			// SpinnerListModel steps through these five strings in order, for example "small 0" up
			// to "small 4", starting at the first.
			String[] items = new String[] { variant + " 0", variant + " 1", variant + " 2", variant + " 3",
					variant + " 4" };
			SpinnerListModel model = new SpinnerListModel(items);
			JSpinner spinner = new JSpinner(model);
			if (variant.equalsIgnoreCase("inactive")) {
				spinner.setEnabled(false);
			} else {
				spinner.putClientProperty("JComponent.sizeVariant", variant);
			}
			row.add(spinner);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y

			panel.add(row, c);
			y++;
		}

		y++;
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Stacks a label and five horizontal bars per variant in column 0, with one vertical bar in
	 * column 1 spanning that variant's block.
	 */
	public static JPanel progressTab() {

		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		// With a label row plus five bars per variant, regular fills rows 0 to 5 and inactive rows
		// 6 to 11.
		String[] variants = new String[] { "regular", "inactive" };

		int y = 0;
		int startY = 0;
		Insets margins = new Insets(5, 5, 5, 5); // margins around components

		for (String variant : Arrays.asList(variants)) {

			// size
			GridBagConstraints c;
			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(new JLabel(variant), c);
			y++;

			// 0 %
			JProgressBar progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
			progress.setValue(0);
			applySizeVariant(variant, progress);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			y++;

			// 30 %
			progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
			// setString replaces the default percentage text and is drawn only because string
			// painting is on; the text is fixed and does not follow the value.
			progress.setString("Progress: 30 %");
			progress.setStringPainted(true);
			progress.setValue(30);
			applySizeVariant(variant, progress);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			y++;

			// 100 %
			progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
			progress.setValue(100);
			applySizeVariant(variant, progress);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			y++;

			// 50 % indeterminate
			progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
			// An indeterminate bar animates regardless of its value, so the 50 set here is not
			// what is drawn while it stays indeterminate.
			progress.setValue(50);
			progress.setIndeterminate(true);

			applySizeVariant(variant, progress);

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			y++;

			// circular indeterminate
			progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
			progress.setValue(30);
			applySizeVariant(variant, progress);
			progress.setIndeterminate(true);
			// The circular style client property asks for a spinning indicator where the look and
			// feel supports it; otherwise this is another indeterminate horizontal bar.
			progress.putClientProperty("JProgressBar.style", "circular");

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			y++;

			progress = new JProgressBar(JProgressBar.VERTICAL, 0, 100);
			progress.setString("Progress: 30 %");
			progress.setStringPainted(true);
			progress.setValue(30);
			applySizeVariant(variant, progress);

			// The vertical bar starts at startY and spans y - startY rows, 6 for each variant:
			// rows 0 to 5 for regular and 6 to 11 for inactive, its label row included.
			c = new GridBagConstraints(1, startY, 1, y - startY, 1, 1, // xpos,
																	// ypos,
																	// xsize,
																	// ysize,
																	// xweight,
																	// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(progress, c);
			// Remembers where the next variant's rows begin, so each vertical bar covers only its
			// own block.
			startY = y;

		}

		// y is 12 after both variants; the increment leaves row 12 empty and puts the filler at
		// row 13.
		y++;
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Shows the same 14 animal names in a scrolling text area and a scrolling list, placed side by
	 * side by FlowLayout while the width allows.
	 */
	public static JPanel scrollPaneTab() {
		JPanel panel = new JPanel(new FlowLayout());

		final String[] animals = new String[] { "Bird", "Cow", "Cat", "Caterpillar", "Dog", "Eagle", "Elephant",
				"Fish", "Frog", "Goat", "Gorilla", "Lion", "Rabbit", "Pig" };

		// The text area's preferred size comes from 24 rows and 60 columns, while its scroll pane
		// is pinned to 300 by 200, so the area is seen through that fixed window.
		JTextArea area = new JTextArea(24, 60);
		for (String l : Arrays.asList(animals)) {
			// Each pass puts a newline before the name, so the text begins with an empty line and
			// reads "\nBird\nCow" and so on, ending with "\nPig".
			area.setText(area.getText() + "\n" + l);
		}

		// Overriding getPreferredSize pins the scroll pane at 300 by 200 whatever the size of its
		// content.
		panel.add(new JScrollPane(area) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		});

		JList list = new JList(animals);

		panel.add(new JScrollPane(list) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		});

		return panel;
	}

	/**
	 * Shows three lists of the same 14 animals under column headings: default rendering, then two
	 * with ListStyleUI installed and the List.style client property set to striped or sourceList.
	 */
	public static JPanel listsTab() {
		JPanel panel = new JPanel(new GridBagLayout());

		Insets margins = new Insets(5, 5, 5, 5);
		String[] animals = new String[] { "Bird", "Cow", "Cat", "Caterpillar", "Dog", "Eagle", "Elephant", "Fish",
				"Frog", "Goat", "Gorilla", "Lion", "Rabbit", "Pig" };
		int y = 0;
		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("normal"), c);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("striped"), c);

		c = new GridBagConstraints(2, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("SourceList"), c);

		y++;
		JList list = new JList(animals);
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JScrollPane(list) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		JList list2 = new JList(animals);
		// The delegate set here lasts only until updateUI runs, for example on a look-and-feel
		// change, which installs the look and feel's own list delegate instead.
		list2.setUI(new ListStyleUI());
		list2.putClientProperty("List.style", "striped");

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JScrollPane(list2) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		JList list3 = new JList(animals);
		list3.setUI(new ListStyleUI());
		list3.putClientProperty("List.style", "sourceList");

		c = new GridBagConstraints(2, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JScrollPane(list3) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		c = new GridBagConstraints(0, y, 3, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Builds one node tree and shows it in three JTrees: an editable one with default rendering,
	 * and two with TreeStyleUI installed and List.style set to striped or sourceList.
	 */
	public static JPanel treesTab() {
		JPanel panel = new JPanel(new GridBagLayout());

		Insets margins = new Insets(5, 5, 5, 5);
		String[] animals = new String[] { "Bird", "Cow", "Cat", "Caterpillar", "Dog", "Eagle", "Elephant", "Fish",
				"Frog", "Goat", "Gorilla", "Lion", "Rabbit", "Pig" };

		// Five groups, "Favoriten 0" to "Favoriten 4", each hold the 14 animals; under each Cow
		// leaf, five nodes "Cow0" to "Cow4" each hold the 14 animals again, so each group has 14 +
		// 5 + 70 = 89 descendants and the root 5 + 445 = 450.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Root");
		for (int i = 0; i < 5; i++) {
			DefaultMutableTreeNode padre = new DefaultMutableTreeNode("Favoriten " + i);
			for (String l : Arrays.asList(animals)) {
				DefaultMutableTreeNode leaf = new DefaultMutableTreeNode(l);
				padre.add(leaf);
				// Only the Cow leaf in each group gets children, which makes it the only
				// expandable animal.
				if (l.equals("Cow")) {
					for (int m = 0; m < 5; m++) {
						DefaultMutableTreeNode node2 = new DefaultMutableTreeNode(l + m);
						for (String l2 : Arrays.asList(animals)) {
							DefaultMutableTreeNode leaf2 = new DefaultMutableTreeNode(l2);
							node2.add(leaf2);
						}
						leaf.add(node2);
					}
				}
			}
			root.add(padre);
		}

		int y = 0;

		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("normal"), c);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("striped"), c);

		c = new GridBagConstraints(2, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("sourceList"), c);

		y++;
		// All three trees are built on this same root and show the same node objects, so an edit
		// made in the first, editable tree changes a node the other two also display.
		JTree tree = new JTree(root);
		tree.setEditable(true);
		// Hiding the root while showing root handles lists the five groups at the top level, each
		// with its own expand handle.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JScrollPane(tree) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		JTree tree2 = new JTree(root);
		tree2.setShowsRootHandles(true);
		tree2.setUI(new TreeStyleUI());
		tree2.putClientProperty("List.style", "striped");
		tree2.setRootVisible(false);
		JScrollPane pane = new JScrollPane(tree2) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		};
		// The empty border adds 2 pixels of padding at the left and right of the tree inside its
		// scroll pane.
		tree2.setBorder(new EmptyBorder(0, 2, 0, 2));
		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(pane, c);

		JTree tree3 = new JTree(root);
		tree3.setShowsRootHandles(true);
		tree3.setRootVisible(false);
		tree3.setUI(new TreeStyleUI());
		tree3.putClientProperty("List.style", "sourceList");
		JScrollPane pane3 = new JScrollPane(tree3) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		};
		tree3.setBorder(new EmptyBorder(0, 2, 0, 2));
		c = new GridBagConstraints(2, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(pane3, c);

		c = new GridBagConstraints(0, y, 3, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Shows the same 8 by 6 grid twice, once with the default table UI and once with TableStyleUI
	 * installed and List.style set to striped.
	 */
	public static JPanel tableTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		Insets margins = new Insets(5, 5, 5, 5);

		String[] animals = new String[] { "Bird", "Cow", "Cat", "Caterpillar", "Dog", "Fish" };

		// Each of the eight rows is the same animals array, and the same names serve as column
		// headers, so every cell in a column repeats its header; column 2, for example, reads Cat
		// in all eight rows.
		String[][] content = new String[][] { animals, animals, animals, animals, animals, animals, animals, animals };
		int y = 0;

		GridBagConstraints c;
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("normal"), c);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("striped"), c);

		y++;
		JTable tableA = new JTable(content, animals);
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JScrollPane(tableA) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		JTable tableB = new JTable(content, animals);
		tableB.setUI(new TableStyleUI());
		tableB.putClientProperty("List.style", "striped");
		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JScrollPane(tableB) {
			public Dimension getPreferredSize() {
				return new Dimension(300, 200);
			}
		}, c);

		c = new GridBagConstraints(0, y, 2, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Lays out six rows, each a label and a button that opens a different dialog or menu: Swing
	 * open and save choosers, AWT load and save file dialogs, a confirm dialog and a popup menu.
	 */
	public static JPanel dialogsTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5);

		// size
		GridBagConstraints c;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("File Menu"), c);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		// The chooser is modal and its return value is not read, so the file picked has no effect;
		// the filter limits the listed files to the jpg extension.
		AbstractAction open = new AbstractAction("open") {

			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileFilter(new FileNameExtensionFilter("jpg files (*.jpg)", "jpg"));
				chooser.showOpenDialog(panel);
			}
		};
		JButton fileMenuOpen = new JButton(open);
		panel.add(fileMenuOpen, c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel("File Menu"), c);

		AbstractAction save = new AbstractAction("save") {

			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				chooser.showSaveDialog(panel);
			}
		};
		JButton fileMenuSave = new JButton(save);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(fileMenuSave, c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("File Menu native"), c);

		AbstractAction openNative = new AbstractAction("open") {

			public void actionPerformed(ActionEvent e) {
				// The cast holds when the panel sits inside the JDialog built by showWindow, since
				// JDialog extends Dialog; an AWT FileDialog is modal, so setVisible blocks until
				// it closes, and the chosen file is not read.
				final FileDialog fd = new FileDialog(((Dialog) SwingUtilities.getWindowAncestor(panel)), "Open",
						FileDialog.LOAD);
				fd.setVisible(true);
			}
		};
		JButton fileMenuOpenNative = new JButton(openNative);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(fileMenuOpenNative, c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("File Menu native"), c);

		AbstractAction saveNative = new AbstractAction("save") {

			public void actionPerformed(ActionEvent e) {
				final FileDialog fd = new FileDialog(((Dialog) SwingUtilities.getWindowAncestor(panel)), "Save",
						FileDialog.SAVE);
				fd.setVisible(true);
			}
		};
		JButton fileMenuSaveNative = new JButton(saveNative);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(fileMenuSaveNative, c);
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel("Confirm Dialog"), c);

		AbstractAction openDialog = new AbstractAction("open") {

			public void actionPerformed(ActionEvent e) {
				// The user's answer, OK or cancel, is returned by showConfirmDialog and not read.
				JOptionPane.showConfirmDialog(panel, "Confirm?", "Confirm?", JOptionPane.OK_CANCEL_OPTION);
			}
		};
		JButton dialogMenuOpen = new JButton(openDialog);

		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(dialogMenuOpen, c);
		y++;

		// popup
		c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(new JLabel("JPopUp Menu"), c);

		// The button is created before its action because the action shows the menu relative to
		// this button and must capture it.
		final JButton popupButton = new JButton();
		final JPopupMenu menu = new JPopupMenu();
		menu.add(new JMenuItem("JMenuItem 1"));
		menu.add(new JMenuItem("JMenuItem 2"));
		JMenuItem selected = new JMenuItem("JMenuItem selected");
		// Each of these three items starts selected; the radio and check box items draw an
		// indicator for that state.
		selected.setSelected(true);
		menu.add(selected);

		JRadioButtonMenuItem rbMenuItem = new JRadioButtonMenuItem("JRadioButtonMenuItem selected");
		rbMenuItem.setSelected(true);
		menu.add(rbMenuItem);

		JCheckBoxMenuItem cbMenuItem = new JCheckBoxMenuItem("JCheckboxmenuitem selected");
		cbMenuItem.setSelected(true);
		menu.add(cbMenuItem);

		AbstractAction openPopup = new AbstractAction("open") {

			public void actionPerformed(ActionEvent e) {
				// Showing at (0, 0) puts the menu's top-left corner at the button's top-left
				// corner, so the menu opens over the button itself.
				menu.show(popupButton, 0, 0);
			}
		};
		// setAction also gives the button its text, "open", taken from the action's name.
		popupButton.setAction(openPopup);
		c = new GridBagConstraints(1, y, 1, 1, 1, 1, // xpos, ypos, xsize,
														// ysize, xweight,
														// yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(popupButton, c);
		y++;

		// The second increment leaves an empty row: the popup row is 5, y becomes 6 and then 7,
		// and the filler goes to row 7.
		y++;

		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Puts a text area in column 1 on row 0 and eleven labeled text fields below it on rows 1 to
	 * 11, then a filler at row 12.
	 */
	public static JPanel textfieldsTab() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);

		int y = 0;
		Insets margins = new Insets(5, 5, 5, 5);
		GridBagConstraints c;

		JTextArea text = new JTextArea(20, 20);
		text.setText("Textfield");

		// textfield border
		text.setBorder(new JTextField().getBorder());

		// A weightx of 0 here does not keep column 1 from growing, because the text fields below
		// give that column weight 5, the largest weight in it.
		c = new GridBagConstraints(1, y, 1, 1, 0, 1, // xpos, ypos, xsize, ysize,
														// xweight, yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y

		panel.add(text, c);
		y++;

		for (int i = 0; i < 11; i++) {

			c = new GridBagConstraints(0, y, 1, 1, 1, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.LINE_START, // alignment
					GridBagConstraints.BOTH, // fill
					margins, 0, 0); // margins, internal padding x,y

			panel.add(new JLabel("Textfield " + i), c);

			// BASELINE lines up each field's text with its label's text, HORIZONTAL fill stretches
			// the field across its column, and the trailing spaces in the text widen the field's
			// preferred size.
			c = new GridBagConstraints(1, y, 1, 1, 5, 1, // xpos, ypos, xsize,
															// ysize, xweight,
															// yweight
					GridBagConstraints.BASELINE, // alignment
					GridBagConstraints.HORIZONTAL, // fill
					margins, 0, 0); // margins, internal padding x,y
			panel.add(new JTextField("Field                       "), c);

			y++;
		}

		c = new GridBagConstraints(0, y, 1, 1, 100, 100, // xpos,ypos,xsize,ysize,xweight,yweight
				GridBagConstraints.LINE_START, // alignment
				GridBagConstraints.BOTH, // fill
				margins, 0, 0); // margins, internal padding x,y
		panel.add(new JLabel(""), c);

		return panel;
	}

	/**
	 * Places four plain components followed by five combo boxes, five editable combo boxes and
	 * five list spinners, one of each per variant, in a single left-aligned flow that wraps as the
	 * width allows; 19 components in all.
	 */
	public static JPanel componentsTab() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.setOpaque(false);

		panel.add(new JButton("JButton"));
		panel.add(new JToggleButton("JToggleButton"));
		panel.add(new JLabel("JLabel"));
		panel.add(new JCheckBox("JCheckbox"));

		String[] variants = new String[] { "mini", "small", "regular", "large", "inactive" };

		for (String variant : Arrays.asList(variants)) {
			JComboBox comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });

			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(comboBox);
		}

		for (String variant : Arrays.asList(variants)) {
			JComboBox comboBox = new JComboBox(new String[] { variant, "Cat", "Dog", "Rabbit", "Pig" });
			comboBox.setEditable(true);

			if (variant.equalsIgnoreCase("inactive")) {
				comboBox.setEnabled(false);
			} else {
				comboBox.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(comboBox);
		}

		for (String variant : Arrays.asList(variants)) {

			String[] items = new String[] { variant + " 0", variant + " 1", variant + " 2", variant + " 3",
					variant + " 4" };

			SpinnerListModel model = new SpinnerListModel(items);
			JSpinner spinner = new JSpinner(model);

			if (variant.equalsIgnoreCase("inactive")) {
				spinner.setEnabled(false);
			} else {
				spinner.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(spinner);
		}

		return panel;
	}

	/**
	 * Adds 20 sliders in four groups of five, one per variant in each group: labeled vertical,
	 * default vertical, labeled horizontal and default horizontal.
	 */
	public static JPanel sliderTab() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.setOpaque(false);

		String[] variants = new String[] { "mini", "small", "regular", "large", "inactive" };

		for (String variant : Arrays.asList(variants)) {
			// Over 0-100, major ticks every 20 give six labels, 0 to 100, with minor ticks every 10,
			// and the value starts at 10.
			JSlider s = new JSlider(JSlider.VERTICAL, 0, 100, 10);
			s.setPaintTicks(true);
			s.setMajorTickSpacing(20);
			s.setMinorTickSpacing(10);
			s.setPaintLabels(true);
			if (variant.equalsIgnoreCase("inactive")) {
				s.setEnabled(false);
			} else {
				s.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(s);
		}

		for (String variant : Arrays.asList(variants)) {
			// The no-argument range gives JSlider's defaults, 0 to 100 starting at 50, with no
			// ticks or labels.
			JSlider slider = new JSlider(JSlider.VERTICAL);
			if (variant.equalsIgnoreCase("inactive")) {
				slider.setEnabled(false);
			} else {
				slider.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(slider);
		}

		for (String variant : Arrays.asList(variants)) {
			JSlider s = new JSlider(JSlider.HORIZONTAL, 0, 100, 10);
			s.setPaintTicks(true);
			s.setMajorTickSpacing(20);
			s.setMinorTickSpacing(10);
			s.setPaintLabels(true);
			if (variant.equalsIgnoreCase("inactive")) {
				s.setEnabled(false);
			} else {
				s.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(s);
		}

		for (String variant : Arrays.asList(variants)) {
			JSlider slider = new JSlider(JSlider.HORIZONTAL);
			if (variant.equalsIgnoreCase("inactive")) {
				slider.setEnabled(false);
			} else {
				slider.putClientProperty("JComponent.sizeVariant", variant);
			}
			panel.add(slider);
		}
		return panel;
	}

	/**
	 * Opens a plain AWT frame at (100, 100), 400 by 400, holding heavyweight AWT components, which
	 * take no Swing client properties or look-and-feel delegates.
	 */
	public static void showAwtWindow() {
		Frame f = new Frame();
		Panel p = new Panel(new FlowLayout());
		p.add(new Button("Button"));
		p.add(new Label("Label"));
		p.add(new Checkbox("Checkbox"));
		p.add(new TextField("TextField", 30));
		p.add(new TextArea(20, 30));

		f.add(p);

		f.setBounds(100, 100, 400, 400);
		f.setVisible(true);
	}

	/**
	 * Adds the buttons to a horizontal Box in list order, left to right; an empty list gives an
	 * empty box, and since a component has one parent, a button added here leaves any container it
	 * was in before.
	 */
	public static JComponent horizontalBox(List<AbstractButton> buttons) {
		Box box = Box.createHorizontalBox();

		for (AbstractButton b : buttons) {
			box.add(b);
		}

		return box;
	}

	/**
	 * Creates one segment labelled with its position name, sets both segment client properties and
	 * adds it to group; with the literals passed by segmentButtons, middle segments become
	 * JToggleButton and first, last and only segments JButton.
	 */
	public static AbstractButton segmentButton(final String type, final String position, final ButtonGroup group) {
		AbstractButton result;
		if (position == "middle") {
			result = new JToggleButton(position);
		} else {
			result = new JButton(position);
		}

		result.putClientProperty("JButton.buttonType", type);
		result.putClientProperty("JButton.segmentPosition", position);

		group.add(result);

		return result;
	}

	/**
	 * Builds the segments in order: a single "only" segment when number is 1, otherwise first,
	 * then number - 2 middles, then last. For 4 this gives first, middle, middle, last; for 2, and
	 * for 0 or any smaller value since the loop then runs zero times, it gives just first and
	 * last.
	 */
	public static List<AbstractButton> segmentButtons(int number, final ButtonGroup group, String type) {
		List<AbstractButton> result = new ArrayList<AbstractButton>();

		if (number == 1) {
			result.add(segmentButton(type, "only", group));
		} else {

			result.add(segmentButton(type, "first", group));

			for (int i = 0; i < number - 2; i++) {
				result.add(segmentButton(type, "middle", group));
			}

			result.add(segmentButton(type, "last", group));
		}

		return result;
	}

	/**
	 * Shorthands like this one fix the type string passed on to segmentButtons.
	 */
	public static List<AbstractButton> segmentedButtons(int number, final ButtonGroup group) {
		return segmentButtons(number, group, "segmented");
	}

	public static List<AbstractButton> segmentedRoundRectButtons(int number, final ButtonGroup group) {
		return segmentButtons(number, group, "segmentedRoundRect");
	}

	public static List<AbstractButton> segmentedCapsuleButtons(int number, final ButtonGroup group) {
		return segmentButtons(number, group, "segmentedCapsule");
	}

	public static List<AbstractButton> segmentedTexturedButtons(int number, final ButtonGroup group) {
		return segmentButtons(number, group, "segmentedTextured");
	}

	/**
	 * Mutable slot record: showWindow fills first to fourth with pages and keeps in current the
	 * page on screen, while buttonsPage and listsPage use it only to hold their tab panels before
	 * adding them to tabs.
	 */
	public static class PanelHolder {
		JPanel first;
		JPanel second;
		JPanel third;
		JPanel fourth;
		JPanel fifth;
		/**
		 * In showWindow this must always be the component in the dialog's CENTER region, since
		 * each page toggle removes whatever it names before adding the next page.
		 */
		JPanel current;
	}
}
