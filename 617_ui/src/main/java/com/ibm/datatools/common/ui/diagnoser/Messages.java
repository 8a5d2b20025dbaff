/*
 * Holds the translated fault messages of the diagnosers. Each public static String field gets the
 * bundle entry whose key matches its name. Diagnosers read the fields directly and fill in
 * placeholders with bind.
 */
package com.ibm.datatools.common.ui.diagnoser;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.common.ui.diagnoser.messages"; //$NON-NLS-1$

	public static String REQUIRED;
	public static String TOO_LONG;
	public static String TOO_SHORT;
	public static String NOT_NUMBER;
	public static String NOT_WHOLE_NUMBER;
	public static String NOT_BOOLEAN;
	public static String NOT_DATE;
	public static String NOT_TIME;
	public static String NOT_TIMESTAMP;
	public static String NOT_XML;
	public static String NOT_BINARY;
	public static String NOT_SQL_IDENTIFIER;
	public static String NO_QUALIFIER;
	public static String NOT_JAVA_IDENTIFIER;
	public static String NOT_JAVA_PACKAGE;
	public static String NO_FILE;
	public static String NO_FOLDER;
	public static String NOT_FILE_NAME;
	public static String PRECISION;
	public static String NOT_UNIQUE;

	static {
		// Must run in the static initializer so the fields are filled before any diagnoser reads
		// them; renaming a field means renaming its key in the bundle too.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
