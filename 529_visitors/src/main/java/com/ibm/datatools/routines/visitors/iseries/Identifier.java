package com.ibm.datatools.routines.visitors.iseries;

/**
 * Holds a parsed identifier together with its optional SQL type and length.
 */
public class Identifier {
    private String text;
	private String sqlType;
	private String length;
	private int offset;

	/**
	 * @return Returns the offset.
	 */
	public int getOffset() {
		return offset;
	}
	/**
	 * @param offset The offset to set.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}
	
	public Identifier(String text) {
	    this.text = text;
	}
	/**
	 * @param sqlType The sqlType to set.
	 */
	public void setType(String sqlType) {
		this.sqlType = sqlType;
	}
	/**
	 * @param length The length to set.
	 */
	public void setLength(String length) {
		this.length = length;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("identifier: "+text);
		if ( sqlType !=null )buffer.append(" sqlType:"+sqlType);
		if ( length !=null )buffer.append("  length:"+length);
		return buffer.toString();
	}
	public String getText() {
		return text;
	}
	/**
	 * Length is appended in parentheses when set, e.g. type CHAR and length 10 give "CHAR(10)";
	 * with no type set this gives "null(10)".
	 */
	public String getType() {
		if ( length == null ) {
			return sqlType;
		}
		return sqlType+"("+length+")";
	}

}
