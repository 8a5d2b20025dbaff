/*
 * Base for background threads that work against one subsystem's workload connection. getConnection
 * opens a connection lazily, caches it, and opens a new one if the cached one is closed;
 * releaseConnection returns it to the subsystem and clears the cache, so the next getConnection
 * opens a fresh one. Both are synchronized on the thread object so they do not race on the cached
 * field. getTaskConnection returns a new connection on every call that this class neither caches
 * nor releases.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * WorkloadThread
 * 
 * 
 */
public abstract class WorkloadThread extends OSCUserThread
{
	protected Subsystem subsystem;
	private Connection conn;

	/**
	 * @param sub
	 */
	public WorkloadThread(Subsystem sub)
	{
		this.subsystem = sub;
	}

	protected synchronized Connection getConnection() throws ConnectionFailException, SQLException
	{
		if (conn == null || conn.isClosed())
		{
			conn = subsystem.newWorkloadConnection();
		}

		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(WorkloadThread.class.getName(), "geConnection", "Get connection: "
					+ (conn == null ? "null" : conn.toString()));
		return conn;
	}

	protected Connection getTaskConnection() throws ConnectionFailException
	{
		return subsystem.newWorkloadConnection();
	}

	protected synchronized void releaseConnection()
	{
		if (conn != null)
		{
			// The reference is cleared after release so a later getConnection cannot hand out the
			// returned connection.
			subsystem.releaseWorkloadConnection(conn);
			conn = null;
		}
	}

}
