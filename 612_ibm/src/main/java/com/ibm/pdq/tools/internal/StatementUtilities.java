package com.ibm.pdq.tools.internal;

import java.util.regex.Pattern;

/**
 * Reading of SQL statement text for the statement files.
 */
public class StatementUtilities {
	private static final Pattern FOR_UPDATE = Pattern.compile("\\bFOR\\s+UPDATE\\b", Pattern.CASE_INSENSITIVE);

	/**
	 * @param sql a statement's text
	 * @param from the index to read from
	 * @return true for a query whose cursor updates (a FOR UPDATE clause outside quoted text)
	 */
	public static boolean isSqlUpdatable(String sql, int from) {
		if (sql == null || from >= sql.length()) {
			return false;
		}
		StringBuilder unquoted = new StringBuilder();
		char quote = 0;
		for (int i = from; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (quote != 0) {
				if (c == quote) {
					quote = 0;
				}
				unquoted.append(' ');
			} else if (c == '\'' || c == '"') {
				quote = c;
				unquoted.append(' ');
			} else {
				unquoted.append(c);
			}
		}
		return FOR_UPDATE.matcher(unquoted).find();
	}
}
