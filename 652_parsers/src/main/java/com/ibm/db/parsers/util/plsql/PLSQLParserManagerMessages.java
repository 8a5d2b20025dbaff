package com.ibm.db.parsers.util.plsql;

import org.eclipse.osgi.util.NLS;

/** Texts shown about PL/SQL routine sources; messages.properties beside this class holds them. */
public class PLSQLParserManagerMessages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.db.parsers.util.plsql.messages"; //$NON-NLS-1$

	public static String saveWarning;
	public static String commentAboveCREATEWarning;

	static {
		NLS.initializeMessages(BUNDLE_NAME, PLSQLParserManagerMessages.class);
	}

	private PLSQLParserManagerMessages() {
	}
}
