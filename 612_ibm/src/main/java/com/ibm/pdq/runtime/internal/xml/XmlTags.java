/*
 * Gives the statement file its line end, its escaping of text and attribute values, and a two-way
 * mapping between the int constants of cursor and statement attributes and the names written for
 * them. Each kind has parallel value and name arrays that are searched linearly. A value with no
 * name is written as its decimal number and read back by parsing it, so unlisted constants still
 * round-trip.
 */
package com.ibm.pdq.runtime.internal.xml;

import java.sql.ResultSet;

/**
 * The line end, escaping and the names a statement file gives to the cursor and parameter
 * attributes (and their values read back).
 */
public class XmlTags {
	public static final String CRLF = "\r\n";

	/**
	 * Replaces the four characters <, >, & and " with entities and keeps apostrophes; for example
	 * a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. A null string throws NullPointerException.
	 */
	public static String escape(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '&': b.append("&amp;"); break;
			case '"': b.append("&quot;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}

	/**
	 * Each values array must match its names array entry by entry, since name and value use one
	 * index into both.
	 */
	private static final int[] CONCURRENCY = { ResultSet.CONCUR_READ_ONLY, ResultSet.CONCUR_UPDATABLE };
	private static final String[] CONCURRENCY_NAMES = { "CONCUR_READ_ONLY", "CONCUR_UPDATABLE" };
	private static final int[] HOLDABILITY = { ResultSet.HOLD_CURSORS_OVER_COMMIT, ResultSet.CLOSE_CURSORS_AT_COMMIT };
	private static final String[] HOLDABILITY_NAMES = { "HOLD_CURSORS_OVER_COMMIT", "CLOSE_CURSORS_AT_COMMIT" };
	private static final int[] CURSOR_TYPE = { ResultSet.TYPE_FORWARD_ONLY, ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.TYPE_SCROLL_SENSITIVE };
	private static final String[] CURSOR_TYPE_NAMES = { "TYPE_FORWARD_ONLY", "TYPE_SCROLL_INSENSITIVE",
			"TYPE_SCROLL_SENSITIVE" };
	private static final int[] ROW_TYPE = { PDQXmlStatementAttributes.SINGLE_ROW_RESULT,
			PDQXmlStatementAttributes.MULTI_ROW_RESULT };
	private static final String[] ROW_TYPE_NAMES = { "SINGLE_ROW", "MULTI_ROW" };
	private static final int[] PARAMETER_TYPE = { PDQXmlStatementAttributes.SINGLE_ROW_PARAMETERS,
			PDQXmlStatementAttributes.MULTI_ROW_PARAMETERS, PDQXmlStatementAttributes.NO_PARAMETERS };
	private static final String[] PARAMETER_TYPE_NAMES = { "SINGLE_ROW_PARAMETERS", "MULTI_ROW_PARAMETERS",
			"NO_PARAMETERS" };

	/**
	 * The first match wins; for example ResultSet.TYPE_SCROLL_INSENSITIVE maps to the name
	 * TYPE_SCROLL_INSENSITIVE, while an unlisted value such as 42 comes back as the text 42.
	 */
	private static String name(int[] values, String[] names, int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == value) {
				return names[i];
			}
		}
		return Integer.toString(value);
	}

	/**
	 * A missing or zero-length name gives the kind's default, and a listed name, matched with
	 * case, gives its value. Anything else must be a decimal integer, or NumberFormatException is
	 * thrown, which PDQXmlReader reports as not a statement file.
	 */
	private static int value(int[] values, String[] names, String name, int dflt) {
		if (name == null || name.length() == 0) {
			return dflt;
		}
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return values[i];
			}
		}
		return Integer.parseInt(name);
	}

	public static String getConcurrencyName(int value) {
		return name(CONCURRENCY, CONCURRENCY_NAMES, value);
	}

	public static String getHoldabilityName(int value) {
		return name(HOLDABILITY, HOLDABILITY_NAMES, value);
	}

	public static String getCursorTypeName(int value) {
		return name(CURSOR_TYPE, CURSOR_TYPE_NAMES, value);
	}

	public static String getStatementAttributesRowTypeName(int value) {
		return name(ROW_TYPE, ROW_TYPE_NAMES, value);
	}

	public static String getStatementAttributesParameterTypeName(int value) {
		return name(PARAMETER_TYPE, PARAMETER_TYPE_NAMES, value);
	}

	/**
	 * The defaults for absent names are read-only concurrency, close at commit for holdability,
	 * forward-only cursors, multi-row results and single-row parameters.
	 */
	public static int getConcurrencyValue(String name) {
		return value(CONCURRENCY, CONCURRENCY_NAMES, name, ResultSet.CONCUR_READ_ONLY);
	}

	public static int getHoldabilityValue(String name) {
		return value(HOLDABILITY, HOLDABILITY_NAMES, name, ResultSet.CLOSE_CURSORS_AT_COMMIT);
	}

	public static int getCursorTypeValue(String name) {
		return value(CURSOR_TYPE, CURSOR_TYPE_NAMES, name, ResultSet.TYPE_FORWARD_ONLY);
	}

	public static int getStatementAttributesRowTypeValue(String name) {
		return value(ROW_TYPE, ROW_TYPE_NAMES, name, PDQXmlStatementAttributes.MULTI_ROW_RESULT);
	}

	public static int getStatementAttributesParameterTypeValue(String name) {
		return value(PARAMETER_TYPE, PARAMETER_TYPE_NAMES, name, PDQXmlStatementAttributes.SINGLE_ROW_PARAMETERS);
	}
}
