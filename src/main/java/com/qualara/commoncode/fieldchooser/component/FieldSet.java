package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * A set of fields with unique names, kept in insert order. A set is never changed: each change
 * returns the set that holds it.
 */
public class FieldSet {
	private final List<Field> fields;

	public FieldSet() {
		this(new ArrayList<Field>());
	}

	private FieldSet(List<Field> fields) {
		this.fields = fields;
	}

	public int size() {
		return fields.size();
	}

	public boolean isEmpty() {
		return fields.isEmpty();
	}

	public boolean contains(Field field) {
		return fields.contains(field);
	}

	public boolean isUndefinedFieldName(String name) {
		return get(name) == null;
	}

	/**
	 * @return the field of that name, or null if there is none.
	 */
	public Field get(String name) {
		for (Field field : fields) {
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * @return the 0-based insert position of the field, or -1 if it is not in the set.
	 */
	public int getInsertPosition(Field field) {
		return fields.indexOf(field);
	}

	/**
	 * Adds the field last; a set that already holds its name is returned unchanged.
	 */
	public FieldSet insert(Field field) {
		return insertAtPosition(field, fields.size());
	}

	/**
	 * Adds each field of the other set that this one does not hold, in its insert order.
	 */
	public FieldSet insert(FieldSet fieldSet) {
		FieldSet result = this;
		for (Field field : fieldSet.fields) {
			result = result.insert(field);
		}
		return result;
	}

	/**
	 * Adds the field at the position, or last when the position is past the end; a set that
	 * already holds its name is returned unchanged.
	 */
	public FieldSet insertAtPosition(Field field, int position) {
		if (!isUndefinedFieldName(field.getName())) {
			return this;
		}
		List<Field> copy = new ArrayList<Field>(fields);
		copy.add(Math.min(position, copy.size()), field);
		return new FieldSet(copy);
	}

	/**
	 * Puts the new field at the old field's position.
	 */
	public FieldSet replace(Field oldField, Field newField) {
		List<Field> copy = new ArrayList<Field>(fields);
		copy.set(fields.indexOf(oldField), newField);
		return new FieldSet(copy);
	}

	public FieldSet delete(String name) {
		return delete(get(name));
	}

	public FieldSet delete(Field field) {
		List<Field> copy = new ArrayList<Field>(fields);
		copy.remove(field);
		return new FieldSet(copy);
	}

	public boolean equals(Object obj) {
		return obj instanceof FieldSet && fields.equals(((FieldSet) obj).fields);
	}

	/**
	 * @return the fields in name order
	 */
	public Iterator<Field> iterator() {
		return nameOrderIterator();
	}

	public Iterator<Field> nameOrderIterator() {
		return iterator(Comparator.comparing(Field::getName), false);
	}

	public Iterator<Field> insertOrderIterator() {
		return insertOrderIterator(false);
	}

	/**
	 * @param descending true for the reverse of insert order
	 */
	public Iterator<Field> insertOrderIterator(boolean descending) {
		return iterator(null, descending);
	}

	/**
	 * @return the fields in the collator's order of their display names
	 */
	public Iterator<Field> orderedIterator(Collator collator) {
		return orderedIterator(collator, false);
	}

	public Iterator<Field> orderedIterator(Collator collator, boolean descending) {
		return orderedIterator(null, collator, descending);
	}

	/**
	 * @return the fields in the comparator's order, then the collator's order of their display
	 *         names
	 */
	public Iterator<Field> orderedIterator(Comparator<Field> comparator, Collator collator) {
		return orderedIterator(comparator, collator, false);
	}

	public Iterator<Field> orderedIterator(Comparator<Field> comparator, Collator collator,
			boolean descending) {
		Comparator<Field> byDisplayName = Comparator.comparing(Field::getDisplayName, collator);
		return iterator(comparator == null ? byDisplayName : comparator.thenComparing(byDisplayName),
				descending);
	}

	private Iterator<Field> iterator(Comparator<Field> comparator, boolean descending) {
		List<Field> list = new ArrayList<Field>(fields);
		if (comparator != null) {
			Collections.sort(list, comparator);
		}
		if (descending) {
			Collections.reverse(list);
		}
		return list.iterator();
	}

	/**
	 * @return a comparator by field type
	 */
	public static Comparator<Field> getMeasureComparator() {
		return (a, b) -> a.getFieldType().compareTo(b.getFieldType());
	}

	/**
	 * @return the fields with the given names
	 */
	public FieldSet createSubFieldSet(Collection<String> names) {
		FieldSet result = new FieldSet();
		for (Field field : fields) {
			if (names.contains(field.getName())) {
				result = result.insert(field);
			}
		}
		return result;
	}

	public static FieldSet createFieldSet(Iterator<Field> iterator) {
		return extractFieldSet(iterator, FieldFilter.createAllFieldFilter());
	}

	public static List<Field> createFieldList(Iterator<Field> iterator) {
		List<Field> list = new ArrayList<Field>();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}

	public static List<String> createFieldNameList(Iterator<Field> iterator) {
		List<String> list = new ArrayList<String>();
		while (iterator.hasNext()) {
			list.add(iterator.next().getName());
		}
		return list;
	}

	public static FieldSet extractFieldSet(FieldSet fieldSet, String[] names) {
		return fieldSet.createSubFieldSet(Arrays.asList(names));
	}

	/**
	 * @return the fields of the set that pass the filter, in insert order
	 */
	public static FieldSet extractFieldSet(FieldSet fieldSet, FieldFilter filter) {
		return extractFieldSet(fieldSet.insertOrderIterator(), filter);
	}

	public static FieldSet extractFieldSet(Iterator<Field> iterator, FieldFilter filter) {
		FieldSet result = new FieldSet();
		while (iterator.hasNext()) {
			Field field = iterator.next();
			if (filter.accept(field)) {
				result = result.insert(field);
			}
		}
		return result;
	}

	/**
	 * @return the fields of the set that do not pass the filter, in insert order
	 */
	public static FieldSet removeFromFieldSet(FieldSet fieldSet, FieldFilter filter) {
		FieldSet result = fieldSet;
		for (Field field : fieldSet.fields) {
			if (filter.accept(field)) {
				result = result.delete(field);
			}
		}
		return result;
	}
}
