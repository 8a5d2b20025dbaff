package com.ibm.datatools.dsoe.tap.core.internal.luw;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads strings from the LUW_properties resource bundle. A missing key returns the key itself
 * instead of throwing.
 */
public class Properties {

	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tap.core.internal.luw.LUW_properties";//$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Constructor
	 */
	private Properties() {
	}

	/**
	 * get the string by key.
	 * 
	 * @param key
	 * @return the string value corresponded to the key, if the key doesn't map
	 *         to a string, then return the key itself.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Get the string by key and value.
	 * 
	 * @param key
	 * @param value
	 * @return The string value corresponded to the key, with the first {}
	 *         placeholder replaced by the value; if there is no {}, the value
	 *         of key directly; if the key is missing, the key itself
	 */
	public static String getString(String key, String value) {
		try {
			String text = RESOURCE_BUNDLE.getString(key);
			// Only the first brace pair is replaced. For example, "Found {0} rows" with value "5"
			// gives "Found 5 rows".
			if (text.indexOf("{") > -1) {
				int start = text.indexOf("{");
				int end = text.indexOf("}");
				return text.substring(0, start) + value
						+ text.substring(end + 1, text.length());
			} else
				return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Always returns an empty string.
	 * 
	 * @param key
	 * @return an empty string
	 */
	public static String getMessage(String key) {
		return "";
	}

}
