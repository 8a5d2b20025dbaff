package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.DatabaseRegister;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The database a connection of the tuning reaches: its platform, its connection information and
 * the platform's display name.
 */
public class DatabaseUtil {

	private static final String CONNECTION_INFO_FACTORY = "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"; //$NON-NLS-1$

	/**
	 * DB2ZOS or DB2LUW by the connection's database definition; UNKNOWN for any other database or
	 * no connection (as the workflow editor's Utility tells it).
	 */
	public static DatabaseType genDatabaseType(ConnectionInfo ci) {
		return Utility.genDatabaseType(ci);
	}

	/**
	 * The connection information of a connected profile, null when it is not connected.
	 */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		if (profile == null)
			return null;
		IManagedConnection managed = profile.getManagedConnection(CONNECTION_INFO_FACTORY);
		if (managed == null)
			return null;
		IConnection connection = managed.getConnection();
		if (connection == null || !(connection.getRawConnection() instanceof ConnectionInfo))
			return null;
		return (ConnectionInfo) connection.getRawConnection();
	}

	/**
	 * The platform's name as the messages show it.
	 */
	public static String getDataTypeDisplayName(DatabaseType type) {
		if (type == DatabaseType.DB2ZOS || type == DatabaseType.TUTORIAL_ZOS)
			return "DB2 for z/OS"; //$NON-NLS-1$
		if (type == DatabaseType.DB2LUW || type == DatabaseType.TUTORIAL_LUW)
			return "DB2 for Linux, UNIX, and Windows"; //$NON-NLS-1$
		return String.valueOf(type);
	}

	/**
	 * The process adapter (capture, explain, advisors, reports) registered for the platform; null
	 * for a platform none is registered for.
	 */
	public static IProcessAdapter genProcessAdapter(DatabaseType type) {
		return type == null ? null : DatabaseRegister.getDatabaseRegister().getDatabaseMap().get(type.getSymbolic());
	}
}
