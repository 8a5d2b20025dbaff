/*
 * Holds one token of a tokenized line: its type name, text, start offset and length, plus the
 * token types allowed at its position and at the position after it. Subclasses build it through
 * the protected constructors. The shorter constructors pass null for the missing lists, which
 * leaves them as empty arrays.
 */
package com.ibm.datatools.javatool.ui.util;

public class PureQueryToken {
	public static final String EMPTY_LINE = "pureQuery.token.emptyLine";
	public static final String END_OF_LINE = "pureQuery.token.endOfLine";
	
	/** the type of this token */
	protected String type = null;
	/** the string value of this token */
	protected String value = null;
	/** index at which this token starts */
	protected int startIndex = 0;
	/** length of this token */
	protected int length = 0;
	
	/** Token types valid at this token's location */
	protected String[] validTokenTypesToAddHere = new String[] {};
	/** Token types valid at the location following this token */
	protected String[] validTokenTypesToAddAfter = new String[] {};

	protected PureQueryToken(int startIndex, String type, String value) {
		this(startIndex, type, value, null, null);
	}
	
	protected PureQueryToken(int startIndex, String type, String value, String[] validToAdd) {
		this(startIndex, type, value, validToAdd, null);
	}
	
	/**
	 * length is taken from value here, so value must be non-null, and a later change to value does
	 * not update length.
	 */
	protected PureQueryToken(int startIndex, String type, String value, String[] validToAddHere, String[] validToAddAfter) {
		this.startIndex = startIndex;
		this.type = type;
		this.value = value;
		length = value.length();
		setValidTokenTypesToAddHere(validToAddHere);
		setValidTokenTypesToAddAfter(validToAddAfter);
	}
	
	public int getLength() {
		return length;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public String[] getValidTokenTypesToAddHere() {
		return validTokenTypesToAddHere;
	}

	/**
	 * A null argument is ignored and the earlier array is kept, so neither the setters nor the
	 * constructors ever store null in these lists.
	 */
	public void setValidTokenTypesToAddHere(String[] validTokenTypesToAdd) {
		if (validTokenTypesToAdd != null) {
			this.validTokenTypesToAddHere = validTokenTypesToAdd;
		}
	}

	public String[] getValidTokenTypesToAddAfter() {
		return validTokenTypesToAddAfter;
	}

	public void setValidTokenTypesToAddAfter(String[] validTokenTypesToAddAfter) {
		if (validTokenTypesToAddAfter != null) {
			this.validTokenTypesToAddAfter = validTokenTypesToAddAfter;
		}
	}

	/**
	 * Shows the value in brackets, the offset and length, and the type, then lists each valid type
	 * on its own line under two headings, using the platform line separator.
	 */
	public String toString() {
		String newLine = System.getProperty("line.separator");
		String indent = "   ";
		
		StringBuffer sb = new StringBuffer("Value: [" + value + "]" + newLine);
		sb.append(indent + "Start index: " + startIndex + ", length: " + length + newLine);
		sb.append(indent + "Token Type: " + type + newLine);
		sb.append(indent + "Valid input at this index:" + newLine);
		for (int i = 0; i < validTokenTypesToAddHere.length; i++) {
			sb.append(indent + indent + validTokenTypesToAddHere[i] + newLine);
		}
		sb.append(indent + "Valid input at next index:" + newLine);
		for (int i = 0; i < validTokenTypesToAddAfter.length; i++) {
			sb.append(indent +indent + validTokenTypesToAddAfter[i] + newLine);
		}
		return sb.toString();
	}
}
