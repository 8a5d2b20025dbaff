/*
 * Answers whether a column's data type can be altered from one type to another by looking the pair
 * up in a fixed compatibility table. The table is held as one JSON string, parsed once on first
 * use, and turned into a map of maps that is cached in a static field. The lookup method reads
 * that cache through the synchronized getter, and the recursive converter turns nested JSON
 * objects into nested maps. Only an exact "Y" code in the table counts as a supported change;
 * every other code, or a missing type on either side, means no.
 */
package com.ibm.datatools.ddl.service.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offer the static methods related to data type
 */
public class DataTypeUtil {

	/**
	 * Compatibility table as JSON: the outer key is the type before the change and the inner key
	 * is the type after it, with 21 type names on each axis, including multi-word names such as
	 * "CHAR FOR BIT DATA" that callers must pass spelled exactly, in upper case. The table is not
	 * symmetric: DATE to INTEGER holds "Y" while INTEGER to DATE holds "-". Cells hold "Y", "-" or
	 * a "Y" followed by a digit, and only the plain "Y" is read as supported by
	 * isAlterSupportForDataTypeChange.
	 */
	private static String dataTypeCompatibleJsonString = "{\"SMALLINT\":{\"SMALLINT\":\"Y\","+
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"Y7\"" +
	"}," +
	"\"INTEGER\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"Y7\"" +
	"}," +
	"\"BIGINT\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"Y7\"" +
	"}," +
	"\"DECIMAL\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"REAL\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"DOUBLE\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"DECFLOAT\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"-\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"CHAR\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"Y\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"Y1\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y4\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"CHAR FOR BIT DATA\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"-\"," +
		"\"VARGRAPHIC\":\"-\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"VARCHAR\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"Y\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"Y1\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y4\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"VARCHAR FOR BIT DATA\":{\"SMALLINT\":\"Y\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"Y\"," +
		"\"DOUBLE\":\"Y\"," +
		"\"DECFLOAT\":\"Y\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"-\"," +
		"\"VARGRAPHIC\":\"-\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"CLOB\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"-\"," +
		"\"BIGINT\":\"-\"," +
		"\"DECIMAL\":\"-\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"-\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"-\"," +
		"\"CLOB\":\"Y\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"Y1\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y4\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"GRAPHIC\":{\"SMALLINT\":\"Y1\"," +
		"\"INTEGER\":\"Y1\"," +
		"\"BIGINT\":\"Y1\"," +
		"\"DECIMAL\":\"Y1\"," +
		"\"REAL\":\"Y1\"," +
		"\"DOUBLE\":\"Y1\"," +
		"\"DECFLOAT\":\"Y1\"," +
		"\"CHAR\":\"Y1\"," +
		"\"CHAR FOR BIT DATA\":\"-\"," +
		"\"VARCHAR\":\"Y1\"," +
		"\"VARCHAR FOR BIT DATA\":\"-\"," +
		"\"CLOB\":\"Y1\"," +
		"\"GRAPHIC\":\"Y\"," +
		"\"VARGRAPHIC\":\"Y\"," +
		"\"DBCLOB\":\"Y\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y1\"," +
		"\"TIME\":\"Y1\"," +
		"\"TIMESTAMP\":\"Y1\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"VARGRAPHIC\":{\"SMALLINT\":\"Y1\"," +
		"\"INTEGER\":\"Y1\"," +
		"\"BIGINT\":\"Y1\"," +
		"\"DECIMAL\":\"Y1\"," +
		"\"REAL\":\"Y1\"," +
		"\"DOUBLE\":\"Y1\"," +
		"\"DECFLOAT\":\"Y1\"," +
		"\"CHAR\":\"Y1\"," +
		"\"CHAR FOR BIT DATA\":\"-\"," +
		"\"VARCHAR\":\"Y1\"," +
		"\"VARCHAR FOR BIT DATA\":\"-\"," +
		"\"CLOB\":\"Y1\"," +
		"\"GRAPHIC\":\"Y\"," +
		"\"VARGRAPHIC\":\"Y\"," +
		"\"DBCLOB\":\"Y\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"Y1\"," +
		"\"TIME\":\"Y1\"," +
		"\"TIMESTAMP\":\"Y1\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"DBCLOB\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"-\"," +
		"\"BIGINT\":\"-\"," +
		"\"DECIMAL\":\"-\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"Y1\"," +
		"\"CHAR FOR BIT DATA\":\"-\"," +
		"\"VARCHAR\":\"Y1\"," +
		"\"VARCHAR FOR BIT DATA\":\"-\"," +
		"\"CLOB\":\"Y1\"," +
		"\"GRAPHIC\":\"Y\"," +
		"\"VARGRAPHIC\":\"Y\"," +
		"\"DBCLOB\":\"Y\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"BLOB\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"-\"," +
		"\"BIGINT\":\"-\"," +
		"\"DECIMAL\":\"-\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"-\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"-\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"-\"," +
		"\"VARGRAPHIC\":\"-\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"Y\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y4\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"DATE\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"TIME\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"Y\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"TIMESTAMP\":{\"SMALLINT\":\"-\"," +
		"\"INTEGER\":\"-\"," +
		"\"BIGINT\":\"Y\"," +
		"\"DECIMAL\":\"Y\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"Y\"," +
		"\"CHAR FOR BIT DATA\":\"Y\"," +
		"\"VARCHAR\":\"Y\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"Y1\"," +
		"\"VARGRAPHIC\":\"Y1\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"Y\"," +
		"\"TIME\":\"Y\"," +
		"\"TIMESTAMP\":\"Y\"," +
		"\"XML\":\"Y3\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"XML\":{\"SMALLINT\":\"Y5\"," +
		"\"INTEGER\":\"Y5\"," +
		"\"BIGINT\":\"Y5\"," +
		"\"DECIMAL\":\"Y5\"," +
		"\"REAL\":\"Y5\"," +
		"\"DOUBLE\":\"Y5\"," +
		"\"DECFLOAT\":\"Y5\"," +
		"\"CHAR\":\"Y5\"," +
		"\"CHAR FOR BIT DATA\":\"Y5\"," +
		"\"VARCHAR\":\"Y5\"," +
		"\"VARCHAR FOR BIT DATA\":\"Y5\"," +
		"\"CLOB\":\"Y5\"," +
		"\"GRAPHIC\":\"Y5\"," +
		"\"VARGRAPHIC\":\"Y5\"," +
		"\"DBCLOB\":\"Y5\"," +
		"\"BLOB\":\"Y5\"," +
		"\"DATE\":\"Y5\"," +
		"\"TIME\":\"Y5\"," +
		"\"TIMESTAMP\":\"Y5\"," +
		"\"XML\":\"Y\"," +
		"\"BOOLEAN\":\"-\"" +
	"}," +
	"\"BOOLEAN\":{\"SMALLINT\":\"Y7\"," +
		"\"INTEGER\":\"Y7\"," +
		"\"BIGINT\":\"Y7\"," +
		"\"DECIMAL\":\"-\"," +
		"\"REAL\":\"-\"," +
		"\"DOUBLE\":\"-\"," +
		"\"DECFLOAT\":\"-\"," +
		"\"CHAR\":\"-\"," +
		"\"CHAR FOR BIT DATA\":\"-\"," +
		"\"VARCHAR\":\"-\"," +
		"\"VARCHAR FOR BIT DATA\":\"-\"," +
		"\"CLOB\":\"-\"," +
		"\"GRAPHIC\":\"-\"," +
		"\"VARGRAPHIC\":\"-\"," +
		"\"DBCLOB\":\"-\"," +
		"\"BLOB\":\"-\"," +
		"\"DATE\":\"-\"," +
		"\"TIME\":\"-\"," +
		"\"TIMESTAMP\":\"-\"," +
		"\"XML\":\"-\"," +
		"\"BOOLEAN\":\"Y7\"" +
	"}" +
	"}";
	/**
	 * Lazily built cache of the parsed table; it stays null until the first call to
	 * getAlterCompatibleMap and is never reset afterwards.
	 */
	private static Map<String, Object> alterDataTypeCompatibleMap;

	/**
	 * Synchronized so that concurrent first callers cannot both parse the string; after the first
	 * call the same map instance is handed to every caller.
	 */
	public static synchronized Map<String, Object> getAlterCompatibleMap() {
		if(alterDataTypeCompatibleMap != null){
			return alterDataTypeCompatibleMap;
		}
		// The empty map is assigned before parsing, so if parsing throws, this empty map stays
		// cached and is returned now and on every later call, because the null check above no
		// longer triggers a new parse.
		alterDataTypeCompatibleMap = new HashMap<String, Object>();
		JSONObject jsonObject;
		try {
			// Parse the whole string first, then convert it, so the nested JSON objects become
			// nested HashMaps that the lookup can cast to Map.
			jsonObject = new JSONObject(dataTypeCompatibleJsonString);
			alterDataTypeCompatibleMap = jsonToMap(jsonObject);
		} catch (JSONException e) {
			// The parse failure is only printed to standard error and not rethrown, so callers
			// cannot tell a failed parse from a table with no entries.
			e.printStackTrace();
		}
		return alterDataTypeCompatibleMap;
	}

	/**
	 * Returns true only when the cell for beforeType and afterType holds exactly "Y". For example,
	 * ("INTEGER", "BIGINT") finds "Y" and returns true; ("SMALLINT", "GRAPHIC") finds "Y1" and
	 * returns false; ("CLOB", "INTEGER") finds "-" and returns false; and an unknown or
	 * differently cased name such as "integer" finds no entry and returns false.
	 */
	public static boolean isAlterSupportForDataTypeChange(final String beforeType, final String afterType){
		// Each top-level value in the table is a JSON object, which jsonToMap has turned into a
		// Map, so the cast holds for every known type name. A null or unknown beforeType makes
		// HashMap.get return null.
		Map<String, Object> map = (Map<String, Object>) getAlterCompatibleMap().get(beforeType);
		if(map == null){
			return false;
		}
		// Inner values are the string codes from the table, so the cast to String holds for every
		// cell present.
		String value = (String)map.get(afterType);
		// A target type absent from the row gives null, and that is treated the same as an
		// unsupported change.
		if(value == null){
			return false;
		}
		// Any suffixed code such as "Y3" or "Y7" falls through to false, as does "-". For example,
		// ("BOOLEAN", "BOOLEAN") holds "Y7" and is reported as not supported.
		if("Y".equals(value)){
			return true;
		}
		return false;
	}

	/**
	 * Converts a JSON object into a map, turning nested JSON objects into nested maps.
	 * */
	private static Map<String, Object> jsonToMap(JSONObject obj){
		// org.json yields the keys as strings, which is why the raw iterator's elements are cast
		// to String below.
		Iterator keys = obj.keys();
		Map<String, Object> objKeyValue = new HashMap<String, Object>();
		while(keys.hasNext()){
			String key = (String) keys.next();
			// opt returns the stored value, or null for a missing key, without throwing; here
			// every key comes from the object itself, so a value is always found.
			Object value = obj.opt(key);
			// Recursing on nested objects makes the conversion work at any depth; in this table
			// that means two levels, one for the type before the change and one for the type after
			// it. Values that are not JSON objects, which in this table are the code strings, are
			// stored unchanged.
			if(value instanceof JSONObject){
				value = jsonToMap((JSONObject)value);
			}
			// The result is a HashMap, so the key order of the JSON text is not kept; lookups by
			// key do not depend on that order.
			objKeyValue.put(key, value);
		}
		return objKeyValue;
	}

	/**
	 * Returns a fixed license notice string; no other shown code calls it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " +
			   "\ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government " +
			   "Users Restricted Rights - Use, duplication or disclosure restricted " +
			   "by GSA ADP Schedule Contract with IBM Corp.";
	}
}
