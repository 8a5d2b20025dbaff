package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileConstants;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * What the data tools read from and write to a connection profile of the data tools platform:
 * its JDBC settings (URL, driver, user, database), its database definition, its live connection
 * and the database model that the connection loads.
 */
public class ConnectionProfileUtility {

	/** Base property: the database alias that the profile connects through, where it names one. */
	public static final String PROP_ALIAS = "com.ibm.datatools.common.util.alias"; //$NON-NLS-1$
	/** Base property: "true" where the server takes the user of the client's operating system. */
	public static final String PROP_CLIENT_AUTHENTICATION = "com.ibm.datatools.common.util.clientAuthentication"; //$NON-NLS-1$
	public static final String PROP_SAVE_PASSWORD = "org.eclipse.datatools.connectivity.db.savePWD"; //$NON-NLS-1$
	public static final String PROP_DEFAULT_SCHEMA = "org.eclipse.datatools.connectivity.db.defaultSchema"; //$NON-NLS-1$
	public static final String PROP_CURRENT_PATH = "com.ibm.datatools.common.util.currentPath"; //$NON-NLS-1$
	public static final String PROP_CONNECTION_PROPERTIES = "org.eclipse.datatools.connectivity.db.connectionProperties"; //$NON-NLS-1$
	public static final String PROP_ORACLE_CONNECTION_TYPE = "com.ibm.datatools.common.util.oracleConnectionType"; //$NON-NLS-1$
	public static final String PROP_DRIVER_DEFINITION_TYPE = "org.eclipse.datatools.connectivity.drivers.defnType"; //$NON-NLS-1$

	private static final String CONNECTION_INFO_TYPE = ConnectionInfo.class.getName();
	private static final String JDBC_CONNECTION_TYPE = Connection.class.getName();

	private ConnectionProfileUtility() {
	}

	private static String getProperty(IConnectionProfile profile, String key) {
		if (profile == null) {
			return null;
		}
		Properties p = profile.getBaseProperties();
		return p == null ? null : p.getProperty(key);
	}

	private static void setProperty(IConnectionProfile profile, String key, String value) {
		Properties p = profile.getBaseProperties();
		p.setProperty(key, value);
		profile.setBaseProperties(p);
	}

	public static String getURL(IConnectionProfile profile) {
		return getProperty(profile, IJDBCDriverDefinitionConstants.URL_PROP_ID);
	}

	public static String getDatabaseName(IConnectionProfile profile) {
		return getProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID);
	}

	public static String getDriverClass(IConnectionProfile profile) {
		return getProperty(profile, IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID);
	}

	public static String getUID(IConnectionProfile profile) {
		return getProperty(profile, IJDBCDriverDefinitionConstants.USERNAME_PROP_ID);
	}

	public static String getPassword(IConnectionProfile profile) {
		return getProperty(profile, IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID);
	}

	/** The user and password of the profile: {user, password}. */
	public static String[] getUidPwd(IConnectionProfile profile) {
		return new String[] { getUID(profile), getPassword(profile) };
	}

	public static void setUID(IConnectionProfile profile, String uid) {
		setProperty(profile, IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, uid);
	}

	public static void setPassword(IConnectionProfile profile, String pwd) {
		setProperty(profile, IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, pwd);
	}

	public static String getSavePassword(IConnectionProfile profile) {
		return getProperty(profile, PROP_SAVE_PASSWORD);
	}

	public static String getConnectionProperties(IConnectionProfile profile) {
		return getProperty(profile, PROP_CONNECTION_PROPERTIES);
	}

	public static String getOracleConnectionType(IConnectionProfile profile) {
		return getProperty(profile, PROP_ORACLE_CONNECTION_TYPE);
	}

	public static String getAlias(IConnectionProfile profile) {
		String alias = getProperty(profile, PROP_ALIAS);
		return alias == null || alias.length() == 0 ? null : alias;
	}

	public static boolean useClientAuthentication(IConnectionProfile profile) {
		return Boolean.valueOf(getProperty(profile, PROP_CLIENT_AUTHENTICATION)).booleanValue();
	}

	public static String getProviderID(IConnectionProfile profile) {
		return profile == null ? null : profile.getProviderId();
	}

	public static String getDriverDefinitionID(IConnectionProfile profile) {
		return getProperty(profile, ConnectionProfileConstants.PROP_DRIVER_DEFINITION_ID);
	}

	private static DriverInstance getDriverInstance(IConnectionProfile profile) {
		String id = getDriverDefinitionID(profile);
		if (id == null) {
			return null;
		}
		try {
			return DriverManager.getInstance().getDriverInstanceByID(id);
		} catch (RuntimeException e) {
			return null; // no driver registry outside the workbench
		}
	}

	/** The driver's jar files, as the driver definition lists them. */
	public static String getDriverPath(IConnectionProfile profile) {
		DriverInstance driver = getDriverInstance(profile);
		return driver == null ? null : driver.getJarList();
	}

	/** The template (type) of the profile's driver definition. */
	public static String getDriverDefinitionType(IConnectionProfile profile) {
		DriverInstance driver = getDriverInstance(profile);
		if (driver != null && driver.getPropertySet() != null && driver.getPropertySet().getBaseProperties() != null) {
			String type = driver.getPropertySet().getBaseProperties().getProperty(PROP_DRIVER_DEFINITION_TYPE);
			if (type != null) {
				return type;
			}
		}
		return getProperty(profile, PROP_DRIVER_DEFINITION_TYPE);
	}

	/** The product and the version that the profile names: {vendor, version}. */
	public static String[] getVendorVersion(IConnectionProfile profile) {
		return new String[] { getProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID),
				getProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID) };
	}

	/** The database definition of the profile's product and version, from the definitions registry. */
	public static DatabaseDefinition getDatabaseDefinition(IConnectionProfile profile) {
		if (profile == null) {
			return null;
		}
		ConnectionInfo info = getConnectionInfo(profile);
		if (info != null && info.getDatabaseDefinition() != null) {
			return info.getDatabaseDefinition();
		}
		String[] vv = getVendorVersion(profile);
		if (vv[0] == null || vv[1] == null) {
			return null;
		}
		return DatabaseDefinitionRegistryImpl.getInstance().getDefinition(vv[0], vv[1]);
	}

	public static DatabaseDefinition getDatabaseDefinition(ConnectionInfo info) {
		return info == null ? null : info.getDatabaseDefinition();
	}

	private static Object getRawConnection(IConnectionProfile profile, String type) {
		if (profile == null) {
			return null;
		}
		IManagedConnection mc = profile.getManagedConnection(type);
		if (mc == null) {
			return null;
		}
		IConnection con = mc.getConnection();
		return con == null ? null : con.getRawConnection();
	}

	/** The connection information of the profile's live connection; null when it is not connected. */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		Object raw = getRawConnection(profile, CONNECTION_INFO_TYPE);
		return raw instanceof ConnectionInfo ? (ConnectionInfo) raw : null;
	}

	/**
	 * The connection information of the profile; with connect set, a profile that is neither
	 * connected nor working offline is connected first.
	 */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile, boolean connect) {
		if (connect && profile != null && !isConnected(profile) && !isWorkingOffline(profile)) {
			profile.connectWithoutJob();
		}
		return getConnectionInfo(profile);
	}

	/** The JDBC connection of the profile's live connection (shared: do not close it). */
	public static Connection getConnection(IConnectionProfile profile) {
		ConnectionInfo info = getConnectionInfo(profile);
		if (info != null && info.getSharedConnection() != null) {
			return info.getSharedConnection();
		}
		Object raw = getRawConnection(profile, JDBC_CONNECTION_TYPE);
		return raw instanceof Connection ? (Connection) raw : null;
	}

	/** The database model that the profile's connection has loaded. */
	public static Database getDatabase(IConnectionProfile profile) {
		ConnectionInfo info = getConnectionInfo(profile);
		return info == null ? null : info.getSharedDatabase();
	}

	public static boolean isConnected(IConnectionProfile profile) {
		return profile != null && profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE;
	}

	public static boolean isWorkingOffline(IConnectionProfile profile) {
		return profile != null && profile.getConnectionState() == IConnectionProfile.WORKING_OFFLINE_STATE;
	}

	public static boolean arePropertiesComplete(IConnectionProfile profile) {
		if (profile == null || !profile.arePropertiesComplete()) {
			return false;
		}
		String url = getURL(profile);
		return url != null && url.length() > 0 && getDriverClass(profile) != null;
	}

	public static String getDefaultSchema(IConnectionProfile profile) {
		String schema = getProperty(profile, PROP_DEFAULT_SCHEMA);
		if (schema != null && schema.length() > 0) {
			return schema;
		}
		String uid = getUID(profile);
		if (uid == null) {
			return null;
		}
		return SQLIdentifier.convertAuthID(uid, getDatabaseDefinition(profile));
	}

	public static String getDefaultPath(IConnectionProfile profile) {
		String path = getProperty(profile, PROP_CURRENT_PATH);
		if (path != null && path.length() > 0) {
			return path;
		}
		return getDefaultPath(DB2Version.getSharedInstance(profile), getDefaultSchema(profile));
	}

	/** The SQL path that the server uses by default: the system schemas, then the current schema. */
	public static String getDefaultPath(DB2Version version, String currentSchema) {
		ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(64);
		sb.append("\"SYSIBM\",\"SYSFUN\",\"SYSPROC\""); //$NON-NLS-1$
		if (version != null && version.isUNO() && version.isAtLeast(9)) {
			sb.append(",\"SYSIBMADM\""); //$NON-NLS-1$
		}
		if (currentSchema != null && currentSchema.length() > 0) {
			sb.append(",\"").append(currentSchema).append('"'); //$NON-NLS-1$
		}
		return ReuseStringBuffer.toString(sb);
	}

	/**
	 * The parts of a JDBC URL: {"jdbc", subprotocol, host, port, database, properties}; host and
	 * port are empty for a URL without a server ("jdbc:db2:SAMPLE"). Null if it is no JDBC URL.
	 */
	public static String[] parseURL(String url) {
		if (url == null || !url.regionMatches(true, 0, "jdbc:", 0, 5)) { //$NON-NLS-1$
			return null;
		}
		String[] parts = new String[] { url.substring(0, 4), "", "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		String rest = url.substring(5);
		int colon = rest.indexOf(':');
		if (colon < 0) {
			parts[1] = rest;
			return parts;
		}
		parts[1] = rest.substring(0, colon);
		rest = rest.substring(colon + 1);
		if (rest.startsWith("//")) { //$NON-NLS-1$
			rest = rest.substring(2);
			int slash = rest.indexOf('/');
			String server = slash < 0 ? rest : rest.substring(0, slash);
			rest = slash < 0 ? "" : rest.substring(slash + 1); //$NON-NLS-1$
			int portSep = server.lastIndexOf(':');
			if (portSep >= 0 && server.indexOf(']') < portSep) {
				parts[2] = server.substring(0, portSep);
				parts[3] = server.substring(portSep + 1);
			} else {
				parts[2] = server;
			}
		}
		// the database name ends where the properties begin (":" for DB2, ";" or "?" elsewhere)
		int end = rest.length();
		for (int i = 0; i < rest.length(); i++) {
			char c = rest.charAt(i);
			if (c == ':' || c == ';' || c == '?') {
				end = i;
				break;
			}
		}
		parts[4] = rest.substring(0, end);
		if (end < rest.length()) {
			parts[5] = rest.substring(end + 1);
		}
		return parts;
	}

	/** A file name made of the profile name: characters that a file name may not hold become "_". */
	public static String getSafeProfileFileName(String profileName) {
		if (profileName == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(profileName.length());
		for (int i = 0; i < profileName.length(); i++) {
			char c = profileName.charAt(i);
			sb.append(Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '.' ? c : '_');
		}
		return sb.toString();
	}

	/**
	 * Whether the connection answers a query; the reason it does not is put in msg.
	 */
	public static boolean testConnection(ConnectionInfo info, StringBuffer msg) {
		Connection con = info == null ? null : info.getSharedConnection();
		if (con == null) {
			if (msg != null) {
				msg.append("not connected"); //$NON-NLS-1$
			}
			return false;
		}
		try {
			if (con.isClosed()) {
				if (msg != null) {
					msg.append("connection closed"); //$NON-NLS-1$
				}
				return false;
			}
			try {
				return con.isValid(0);
			} catch (SQLException | AbstractMethodError e) {
				Statement st = con.createStatement();
				try {
					ResultSet rs = st.executeQuery(testQuery(info.getDatabaseDefinition()));
					rs.close();
					return true;
				} finally {
					st.close();
				}
			}
		} catch (SQLException e) {
			if (msg != null) {
				msg.append(e.getMessage());
			}
			return false;
		}
	}

	private static String testQuery(DatabaseDefinition def) {
		if (DB2Version.isDB2(def)) {
			return "SELECT 1 FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
		}
		if (DB2Version.isOracle(def)) {
			return "SELECT 1 FROM DUAL"; //$NON-NLS-1$
		}
		if (DB2Version.isDBCloudscape(def)) {
			return "VALUES 1"; //$NON-NLS-1$
		}
		return "SELECT 1"; //$NON-NLS-1$
	}
}
