package com.qualara.commoncode.fieldchooser.component;

/**
 * Told by a {@link FieldSelectorHelper} whenever its order or direction changes.
 */
public interface FieldSelectorChangeListener {
	void ascendChange(boolean isAscend);

	/**
	 * @param order 0 = nature, 1 = name, 2 = type
	 */
	void orderChange(int order);
}
