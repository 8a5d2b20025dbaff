// Stands in for JSON4J's JSONException (org.apache.commons.json): text that is no JSON object, or a
// member that is missing or of another kind.
package org.apache.commons.json;

public class JSONException extends Exception {

	private static final long serialVersionUID = 1L;

	public JSONException(String message, Throwable cause) {
		super(message, cause);
	}
}
