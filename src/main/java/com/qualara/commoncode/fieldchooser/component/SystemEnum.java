package com.qualara.commoncode.fieldchooser.component;

/**
 * A value with a code and a label.
 */
public class SystemEnum implements Comparable<SystemEnum> {
	private final int code;
	private final String label;

	public SystemEnum(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public int getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	public String toString() {
		return label;
	}

	/**
	 * Sorts by code first, then by label.
	 */
	public int compareTo(SystemEnum other) {
		int res = Integer.compare(code, other.code);
		return res != 0 ? res : label.compareTo(other.label);
	}

	/**
	 * @return the value with the given code, or null if there is none.
	 */
	public static SystemEnum valueOf(int code, SystemEnum[] values) {
		for (SystemEnum value : values) {
			if (value.code == code) {
				return value;
			}
		}
		return null;
	}

	/**
	 * @return the value with the given label, or null if there is none.
	 */
	public static SystemEnum valueOf(String label, SystemEnum[] values) {
		for (SystemEnum value : values) {
			if (value.label.equals(label)) {
				return value;
			}
		}
		return null;
	}
}
