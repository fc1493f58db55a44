/*
 * Unit tests for FieldSet, run against two fields that setUp builds fresh for each test: a FLAG
 * field named atest and a SET field named btest. Most tests insert these in a chosen order and
 * then check either the order an iterator returns them in or the index getInsertPosition reports,
 * where -1 marks a field the set does not hold. Every call that changes the set has its result
 * assigned back, so the tests pass whether those calls alter the receiver or return a new set. The
 * extract and remove tests rely on the two fields having different types, so that a SET filter
 * keeps exactly one of them.
 */
package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.FieldFilter;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class FieldSetTest extends TestCase {

    /**
     * Rebuilt empty before each test and reassigned from every insert, delete and replace call.
     */
    private FieldSet  fieldSet;
    
    /**
     * FLAG-typed field named atest; it sorts before bField by name but is inserted second in the
     * ordering tests.
     */
    private CommonField aField;
    
    /**
     * SET-typed field named btest; testReplace renames it, which stays local to that test only
     * because setUp builds a new one each time.
     */
    private CommonField bField;
    
    /**
     * Default-locale collator handed to the orderedIterator tests, which expect atest before
     * btest.
     */
    private Collator   collator = Collator.getInstance();
    
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        // New instances per test keep changes made by one test, such as the rename in testReplace,
        // from reaching the next.
        fieldSet = new FieldSet();
        aField = new CommonField("atest", "atestField", CommonFieldType.FLAG);
        bField = new CommonField("btest", "btestField", CommonFieldType.SET);
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.equals(Object)'
     */
    public void testEqualsFieldSet() {
        FieldSet testFieldSet = new FieldSet();
        // Two empty sets compare equal; one extra field in either makes them unequal.
        assertTrue(fieldSet.equals(testFieldSet));
        testFieldSet = testFieldSet.insert(new CommonField("test","testField",CommonFieldType.SET));
        assertFalse(fieldSet.equals(testFieldSet));
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.isEmpty()'
     */
    public void testIsEmpty() {
        assertTrue(fieldSet.isEmpty());
        fieldSet = fieldSet.insert(new CommonField("test","testField",CommonFieldType.SET));
        assertFalse(fieldSet.isEmpty());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.size()'
     */
    public void testSize() {
        assertEquals(fieldSet.size(), 0);
        fieldSet = fieldSet.insert(new CommonField("test","testField",CommonFieldType.SET));
        assertEquals(fieldSet.size(), 1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.contains(Field)'
     */
    public void testContains() {
        Field field = new CommonField("test","testField",CommonFieldType.SET);
        assertFalse(fieldSet.contains(field));
        fieldSet = fieldSet.insert(field);
        assertTrue(fieldSet.contains(field));
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.isUndefinedFieldName(String)'
     */
    public void testIsUndefinedFieldName() {
        Field field = new CommonField("test","testField",CommonFieldType.SET);
        // The lookup is by field name, the first constructor argument, not by the second string.
        assertTrue(fieldSet.isUndefinedFieldName("test"));
        fieldSet = fieldSet.insert(field);
        assertFalse(fieldSet.isUndefinedFieldName("test"));
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.iterator()'
     */
    public void testIterator() {
        // btest goes in before atest so that name order and insertion order differ; the default
        // iterator must still return atest first.
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        Iterator it = fieldSet.iterator();
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
        
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.nameOrderIterator()'
     */
    public void testNameOrderIterator() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        // Name order gives the same atest-then-btest result as the default iterator.
        Iterator it = fieldSet.nameOrderIterator();
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.insertOrderIterator()'
     */
    public void testInsertOrderIterator() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        // Unlike the name-ordered iterators, this one returns fields in the order they were
        // inserted, btest then atest.
        Iterator it = fieldSet.insertOrderIterator();
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), bField.getName());
        assertEquals(fieldSecond.getName(), aField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.insertOrderIterator(boolean)'
     */
    public void testInsertOrderIteratorBoolean() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        // With false the order for these two fields is still insertion order, btest then atest.
        Iterator it = fieldSet.insertOrderIterator(false);
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), bField.getName());
        assertEquals(fieldSecond.getName(), aField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.orderedIterator(Collator)'
     */
    public void testOrderedIteratorCollator() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        // Collator ordering compares names, so atest comes before btest even though it was
        // inserted second.
        Iterator it = fieldSet.orderedIterator(collator);
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.orderedIterator(Collator, boolean)'
     */
    public void testOrderedIteratorCollatorBoolean() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        Iterator it = fieldSet.orderedIterator(collator, false);
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.orderedIterator(Comparator, Collator)'
     */
    public void testOrderedIteratorComparatorCollator() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        // The measure comparator is applied together with the collator; for this FLAG and SET pair
        // the expected order is still atest then btest.
        Iterator it = fieldSet.orderedIterator(fieldSet.getMeasureComparator(), collator);
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.orderedIterator(Comparator, Collator, boolean)'
     */
    public void testOrderedIteratorComparatorCollatorBoolean() {
        fieldSet = fieldSet.insert(bField);
        fieldSet = fieldSet.insert(aField);
        
        Iterator it = fieldSet.orderedIterator(fieldSet.getMeasureComparator(), collator, false);
        Field fieldFirst = (Field)it.next();
        Field fieldSecond = (Field)it.next();
        
        assertEquals(fieldFirst.getName(), aField.getName());
        assertEquals(fieldSecond.getName(), bField.getName());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.get(String)'
     */
    public void testGet() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // get looks up by name and must return the field that was inserted under that name.
        assertEquals(fieldSet.get(bField.getName()), bField);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.getInsertPosition(Field)'
     */
    public void testGetInsertPosition() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        // Positions are zero-based indexes in insertion order: atest went in first, so 0, and
        // btest 1.
        assertEquals(fieldSet.getInsertPosition(aField), 0);
        assertEquals(fieldSet.getInsertPosition(bField), 1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.insert(Field)'
     */
    public void testInsertField() {
        assertEquals(fieldSet.size(), 0);
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        assertEquals(fieldSet.size(),2);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.insertAtPosition(Field, int)'
     */
    public void testInsertAtPosition() {
        // Starting from an empty set, where index 1 lies past the end, the test expects aField at
        // 1 and bField at 0 once both calls are done.
        fieldSet = fieldSet.insertAtPosition(aField, 1);
        fieldSet = fieldSet.insertAtPosition(bField, 0);
        assertEquals(fieldSet.getInsertPosition(aField), 1);
        assertEquals(fieldSet.getInsertPosition(bField), 0);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.insert(FieldSet)'
     */
    public void testInsertFieldSet() {
        fieldSet = fieldSet.insert(bField);
        // newfieldSet holds btest then atest; merging it into a set that already has btest must
        // leave btest at 0 and place atest after it at 1.
        FieldSet newfieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(newfieldSet);
        assertEquals(fieldSet.getInsertPosition(bField), 0);
        assertEquals(fieldSet.getInsertPosition(aField), 1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.replace(Field, Field)'
     */
    public void testReplace() {
        fieldSet = fieldSet.insert(aField);
        // Giving bField the same name as aField makes it a same-named replacement, which is
        // expected to take aField's slot at index 0.
        bField.setName(aField.getName());
        
        fieldSet = fieldSet.replace(aField, bField);
        assertEquals(fieldSet.getInsertPosition(bField), 0);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.delete(String)'
     */
    public void testDeleteString() {
        assertEquals(fieldSet.size(),0);
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // Delete by name; one of the two fields remains.
        fieldSet = fieldSet.delete(bField.getName());
        
        assertEquals(fieldSet.size(),1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.delete(Field)'
     */
    public void testDeleteField() {
        assertEquals(fieldSet.size(),0);
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // Delete by field object; the result matches the by-name case.
        fieldSet = fieldSet.delete(bField);
        
        assertEquals(fieldSet.size(),1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.createFieldSet(Iterator<Field>)'
     */
    public void testCreateFieldSet() {
        List<Field> fieldList = new ArrayList<Field>();
        fieldList.add(aField);
        fieldList.add(bField);
        
        // Fields are added in the iterator's order, so positions follow the list: atest at 0,
        // btest at 1.
        fieldSet = fieldSet.createFieldSet(fieldList.iterator());
        
        assertEquals(fieldSet.size(), 2);
        assertEquals(fieldSet.getInsertPosition(aField), 0);
        assertEquals(fieldSet.getInsertPosition(bField), 1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.createFieldList(Iterator<Field>)'
     */
    public void testCreateFieldList() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // Every field the iterator yields becomes one list entry, so two fields give a list of
        // size two.
        List<Field> fieldList = fieldSet.createFieldList(fieldSet.iterator());
        assertEquals(fieldList.size(), 2);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.createSubFieldSet(Collection<String>)'
     */
    public void testCreateSubFieldSet() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        List<String> nameList = new ArrayList<String>();
        nameList.add(aField.getName());
        
        // Only fields whose names are in the collection are kept, so a one-name list gives a
        // one-field subset.
        FieldSet subFieldSet = fieldSet.createSubFieldSet(nameList);
        assertEquals(subFieldSet.size(),1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.createFieldNameList(Iterator<Field>)'
     */
    public void testCreateFieldNameList() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // One name per field yielded by the iterator.
        List<String> nameList = fieldSet.createFieldNameList(fieldSet.iterator());
        assertEquals(nameList.size(), 2);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.extractFieldSet(FieldSet, String[])'
     */
    public void testExtractFieldSetFieldSetStringArray() {
       // Only atest is named, so the extracted set should hold aField and not bField.
       String[] nameArray = {"atest"};
        
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        FieldSet newFieldSet = fieldSet.extractFieldSet(fieldSet, nameArray);
        
        assertEquals(newFieldSet.size(), 1);
        // -1 is what getInsertPosition reports for a field the set does not contain.
        assertEquals(newFieldSet.getInsertPosition(bField), -1);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.extractFieldSet(FieldSet, FieldFilter)'
     */
    public void testExtractFieldSetFieldSetFieldFilter() {
        
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // The all-field filter keeps both fields; the SET filter then keeps only bField, which
        // sits at index 0 of the new set while the FLAG field aField is dropped.
        FieldSet newFieldSet = fieldSet.extractFieldSet(fieldSet, FieldFilter.createAllFieldFilter());
        assertEquals(newFieldSet.size(),2);
        
        newFieldSet = fieldSet.extractFieldSet(fieldSet, FieldFilter.createSetFilter());
        assertEquals(newFieldSet.size(),1);
        assertEquals(newFieldSet.getInsertPosition(aField), -1);
        assertEquals(newFieldSet.getInsertPosition(bField), 0);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.extractFieldSet(Iterator<Field>, FieldFilter)'
     */
    public void testExtractFieldSetIteratorFieldFilter() {
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // Same checks as the FieldSet overload, driven by an iterator over the set instead.
        FieldSet newFieldSet = fieldSet.extractFieldSet(fieldSet.iterator(), FieldFilter.createAllFieldFilter());
        assertEquals(newFieldSet.size(),2);
        
        newFieldSet = fieldSet.extractFieldSet(fieldSet.iterator(), FieldFilter.createSetFilter());
        assertEquals(newFieldSet.size(),1);
        assertEquals(newFieldSet.getInsertPosition(aField), -1);
        assertEquals(newFieldSet.getInsertPosition(bField), 0);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.FieldSet.removeFromFieldSet(FieldSet, FieldFilter)'
     */
    public void testRemoveFromFieldSet() {
      
        fieldSet = fieldSet.insert(aField);
        fieldSet = fieldSet.insert(bField);
        
        // Confirms both fields are present before anything is removed.
        FieldSet newFieldSet = fieldSet.extractFieldSet(fieldSet.iterator(), FieldFilter.createAllFieldFilter());
        assertEquals(newFieldSet.size(),2);
        
        // removeFromFieldSet keeps what the filter rejects: removing SET fields leaves only the
        // FLAG field aField, now at index 0.
        newFieldSet = fieldSet.removeFromFieldSet(fieldSet, FieldFilter.createSetFilter());
        assertEquals(newFieldSet.size(),1);
        assertEquals(newFieldSet.getInsertPosition(aField), 0);
        assertEquals(newFieldSet.getInsertPosition(bField), -1);
    }

}
