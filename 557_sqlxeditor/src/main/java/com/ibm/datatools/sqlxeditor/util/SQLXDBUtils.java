package com.ibm.datatools.sqlxeditor.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Connection helpers of the SQL editor, on the data tools' connection profiles: the SQL model connection
 * (ConnectionInfo) of a profile, connecting it again, and the profile's database definition, URL and name.
 */
public class SQLXDBUtils {

	/** The id of the data tools' SQL model connection of a profile. */
	private static final String SQL_MODEL_CONNECTION = org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo.class.getName();
	private static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	private static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
	private static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String DATABASE_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	/**
	 * The profile's SQL model connection, connecting the profile first when it is not connected.
	 */
	public static ConnectionResult getConnectionInfoFromConnectionProfile(IConnectionProfile profile) {
		return getConnectionInfoFromConnectionProfile(profile, true);
	}

	/**
	 * The profile's SQL model connection; with connect, the profile is connected first when it is not.
	 * The result's status is OK only when a connection was found.
	 */
	public static ConnectionResult getConnectionInfoFromConnectionProfile(IConnectionProfile profile, boolean connect) {
		ConnectionResult result = new ConnectionResult();
		result.setCode(IStatus.ERROR);
		if (profile == null) {
			return result;
		}
		if (connect && profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			// connected here and now: connect() runs a job, which does not run while the workbench starts
			IStatus status = profile.connectWithoutJob();
			if (status != null && !status.isOK()) {
				return result;
			}
		}
		result.connInfo = getConnectionInfo(profile);
		if (result.connInfo != null) {
			result.setCode(IStatus.OK);
		}
		return result;
	}

	private static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		IManagedConnection managed = profile.getManagedConnection(SQL_MODEL_CONNECTION);
		if (managed == null) {
			return null;
		}
		IConnection conn = managed.getConnection();
		Object raw = conn == null ? null : conn.getRawConnection();
		return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
	}

	/**
	 * Makes sure the connection has an open shared JDBC connection, connecting its profile again when it has
	 * none; true when it has one.
	 */
	public static boolean reestablishConnection(ConnectionInfo connInfo) {
		if (connInfo == null) {
			return false;
		}
		if (isConnected(connInfo)) {
			return true;
		}
		IConnectionProfile profile = connInfo.getConnectionProfile();
		if (profile == null) {
			return false;
		}
		if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE && !isConnected(getConnectionInfo(profile))) {
			profile.disconnect();
		}
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = profile.connect();
			if (status != null && !status.isOK()) {
				return false;
			}
		}
		ConnectionInfo current = getConnectionInfo(profile);
		if (current != null && current != connInfo && current.getSharedConnection() != null) {
			connInfo.setSharedConnection(current.getSharedConnection());
		}
		return isConnected(connInfo);
	}

	/** Whether the connection has a shared JDBC connection that is open. */
	public static boolean isConnected(ConnectionInfo connInfo) {
		Connection conn = connInfo == null ? null : connInfo.getSharedConnection();
		try {
			return conn != null && !conn.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	/** Whether the JDBC connection comes from the DB2 JCC driver (package com.ibm.db2.jcc). */
	public static boolean isJCCDriver(Connection conn) {
		return conn != null && conn.getClass().getName().startsWith("com.ibm.db2.jcc"); //$NON-NLS-1$
	}

	/** The database definition of the profile's vendor and version, or null. */
	public static DatabaseDefinition getDatabaseDefinition(IConnectionProfile profile) {
		if (profile == null) {
			return null;
		}
		ConnectionInfo connInfo = getConnectionInfo(profile);
		if (connInfo != null && connInfo.getDatabaseDefinition() != null) {
			return connInfo.getDatabaseDefinition();
		}
		Properties props = profile.getBaseProperties();
		String vendor = props.getProperty(VENDOR_PROPERTY);
		String version = props.getProperty(VERSION_PROPERTY);
		if (vendor == null || version == null || RDBCorePlugin.getDefault() == null) {
			return null;
		}
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(vendor, version);
	}

	public static String getURL(IConnectionProfile profile) {
		return profile == null ? null : profile.getBaseProperties().getProperty(URL_PROPERTY);
	}

	public static String getDatabaseName(IConnectionProfile profile) {
		return profile == null ? null : profile.getBaseProperties().getProperty(DATABASE_NAME_PROPERTY);
	}

	/**
	 * Opens the connection profile's properties (its property pages) and waits for them to close;
	 * true when they were confirmed.
	 */
	public static boolean launchConnectionProperties(IConnectionProfile profile, org.eclipse.swt.widgets.Shell shell) {
		if (!(profile instanceof org.eclipse.core.runtime.IAdaptable)) {
			return false;
		}
		org.eclipse.jface.preference.PreferenceDialog dialog = org.eclipse.ui.dialogs.PreferencesUtil
				.createPropertyDialogOn(shell, (org.eclipse.core.runtime.IAdaptable) profile, null, null, null);
		return dialog != null && dialog.open() == org.eclipse.jface.window.Window.OK;
	}
}
