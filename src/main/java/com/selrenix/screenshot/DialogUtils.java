/*
 * Static wrappers over JOptionPane whose only change is to pass each message through Text.of
 * before the dialog is built. Each overload forwards its arguments in order to the JOptionPane
 * method of the same shape. The value returned is whatever JOptionPane returns, which is why some
 * showInput overloads give String and others Object.
 */
package com.selrenix.screenshot;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class DialogUtils {

	/**
	 * Blocks until the user dismisses the dialog.
	 */
	public static void showMessage(Component parentComponent, Object message) {

		JOptionPane.showMessageDialog(parentComponent, Text.of(message));
	}

	public static void showMessage(Component parentComponent, Object message, String title, int messageType) {

		JOptionPane.showMessageDialog(parentComponent, Text.of(message), title, messageType);
	}

	public static void showMessage(Component parentComponent, Object message, String title, int messageType, Icon icon) {

		JOptionPane.showMessageDialog(parentComponent, Text.of(message), title, messageType, icon);
	}

    /**
     * Returns a JOptionPane option constant such as YES_OPTION, or CLOSED_OPTION when the window
     * is closed without a choice.
     */
    public static int showConfirm(Component parentComponent, Object message) {
        return JOptionPane.showConfirmDialog(parentComponent, Text.of(message));
    }

    public static int showConfirm(Component parentComponent, Object message, String title, int optionType) {
        return JOptionPane.showConfirmDialog(parentComponent, Text.of(message), title, optionType);
    }

    public static int showConfirm(Component parentComponent, Object message, String title, int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parentComponent, Text.of(message), title, optionType, messageType);
    }

    public static int showConfirm(Component parentComponent, Object message, String title, int optionType, int messageType, Icon icon) {
        return JOptionPane.showConfirmDialog(parentComponent, Text.of(message), title, optionType, messageType, icon);
    }

    /**
     * Returns the index of the chosen entry in options, or CLOSED_OPTION when the dialog is closed
     * without one.
     */
    public static int showOption(Component parentComponent, Object message, String title, int optionType,
                                 int messageType, Icon icon, Object options[], Object initialValue) {
        return JOptionPane.showOptionDialog(
				parentComponent,
                Text.of(message),
                title, 
				optionType, 
				messageType, 
				icon, 
				options, 
				initialValue
		);
    }

	/**
	 * Same as the overload above, but configurer goes to Text.of together with the message, so
	 * Text.of decides whether and how it is applied.
	 */
	public static int showOption(Component parentComponent, Object message, String title, int optionType,
								 int messageType, Icon icon, Object options[], Object initialValue,
								 DialogConfigurer configurer) {
		return JOptionPane.showOptionDialog(
				parentComponent,
				Text.of(message, configurer),
				title,
				optionType,
				messageType,
				icon,
				options,
				initialValue
		);
	}

    /**
     * With no parent component, JOptionPane places the dialog relative to its default frame.
     * Returns the typed text, or null if the user cancels.
     */
    public static String showInput(Object message) {
        return JOptionPane.showInputDialog(Text.of(message));
    }

    public static Object showInput(Component parentComponent, Object message) {
        return JOptionPane.showInputDialog(parentComponent, Text.of(message));
    }

    public static String showInput(Object message, Object initialSelectionValue) {
        return JOptionPane.showInputDialog(Text.of(message), initialSelectionValue);
    }

	public static String showInput(Component parentComponent, Object message, Object initialSelectionValue) {
        return JOptionPane.showInputDialog(parentComponent, Text.of(message), initialSelectionValue);
    }

    public static String showInput(Component parentComponent, Object message, String title, int messageType) {
        return JOptionPane.showInputDialog(parentComponent, Text.of(message), title, messageType);
    }

    /**
     * With a non-null selectionValues the user picks from those values instead of typing, and the
     * chosen object is returned, or null on cancel.
     */
    public static Object showInput(Component parentComponent, Object message, String title,
									int messageType, Icon icon, Object[] selectionValues, Object initialSelectionValue) {
        return JOptionPane.showInputDialog(
        		parentComponent,
                Text.of(message),
                title,
                messageType,
                icon,
                selectionValues,
                initialSelectionValue
        );
    }
}
