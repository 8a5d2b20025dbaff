// Stand-in for the data access runtime's JSON object com.ibm.pdq.cmx.internal.json4j.JSONObject (the database maker's,
// not to be used): named strings, numbers, booleans, nulls, arrays and objects, written and read as JSON text.
package com.ibm.pdq.cmx.internal.json4j;

import java.util.LinkedHashMap;

public class JSONObject extends LinkedHashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	/** The object the JSON text holds. */
	public static JSONObject parse(String text) {
		Object value = new JSONParser(text).parseWhole();
		if (!(value instanceof JSONObject))
			throw new IllegalArgumentException("not a JSON object: " + text); //$NON-NLS-1$
		return (JSONObject) value;
	}

	/** This object as JSON text. */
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
