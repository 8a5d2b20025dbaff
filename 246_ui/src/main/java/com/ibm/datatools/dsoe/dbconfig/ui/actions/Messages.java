/*
 * Looks up this package's user-facing strings in a resource bundle that is loaded once, when the
 * class initializes.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.dbconfig.ui.actions.messages";

	private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key framed by exclamation marks, such as "!title!", instead
			// of throwing.
			return '!' + key + '!';
		}
	}
}
