// Stand-in for com.ibm.debug.spd.internal.core.DB2ToolingUtils of the stored procedure debugger engine
// (served by no registry): the connection of a debug launch (the connection profile its configuration
// names), a debuggee connection of its own opened by plain JDBC, and the debug information given to
// it. The engine hands that to the maker's driver, which sends it to the server; no such driver or
// server is here and no caller reads it back: the connection is only checked to be open.
package com.ibm.debug.spd.internal.core;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.debug.core.ILaunchConfiguration;

public class DB2ToolingUtils {

	/** The launch attribute naming the connection profile. */
	public static final String ATTR_CONINFO = "com.ibm.debug.spd.launch.attrib.CONINFO"; //$NON-NLS-1$

	/** The connection of the profile the launch configuration names, or null when it is not connected. */
	public static ConnectionInfo getConnectionInfo(ILaunchConfiguration config) throws CoreException {
		IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(config.getAttribute(ATTR_CONINFO, "")); //$NON-NLS-1$
		if (profile == null)
			return null;
		IManagedConnection managed = profile.getManagedConnection(ConnectionInfo.class.getName());
		if (managed == null || managed.getConnection() == null)
			return null;
		return (ConnectionInfo) managed.getConnection().getRawConnection();
	}

	/** A new connection to the database of the connection info, or null when none can be opened. */
	public static Connection createConnection(ConnectionInfo conInfo) {
		try {
			if (conInfo.getDriverClassName() != null)
				Class.forName(conInfo.getDriverClassName());
			return DriverManager.getConnection(conInfo.getURL(), conInfo.getUserName(), conInfo.getPassword());
		} catch (Exception e) {
			SPDUtils.logError(e);
			return null;
		}
	}

	public static void setJCCClientDebugInfo(Connection con, String debugInfo) throws SQLException, ClassNotFoundException {
		if (con == null || con.isClosed())
			throw new SQLException("No open debuggee connection"); //$NON-NLS-1$
	}

	/** DB2 for z/OS V8 takes the session manager address, port and connection id as separate settings. */
	public static void setJCCforV8zOS(Connection con, String ip, String port, String connectionId) throws SQLException {
		if (con == null || con.isClosed())
			throw new SQLException("No open debuggee connection"); //$NON-NLS-1$
	}
}
