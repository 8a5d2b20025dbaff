package com.ibm.datatools.dsoe.ape.web.handlers;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Written (no part held it): the web explorer's texts by key in the request's locale (bundle
 * handlers/messages.properties). A key may be given with the leading "%" that marks a message key
 * in the adaptors' models; a key or value with no text is shown as given.
 */
public class PropMessages {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.ape.web.handlers.messages";

	public static ResourceBundle getBundle(Locale locale) {
		return ResourceBundle.getBundle(BUNDLE_NAME, locale == null ? Locale.getDefault() : locale);
	}

	public static boolean isMessageAvailable(String key, Locale locale) {
		if (key == null) {
			return false;
		}
		return getBundle(locale).containsKey(key.startsWith("%") ? key.substring(1) : key);
	}

	public static String getMessage(String key, Locale locale) {
		if (key == null) {
			return "";
		}
		try {
			return getBundle(locale).getString(key.startsWith("%") ? key.substring(1) : key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** The text of the key with its {0}, {1} ... filled by the tokens given. */
	public static String getMessage(String key, String[] tokens, Locale locale) {
		return MessageFormat.format(getMessage(key, locale), (Object[]) tokens);
	}
}
