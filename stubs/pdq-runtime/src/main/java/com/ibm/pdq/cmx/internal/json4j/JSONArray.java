// Stand-in for the data access runtime's JSON array com.ibm.pdq.cmx.internal.json4j.JSONArray (the database maker's,
// not to be used): a list of strings, numbers, booleans, nulls, arrays and objects, written and read as JSON text.
package com.ibm.pdq.cmx.internal.json4j;

import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {

	private static final long serialVersionUID = 1L;

	/** The array the JSON text holds. */
	public static JSONArray parse(String text) {
		Object value = new JSONParser(text).parseWhole();
		if (!(value instanceof JSONArray))
			throw new IllegalArgumentException("not a JSON array: " + text); //$NON-NLS-1$
		return (JSONArray) value;
	}

	/** This array as JSON text. */
	public String serialize() {
		StringBuilder sb = new StringBuilder();
		JSONParser.write(this, sb);
		return sb.toString();
	}

	@Override
	public String toString() {
		return serialize();
	}
}
