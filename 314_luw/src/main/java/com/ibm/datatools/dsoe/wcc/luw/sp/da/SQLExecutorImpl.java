package com.ibm.datatools.dsoe.wcc.luw.sp.da;

import java.sql.Connection;

/**
 * The connection of an executor and whether it lies in the factory's pool.
 */
public abstract class SQLExecutorImpl implements SQLExecutor {

	protected Connection conn;

	protected boolean isInFactory = false;

	public void setConnection(Connection conn) {
		this.conn = conn;
	}

	public Connection getConnection() {
		return conn;
	}

	synchronized boolean isInFactory() {
		return isInFactory;
	}

	synchronized void setInFactory(boolean isInFactory) {
		this.isInFactory = isInFactory;
	}
}
