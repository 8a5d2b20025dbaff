package com.ibm.datatools.core.db2.luw.ui.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class provides connection related services that we commonly need to do,
 * like finding whether the DB is local and using which OS it is.
 */

public class ConnectionService {

	/**
	 * Stored or returned when the OS is not known yet; getDataServerOS treats it like a missing
	 * value and tries the query again.
	 */
	public static final String DATA_SERVER_OS_UNKNOWN = "UNKNOWN"; //$NON-NLS-1$

	/**
	 * Utilize a set that we can hold new connection profiles so that we can add
	 * a listener to the profile if we have not encountered this instance
	 * before.
	 */
	private static final Set<IConnectionProfile> profilesWithListenerSet = new HashSet<IConnectionProfile>();

	/**
	 * @param cp
	 *            connection profile
	 * @return <code>true</code> if the server can be accessed locally
	 * @throws UnknownHostException
	 *             - if the local host name could not be resolved into an
	 *             address
	 */
	public static boolean isDbLocal(IConnectionProfile cp)
			throws UnknownHostException {
		if (cp == null)
			return false;

		InetAddress addr = InetAddress.getLocalHost();
		String localHostname = addr.getHostName();
		
		Properties props = cp.getBaseProperties();
		String url = props.getProperty(CommonConstants.URL_PROPERTY);
		
		// A URL with fewer than three colon-separated parts throws NoSuchElementException, and a
		// null URL throws from the tokenizer.
		StringTokenizer st = new StringTokenizer(url, ":", false); //$NON-NLS-1$
		st.nextToken();
		st.nextToken();
		String host = st.nextToken();
	
		if (host.startsWith("//")) {
			host = host.substring(2);
		}
		// The host counts as local when it is "localhost", matches the local host name ignoring
		// case, or resolves to the local address; resolving can throw UnknownHostException.
		if (host.equals("localhost")
				|| localHostname.compareToIgnoreCase(host) == 0
				|| addr.equals(InetAddress.getByName(host))) {
			return true;
		}
		return false;
	}

	/**
	 * Extract the data server OS name for this profile. It will also try to
	 * determine the OS type for Distributed database servers (DB2/Unix) that
	 * version 9 or later.
	 * 
	 * @param profile
	 *            profile instance
	 * @return OS name that data server runs on, or "UNKNOWN" when unknown
	 */
	public static String getDataServerOS(IConnectionProfile profile) {
		// Returns the cached OS when present. Otherwise, for DB2 version 9 or later with an open
		// connection, it queries the server, caches the answer in the profile and returns it.
		Properties props = profile.getProperties(profile.getProviderId());
		String OS = props.getProperty(CommonConstants.DATASERVER_OS_PROPERTY,
				DATA_SERVER_OS_UNKNOWN);

		// add a "property change" listener so that if the user changes the
		// driver connection info, then we should invalidate the "DataServer.OS"
		// property, since the user may have changed the host name or port =>
		// make
		// a best effort
		if (!profilesWithListenerSet.contains(profile)) {
			// Clearing the cached OS on a URL change forces the next call to query the server
			// again, since the host may have changed.
			profile.addPropertySetListener(new IPropertySetListener() {
				public void propertySetChanged(IPropertySetChangeEvent ev) {
					if (ev
							.getChangedProperty(CommonConstants.URL_PROPERTY) != null) {
						// connection info changed ==> data server OS may have
						// changed
						IConnectionProfile profile = ev.getConnectionProfile();
						Properties props = profile.getProperties(profile
								.getProviderId());
						props.remove(CommonConstants.DATASERVER_OS_PROPERTY);
						profile.setProperties(profile.getProviderId(), props);
					}
				}
			});
			profilesWithListenerSet.add(profile);
		}

		// "unknown" means "need to find out first"
		if (OS == null || OS.trim().isEmpty()
				|| OS.trim().equalsIgnoreCase(DATA_SERVER_OS_UNKNOWN)) {

			String version = props
					.getProperty(CommonConstants.VERSION_PROPERTY);
			String vendor = profile.getBaseProperties().getProperty(
					CommonConstants.VENDOR_PROPERTY);
			if (vendor != null && vendor.equalsIgnoreCase("DB2 UDB")
					&& version != null) {
				// likely DB2 database
				int verSeparator = version.indexOf('.');
				int majorVersion = 0;
				if (verSeparator > 0) {
					majorVersion = Integer.parseInt(version.substring(1,
							verSeparator));
				} else {
					majorVersion = Integer.parseInt(version.substring(1));
				}
				if (majorVersion >= 9) {
					// Uses the shared connection for the profile and never closes it; only the
					// statement is closed.
					Connection conn = getConnection(profile);
					try {
						if (conn != null && profile.getConnectionState() != IConnectionProfile.DISCONNECTED_STATE
								&& !conn.isClosed()) {
							// read the OS name from the ENV_SYS_INFO
							// administrative view
							String query = "SELECT os_name FROM SYSIBMADM.ENV_SYS_INFO"; //$NON-NLS-1$
							PreparedStatement stmt = conn
									.prepareStatement(query);
							try {
								ResultSet result = stmt.executeQuery();
								// If several rows come back, the last one wins; with no rows OS keeps
								// its previous value, and that value is still cached.
								while (result.next()) {
									OS = result.getString(1);
								}
							} finally {
								// Closing the statement also closes its result set, even on an
								// SQLException.
								stmt.close();
							}

							props.setProperty(
									CommonConstants.DATASERVER_OS_PROPERTY, OS);
							profile.setProperties(profile.getProviderId(),
									props);
							return OS;
						}
					} catch (SQLException e) {
						// ignore and return the OS value found so far
					}
				}
			}
		}
		return OS;
	}

	/**
	 * Get the JDBC connection for this profile
	 * 
	 * @param p_profile
	 *            the connection profile
	 * @return the shared connection, or null if none is found
	 */
	public static Connection getConnection(IConnectionProfile p_profile) {

		Connection result = null;
		ConnectionInfo connInfo = getConnectionInfo(p_profile.getName());
		if (connInfo != null) {
			result = connInfo.getSharedConnection();
		}
		return result;
	}

	/**
	 * Get the {@link ConnectionInfo} that corresponds to the connection named
	 * <code>p_name</code> from the list returned by
	 * {@link #getAllNamedConnectionInfo()}.
	 * 
	 * @param p_name
	 *            The connection name to find a connectionInfo with.
	 * @return The connection info with the name <code>p_name</code> or null if
	 *         none found.
	 */
	public static ConnectionInfo getConnectionInfo(String p_name) {

		ConnectionInfo[] connectionInfos = getAllNamedConnectionInfo();
		if (connectionInfos != null && connectionInfos.length > 0) {

			final int totalConnectonInfo = connectionInfos.length;
			for (int connectionInfoCount = 0; connectionInfoCount < totalConnectonInfo; connectionInfoCount++) {

				ConnectionInfo connectionInfo = connectionInfos[connectionInfoCount];
				// Names are compared ignoring case, and the first match is returned.
				if (connectionInfo.getName().equalsIgnoreCase(p_name)) {
					return connectionInfo;
				}
			}
			return null;
		}
		return null; // could not find connectionInfo for the
						// connection with name given.

	}

	/**
	 * This method gets a ConnectionInfo[] with all the connections created in
	 * the DTP plugins.
	 * 
	 * @return ConnectionInfo[] with all the pre-created connection items on the
	 *         DTP plugins.
	 * 
	 * @see org.eclipse.datatools.connectivity.IConnectionProfile
	 * @see org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo
	 * 
	 */
	public static ConnectionInfo[] getAllNamedConnectionInfo() {

		// Collects one ConnectionInfo for each connected profile that has the named managed
		// connection; profiles without an open connection are skipped.
		IConnectionProfile[] profiles = ProfileManager.getInstance()
				.getProfiles();
		
		ArrayList connectionInfoList = new ArrayList(profiles.length);
		final int totalProfiles = profiles.length;
		for (int profileCount = 0; profileCount < totalProfiles; profileCount++) {

			IConnectionProfile profile = profiles[profileCount];
			IManagedConnection managedConnection = profile
					.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
			if (managedConnection != null) {

				IConnection iconnection = managedConnection.getConnection();
				if (iconnection != null) {

					ConnectionInfo connectionInfo = (ConnectionInfo) iconnection
							.getRawConnection();
					// List contains() prevents duplicates when several profiles share the same raw
					// connection; each check is linear.
					if (!connectionInfoList.contains(connectionInfo)) {
						connectionInfoList.add(connectionInfo);
					}
				}
			}
		}

		ConnectionInfo[] connectionInfos = (ConnectionInfo[]) connectionInfoList
				.toArray(new ConnectionInfo[connectionInfoList.size()]);
		return connectionInfos;

	}

}
