/*
 * Provides two JDBC helpers. The first runs a prepared query with optional trace logging and
 * rejects any statement warning. The second opens a raw java.sql.Connection from a connection
 * profile with auto-commit enabled.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DataServerConfigurationRetriever {


	/*
	 * executes a prepared query statement. Caller provides all arguments
	 */
	public static ResultSet executePreparedSQL(PreparedStatement aStatement) throws SQLException {
		// Entry and exit are traced only at FINER, and the execution note only at FINEST.
		if (RoutinesDevProjPlugin.getTraceManager().isTraceable("actions", //$NON-NLS-1$
				Level.FINER)) {
			RoutinesDevProjPlugin.getTraceManager()
					.entering("JdbcUtil", "executePreparedSQL()", new Object[] { aStatement }); //$NON-NLS-1$ //$NON-NLS-2$
		}

		ResultSet result = null;
		if (RoutinesDevProjPlugin.getTraceManager().isTraceable("actions", //$NON-NLS-1$
				Level.FINEST)) {
			RoutinesDevProjPlugin.getTraceManager().logp(Level.FINEST, "JdbcUtil", "executePreparedSQL()", //$NON-NLS-1$ //$NON-NLS-2$
					"\n\nExecuting . . .\nresult = aStatement.executeQuery()"); //$NON-NLS-1$
		}

		result = aStatement.executeQuery();
		// SQLWarning extends SQLException, so any warning left on the statement makes the call
		// fail, and no result set is returned.
		SQLWarning anyWarning = aStatement.getWarnings();
		if (anyWarning != null) {
			throw anyWarning;
		}

		if (RoutinesDevProjPlugin.getTraceManager().isTraceable("actions", //$NON-NLS-1$
				Level.FINER)) {
			RoutinesDevProjPlugin.getTraceManager().exiting("JdbcUtil", "executePreparedSQL()", result); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}

	/**
	 * Create connection from Connection Profile
	 */
	public static Connection createConnectionProfileApp(IConnectionProfile cp)
			throws SQLException, ConnectionProfileException {
		IConnection con = cp.createConnection("java.sql.Connection"); //$NON-NLS-1$
		// A failed profile connect is turned into ConnectionProfileException, which
		// collectConfiguration catches to re-establish the connection.
		if (con.getConnectException() != null) {
			// ConnectionProfileException
			throw new ConnectionProfileException(con.getConnectException());
		}
		Connection conn = (Connection) con.getRawConnection();
		// Auto-commit is on, so each statement run on this connection commits by itself.
		conn.setAutoCommit(true);
		return conn;
	}
	
}
