/*
 * Fills the public static String fields from the PlsqlCoreMessages resource bundle when the class
 * loads, matching each field by name.
 */
package com.ibm.datatools.plsql.core;

import org.eclipse.osgi.util.NLS;

public class PlsqlCoreMessages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.plsql.core.PlsqlCoreMessages";

	public static String MSG_PLSQL_PACKAGE;

	static {
		NLS.initializeMessages(BUNDLE_NAME, PlsqlCoreMessages.class);
	}

	private PlsqlCoreMessages() {
	}
}
