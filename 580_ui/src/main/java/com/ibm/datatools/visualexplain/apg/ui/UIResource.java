package com.ibm.datatools.visualexplain.apg.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of visual explain's access plan graph UI, from its message bundle; a key without a
 * text answers "key: no message found for the key".
 */
public class UIResource {

	private static final String BUNDLE_NAME = "com.ibm.datatools.visualexplain.apg.ui.apguimsgs"; //$NON-NLS-1$

	private static ResourceBundle msgs;

	private static synchronized ResourceBundle getResourceBundle() {
		if (msgs == null)
			msgs = ResourceBundle.getBundle(BUNDLE_NAME);
		return msgs;
	}

	/** The text of the key. */
	public static String getText(String key) {
		return getMessage(key, null);
	}

	/** The text of the key with its {0}, {1} ... filled by the arguments. */
	public static String getMessage(String key, String[] args) {
		if (key == null || key.length() == 0)
			return "no messagekey"; //$NON-NLS-1$
		String message;
		try {
			message = getResourceBundle().getString(key);
		} catch (MissingResourceException e) {
			return key + ": no message found for the key"; //$NON-NLS-1$
		}
		if (args == null || args.length == 0)
			return message;
		try {
			return MessageFormat.format(message, (Object[]) args);
		} catch (IllegalArgumentException e) {
			return message;
		}
	}
}
