package com.ibm.datatools.dsoe.tuningservice.web;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the tuning service's results, in the locale of the request being served
 * (ServThreadLocale); a key with no text is given back as it is.
 */
public class ServMessages {

	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.tuningservice.web.servMessages"; //$NON-NLS-1$

	private ServMessages() {
	}

	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME, ServThreadLocale.get(), ServMessages.class.getClassLoader())
					.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object[] args) {
		String text = getString(key);
		return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
	}
}
