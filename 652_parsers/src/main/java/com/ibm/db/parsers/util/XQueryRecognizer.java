package com.ibm.db.parsers.util;

import java.util.regex.Pattern;

/**
 * Tells whether a statement is an XQuery rather than SQL: it starts (after blanks and SQL
 * comments) with the XQUERY keyword, an XQuery comment or prolog (xquery version, declare ...), a
 * FLWOR or quantified expression on a variable, a direct element constructor, a variable, or a
 * call of an XQuery function (fn:, db2-fn:).
 */
public class XQueryRecognizer {

	private static final Pattern XQUERY_START = Pattern.compile("(?is)^(?:" //$NON-NLS-1$
			+ "XQUERY\\b" //$NON-NLS-1$
			+ "|\\(:" //$NON-NLS-1$
			+ "|<[A-Za-z_]" //$NON-NLS-1$
			+ "|\\$" //$NON-NLS-1$
			+ "|xquery\\s+version\\b" //$NON-NLS-1$
			+ "|declare\\s+(?:default\\s+)?(?:namespace|function|variable|boundary-space|option|copy-namespaces|base-uri|ordering|construction|collation|element|order)\\b" //$NON-NLS-1$
			+ "|(?:for|let|some|every)\\s+\\$" //$NON-NLS-1$
			+ "|(?:db2-fn|fn|xs|local):[A-Za-z_]" //$NON-NLS-1$
			+ ")"); //$NON-NLS-1$

	private final boolean isXQuery;

	public XQueryRecognizer(String statement) {
		this.isXQuery = statement != null && XQUERY_START.matcher(skipSQLComments(statement)).find();
	}

	public boolean getIsXQuery() {
		return isXQuery;
	}

	private static String skipSQLComments(String s) {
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
		return s.substring(i);
	}
}
