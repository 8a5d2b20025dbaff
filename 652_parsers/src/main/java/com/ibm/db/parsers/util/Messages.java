/*
 * Holds the parser manager's message texts as public static fields, which Eclipse NLS fills from
 * the bundle named below when the class first loads.
 */
package com.ibm.db.parsers.util;

import org.eclipse.osgi.util.NLS;

/** Texts of the parser manager; messages.properties beside this class holds them. */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.db.parsers.util.messages"; //$NON-NLS-1$

	public static String ParserManager_SYNTAX_ERROR;
	public static String ParserManager_EXPECTED_BEFORE;
	public static String ParserManager_EXPECTED_AFTER;
	public static String ParserManager_EXPECTED_INSTEAD;
	public static String ParserManager_SCOPE;
	public static String ParserManager_UNEXPECTED_END;
	public static String ParserManager_UNKNOWN_STATEMENT;
	public static String ParserManager_UNCLOSED;
	public static String ParserManager_PARSE_JOB;

	static {
		// Runs once at class load, so each field holds its bundle text before any parser manager
		// reads it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
