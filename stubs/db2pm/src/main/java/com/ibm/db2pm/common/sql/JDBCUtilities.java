// Stand-in for com.ibm.db2pm.common.sql.JDBCUtilities of the product maker's performance monitor libraries:
// closing JDBC objects without failing, unquoting of character values, the client information of the API's connections.
package com.ibm.db2pm.common.sql;

import java.sql.Types;

public final class JDBCUtilities {

	/** Client accounting information of the repository API's connections. */
	public static final String OPM_DEFAULT_ACC_STR_API_GENERAL = "OPM RS API";

	/** Client application information of the repository API's connections. */
	public static final String OPM_DEFAULT_APPL_ID = "OPM RS API";

	private JDBCUtilities() {
	}

	/** Closes a connection, statement or result set (anything closeable); null and failures are ignored. */
	public static void closeSQLObjectSafely(Object sqlObject) {
		if (sqlObject instanceof AutoCloseable) {
			try {
				((AutoCloseable) sqlObject).close();
			} catch (Exception e) {
				// closing is best effort
			}
		}
	}

	/** A character value without the single or double quotes around it; other types' values as given. */
	public static String removeQuotes(int sqlType, String value) {
		if (value == null || (sqlType != Types.CHAR && sqlType != Types.VARCHAR)) {
			return value;
		}
		String trimmed = value.trim();
		if (trimmed.length() >= 2) {
			char first = trimmed.charAt(0);
			char last = trimmed.charAt(trimmed.length() - 1);
			if ((first == '\'' || first == '"') && last == first) {
				return trimmed.substring(1, trimmed.length() - 1);
			}
		}
		return value;
	}
}
