/*
 * Builds LUWDASConnection objects for a connection profile, passing its own class as the factory
 * class. The one-argument overload opens the connection before returning it. The overload that
 * takes a userid and password does not use either value and returns the connection without opening
 * it.
 */
package com.ibm.datatools.adm.explorer.db2.luw.connection.das;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The IConnectionFactory that creates LUWDASConnection instances.
 * 
 */
public class LUWDASConnectionFactory implements IConnectionFactory 
{
	/*
	 * @see org.eclipse.datatools.connectivity.IConnectionFactory#createConnection(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	public IConnection createConnection(IConnectionProfile profile) 
	{
		// The factory's own class is handed to the connection constructor, which passes it on to
		// the DriverConnectionBase superclass.
		LUWDASConnection connection = new LUWDASConnection(profile, this.getClass());
		connection.open();
		return connection ;
	}

	/*
	 * @see org.eclipse.datatools.connectivity.IConnectionFactory#createConnection(org.eclipse.datatools.connectivity.IConnectionProfile, java.lang.String, java.lang.String)
	 */
	public IConnection createConnection(IConnectionProfile profile, String userid, String password) 
	{
		// No open call here, so the caller gets a connection that has not yet tried to reach the
		// host.
		LUWDASConnection connection = new LUWDASConnection(profile, this.getClass());
		return connection;
	}

}
