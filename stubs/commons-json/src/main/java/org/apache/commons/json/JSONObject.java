// Stands in for JSON4J's JSONObject (org.apache.commons.json): a JSON object read from text, its
// members put and read, written back as text; handed on to the served org.json.
package org.apache.commons.json;

public class JSONObject {

	private final org.json.JSONObject json;

	public JSONObject() {
		json = new org.json.JSONObject();
	}

	public JSONObject(String text) throws JSONException {
		try {
			json = new org.json.JSONObject(text);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage(), e);
		}
	}

	public String getString(String key) throws JSONException {
		try {
			return json.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage(), e);
		}
	}

	public JSONObject put(String key, Object value) throws JSONException {
		try {
			json.put(key, value);
			return this;
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage(), e);
		}
	}

	public String toString() {
		return json.toString();
	}
}
