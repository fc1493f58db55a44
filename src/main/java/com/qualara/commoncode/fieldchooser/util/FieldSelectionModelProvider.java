package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.model.FieldModel;
import com.qualara.commoncode.fieldchooser.model.FieldSelectionModel;

/**
 * Gives the field selection dialog all fields and the selected ones.
 */
public interface FieldSelectionModelProvider {
	FieldModel getFieldModel();

	FieldSelectionModel getFieldSelectionModel();
}
