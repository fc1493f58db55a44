package com.qualara.commoncode.fieldchooser.util;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * Builds menu items, menus and buttons labelled from the FieldChooser resource bundle; each key's
 * icon is icons/KEY.png beside it.
 */
public class ControlUtil {
	private static final ResourceBundle RESOURCES = ResourceBundle.getBundle("com.qualara.commoncode.fieldchooser.util.FieldChooser");//$NON-NLS-1$

	public static String getString(String key) {
		return RESOURCES.getString(key);
	}

	public static JRadioButtonMenuItem createRadioMenuItem(String key) {
		return new JRadioButtonMenuItem(getString(key));
	}

	public static JMenu createMenu(String key) {
		return new JMenu(getString(key));
	}

	public static JMenuItem createMenuItem(String key) {
		return new JMenuItem(getString(key));
	}

	public static JMenuItem createIconMenuItem(String key) {
		return new JMenuItem(getString(key), getIcon(key));
	}

	/**
	 * @return a button whose action command is the key
	 */
	public static JButton createIconCommandButton(String key) {
		JButton button = new JButton(getString(key), getIcon(key));
		button.setActionCommand(key);
		return button;
	}

	/**
	 * Runs the action when the component has the focus and the key stroke is typed.
	 */
	public static void registerKeyboardAction(JComponent component, String name, Action action, KeyStroke keyStroke) {
		component.getInputMap().put(keyStroke, name);
		component.getActionMap().put(name, action);
	}

	private static ImageIcon getIcon(String key) {
		return new ImageIcon(ControlUtil.class.getResource("icons/" + key + ".png"));//$NON-NLS-1$ //$NON-NLS-2$
	}
}
