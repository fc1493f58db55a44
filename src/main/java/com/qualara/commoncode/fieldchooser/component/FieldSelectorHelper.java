package com.qualara.commoncode.fieldchooser.component;

/**
 * Keeps the order and direction a field list is shown in, and tells its listener on every change.
 */
public interface FieldSelectorHelper {
	void setListener(FieldSelectorChangeListener listener);

	/**
	 * @param order 0 = nature, 1 = name, 2 = type
	 */
	void setOrder(int order);

	void setAscending(boolean ascending);
}
