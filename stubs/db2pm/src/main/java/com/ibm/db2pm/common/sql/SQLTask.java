// Stand-in for com.ibm.db2pm.common.sql.SQLTask of the product maker's performance monitor libraries: the tasks run on
// a monitored DB2 database for the repository's remote jobs: an application forced off (ADMIN_CMD FORCE APPLICATION),
// an activity cancelled (WLM_CANCEL_ACTIVITY with the application handle, unit of work and activity IDs, separated by
// commas or blanks) and an SQL statement run (the text after "JDBC"), its result as lines: the column names, then each
// row's values separated by tabs, or the count of rows changed.
package com.ibm.db2pm.common.sql;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;

import com.ibm.datatools.perf.repository.profile.DatabaseType;

public class SQLTask {

	private static final String JDBC_PREFIX = "JDBC"; //$NON-NLS-1$

	private final DatabaseType databaseType;

	public SQLTask(DatabaseType databaseType) {
		this.databaseType = databaseType;
	}

	/** Forces the application of the handle off the database; the warning the database gave, if any. */
	public SQLWarning forceApplication(Connection connection, String applicationHandle) throws SQLException, SQLTaskException {
		long handle = number(applicationHandle, SQLTaskException.numberEnum.NO_VALID_APPLICATION_HANDLE_IS_GIVEN_TO_FORCE);
		try (CallableStatement cs = connection.prepareCall("CALL SYSPROC.ADMIN_CMD(?)")) { //$NON-NLS-1$
			cs.setString(1, "FORCE APPLICATION (" + handle + ")"); //$NON-NLS-1$ //$NON-NLS-2$
			cs.execute();
			return cs.getWarnings();
		}
	}

	/** Cancels the activity given by application handle, unit of work ID and activity ID; the warning given, if any. */
	public SQLWarning cancelActivity(Connection connection, String activity) throws SQLException, SQLTaskException {
		String[] ids = activity == null ? new String[0] : activity.trim().split("[,\\s]+"); //$NON-NLS-1$
		if (ids.length != 3) {
			throw new SQLTaskException(SQLTaskException.numberEnum.NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL, activity);
		}
		try (CallableStatement cs = connection.prepareCall("CALL WLM_CANCEL_ACTIVITY(?, ?, ?)")) { //$NON-NLS-1$
			cs.setLong(1, number(ids[0], SQLTaskException.numberEnum.NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL));
			cs.setLong(2, number(ids[1], SQLTaskException.numberEnum.NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL));
			cs.setLong(3, number(ids[2], SQLTaskException.numberEnum.NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL));
			cs.execute();
			return cs.getWarnings();
		}
	}

	/** Runs the statement of a JDBC task ("JDBC" and the statement) and gives its result as lines. */
	public ArrayList<String> executeSQL(Connection connection, String command) throws SQLException, SQLTaskException {
		String sql = command == null ? "" : command.trim(); //$NON-NLS-1$
		if (sql.startsWith(JDBC_PREFIX)) {
			sql = sql.substring(JDBC_PREFIX.length()).trim();
		}
		if (sql.length() == 0) {
			throw new SQLTaskException(SQLTaskException.numberEnum.NO_SQL_STATEMENT_IS_GIVEN, command);
		}
		ArrayList<String> lines = new ArrayList<String>();
		try (Statement statement = connection.createStatement()) {
			if (statement.execute(sql)) {
				try (ResultSet rs = statement.getResultSet()) {
					ResultSetMetaData md = rs.getMetaData();
					StringBuilder header = new StringBuilder();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						header.append(i > 1 ? "\t" : "").append(md.getColumnLabel(i)); //$NON-NLS-1$ //$NON-NLS-2$
					}
					lines.add(header.toString());
					while (rs.next()) {
						StringBuilder row = new StringBuilder();
						for (int i = 1; i <= md.getColumnCount(); i++) {
							row.append(i > 1 ? "\t" : "").append(rs.getString(i)); //$NON-NLS-1$ //$NON-NLS-2$
						}
						lines.add(row.toString());
					}
				}
			} else {
				lines.add(String.valueOf(statement.getUpdateCount()));
			}
		}
		return lines;
	}

	private static long number(String value, SQLTaskException.numberEnum error) throws SQLTaskException {
		try {
			return Long.parseLong(value == null ? "" : value.trim()); //$NON-NLS-1$
		} catch (NumberFormatException e) {
			throw new SQLTaskException(error, value);
		}
	}

	public String toString() {
		return "SQLTask on " + databaseType; //$NON-NLS-1$
	}
}
