/*
 * Holds the FieldSet the dialogs list from; since FieldSet never changes in place, neither does
 * this model.
 */
package com.qualara.commoncode.fieldchooser.model;

import com.qualara.commoncode.fieldchooser.component.FieldSet;

/**
 * All fields that can be chosen.
 */
public class FieldModel {
	private final FieldSet fieldSet;

	public FieldModel(FieldSet fieldSet) {
		this.fieldSet = fieldSet;
	}

	public FieldSet getFieldSet() {
		return fieldSet;
	}
}
