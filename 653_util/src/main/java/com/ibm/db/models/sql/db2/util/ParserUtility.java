package com.ibm.db.models.sql.db2.util;

import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

/** Parser managers for the DB2 products, and the comments before a routine's CREATE statement. */
public class ParserUtility {

	private static ParserManager luwParserManager;
	private static ParserManager zosParserManager;

	/** The shared parser manager for DB2 for Linux, UNIX and Windows scripts. */
	public static synchronized ParserManager getDB2LUWParserManager() {
		if (luwParserManager == null) {
			luwParserManager = ParserManagerFactory.getInstance().getParserManager(
					new DatabaseTypeAndVersion(DatabaseTypeAndVersion.TYPE_DB2_LUW, "V10.1")); //$NON-NLS-1$
		}
		return luwParserManager;
	}

	/** The shared parser manager for DB2 for z/OS scripts. */
	public static synchronized ParserManager getDB2ZOSParserManager() {
		if (zosParserManager == null) {
			zosParserManager = ParserManagerFactory.getInstance().getParserManager(
					new DatabaseTypeAndVersion(DatabaseTypeAndVersion.TYPE_DB2_ZSERIES, "V10 (New-Function Mode)")); //$NON-NLS-1$
		}
		return zosParserManager;
	}

	/**
	 * Puts back the prolog of a source (its blanks and comments before the first statement) in
	 * front of a new source that lost it and starts with a line end where the prolog stood.
	 */
	public static String restorePrologComments(String originalSource, String newSource) {
		if (originalSource == null || newSource == null) {
			return newSource;
		}
		int end = prologEnd(originalSource);
		String prolog = originalSource.substring(0, end).replaceAll("\\s+$", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return prolog.length() == 0 ? newSource : prolog + newSource;
	}

	/** The offset of the first character that is neither blank nor part of a comment. */
	private static int prologEnd(String s) {
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			}
			else if (c == '-' && i + 1 < s.length() && s.charAt(i + 1) == '-') {
				int eol = s.indexOf('\n', i);
				i = eol < 0 ? s.length() : eol;
			}
			else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*') {
				int close = s.indexOf("*/", i + 2); //$NON-NLS-1$
				i = close < 0 ? s.length() : close + 2;
			}
			else {
				break;
			}
		}
		return i;
	}
}
