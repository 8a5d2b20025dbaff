package com.ibm.datatools.connection.ui.internal.extensions.repository;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A java.util.ResourceBundle wrapper class having reference to the locale specific
 * message bundle.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.connection.ui.internal.extensions.repository.messages"; //$NON-NLS-1$

	/**
	 * The bundle is loaded once, when the class is initialised. A missing bundle fails at that
	 * point, not on each lookup.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Returns the message value for the given key.
	 * 
	 * @param key
	 *            the message key to retrieve the value for
	 * 
	 * @return the message value
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is not an error. It comes back wrapped in '!', so "Foo" gives "!Foo!"
			// and the gap is visible in the UI.
			return '!' + key + '!';
		}
	}
}
