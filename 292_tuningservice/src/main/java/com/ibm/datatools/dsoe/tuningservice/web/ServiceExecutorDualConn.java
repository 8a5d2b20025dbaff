package com.ibm.datatools.dsoe.tuningservice.web;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This interface supports the commands that require 2 database connections.
 * The connection may be same or different. 
 * 
 *
 */
public interface ServiceExecutorDualConn {
	
	/**
	 * 
	 * This method executes the command,with the connectionInfo as input, and
	 * return the TuningResult.
	 * 
	 * 
	 * @param conn
	 *            The connection info of the first data server
	 * @param conn2
	 *            The connection info of the second data server
	 * @return the result of the command
	 * @throws Throwable 
	 */
	public TuningResult execute(ConnectionInfo conn, ConnectionInfo conn2) throws Throwable;

}
