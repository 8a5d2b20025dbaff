/*
 * Returns localized property section strings from the messages bundle, which is loaded once when
 * the class initializes.
 */
package com.ibm.datatools.connection.repository.internal.ui.properties;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up localized property section strings.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.connection.repository.internal.ui.properties.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks instead of throwing, e.g. key
			// "Title" gives "!Title!".
			return '!' + key + '!';
		}
	}
}
