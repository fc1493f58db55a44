/*
 * Selected fields in the order added, exposed as a Swing list model; adds and removals fire events
 * so a JList over it repaints.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.Field;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The selected fields, as the list model of the selected field list.
 */
public class FieldSelectionModel extends AbstractListModel<Field> {
	private final List<Field> selectedItems = new ArrayList<Field>();

	public int getSize() {
		return selectedItems.size();
	}

	public Field getElementAt(int index) {
		return selectedItems.get(index);
	}

	public List<Field> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Adds each field that is not selected yet, last.
	 */
	public void addSelectedItems(List<Field> items) {
		for (Field item : items) {
			if (!selectedItems.contains(item)) {
				selectedItems.add(item);
				// Each new field goes last, so the event names that one new last index.
				fireIntervalAdded(this, selectedItems.size() - 1, selectedItems.size() - 1);
			}
		}
	}

	public void removeSelectedItems(Object[] items) {
		for (Object item : items) {
			// Found by equals; fields not present are skipped, and each event reports the index
			// the item had when removed.
			int index = selectedItems.indexOf(item);
			if (index >= 0) {
				selectedItems.remove(index);
				fireIntervalRemoved(this, index, index);
			}
		}
	}
}
