/*
 * Makes repository connections: each profile gets a new RepositoryConnection, which is opened
 * before it is returned. The user id and password variant ignores both and goes through the
 * profile-only method.
 */
package com.ibm.datatools.connection.internal.repository;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Makes the connections of configuration repository profiles (factory id
 * {@link RepositoryConstants#CONNECTION_FACTORY_ID}, and java.sql.Connection).
 */
public class RepositoryConnectionFactory implements IConnectionFactory {
	public IConnection createConnection(IConnectionProfile profile) {
		RepositoryConnection connection = new RepositoryConnection(profile, getClass());
		connection.open();
		return connection;
	}

	public IConnection createConnection(IConnectionProfile profile, String uid, String pwd) {
		return createConnection(profile);
	}
}
