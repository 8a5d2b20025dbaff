package com.ibm.datatools.routines.core.outline;

/**
 *
 * This is a wrapper class for the String that carries the actual identifier
 * text. Carrying this class on the parsing stack allows us in some cases to
 * store from time to time additional information about that entity.
 *
 */
public class Identifier {
	/**
	 * Zero until setOffset is called.
	 */
	private int offset;
	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
	private String text;
	private String sqlType;
	private String length;

	
	public Identifier(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.sqlType = type;
	}
	
	public void setLength(String length) {
		this.length = length;
	}
	
	@Override
	public String toString() {
		StringBuffer buffy = new StringBuffer();
		buffy.append("identifier: " + text);
		if (sqlType != null)
			buffy.append(" sqlType:" + sqlType);
		if (length != null)
			buffy.append("  length:" + length);
		return buffy.toString();
	}

	public String getText() {
		return text;
	}
	
	/**
	 * Appends the length in parentheses when set, e.g. DECIMAL with length "5,2" gives
	 * "DECIMAL(5,2)"; with a length but no type the result starts with "null(".
	 */
	public String getType() {
		if (length==null) return sqlType;
		else return sqlType+"("+length+")";
	}
}
