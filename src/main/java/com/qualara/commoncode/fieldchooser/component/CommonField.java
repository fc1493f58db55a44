package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.FeildChooserPreference;

/**
 * The common implementation of field data.
 *  
 */
public class CommonField implements Field,Cloneable{
	private String name;
	private String annotation;
	private CommonFieldType fieldType;
	
	/**
	 * Constructor.
	 * @param name  name of field. Should <B>Not</B> be <tt>null</tt>.
	 * 
	 * @param fieldType  field type.  Should <B>Not</B> be <tt>null</tt>.
	 */
	public CommonField(String name,	CommonFieldType fieldType){
		// Without an annotation the field stores an empty string, not null.
		this(name,"",fieldType);
	}
	/**
	 * Constructor
	 * @param name name of field.  Should <B>Not</B> be <tt>null</tt>.
	 * @param annotation  field annotation.
	 * @param fieldType field type.  Should <B>Not</B> be <tt>null</tt>.
	 */
	public CommonField(String name,String annotation,
			CommonFieldType fieldType){
		this.name = name;
		this.fieldType=fieldType;
		this.annotation=annotation;
	}
	/**
	 * Get the name of field
	 * 
	 * @return field name
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * Set the name of field
	 * @param name  name of field.  Should <B>Not</B> be <tt>null</tt>.
	 */
	protected void setName(String name){
		this.name =name;		
	}
	
	/**
	 * Get the type of this field. 
	 * @return field type.  Should <B>Not</B> be <tt>null</tt>.
	 */
	public CommonFieldType getFieldType(){
		return fieldType;	
	}
	
	
	/**
	 * Set the field type.
	 * @param fieldType field type.  Should <B>Not</B> be <tt>null</tt>.
	 */
	public void setFieldType(CommonFieldType fieldType){
		this.fieldType = fieldType;	
	}
	
	/**
	 * Get the annotation of field.
	 * @return field annotation. If no annotation was given, an empty String is returned.
	 */
    public String  getAnnotation(){
    	return annotation;
    }
    
    /**
     * Get the text to display in GUI.
     * @return if Label is not shown in configuration or there is no annotation, return name,
     * otherwise return annotation.
     */
    public String getDisplayName(){
    	// A null or empty annotation falls back to the name.
    	if(!FeildChooserPreference.isShowLabel(false)||null==annotation||annotation.length()==0){
    	  return name;
    	}else{
    	  return annotation;	
    	}
    }
	/**
	 * Set the annotation of field.
	 * @param annotation field annotation.
	 * 
	 */
    protected void setAnnotation(String annotation){
    	this.annotation=annotation;
    }	
	/**
	 * Shallow copy of this field.
	 */
	protected Object clone(){
		try {
			// The class implements Cloneable, so super.clone does not throw here; the copy shares
			// the same name, annotation and type objects.
			return super.clone();
		} catch (CloneNotSupportedException exn) {
			throw new InternalError();
		}
	}
	

    public String toString(){
    	return this.getName();
    }
    
    
    /**
     * Equality uses name and field type only and ignores the annotation; any Field implementation
     * can compare equal.
     */
    public boolean equals(Object field) {
    	if (null == field || !(field instanceof Field)) {
    		return false;
    	}
    	Field other = (Field) field;
    	// getName must not be null here, or this throws NullPointerException.
    	return getName().equals(other.getName()) && getFieldType().equals(other.getFieldType());
    }

    /**
     * Hash code from name and field type, matching equals.
     */
    public int hashCode() {
    	return getName().hashCode() * 31 + getFieldType().hashCode();
    }
}
