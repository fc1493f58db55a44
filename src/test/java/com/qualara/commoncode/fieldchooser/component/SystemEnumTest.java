/*
 * Unit tests for SystemEnum built around two instances, code 0 labelled systemEnum and code 1
 * labelled newsystemEnum, which setUp also places in an array, index matching code, for the static
 * valueOf lookups.
 */
package com.qualara.commoncode.fieldchooser.component;

import junit.framework.TestCase;

public class SystemEnumTest extends TestCase {

    private SystemEnum[] systemEnumArray;
    
    private SystemEnum   systemEnum;
    
    private SystemEnum   newSystemEnum;
    
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        systemEnumArray = new SystemEnum[2];
        systemEnum = new SystemEnum(0, "systemEnum");
        newSystemEnum = new SystemEnum(1,"newsystemEnum");
        
        systemEnumArray[0] = systemEnum;
        systemEnumArray[1] = newSystemEnum;
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.getCode()'
     */
    public void testGetCode() {
        assertEquals(0, systemEnum.getCode());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.getLabel()'
     */
    public void testGetLabel() {
        assertEquals("systemEnum", systemEnum.getLabel());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.toString()'
     */
    public void testToString() {
        // toString is expected to return the label.
        assertEquals("systemEnum", systemEnum.toString());
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.compareTo(SystemEnum)'
     */
    public void testCompareTo() {
        // Codes are compared before labels: against code 1 the result must be negative although
        // CodeSystemEnum would sort first by label, and with equal code 0 the labels decide,
        // placing systemEnum after labelSystemEnum.
        SystemEnum codeSystemEnum = new SystemEnum(1, "CodeSystemEnum");
        SystemEnum labelSystemEnum = new SystemEnum(0, "labelSystemEnum");
        assertTrue(systemEnum.compareTo(codeSystemEnum) < 0);
        assertTrue(systemEnum.compareTo(labelSystemEnum) > 0);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.valueOf(int, SystemEnum[])'
     */
    public void testValueOfIntSystemEnumArray() {
        // The int overload finds the array entry whose code matches.
        assertEquals(SystemEnum.valueOf(0, systemEnumArray), systemEnum);
        assertEquals(SystemEnum.valueOf(1, systemEnumArray), newSystemEnum);
    }

    /**
     * Test method for 'com.qualara.commoncode.fieldchooser.component.SystemEnum.valueOf(String, SystemEnum[])'
     */
    public void testValueOfStringSystemEnumArray() {
        // The String overload finds the array entry whose label matches.
        assertEquals(SystemEnum.valueOf("systemEnum", systemEnumArray), systemEnum);
        assertEquals(SystemEnum.valueOf("newsystemEnum", systemEnumArray), newSystemEnum);
    }

}
