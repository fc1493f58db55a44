package com.qualara.commoncode.fieldchooser.component;

/**
 * Defines all the field types, each with a name and a measurement type.
 */

public class CommonFieldType implements Comparable{
	// Measurement types.
	public static final CommonFieldType ORDERED_SET = new CommonFieldType( "orderedSet", MearsureType.ORDERED_SET );
	public static final CommonFieldType SET = new CommonFieldType( "set", MearsureType.SET );
	public static final CommonFieldType FLAG = new CommonFieldType( "flag", MearsureType.FLAG );
	public static final CommonFieldType RANGE = new CommonFieldType( "range", MearsureType.RANGE );
	public static final CommonFieldType DISCRETE = new CommonFieldType( "discrete", MearsureType.DISCRETE );
	public static final CommonFieldType TYPELESS = new CommonFieldType( "typeless", MearsureType.TYPELESS );
	public static final CommonFieldType DATE = new CommonFieldType( "date", MearsureType.DATE );
	public static final CommonFieldType DATE_RANGE = new CommonFieldType( "dateRange", MearsureType.DATE_RANGE );
	public static final CommonFieldType DATE_ORDERED_SET = new CommonFieldType( "dateOrderedSet", MearsureType.DATE_ORDERED_SET );
	/**
	 * The constructor is private, so only the constants above exist, and the is-methods can
	 * compare measurement types with ==.
	 */
	private final String name;
	private final MearsureType mearsureType;
	
	private CommonFieldType( String name, MearsureType mearsureType ) {
		this.name = name;
		this.mearsureType = mearsureType;
	}

    public String getName() { return name; }

	/**
	 * Sorts by name first, then by measurement type in enum declaration order; an argument that is
	 * not a CommonFieldType throws ClassCastException.
	 */
	public int compareTo( Object obj ) {
		if ( this == obj ) {
			return 0;
	    } else {
	    	CommonFieldType other = ( CommonFieldType )obj;
	    	
			int res = name.compareTo( other.name );
			if ( res != 0 ) {
				return res;
			}
			
			res = mearsureType.compareTo( other.mearsureType );
			if ( res != 0 ) {
				return res;
			} else if ( getClass().isInstance( other ) || other.getClass().isInstance( this ) ) {
				throw new InternalError();
			} else {
				throw new ClassCastException( other.getClass().getName() );
			}
	    }
	 }
	
	public boolean isTypeless() { return mearsureType == MearsureType.TYPELESS; }

	/**
	 * @return true if this is any measurement type with discrete values.
	 */
	public boolean isDiscrete() {
		// The date measurement types are not counted as discrete, including DATE_ORDERED_SET.
		return mearsureType == MearsureType.DISCRETE || mearsureType == MearsureType.SET
			|| mearsureType == MearsureType.ORDERED_SET
			|| mearsureType == MearsureType.FLAG;
	}
	
	/**
	 * @return true if this is a set type, either "Ordered Set" or "Set".
	 */
	public boolean isSet() { return mearsureType == MearsureType.SET || mearsureType == MearsureType.ORDERED_SET; }
	
	/** @return true if this is an "Ordered Set" type. */
	public boolean isOrderedSet() { return mearsureType == MearsureType.ORDERED_SET; }
	
	/** @return true if this is a "Flag" type. */
	public boolean isFlag() { return mearsureType == MearsureType.FLAG; }

	/** @return true if this is a "Range" type. */
	public boolean isContinuous() { return mearsureType == MearsureType.RANGE; }
	
	/**
	 * Same test as isContinuous; DATE_RANGE does not count as a range.
	 */
	public boolean isRange(){ return mearsureType == MearsureType.RANGE; }

	/**
	 * Measurement types.
	 */
	
	public static enum MearsureType {
		/**
		 * compareTo relies on this declaration order, so reordering the constants changes how
		 * types sort.
		 */
		RANGE, DISCRETE, FLAG, SET, ORDERED_SET, TYPELESS,
		
		DATE, DATE_RANGE, DATE_ORDERED_SET
	}
}
