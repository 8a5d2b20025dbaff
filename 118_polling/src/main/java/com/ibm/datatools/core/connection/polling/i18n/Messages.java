/*
 * Holds the connection polling plug-in's translated texts, filled once when the class loads.
 */
package com.ibm.datatools.core.connection.polling.i18n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.connection.polling.i18n.messages"; //$NON-NLS-1$

	public static String Polling_ATTEMPT_TO_RECONNECT_TO;
	public static String Polling_AUTOMATIC_CONNECTION_TO;
	public static String Polling_CONNECTION;
	public static String Polling_CONNECTION_ATTEMPT_TO;
	public static String Polling_CONNECTION_TO;
	public static String Polling_CONNECT_INVALID;
	public static String Polling_CONTEXT_REFRESH;
	public static String Polling_FAILED;
	public static String Polling_IS_NOT_VALID;
	public static String Polling_IS_SUCCESSFUL;
	public static String Polling_OPERATIONS;
	public static String Polling_POLLING;
	public static String Polling_RECONNECT_ATTEMPT;
	public static String Polling_UNRECOVERABLE;

	static {
		// NLS reads the properties bundle at BUNDLE_NAME and sets each public static String field
		// from the key of the same name.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used; no instance is made.
	 */
	private Messages() {
	}
}
