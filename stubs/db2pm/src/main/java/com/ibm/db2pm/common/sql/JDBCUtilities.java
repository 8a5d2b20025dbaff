// Stand-in for com.ibm.db2pm.common.sql.JDBCUtilities of the product maker's performance monitor libraries:
// closing JDBC objects without failing, unquoting of character values, the client information of the API's connections,
// the name and fix pack of the database a connection reaches, whether a connection failed on its user ID or password.
package com.ibm.db2pm.common.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JDBCUtilities {

	/** Client accounting information of the repository API's connections. */
	public static final String OPM_DEFAULT_ACC_STR_API_GENERAL = "RS API";

	/** Client application information of the repository API's connections. */
	public static final String OPM_DEFAULT_APPL_ID = "RS API";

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

	/** The name of the database the connection reaches: its catalog, else the last part of its URL. */
	public static String getDatabaseName(Connection connection) throws SQLException {
		String catalog = connection.getCatalog();
		if (catalog != null && catalog.length() > 0) {
			return catalog;
		}
		String url = connection.getMetaData().getURL();
		int end = url.indexOf(';');
		String path = end < 0 ? url : url.substring(0, end);
		return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf(':')) + 1);
	}

	/**
	 * The fix pack of a DB2 server (4 of the service level "DB2 v9.7.0.4"), read from SYSIBMADM.ENV_INST_INFO; 0 where
	 * the server does not tell.
	 */
	public static int getDB2Fixpack(Connection connection) {
		Statement statement = null;
		ResultSet resultSet = null;
		try {
			statement = connection.createStatement();
			resultSet = statement.executeQuery("SELECT SERVICE_LEVEL FROM SYSIBMADM.ENV_INST_INFO"); //$NON-NLS-1$
			if (resultSet.next()) {
				Matcher m = Pattern.compile("v\\d+\\.\\d+\\.\\d+\\.(\\d+)").matcher(String.valueOf(resultSet.getString(1)).trim()); //$NON-NLS-1$
				if (m.find()) {
					return Integer.parseInt(m.group(1));
				}
			}
		} catch (SQLException e) {
			// no such view: not a DB2 server
		} finally {
			closeSQLObjectSafely(resultSet);
			closeSQLObjectSafely(statement);
		}
		return 0;
	}

	/** Whether the connection was refused for its user ID or password (SQLSTATE 28000, or DB2's SQL30082N). */
	public static boolean isUserIdOrPasswordIncorrectError(SQLException exception) {
		for (SQLException e = exception; e != null; e = e.getNextException()) {
			if ("28000".equals(e.getSQLState()) || e.getErrorCode() == -30082) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/** Commits the connection's work where it does not commit by itself. */
	public static void commit(Connection connection) throws SQLException {
		if (connection != null && !connection.getAutoCommit()) {
			connection.commit();
		}
	}

	/** The character large object of the column as a string (null for a null value). */
	public static String getStringFromClob(ResultSet resultSet, String columnName) throws SQLException {
		java.sql.Clob clob = resultSet.getClob(columnName);
		if (clob == null) {
			return null;
		}
		long length = clob.length();
		return length == 0 ? "" : clob.getSubString(1, (int) length); //$NON-NLS-1$
	}
}
