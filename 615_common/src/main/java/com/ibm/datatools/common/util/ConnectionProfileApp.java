package com.ibm.datatools.common.util;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;

/**
 * A connection profile that an application (deployment, a server profile) makes for itself from a
 * connection it holds: named as the connection, with the base properties, the driver's loading
 * path and the connection state (0 not connected, 1 connected) that the application sets.
 */
public class ConnectionProfileApp extends ConnectionProfile {

	private final ConnectionInfo connectionInfo;
	private String loadingPath;
	private int connectionState;

	public ConnectionProfileApp(ConnectionInfo connectionInfo) {
		super(connectionInfo.getName(), "", //$NON-NLS-1$
				"org.eclipse.datatools.connectivity.db.generic.connectionProfile"); //$NON-NLS-1$
		this.connectionInfo = connectionInfo;
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public String getLoadingPath() {
		return loadingPath;
	}

	public void setLoadingPath(String loadingPath) {
		this.loadingPath = loadingPath;
	}

	public void setConnectionState(int connectionState) {
		this.connectionState = connectionState;
	}

	@Override
	public int getConnectionState() {
		return connectionState;
	}

	@Override
	public boolean isConnected() {
		return connectionState == 1;
	}
}
