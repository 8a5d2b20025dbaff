// Stand-in for com.ibm.debug.spd.internal.core.ClientSessionManager of the stored procedure debugger
// engine (served by no registry): the client side of a debug session, on a session manager
// (SessionManagerWrapper). It makes the debug information string the debuggee connection is given,
// which names the session manager and the session's connection id.
package com.ibm.debug.spd.internal.core;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ClientSessionManager {

	public static final int SM_STARTED_SUCCESSFULLY = 1;

	private final SessionManagerWrapper sessionManager;
	private String psmdVersion = "0"; //$NON-NLS-1$
	private ConnectionInfo conInfo;
	private String connectionId;

	public ClientSessionManager(SessionManagerWrapper sessionManager) {
		this.sessionManager = sessionManager;
	}

	public void setPSMDVersion(String version) {
		psmdVersion = version;
	}

	private double version() {
		try {
			return Double.parseDouble(psmdVersion);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isPSMDVersion31orHigher() {
		return version() >= 3.1;
	}

	public boolean isPSMDVersion40orHigher() {
		return version() >= 4.0;
	}

	public void setConnectionInfo(ConnectionInfo conInfo) {
		this.conInfo = conInfo;
	}

	public ConnectionInfo getConnectionInfo() {
		return conInfo;
	}

	/** Opens the session of the connection id for the routine. */
	public void initialize(String connectionId, Routine routine) {
		this.connectionId = connectionId;
	}

	public String getConnectionId() {
		return connectionId;
	}

	/** The session's debug options: nothing here reads them back. */
	public void registerDebugOptions() {
	}

	/** The debug information of a connection: session manager address and port, and the connection id. */
	public String getDebugInfoString(String connectionId, boolean usePortManager) {
		return "DBG:" + sessionManager.getIP() + ":" + sessionManager.getPort() + ":" + connectionId //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (usePortManager ? ":PM" : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The same as three settings (address, port, connection id), as DB2 for z/OS V8 takes them. */
	public String[] getDebugInfoForzOSV8(String connectionId) {
		return new String[] { sessionManager.getIP(), String.valueOf(sessionManager.getPort()), connectionId };
	}
}
