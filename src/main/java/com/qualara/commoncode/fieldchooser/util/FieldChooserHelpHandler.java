package com.qualara.commoncode.fieldchooser.util;

import java.awt.Component;

/**
 * Shows help for the field chooser; handed in by the caller.
 */
public interface FieldChooserHelpHandler {
	/**
	 * @param parent the component help was asked from
	 */
	void showHelp(Component parent);
}
