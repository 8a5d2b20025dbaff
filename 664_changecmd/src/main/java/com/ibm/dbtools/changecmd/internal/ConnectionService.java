package com.ibm.dbtools.changecmd.internal;

import com.ibm.dbtools.changecmd.Activator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The connections change commands run on: the shared connection of a connection profile and
 * what its driver settings tell of the database (host, name, instance).
 */
public class ConnectionService {

	private static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	private static final String DATABASE_NAME_PROPERTY = "org.eclipse.datatools.connectivity.db.databaseName"; //$NON-NLS-1$

	/** @return the shared JDBC connection of the profile, null if it is not connected */
	public static Connection getConnection(IConnectionProfile profile) {
		ConnectionInfo info = profile != null ? getConnectionInfo(profile.getName()) : null;
		return info != null ? info.getSharedConnection() : null;
	}

	/** @return the connection info of the connected profile of that name (any case), null if none */
	public static ConnectionInfo getConnectionInfo(String name) {
		for (ConnectionInfo info : getAllNamedConnectionInfo()) {
			if (info.getName().equalsIgnoreCase(name)) {
				return info;
			}
		}
		return null;
	}

	/** @return the connection infos of all connected profiles */
	public static ConnectionInfo[] getAllNamedConnectionInfo() {
		List<ConnectionInfo> infos = new ArrayList<ConnectionInfo>();
		for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles()) {
			IManagedConnection managed = profile.getManagedConnection(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo.class.getName());
			IConnection connection = managed != null ? managed.getConnection() : null;
			if (connection != null && connection.getRawConnection() instanceof ConnectionInfo
					&& !infos.contains(connection.getRawConnection())) {
				infos.add((ConnectionInfo) connection.getRawConnection());
			}
		}
		return infos.toArray(new ConnectionInfo[infos.size()]);
	}

	/** @return the host of the profile's URL (jdbc:db2://host:port/db), null if it has none */
	public static String getHostName(IConnectionProfile profile) {
		String url = profile != null ? profile.getBaseProperties().getProperty(URL_PROPERTY) : null;
		int start = url != null ? url.indexOf("//") : -1; //$NON-NLS-1$
		if (start < 0) {
			return null;
		}
		String rest = url.substring(start + 2);
		int end = 0;
		while (end < rest.length() && ":/;".indexOf(rest.charAt(end)) < 0) { //$NON-NLS-1$
			end++;
		}
		return rest.substring(0, end);
	}

	/** @return whether the profile's database is on this machine */
	public static boolean isDbLocal(IConnectionProfile profile) throws UnknownHostException {
		String host = getHostName(profile);
		if (host == null) {
			return false;
		}
		InetAddress local = InetAddress.getLocalHost();
		return host.equalsIgnoreCase("localhost") || host.equalsIgnoreCase(local.getHostName()) //$NON-NLS-1$
				|| InetAddress.getByName(host).isLoopbackAddress() || local.equals(InetAddress.getByName(host));
	}

	/** @return the database name of the profile's settings */
	public static String getDatabaseName(IConnectionProfile profile) {
		Properties props = profile.getBaseProperties();
		return props.getProperty(DATABASE_NAME_PROPERTY);
	}

	/** @return the name of the database instance the profile is connected to, null if unknown */
	public static String getDB2Instance(IConnectionProfile profile) {
		return profile != null ? getDB2Instance(getConnectionInfo(profile.getName())) : null;
	}

	/** @return the name of the database instance of the connection, null if unknown */
	public static String getDB2Instance(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		Connection conn = info != null ? info.getSharedConnection() : null;
		if (conn == null) {
			return null;
		}
		try {
			Statement stmt = conn.createStatement();
			try {
				ResultSet rs = stmt.executeQuery("SELECT INST_NAME FROM SYSIBMADM.ENV_INST_INFO"); //$NON-NLS-1$
				return rs.next() ? rs.getString(1).trim() : null;
			} finally {
				stmt.close();
			}
		} catch (SQLException e) {
			Activator.log(e);
			return null;
		}
	}
}
