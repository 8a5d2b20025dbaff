package com.ibm.datatools.common.util;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * A connection profile that an application (deployment, a server profile) makes for itself from a
 * connection it holds: named as the connection, with the base properties, the driver's loading
 * path and the connection state (0 not connected, 1 connected) that the application sets. It is the
 * data tools' application profile, so their connection profile utilities read its connection info
 * and loading path.
 */
public class ConnectionProfileApp extends org.eclipse.datatools.enablement.ibm.util.ConnectionProfileApp {

	private final ConnectionInfo connectionInfo;
	private String loadingPath;
	private int connectionState;

	public ConnectionProfileApp(ConnectionInfo connectionInfo) {
		super(connectionInfo);
		this.connectionInfo = connectionInfo;
	}

	@Override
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
