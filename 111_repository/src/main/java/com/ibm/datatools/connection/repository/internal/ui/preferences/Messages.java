/*
 * Looks up localized strings in this package's messages bundle, which is loaded once when the
 * class is initialized; a key that is missing comes back wrapped in exclamation marks, so "Foo"
 * gives "!Foo!".
 */
package com.ibm.datatools.connection.repository.internal.ui.preferences;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.connection.repository.internal.ui.preferences.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages(){
		
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
