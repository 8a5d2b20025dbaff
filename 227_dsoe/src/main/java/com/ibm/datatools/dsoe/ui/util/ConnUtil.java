package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 *  Utility class for connection. It works as a central point for 
 *  other class to retrieve a connection.
 *
 */
public class ConnUtil {
	/**
	 * Keys into a connection profile's base properties for credentials, the save-password flag and
	 * the database name.
	 */
	public static final String KEY_USERNAME = "org.eclipse.datatools.connectivity.db.username";
	public static final String KEY_PASSWORD = "org.eclipse.datatools.connectivity.db.password";
	public static final String KEY_SAVEPASSWORD = "org.eclipse.datatools.connectivity.db.savePWD";
	public static final String KEY_DATABASENAME = "org.eclipse.datatools.connectivity.db.databaseName";
	
	public static final String ORG_ECLIPSE_DATATOOLS_CONNECTIVITY_DB_VENDOR= "org.eclipse.datatools.connectivity.db.vendor";
	public static final String ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_LUW_CONNECTION_PROFILE = "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile";
	public static final String ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_ZOS_CONNECTION_PROFILE = "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile";
	public static final String ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_ALIAS_CONNECTION_PROFILE = "com.ibm.datatools.db2.alias.connectionProfile";

	/**
	 *  Retrieve the connection parameters from a connection profile.
	 * @param profile The connection profile
	 * @return [0] The username, [1] The password, [2] The database
	 */
	public static String[] getConnectionParameter(IConnectionProfile profile) {

		// Missing keys come back as empty strings, never null, so the entries can be compared with
		// equals directly.
		Properties props = profile.getBaseProperties();
		return new String[] {
				props.getProperty(KEY_USERNAME, ""),
				props.getProperty(KEY_PASSWORD, ""),
				props.getProperty(KEY_DATABASENAME, "") };
	}

	/**
	 * Whether the profile is connected (without connecting it).
	 */
	public static boolean testConnection(IConnectionProfile profile) {
		return profile != null && profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE;
	}

	/**
	 * Retrieve the IBM connection info from a connection profile
	 * @param profile the connection profile
	 * @return ConnectionInfo from the profile or null if there is no available
	 * information from profile.
	 */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile profile) {
		// A null profile gives null without creating a ConnectBuilder (the connect processor).
		if (profile != null) {
			ConnectBuilder processor = new ConnectBuilder(profile);
			return processor.process();
		} else
			return null;
	}

	/**
	 * Retrieve a new connection from a ConnectionInfo
	 * using a job.
	 * @param info
	 * @return The connection or null if fail 
	 */
	public static Connection getConnectionWithJob(ConnectionInfo info)
	{
		BuildConnectionProcessor p = new BuildConnectionProcessor(info);
		return p.process();
	}

	/**
	 * Retrieve a new connection from a ConnectionInfo
	 * without job. The connection will not register in Data source Explorer.
	 * No job so can be run in progress monitor callable.
	 * @param info
	 * @return The connection or null if fail 
	 */
	public static Connection getConnection(ConnectionInfo info)
	{
		try {
			// A connection failure is reported only as a null return. Other runtime exceptions
			// still propagate.
			return ConnectionFactory.buildConnection(info);
		} catch (ConnectionFailException e) {
			return null;
		}
	}

	/**
	 * Filter DB2 zOS, LUW and alias connection profiles only
	 * @param profiles
	 * @return the DB2 connection profiles
	 */
	public static IConnectionProfile[] filterProfiles(IConnectionProfile[] profiles) {

		ArrayList<IConnectionProfile> db2connProfileList = new ArrayList<IConnectionProfile>();
		IConnectionProfile[] profiles2;
		IConnectionProfile profile;
		String providerId = null;
		// Profiles whose provider id is null are skipped. A null array throws
		// NullPointerException.
		for (int i = 0, length = (profiles2 = profiles).length; i < length; i++)
		 {
			profile = profiles2[i];
			if (profile.getProviderId() != null) {
				providerId = profile.getProviderId();

				// Only exact provider ids for DB2 alias, LUW and z/OS profiles are accepted.
				if (providerId.equals(ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_ALIAS_CONNECTION_PROFILE)
						|| providerId.equals(ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_LUW_CONNECTION_PROFILE)
						|| providerId.equals(ORG_ECLIPSE_DATATOOLS_ENABLEMENT_IBM_DB2_ZOS_CONNECTION_PROFILE)) {
					db2connProfileList.add(profile);
				}
			}
		}
		// The result keeps input order and may be empty, but is never null.
		IConnectionProfile[] db2profileArray = new IConnectionProfile[db2connProfileList.size()];
		db2connProfileList.toArray(db2profileArray);
		return db2profileArray;
	}
	
	/*
	 * Return OE ConnectionInfo if the profile contains it. Return null otherwise. 
	 */
	public static ConnectionInfo getConnInfo(IConnectionProfile profile) {
		ConnectionInfo connectionInfo = null;
		IManagedConnection managedConn;
		Object connObj;
		IConnection conn;
		// Only the managed connection registered under the ConnectionInfo id is read. Any missing
		// link yields null, and no connection is opened here.
		managedConn = profile
				.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");

		if (managedConn != null) {
			conn = managedConn.getConnection();
			if (conn != null) {
				connObj = conn.getRawConnection();
				if (connObj instanceof ConnectionInfo) {
					connectionInfo = (ConnectionInfo) connObj;
				}
			}
		}
		return connectionInfo;
	}

	/**
	 * Whether the query environment capture (service SQL) cannot run on the connection for want of
	 * its stored procedure: on DB2 for z/OS from version 10 it reads a statement's environment
	 * through SYSPROC.ADMIN_INFO_SQL, which the subsystem must hold. False for other databases and
	 * when the check cannot be made (the capture then reports its own error).
	 */
	public static boolean checkServiceSQLSPErrorExisting(Connection con) {
		if (con == null)
			return false;
		try {
			String version = con.getMetaData().getDatabaseProductVersion();
			if (version == null || !version.startsWith("DSN") || ConnectionFactory.getDBVersion(con) < 10)
				return false;
			return !com.ibm.datatools.dsoe.common.da.PackageManager.checkSP(con, "SYSPROC", "ADMIN_INFO_SQL");
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, ConnUtil.class.getName(), "checkServiceSQLSPErrorExisting", e.getMessage());
			return false;
		}
	}

	/**
	 * The version the LUW workload advisors of one run of the invoke tab share: the next value of
	 * the tuning batch sequence (SYSTOOLS.QT_WCC_TUNING_BATCH_ID, created with the workload tables);
	 * 0 when it cannot be read.
	 */
	public static long getWorkloadRecommendationSequenceID(Connection con) {
		com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor executor = com.ibm.datatools.dsoe.common.da.SQLExecutorFactory
				.newDynamicSQLExecutor(con);
		executor.setSQLStatement("SELECT NEXT VALUE FOR SYSTOOLS.QT_WCC_TUNING_BATCH_ID FROM SYSIBM.SYSDUMMY1");
		try {
			java.sql.ResultSet rs = executor.executeQuery();
			long id = rs.next() ? rs.getLong(1) : 0L;
			rs.close();
			return id;
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, ConnUtil.class.getName(), "getWorkloadRecommendationSequenceID", e.getMessage());
			return 0L;
		} finally {
			com.ibm.datatools.dsoe.common.da.SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}
}
