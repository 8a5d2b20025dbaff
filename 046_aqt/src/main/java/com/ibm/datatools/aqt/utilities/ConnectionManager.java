package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.Activator;
import com.ibm.datatools.aqt.MandatoryService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The JDBC connections of the accelerator tools: a connection of its own for a job (made by the
 * connection profile's JDBC connection factory, closed by the job), the shared connection of a
 * connected profile or of a database model, and a check that a table exists.
 */
public class ConnectionManager implements MandatoryService {

	private static final String JDBC_FACTORY = "java.sql.Connection"; //$NON-NLS-1$

	public Connection createSQLConnection(IConnectionProfile profile) throws CoreException {
		return createSQLConnection(profile, true);
	}

	/**
	 * @param incrementReferenceCount whether the connection counts as a use of the profile
	 *        (connecting it, if it is not connected), so that the profile stays connected while
	 *        the connection is used
	 */
	public synchronized Connection createSQLConnection(IConnectionProfile profile, boolean incrementReferenceCount) throws CoreException {
		if (profile == null) {
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.ConnectionManager_NoProfile));
		}
		if (incrementReferenceCount && profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = profile.connect();
			if (!status.isOK() && status.getSeverity() == IStatus.ERROR) {
				throw new CoreException(status);
			}
		}
		IConnection connection = profile.createConnection(JDBC_FACTORY);
		if (connection == null) {
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.ConnectionManager_NoProfile));
		}
		if (connection.getConnectException() != null || !(connection.getRawConnection() instanceof Connection)) {
			Throwable cause = connection.getConnectException();
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					cause != null ? cause.getLocalizedMessage() : profile.getName(), cause));
		}
		return (Connection) connection.getRawConnection();
	}

	/**
	 * @return the shared connection of the connected profile
	 * @throws CoreException where the profile is not connected
	 */
	public Connection getSQLConnection(IConnectionProfile profile) throws CoreException {
		ConnectionInfo info = getConnectionInfo(profile);
		if (info == null || info.getSharedConnection() == null) {
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.The_action_cannot_be_completed_because_you_canceled_an_attempt_to_reconnect_to_the_database));
		}
		return info.getSharedConnection();
	}

	/**
	 * @return the shared connection that the database model was loaded through, or null
	 */
	public Connection getSQLConnection(Database database) {
		if (database == null) {
			return null;
		}
		ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		return info != null ? info.getSharedConnection() : null;
	}

	/**
	 * @return whether the profile's shared connection answers
	 */
	public boolean isConnectionReallyValid(IConnectionProfile profile) {
		ConnectionInfo info = getConnectionInfo(profile);
		Connection connection = info != null ? info.getSharedConnection() : null;
		try {
			return connection != null && connection.isValid(10);
		} catch (SQLException e) {
			return false;
		}
	}

	public IStatus connect(IConnectionProfile profile) {
		return profile.connect();
	}

	/**
	 * @return when the table was created (for databases whose catalog does not tell it, the
	 *         start of the epoch), or null when no such table exists
	 */
	public Timestamp checkIfTableReallyExists(String schema, String tableName, Connection connection, StoredProcVersion version) {
		ResultSet rs = null;
		try {
			rs = connection.getMetaData().getTables(null, schema, tableName, null);
			return rs.next() ? new Timestamp(0) : null;
		} catch (SQLException e) {
			return null;
		} finally {
			close(rs, null, null);
		}
	}

	/**
	 * Closes what is given (null for what is not), quietly.
	 */
	public static void close(ResultSet rs, Statement stmt, Connection connection) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException e) {
			// closed already
		}
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException e) {
			// closed already
		}
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			// closed already
		}
	}

	private static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		if (profile == null) {
			return null;
		}
		IManagedConnection managed = profile.getManagedConnection(ConnectionInfo.class.getName());
		if (managed == null || managed.getConnection() == null) {
			return null;
		}
		Object raw = managed.getConnection().getRawConnection();
		return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
	}
}
