/*
 * Holds the localized strings used by the polling preference page and the polling dialogs and
 * jobs. NLS fills each public static field from the same-named key in the bundle when the class is
 * first loaded.
 */
package com.ibm.datatools.core.connection.polling.ui.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Externalization of strings for the polling UI classes
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved on the classpath with the locale suffixes that
	 * NLS tries.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.connection.polling.ui.i18n.messages";

	public static String PollingPreferencesPage_ACTION_ON_INVALID_CONNECTION;

	public static String PollingPreferencesPage_AUTOMACTICALLY_RECONNECT;

	public static String PollingPreferencesPage_POLL_TO_DETECT_INVALID_CONNECTION;

	public static String PollingPreferencesPage_POLLING_INTERVAL;

	public static String PollingPreferencesPage_PROMPT_NOTIFICATION;

	public static String PollingPreferencesPage_SELECT_POLLING_OPTIONS;
	
	public static String PollingPreferencesPage_POLLING_INTERVAL_OPTIONS;
	/**
	 * Strings with the PollingUI prefix are used by the reconnect dialog and ReconnectionJob.
	 */
	public static String PollingUI_INVALID_CONNECTIONS; 
	public static String PollingUI_AUTO_RECONNECT_FAILED; 
	public static String PollingUI_FOLLOWING_CONNECTIONS; 
	public static String PollingUI_SELECT_TO_RECONNECT; 
	public static String PollingUI_RECONNECTING_PROFILES;
	public static String PollingUI_CONNECTING;
	public static String PollingUI_CLASSES_NOT_LOADED;
	public static String PollingUI_UNRECOVERABLE_TITLE;
	public static String PollingUI_UNRECOVERABLE;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor disallows class instantiation
	 */
	private Messages() {
	}
}
