/*
 * Looks up localized labels in a bundle loaded once at class initialization; an unknown key
 * returns wrapped in exclamation marks, so "X" becomes "!X!", instead of throwing.
 */
package com.ibm.datatools.db2.luw.storage.compare;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.luw.storage.compare.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(final String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
