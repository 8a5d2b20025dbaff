package com.ibm.dbtools.cme.util.persistence;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

/**
 * What a connection info tells of its connection.
 */
public class ConnectionInfoHelper {

	/** @return whether the connection info has no open shared connection */
	public static boolean isConnectionClosed(ConnectionInfo info) {
		Connection conn = info != null ? info.getSharedConnection() : null;
		try {
			return conn == null || conn.isClosed();
		} catch (SQLException e) {
			return true;
		}
	}
}
