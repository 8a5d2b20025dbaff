package com.ibm.datatools.adm.explorer.connection.rxa;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Both overloads ignore the profile and any user and password passed in, so this factory never
 * supplies a connection.
 */
public class RXAConnectionFactory implements IConnectionFactory
{
	/*
	 * @see IConnectionFactory#createConnection() 
	 */
	public IConnection createConnection(IConnectionProfile profile)
	{
		// No connection is created; always returns null
		IConnection conn = null;
		return conn;
	}
	/*
	 * @see IConnectionFactory#createConnection() 
	 */
	public IConnection createConnection(IConnectionProfile profile, final String user, final String password)
	{
		// No connection is created; always returns null
		IConnection conn = null;
		return conn;
	}
}
