/*
 * Base for background workload tasks that need a database connection from a Subsystem.
 * getConnection lazily opens one shared connection and opens a new one when it is null or closed,
 * while releaseConnection hands it back and clears the field; both lock on the thread object.
 * getTaskConnection instead opens a fresh connection on each call, which is not kept in conn, so
 * releaseConnection does not return it.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class WorkloadThread extends OSCUserThread {
	protected Subsystem subsystem;
	private Connection conn;

	public WorkloadThread(Subsystem sub) {
		super();
		this.subsystem = sub;
	}

	protected synchronized Connection getConnection() throws ConnectionFailException,
			SQLException {
		// After a release or a closed connection, the next call opens a new one.
		if (conn == null || conn.isClosed()) {
			conn = subsystem.newWorkloadConnection();
		}
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(WorkloadThread.class.getName(), "geConnection",
					"Get connection: " + (conn == null ? "null" : conn.toString()));
		}
		return conn;
	}

	protected Connection getTaskConnection() throws ConnectionFailException {
		return subsystem.newWorkloadConnection();
	}

	protected synchronized void releaseConnection() {
		if (conn != null) {
			subsystem.releaseWorkloadConnection(conn);
			// Cleared so a later getConnection opens a new connection and a second release does
			// nothing.
			conn = null;
		}
	}
}
