package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base class for workload threads. Each thread object keeps one reusable connection, cloned from
 * the subsystem.
 */
public abstract class WorkloadThread extends OSCUserThread {
	protected  WorkloadSubsystem subsystem;
	
	private Connection conn;

	public WorkloadThread(WorkloadSubsystem sub) {
		this.subsystem = sub;
	}
	
	/**
	 * Get workload single connection, reuse it when the connection is not closed
	 * @return
	 * @throws ConnectionFailException
	 * @throws SQLException
	 */
	protected synchronized Connection getConnection() throws ConnectionFailException, SQLException
	{
		// Reused until closed. This is synchronized with releaseConnection, so a released
		// connection is not handed out.
		if(conn ==null || conn.isClosed())
		{
				conn = this.subsystem.newWorkloadConnection();
		}
		if(GUIUtil.isTraceEnabled())
		{
			GUIUtil.traceOnly(WorkloadThread.class.getName(), "geConnection", "Get connection: "+(conn==null?"null":conn.toString()));
		}
		return conn;
		
	}

	/**
	 * Get workload connection
	 * @return
	 * @throws ConnectionFailException
	 */
	protected Connection getTaskConnection() throws ConnectionFailException
	{
		// Returns a fresh clone on each call. It is not tracked here, so the caller must release
		// it.
		return this.subsystem.newWorkloadConnection();
	}
	
	/**
	 * Release workload single connection
	 */
	protected synchronized void releaseConnection()
	{
		if(conn!=null)
		{
			this.subsystem.releaseWorkloadConnection(this.conn);
			// Cleared so the next getConnection clones a new connection.
			this.conn = null;
		}
		
	}
}
