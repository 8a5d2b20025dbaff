package com.ibm.cac.jdbc;

import java.sql.SQLException;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;

/**
 * A physical connection that a pool keeps: it hands out handles (ConnectionHandle) over the same
 * connection and tells its listener when a handle is closed or meets an error.
 */
public class PooledConnection implements javax.sql.PooledConnection {
	java.sql.Connection physical;
	ConnectionEventListener listener = null;

	public PooledConnection(java.sql.Connection physical) {
		this.physical = physical;
	}

	/** A new handle over the physical connection. */
	public java.sql.Connection getConnection() throws SQLException {
		if (physical == null)
			throw new SQLException("Pooled connection is closed", "08003");
		return new ConnectionHandle(physical, this);
	}

	public void close() throws SQLException {
		if (physical != null)
			physical.close();
		physical = null;
	}

	public void addConnectionEventListener(ConnectionEventListener l) {
		listener = l;
	}

	public void removeConnectionEventListener(ConnectionEventListener l) {
		if (listener == l)
			listener = null;
	}

	public void addStatementEventListener(StatementEventListener l) {
	}

	public void removeStatementEventListener(StatementEventListener l) {
	}
}
