// Written for 612_ibm: the connection management core class of the data access runtime that no part holds, from its
// callers in this package (ConnectionImpl, MessageReader, CoreProcessor and the controller and monitor servers).
package com.ibm.pdq.cmx.internal.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.cmx.internal.json4j.JSONObject;

/** The JSON payloads of messages: written as UTF-8 JSON text, read back into arrays and properties. */
public class JSONHelper {

	/** The JSON array or object as UTF-8 JSON text. */
	public static byte[] serializeToBytes(Object json) {
		String text = json instanceof JSONObject ? ((JSONObject) json).serialize() : ((JSONArray) json).serialize();
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/** The JSON array the message's payload holds. */
	public static JSONArray convertJSONByteBuffer(Message message) {
		ByteBuffer payload = message.getPayload();
		byte[] bytes = new byte[payload.remaining()];
		payload.get(bytes);
		return JSONArray.parse(new String(bytes, StandardCharsets.UTF_8));
	}

	/** The JSON object at the given index of the array as properties (values as text); empty where there is none. */
	public static Properties createPropertiesFromJSON(JSONArray jsonArray, int index) {
		Properties properties = new Properties();
		Object object = index < jsonArray.size() ? jsonArray.get(index) : null;
		if (object instanceof JSONObject) {
			for (Map.Entry<String, Object> entry : ((JSONObject) object).entrySet()) {
				if (entry.getValue() != null)
					properties.setProperty(entry.getKey(), entry.getValue().toString());
			}
		}
		return properties;
	}
}
