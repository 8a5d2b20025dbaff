/*
 * Looks up a named connection profile and returns the raw JDBC connection that the profile opens,
 * throwing ConnectionException when no profile has that name; shutdown does nothing and cleanup
 * always returns false.
 */
package com.ibm.datatools.appmgmt.repository.db2;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;

import java.sql.Connection;
import java.text.MessageFormat;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class DB2ConnectionFactory implements ConnectionFactoryInterface {
	
	@Override
	public Connection getConnection(String connectionName) throws ConnectionException {
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(connectionName);
		// The profile manager returns null for an unknown name, so the name is put into the error
		// message.
		if (connectionProfile == null) {
			throw new ConnectionException(MessageFormat.format(ResourceLoader.CANNOT_CONNECT_DB, new Object[] { connectionName }), null);
		}
		// createConnection runs on every call, so each call gets a fresh connection, cast from the
		// raw object requested as java.sql.Connection.
		return (Connection) connectionProfile.createConnection("java.sql.Connection").getRawConnection();
	}

	@Override
	public void shutdown() {
	}

	@Override
	public boolean cleanup() {
		return false;
	}
}
