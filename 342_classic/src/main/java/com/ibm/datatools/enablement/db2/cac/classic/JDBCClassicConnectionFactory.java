package com.ibm.datatools.enablement.db2.cac.classic;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * <p>
 * This class provides the connection factory of Classic JDBC connection
 * profiles: their connections are JDBCClassicJDBCConnection objects
 * </p>
 * 
 */
public class JDBCClassicConnectionFactory implements IConnectionFactory {

	/**
	 * The connection is opened before it is returned; a failure to connect is
	 * kept on the connection (getConnectException).
	 */
	public IConnection createConnection(IConnectionProfile profile) {
		JDBCClassicJDBCConnection connection = new JDBCClassicJDBCConnection(profile, getClass());
		connection.open();
		return connection;
	}

	/**
	 * The user ID and password passed in are ignored; those of the profile are used.
	 */
	public IConnection createConnection(IConnectionProfile profile, String uid, String pwd) {
		return createConnection(profile);
	}
}
