/*
 * Reads localized strings from a single resource bundle, which is loaded when the class
 * initializes.
 */
package com.ibm.datatools.compare.ui.ldm.internal.extensions.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * provides key:value pairs from the property files
 * 
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.ldm.internal.extensions.l10n.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key does not throw. For example, getString("X") returns "!X!", so the gap
			// is visible in the returned text.
			return '!' + key + '!';
		}
	}
}
