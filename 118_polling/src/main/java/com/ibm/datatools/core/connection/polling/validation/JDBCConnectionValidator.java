package com.ibm.datatools.core.connection.polling.validation;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;

/**
 * Validates the JDBC connection of a profile by asking the driver whether it is still valid.
 */
public class JDBCConnectionValidator implements IConnectionValidator {

	/** Seconds the driver may take to answer. */
	private static final int TIMEOUT = 10;

	public Object validate(IConnectionProfile profile) throws SQLException {
		IManagedConnection mc = profile.getManagedConnection(Connection.class.getName());
		IConnection con = mc == null ? null : mc.getConnection();
		Object raw = con == null ? null : con.getRawConnection();
		if (!(raw instanceof Connection)) {
			return null;
		}
		Connection jdbc = (Connection) raw;
		if (jdbc.isClosed() || !jdbc.isValid(TIMEOUT)) {
			return null;
		}
		return jdbc.getMetaData().getDatabaseProductVersion();
	}
}
