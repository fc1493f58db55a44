/*
 * Decides whether a field passes by asking a predicate about its CommonFieldType only; each
 * factory wraps one CommonFieldType test.
 */
package com.qualara.commoncode.fieldchooser.util;

import com.qualara.commoncode.fieldchooser.component.CommonFieldType;
import com.qualara.commoncode.fieldchooser.component.Field;

import java.util.function.Predicate;

/**
 * Accepts fields by their type.
 */
public class FieldFilter {
	private final Predicate<CommonFieldType> typeTest;

	private FieldFilter(Predicate<CommonFieldType> typeTest) {
		this.typeTest = typeTest;
	}

	public boolean accept(Field field) {
		// The field's name and display name play no part.
		return typeTest.test(field.getFieldType());
	}

	public static FieldFilter createAllFieldFilter() {
		// Accepts every type, used for select-all and for plain copies.
		return new FieldFilter(type -> true);
	}

	/** Accepts SET and ORDERED_SET fields. */
	public static FieldFilter createSetFilter() {
		return new FieldFilter(CommonFieldType::isSet);
	}

	public static FieldFilter createOrderedSetFilter() {
		return new FieldFilter(CommonFieldType::isOrderedSet);
	}

	public static FieldFilter createFlagFilter() {
		return new FieldFilter(CommonFieldType::isFlag);
	}

	public static FieldFilter createRangeFilter() {
		return new FieldFilter(CommonFieldType::isRange);
	}
}
