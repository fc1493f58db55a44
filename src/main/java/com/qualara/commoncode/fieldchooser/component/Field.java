package com.qualara.commoncode.fieldchooser.component;

/**
 * A field that can be chosen.
 */
public interface Field {
	/**
	 * @return field name
	 */
	String getName();

	/**
	 * @return field type
	 */
	CommonFieldType getFieldType();

	/**
	 * @return the text to display in GUI
	 */
	String getDisplayName();
}
