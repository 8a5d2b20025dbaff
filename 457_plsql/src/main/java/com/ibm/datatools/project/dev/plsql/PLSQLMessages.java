/*
 * Fills the public static String fields with localized text from the bundle named by BUNDLE_NAME,
 * matching each field to its key by name, once when the class is first loaded.
 */
package com.ibm.datatools.project.dev.plsql;

import org.eclipse.osgi.util.NLS;

public class PLSQLMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.project.dev.plsql.PLSQLMessages";
	
	/* PLSQLPackageNode */
	public static String PLSQLPackageNode_MALL_FORMED_ICON_FILE_URL;
	public static String PLSQL_PACKAGE_ALREADY_EXISTS_IN_PROJECT;
	/* PLSQLDropHandler */
	public static String PLSQLDropHandler_ERROR_COPYING_FROM_DB_DIALOG_MESSAGE;
	public static String PLSQLDropHandler_ERROR_COPYING_FROM_DB_DIALOG_TITLE;

	
	private PLSQLMessages() {
		// Do nothing
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PLSQLMessages.class);
	}
}
