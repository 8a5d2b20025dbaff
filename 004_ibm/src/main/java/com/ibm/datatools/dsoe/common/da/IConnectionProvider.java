package com.ibm.datatools.dsoe.common.da;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public interface IConnectionProvider
{
	/**
	 * Reopen the connection, whether the connection is active or not.
	 * 
	 * @return whether the operation is successful or not.
	 * 
	 */
	public boolean connect();

	/**
	 * Test if connection is still alive
	 * 
	 * @return whether the connection is alive or not.
	 * 
	 */
	public boolean testConnection();

	/**
	 * Get the SQLConnection which is created by DA Create a SQLConnection using the properties of
	 * ConnectionInfo. If failed to get a SQLConnection, then the ConnectionInfo object will be
	 * checked for a SQLConnection again. Failed to get a valid SQLConnection object will result in
	 * return null.
	 * 
	 * @return A SQLConnection object if succeeded; otherwise, return null.
	 */
	public Connection getConnection();

	/**
	 * 
	 * @return the Connection Info
	 */
	public ConnectionInfo getConnectionInfo();

	/**
	 * 
	 * @return the Connection Profile
	 */
	public IConnectionProfile getConnectionProfile();

	/**
	 * Whether callers should refresh the connection before using it again.
	 */
	public boolean isConnectionRequiresRefresh();

}
