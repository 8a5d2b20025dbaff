/*
 * Holds the texts of the common UI's connection dialogs: user ID and password prompts, connection
 * failures, the current schema, owner and path, and existing connections. The static block has NLS
 * fill each public static field from the messages bundle by the key named like the field.
 */
package com.ibm.datatools.common.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.common.ui.messages"; //$NON-NLS-1$

	public static String USER_ID_TITLE;
	public static String USER_ID_TITLE_FOR;
	public static String USER_ID;
	public static String PASSWORD;
	public static String CONNECT_MESSAGE;
	public static String CONNECT_FAILED_TITLE;
	public static String CONNECT_FAILED;
	public static String CURRENT_SCHEMA;
	public static String CURRENT_OWNER;
	public static String OMIT_CURRENT_SCHEMA;
	public static String CURRENT_PATH;
	public static String EXISTING_CONNECTIONS_TITLE;
	public static String EXISTING_CONNECTIONS_DESCRIPTION;
	public static String EXISTING_CONNECTIONS_LABEL;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
