package com.ibm.datatools.dsoe.dbconfig.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the database configuration UI of the tuning, from its message bundle; a key
 * without a text answers "key: no message found for the key".
 */
public class DBCResource {

	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.dbconfig.ui.dbcmsgs"; //$NON-NLS-1$

	private static ResourceBundle msgs;

	private static boolean missing;

	private static synchronized ResourceBundle getResourceBundle() {
		if (msgs == null && !missing) {
			try {
				msgs = ResourceBundle.getBundle(BUNDLE_NAME);
			} catch (MissingResourceException e) {
				missing = true;
			}
		}
		return msgs;
	}

	/** The text of the key. */
	public static String getText(String key) {
		return getMessage(key, null);
	}

	/** The text of the key with its {0}, {1} ... filled by the arguments. */
	public static String getMessage(String key, Object[] args) {
		if (key == null || key.length() == 0)
			return "no messagekey"; //$NON-NLS-1$
		String message;
		try {
			ResourceBundle bundle = getResourceBundle();
			if (bundle == null)
				return key + ": no message found for the key"; //$NON-NLS-1$
			message = bundle.getString(key);
		} catch (MissingResourceException e) {
			return key + ": no message found for the key"; //$NON-NLS-1$
		}
		if (args == null || args.length == 0)
			return message;
		try {
			return MessageFormat.format(message, args);
		} catch (IllegalArgumentException e) {
			return message;
		}
	}
}
