/*
 * Base for workload worker threads, caching one connection obtained from the subsystem.
 * getConnection and releaseConnection are synchronized on the thread object and share the cached
 * field, so a released connection is replaced by a new one on the next getConnection call.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

import java.sql.Connection;
import java.sql.SQLException;

public abstract class WorkloadThread extends OSCUserThread
{
    protected WorkloadSubsystem subsystem;
    private Connection conn;
    public WorkloadThread(WorkloadSubsystem sub)
    {
        this.subsystem = sub;
    }
    /**
     * Reuses the cached connection unless it is null or closed; in that case a new one is taken
     * from the subsystem.
     */
    protected synchronized Connection getConnection() throws ConnectionFailException, SQLException
    {
    	if(conn==null || conn.isClosed())
    		conn= subsystem.newWorkloadConnection();
    	if(GUIUtil.isTraceEnabled())
    		GUIUtil.traceOnly(WorkloadThread.class.getName(), "geConnection", "Get connection: "+(conn==null?"null":conn.toString()));
    	return conn;
    } 
    
    /**
     * Returns a fresh connection on each call. It is not cached, so releaseConnection does not
     * hand it back, and the caller must release it.
     */
    protected Connection getTaskConnection() throws ConnectionFailException{
    	return subsystem.newWorkloadConnection();
    }
    
    protected synchronized void releaseConnection(){
    	if(conn!=null){
    		subsystem.releaseWorkloadConnection(conn);
    		// Clearing the field makes repeated release calls no-ops and forces getConnection to
    		// open a new connection.
    		conn=null;
    	}
    }
}
