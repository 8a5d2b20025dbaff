/*
 * Describes one SQL or Java data type as parsed, keeping length, multiplier, precision and scale
 * as strings next to flags for locator, bit, SBCS and mixed data and an encoding name. toString
 * rebuilds an SQL-style declaration by appending the attributes that suit the type name.
 * getJavaParameterTypeName and getNameWithoutAttributes cut the raw name down to its base.
 */
package com.ibm.datatools.routines.core.parser;

import java.util.StringTokenizer;

public class DataTypeInfo {

	public static final int SQL = 0;
	public static final int JAVA = 1;

	/**
	 * Defaults to SQL; only the int constructor or setLanguage changes it.
	 */
	int language = SQL;
	String typeName = ""; //$NON-NLS-1$
	String name = ""; //$NON-NLS-1$
	String length = "0"; //$NON-NLS-1$
	/**
	 * A single space means no multiplier, and toString omits it then.
	 */
	String multiplier = " "; //$NON-NLS-1$
	String precision = "0"; //$NON-NLS-1$
	String scale = "0"; //$NON-NLS-1$
	boolean asLocator = false;
	boolean forBitData = false;
	/**
	 * Unlike the fields above, these three get no initializer and no constructor sets them, so
	 * they start as false, false and null.
	 */
	boolean forSbcsData;
	boolean forMixedData;
	String encodingScheme;

	public DataTypeInfo(String typeName) {
		this.typeName = typeName;
	}

	public DataTypeInfo(int language) {
		this.language = language;
		typeName = ""; //$NON-NLS-1$
		asLocator = false;
		forBitData = false;
	}

	public DataTypeInfo() {
		typeName = ""; //$NON-NLS-1$
		asLocator = false;
		forBitData = false;
	}

	public boolean getAsLocator() {
		return asLocator;
	}

	public void setAsLocator(boolean asLocator) {
		this.asLocator = asLocator;
	}

	public boolean getForBitData() {
		return forBitData;
	}

	public void setForBitData(boolean forBitData) {
		this.forBitData = forBitData;
	}

	public boolean getForSbcsData() {
		return forSbcsData;
	}

	public void setForSbcsData(boolean forSbcsData) {
		this.forSbcsData = forSbcsData;
	}

	public boolean getForMixedData() {
		return forMixedData;
	}

	public void setForMixedData(boolean forMixedData) {
		this.forMixedData = forMixedData;
	}

	public String getEncodingScheme() {
		return encodingScheme;
	}

	public void setEncodingScheme(String encoding) {
		encodingScheme = encoding;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setMultiplier(String multiplier) {
		this.multiplier = multiplier;
	}

	public void setPrecision(String precision) {
		this.precision = precision;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	/**
	 * Non-Java types are returned untrimmed; for Java only the last bracket pair is cut, so
	 * String[][] gives String[] and int[] gives int.
	 */
	public String getJavaParameterTypeName() {
		if (language != JAVA) return typeName;
		String s = typeName;
		int i = s.lastIndexOf('[');
		if (i >= 0)
			s = s.substring(0, i);
		return s.trim();
	}

	public String getNameWithoutAttributes() {
		// Returns the text before the first parenthesis, so DECIMAL(5,2) gives DECIMAL; a name
		// with no token, such as an empty one, is returned unchanged.
		StringTokenizer st = new StringTokenizer(typeName, "(", false); //$NON-NLS-1$
		if (st.hasMoreTokens()) return st.nextToken();
		return typeName;
	}

	public String getLength() {
		return length;
	}

	public String getMultiplier() {
		return multiplier;
	}

	public String getPrecision() {
		return precision;
	}

	public String getScale() {
		return scale;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(256);
		String typeName = getTypeName();
		sb.append(typeName);
		// FLOAT with precision 53 renders as FLOAT(53); this check stands apart from the chain
		// below, which FLOAT does not match.
		if (typeName.equalsIgnoreCase("FLOAT")) //$NON-NLS-1$
			sb.append("(" + getPrecision() + ")");  //$NON-NLS-1$//$NON-NLS-2$
		// Names compare ignoring case; DECIMAL with precision 5 and scale 2 gives DECIMAL(5,2),
		// and untouched defaults give DECIMAL(0,0).
		if (typeName.equalsIgnoreCase("DECIMAL") || //$NON-NLS-1$
		    typeName.equalsIgnoreCase("DEC") || //$NON-NLS-1$
		    typeName.equalsIgnoreCase("NUMERIC")) //$NON-NLS-1$
			sb.append("(" + getPrecision() + "," + getScale() + ")");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		else if (typeName.equalsIgnoreCase("BLOB") || //$NON-NLS-1$
				 typeName.equalsIgnoreCase("BINARY LARGE OBJECT") || //$NON-NLS-1$
				 typeName.equalsIgnoreCase("CLOB") || //$NON-NLS-1$
				 typeName.equalsIgnoreCase("CHAR LARGE OBJECT") || //$NON-NLS-1$
				 typeName.equalsIgnoreCase("CHARACTER LARGE OBJECT") || //$NON-NLS-1$
				 typeName.equalsIgnoreCase("DBCLOB")) { //$NON-NLS-1$
			// Length 2 with multiplier M gives BLOB(2M); with the default multiplier it is
			// BLOB(2).
			sb.append("(" + getLength()); //$NON-NLS-1$
			if (!getMultiplier().equals(" ")) sb.append(getMultiplier()); //$NON-NLS-1$
			sb.append(")"); //$NON-NLS-1$
		} else if (typeName.equalsIgnoreCase("CHARACTER") || //$NON-NLS-1$
			typeName.equalsIgnoreCase("CHAR") || //$NON-NLS-1$
			typeName.equalsIgnoreCase("CHARACTER VARYING") || //$NON-NLS-1$
			typeName.equalsIgnoreCase("CHAR VARYING") ||  //$NON-NLS-1$
			typeName.equalsIgnoreCase("VARCHAR")) //$NON-NLS-1$
			sb.append("(" + getLength() + ")"); //$NON-NLS-1$//$NON-NLS-2$
		return sb.toString();
	}

}
