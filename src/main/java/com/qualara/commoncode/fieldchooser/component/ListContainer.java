/*
 * Wraps a JList over a caller's list model of fields and renders each row by its display name. The
 * caller keeps the model; callers that need JList methods cast getComponent back.
 */
package com.qualara.commoncode.fieldchooser.component;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Holds a list of fields, each shown by its display name.
 */
public class ListContainer {
	private final JList<Field> list;

	public ListContainer(ListModel<Field> model) {
		list = new JList<Field>(model);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				// The display name is handed to the default renderer in place of the Field, so the
				// row's label shows that text.
				return super.getListCellRendererComponent(list, ((Field) value).getDisplayName(), index,
						isSelected, cellHasFocus);
			}
		});
	}

	/**
	 * @return the list
	 */
	public JComponent getComponent() {
		return list;
	}

	public void clearSelection() {
		list.clearSelection();
	}
}
