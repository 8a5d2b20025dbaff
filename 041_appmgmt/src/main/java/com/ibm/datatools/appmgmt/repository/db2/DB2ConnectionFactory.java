package com.ibm.datatools.appmgmt.repository.db2;

import com.ibm.datatools.appmgmt.repository.ConnectionFactoryInterface;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

public class DB2ConnectionFactory implements ConnectionFactoryInterface {
	
	@Override
	public Connection getConnection(String connectionName) throws ConnectionException {
		// getProfileByName may return null for an unknown name, which makes the next line throw a
		// NullPointerException rather than a ConnectionException.
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(connectionName);
		return (Connection) connectionProfile.createConnection("java.sql.Connection").getRawConnection();
	}

	@Override
	public void shutdown() {
	}

	@Override
	public boolean cleanup() {
		// Always reports that nothing was cleaned up.
		return false;
	}
}
