/*
 * Unit tests for CommonField. setUp builds a fresh field before each test, so a setter called in
 * one test does not carry over to the next. The display-name test changes the SHOW_LABEL user
 * preference, checks which text getDisplayName picks, and then puts the preference back.
 */
package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.FeildChooserPreference;

import java.util.prefs.Preferences;

import junit.framework.TestCase;

public class CommonFieldTest extends TestCase {
	private CommonField field;

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
		field = new CommonField("Test","TestField",CommonFieldType.SET);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public void testGetName() {
		assertEquals(field.getName(), "Test");
	}
	
	public void testSetName() {
		String newName = "NewTest";
		field.setName(newName);
		assertEquals(field.getName(), newName);
	}
	
	public void testGetType(){
		assertTrue(field.getFieldType().isSet());
	}
	
	public void testSetType(){
		field.setFieldType(CommonFieldType.RANGE);
		assertTrue(field.getFieldType().isRange());
	}
	public void testGetAnnotation(){
		assertEquals(field.getAnnotation(), "TestField");
	}
	public void testSetAnnotation(){
		String newAnnotation = "NewTestField";
		field.setAnnotation(newAnnotation);
		assertEquals(field.getAnnotation(),newAnnotation);
	}

	public void testGetDisplayNameFollowsShowLabel(){
		Preferences preferences = Preferences.userNodeForPackage(FeildChooserPreference.class);
		// Saves the current value, or null if the key is absent, so the finally block can restore
		// it or remove the key and leave the user's stored preference unchanged.
		String showLabel = preferences.get(FeildChooserPreference.SHOW_LABEL, null);
		try {
			preferences.putBoolean(FeildChooserPreference.SHOW_LABEL, true);
			assertEquals("TestField", field.getDisplayName());
			// The two-argument constructor stores an empty annotation, so the name is shown even
			// when labels are on.
			assertEquals("Test", new CommonField("Test", CommonFieldType.SET).getDisplayName());
			preferences.putBoolean(FeildChooserPreference.SHOW_LABEL, false);
			// With labels off, the name is shown even though an annotation exists.
			assertEquals("Test", field.getDisplayName());
		} finally {
			if (showLabel == null) {
				preferences.remove(FeildChooserPreference.SHOW_LABEL);
			} else {
				preferences.put(FeildChooserPreference.SHOW_LABEL, showLabel);
			}
		}
	}
}
