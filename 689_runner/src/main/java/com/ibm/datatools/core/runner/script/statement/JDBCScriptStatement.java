/*
 * Runs a statement's text through JDBC and records the outcome on the statement itself. execute
 * uses the connection given to setConnection when there is one. Otherwise it asks getConnection
 * for the profile's connected managed JDBC connection or a newly created one, and closes only a
 * connection it created. Every result the driver returns is written out in order, then the
 * warnings, and the status is set last, after any commit.
 */
package com.ibm.datatools.core.runner.script.statement;

import com.ibm.datatools.core.connection.information.IConnectionDescriptor;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;

/**
 * A statement run through JDBC: on the connection the script job hands it, else on the connection
 * of the descriptor's connection profile. Result sets, update counts, warnings and errors go to its
 * output; a warning makes its status WARNING, an error ERROR.
 */
public class JDBCScriptStatement extends AbstractScriptStatement {

	/**
	 * The connection type name given to both getManagedConnection and createConnection.
	 */
	private static final String JDBC_CONNECTION = "java.sql.Connection"; //$NON-NLS-1$

	/**
	 * When non-null, execute runs on it and never opens or closes a profile connection; the caller
	 * keeps ownership.
	 */
	private Connection connection;

	public JDBCScriptStatement(String statementText) {
		super(statementText);
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public void execute(IConnectionDescriptor connectionDescriptor) throws Exception {
		// One-element array so getConnection can report whether it made a new connection; the
		// finally block closes only then, leaving a shared managed connection open.
		boolean[] created = { false };
		// Called before the try, so a missing profile or a failure to connect propagates out of
		// execute instead of setting ERROR.
		IConnection profileConnection = connection != null ? null : getConnection(connectionDescriptor, created);
		Connection conn = connection != null ? connection : (Connection) profileConnection.getRawConnection();
		try (java.sql.Statement statement = conn.createStatement()) {
			boolean isResultSet = statement.execute(getStatementText());
			int status = IStatus.OK;
			// Ends only when the current result is not a result set and the update count is -1.
			// For example, "INSERT INTO T VALUES (7)" gives false then count 1, which writes "1
			// row(s) affected."; getMoreResults then gives false and count -1, which breaks.
			while (true) {
				if (isResultSet) {
					// Each result set is closed before getMoreResults moves to the next result.
					try (ResultSet resultSet = statement.getResultSet()) {
						appendStatementExecutionOutput(format(resultSet));
					}
				} else {
					int count = statement.getUpdateCount();
					if (count < 0) {
						break;
					}
					appendStatementExecutionOutput(count + " row(s) affected."); //$NON-NLS-1$
				}
				isResultSet = statement.getMoreResults();
			}
			// Warnings are read once all results are consumed; any warning turns OK into WARNING,
			// but the statement still commits.
			for (SQLWarning warning = statement.getWarnings(); warning != null; warning = warning.getNextWarning()) {
				appendStatementExecutionOutput(warning.getMessage());
				status = IStatus.WARNING;
			}
			// Commits only when the preferences ask for it and the connection is in manual-commit
			// mode. A failing commit lands in the catch and sets ERROR.
			if (getExecutionPreferences().isCommitTransactionOnStatementSuccess() && !conn.getAutoCommit()) {
				conn.commit();
			}
			setExecutionStatus(status);
		} catch (SQLException e) {
			appendStatementExecutionOutput(e.getMessage());
			setExecutionStatus(IStatus.ERROR);
		} finally {
			if (created[0]) {
				profileConnection.close();
			}
		}
	}

	/**
	 * The first line holds the column labels, tab-separated, then one line per row, read with
	 * getString. A SELECT of column ID over one row 7 gives "ID\n7"; an empty result gives the
	 * header only.
	 */
	private static String format(ResultSet resultSet) throws SQLException {
		ResultSetMetaData metaData = resultSet.getMetaData();
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= metaData.getColumnCount(); i++) {
			text.append(i > 1 ? "\t" : "").append(metaData.getColumnLabel(i)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		while (resultSet.next()) {
			text.append('\n');
			for (int i = 1; i <= metaData.getColumnCount(); i++) {
				text.append(i > 1 ? "\t" : "").append(resultSet.getString(i)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return text.toString();
	}

	/**
	 * The profile's open JDBC connection, else a new one that the caller closes.
	 */
	public static IConnection getConnection(IConnectionDescriptor connectionDescriptor, boolean[] created) throws SQLException {
		// Throws IllegalStateException when the descriptor names no known profile.
		IConnectionProfile profile = getConnectionProfile(connectionDescriptor);
		IManagedConnection managed = profile.getManagedConnection(JDBC_CONNECTION);
		// An open managed connection is reused and flagged as not created, so execute leaves it
		// open.
		if (managed != null && managed.isConnected() && managed.getConnection() != null) {
			created[0] = false;
			return managed.getConnection();
		}
		// A connection with no raw connection counts as a failure, and the profile's connect
		// exception becomes the SQLException's cause.
		IConnection connection = profile.createConnection(JDBC_CONNECTION);
		if (connection == null || connection.getRawConnection() == null) {
			Throwable cause = connection == null ? null : connection.getConnectException();
			throw new SQLException("Cannot connect to " + profile.getName(), cause); //$NON-NLS-1$
		}
		created[0] = true;
		return connection;
	}
}
