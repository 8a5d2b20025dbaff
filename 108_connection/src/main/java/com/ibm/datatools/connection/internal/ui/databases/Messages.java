/*
 * Looks up localized UI strings by key in one resource bundle, loaded once at class
 * initialization, and never throws for a missing key.
 */
package com.ibm.datatools.connection.internal.ui.databases;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class wraps access to NLS property bundles.
 */
public class Messages {
 

	private static final String BUNDLE_NAME = "com.ibm.datatools.connection.internal.ui.databases.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE =
		ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key "x.y" comes back as "!x.y!", so untranslated text shows up plainly in
			// the UI.
			return '!' + key + '!';
		}
	}
}
