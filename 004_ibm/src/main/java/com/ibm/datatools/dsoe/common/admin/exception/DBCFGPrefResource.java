package com.ibm.datatools.dsoe.common.admin.exception;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DBCFGPrefResource {
	private final static String BUNDLE_NAME = "com.ibm.datatools.dsoe.common.admin.exception.dbcfgmsgs";

	private static final String ICONS_DIRECTORY = "icons/";

	private static ResourceBundle msgs;
	private static Locale defaultloc = Locale.getDefault();
	private static final DBCFGPrefResource instance = new DBCFGPrefResource();
	private String iconLocation;

	private DBCFGPrefResource() {
	}

	/**
	 * @return msgs
	 */
	public static ResourceBundle getResourceBundle() {
		// Lazily loaded once for the default locale captured at class load; this is not
		// synchronized.
		if (msgs == null) {
			msgs = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);
		}
		return msgs;
	}

	public static String getText(String textkey) {
		return getMessage(textkey, null);
	}

	public static String getMessage(String msgkey, String[] args) {
		return getMessage(msgkey, args, BUNDLE_NAME);
	}

	/**
	 * get the log sting from a msg bundle
	 * 
	 * @param msgkey
	 * @param args
	 * @param bundlename
	 * @return logstring
	 */
	public static String getMessage(String msgkey, String[] args, String bundlename) {
		return getMessage(msgkey, args, bundlename, defaultloc);
	}

	/**
	 * get the log sting from a msg bundle
	 * 
	 * @param msgkey
	 * @param args
	 * @param bundlename
	 * @param loc
	 * @return logstring
	 */

	public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc) {

		// The literal text "null" in any case is treated as a missing key.
		if (msgkey == null || msgkey.equalsIgnoreCase("null") || (msgkey.length() == 0)) {
			return "no messagekey";
		}
		String message = null;
		try {
			// Looks up the requested bundle for the requested locale.
			ResourceBundle msgs = ResourceBundle.getBundle(bundlename, loc);

			if (msgs == null) {
				return msgkey
						+ ": com.ibm.datatools.dsoe.capturesql.ui.catpureSqlMsgs not found";
			}

			message = msgs.getString(msgkey);

			// Without arguments the raw pattern is returned without MessageFormat, so quotes and
			// braces stay as written.
			if (args == null || args.length == 0) {
				return message;
			}
			else
				return MessageFormat.format(message, args);
		} catch (MissingResourceException mre) {
			return msgkey + ": no message found for the key";
		} catch (IllegalArgumentException are) {
			// A pattern that MessageFormat rejects falls back to the unformatted text.
			return message;
		} catch (Exception e) {
			return msgkey + ": failure for resource bundle logmsg";
		}
	}

	public static DBCFGPrefResource getResource() {
		return instance;
	}
}
