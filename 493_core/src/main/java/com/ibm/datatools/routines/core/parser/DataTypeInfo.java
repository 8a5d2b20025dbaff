/*
 * Describes one routine parameter type, marked as SQL or Java, keeping length, multiplier,
 * precision and scale as text with locator, bit-data and encoding flags alongside.
 * getJavaParameterTypeName and getNameWithoutAttributes pull a bare name out of typeName, and
 * toString rebuilds a SQL type clause from the name plus the attributes that type takes.
 */
package com.ibm.datatools.routines.core.parser;

import java.util.StringTokenizer;

/**
 * This object contains information about a data type definition.
 */

public class DataTypeInfo {

	public static final int SQL = 0;
	public static final int JAVA = 1;

	/**
	 * Defaults hold until the setters run: language SQL, length, precision and scale "0", and a
	 * single-space multiplier, which toString treats as no multiplier. forSbcsData and
	 * forMixedData start false and encodingScheme null.
	 */
	int language = SQL;
	String typeName = "";
	String name = "";
	String length = "0";
	String multiplier = " ";
	String precision = "0";
	String scale = "0";
	boolean asLocator = false;
	boolean forBitData = false;
	boolean forSbcsData;
	boolean forMixedData;
	String encodingScheme;

	public DataTypeInfo(String typeName) {
		this.typeName = typeName;
	}

	public DataTypeInfo(int language) {
		typeName = "";
		asLocator = false;
		forBitData = false;
		this.language = language;
	}

	public DataTypeInfo() {
		typeName = "";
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
		this.encodingScheme = encoding;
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
	 * Gets the Java type name of this data type.
	 */
	public String getJavaParameterTypeName() {
		// SQL types come back as is; for Java only the text from the last '[' on is cut, so
		// "int[][]" gives "int[]" and "int []" gives "int" after the trim.
		if (language != JAVA)
			return typeName;
		String s = typeName;
		int i = s.lastIndexOf('[');
		if (i >= 0)
			s = s.substring(0, i);
		s = s.trim();
		return s;
	}

	public String getNameWithoutAttributes() {
		// Returns the text before the first '(', so "DECIMAL(10,2)" gives "DECIMAL"; an empty
		// typeName yields no token and is returned as is.
		StringTokenizer st = new StringTokenizer(typeName, "(", false);
		if (st.hasMoreTokens())
			return st.nextToken();
		else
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

	/**
	 * Produces a SQL type string for this data type.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(256);
		String typeName = getTypeName();
		sb.append(typeName);
		// Type names match case-insensitively and only the listed types get attributes: precision
		// 10 and scale 2 give "DECIMAL(10,2)", length "2" with multiplier "K" gives "CLOB(2K)",
		// and any other name such as INTEGER is returned bare.
		if (typeName.equalsIgnoreCase("FLOAT")) {
			sb.append('(').append(getPrecision()).append(')');
		} else if (typeName.equalsIgnoreCase("DECIMAL") || typeName.equalsIgnoreCase("DEC") || typeName.equalsIgnoreCase("NUMERIC")) {
			sb.append('(').append(getPrecision()).append(',').append(getScale()).append(')');
		} else if (typeName.equalsIgnoreCase("BLOB") || typeName.equalsIgnoreCase("BINARY LARGE OBJECT") || typeName.equalsIgnoreCase("CLOB") || typeName.equalsIgnoreCase("CHAR LARGE OBJECT") || typeName.equalsIgnoreCase("CHARACTER LARGE OBJECT") || typeName.equalsIgnoreCase("DBCLOB")) {
			sb.append('(').append(getLength());
			if (!getMultiplier().equals(" ")) {
				sb.append(getMultiplier());
			}
			sb.append(')');
		} else if (typeName.equalsIgnoreCase("CHARACTER") || typeName.equalsIgnoreCase("CHAR") || typeName.equalsIgnoreCase("CHARACTER VARYING") || typeName.equalsIgnoreCase("CHAR VARYING") || typeName.equalsIgnoreCase("VARCHAR")) {
			sb.append('(').append(getLength()).append(')');
		}
		return sb.toString();
	}
}
