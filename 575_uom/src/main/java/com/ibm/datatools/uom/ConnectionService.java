package com.ibm.datatools.uom;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ConnectionService {
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	}

	public static final String UNKNOWN_INSTANCE = IAManager.ConnectionService_Unknown_Instance;
	
	/**
	 * Return the raw connection info of all connected connection profiles
	 * @return raw connection info of all connected connection profiles
	 */
	public static ConnectionInfo[] getAllNamedConnectionInfo() {
		// get all connection profile instances
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		// create collections to hold values
		ArrayList connectionInfoList = new ArrayList(profiles.length);
		// iterate over connection profiles...
		for (IConnectionProfile profile : profiles) {
			// get managed connection
			IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			if (managedConnection != null) {
				// get connection
				IConnection connection = managedConnection.getConnection();
				if (connection != null) {
					// get raw connection
					ConnectionInfo connectionInfo = (ConnectionInfo)connection.getRawConnection();
					// Several profiles can share one raw ConnectionInfo, so duplicates are dropped
					// to keep each connection once.
					if (!connectionInfoList.contains(connectionInfo)) connectionInfoList.add(connectionInfo);
				}
			}
		}
		ConnectionInfo[] connectionInfos = (ConnectionInfo[])connectionInfoList.toArray(new ConnectionInfo[connectionInfoList.size()]);
		return connectionInfos;
	}
	
	/**
	 * Return named connection info
	 * @param p_name - connection name
	 * @return connection info 
	 */
	public static ConnectionInfo getConnectionInfo(String p_name) {
		// get all connection info instances
		ConnectionInfo[] connectionInfos = getAllNamedConnectionInfo();
		// iterate on all connection info instances
		if (connectionInfos != null && connectionInfos.length > 0) {
			for (ConnectionInfo connectionInfo : connectionInfos) {
				// Matching ignores case, so "Sample" and "SAMPLE" find the same connection; the
				// first match in profile order wins.
				if (connectionInfo.getName().equalsIgnoreCase(p_name)) {
					return connectionInfo;
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	/**
	 * Get connection info for connection profile
	 * @param connectionProfile - connection profile
	 * @return connection info, or null if not connected
	 */
	public static ConnectionInfo getConnectionInfo(IConnectionProfile connectionProfile)
	{
		// get managed connection
		IManagedConnection m = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (m != null) {
			// get connection
			IConnection connection = m.getConnection();
			if (connection != null) {
				// get raw connection
				return (ConnectionInfo)connection.getRawConnection();
			}
		}
		return null;
	}
	
	/**
	 * Get database instance for connection profile
	 * @param p_profile - connection profile
	 * @return database instance id
	 */
	public static String getDB2Instance(IConnectionProfile p_profile) {
		// initialization
		String instanceId = null;
		if (p_profile != null) {
			PreparedStatement stmt = null;
			ResultSet result = null;
			// get profile properties
			Properties props = p_profile.getProperties(p_profile.getProviderId());
			// get instance from properties
			instanceId = props.getProperty("com.ibm.dbtools.cme.db.instance");
			// if instance not available, we'll try the connection
			if (instanceId == null || instanceId.length() == 0) {
				try {
					// get connection
					ConnectionInfo info = getConnectionInfo(p_profile);
					// Returns the empty or null property value as is when the profile is not
					// connected; no connection is opened here.
					if (info == null) return instanceId;
					String query = "SELECT INST_NAME FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) as INST_INFO"; //$NON-NLS-1$;
					Connection conn = info.getSharedConnection();
					
					if (conn != null){
						stmt = conn.prepareStatement(query);
						// get instance name
						result = stmt.executeQuery();
						// If the query yields several rows, the last row's value is kept.
						while(result.next()) {
							// instance will be in first column
							instanceId = result.getString(1);
						}
					} else {
						return null;
					}
				} catch (SQLException e) {
					// SQLSTATE 42884 means the routine was not found, so the query is unsupported
					// there and the instance simply stays unknown.
					if (!"42884".equals(e.getSQLState())) { //$NON-NLS-1$
						// a missing routine (42884) is not logged
						UOMPlugin.log(e);			
					}
				} finally {
					// close statement
					try {
						if (stmt != null) {	stmt.close(); }
					} catch (SQLException e) {
					}
					// close result set
					try {
						if (result != null) { result.close(); }
					} catch (SQLException e) {
					}
				}
				// if get instance value from the connection call, put it back into properties
				if (instanceId != null && instanceId.length() > 0) {
					props.setProperty("com.ibm.dbtools.cme.db.instance", instanceId); //$NON-NLS-1$;
					p_profile.setProperties(p_profile.getProviderId(), props);
				}
			}
		}
		return instanceId;	
	}
	
	/**
	 * Get database instance for named connection info
	 * @param p_info - named connection info
	 * @return database instance id
	 */
	public static String getDB2Instance(ConnectionInfo p_info) {
		ConnectionProfile profile = (ConnectionProfile)p_info.getConnectionProfile();
		return getDB2Instance(profile);
	}
	
	/**
	 * Get connection profiles for host 
	 * @param p_hostName - host name
	 * @return list of connection profiles for host
	 */
	public static List<IConnectionProfile> getConnectionProfiles(String p_hostName) {
		ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		if (p_hostName != null && profiles != null && profiles.length > 0) {
			for (IConnectionProfile profile : profiles) {
				if (p_hostName.equals(getHostName(profile))) {
					list.add(profile);
				}
			}
			return list;
		} else {
			return list;
		}
	}
	
	/**
	 * Get connection profiles for a specific host and instance
	 * @param p_hostName - host name
	 * @param p_instanceName - instance name
	 * @return list of connection profiles for host and instance
	 */
	public static List<IConnectionProfile> getConnectionProfiles(String p_hostName, String p_instanceName) {
		ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		if (p_hostName != null && p_instanceName != null && profiles != null && profiles.length > 0) {
			for (IConnectionProfile profile : profiles) {
				if (p_hostName.equals(getHostName(profile))) {
					String instanceName = getDB2Instance(profile);
					// Profiles whose instance cannot be found are grouped under UNKNOWN_INSTANCE,
					// so callers can select them by that name.
					if(instanceName==null)
						instanceName = UNKNOWN_INSTANCE;
					if (instanceName.equals(p_instanceName)) {
						list.add(profile);
					}
					
				}
			}
			return list;
		} else {
			return list;
		}
	}
	
	/**
	 * Get connection profile URL
	 * @param p_profile - connection profile
	 * @return connection profile URL
	 */
	public static String getURL(IConnectionProfile p_profile) {
		if (p_profile != null) {
			Properties properties = p_profile.getBaseProperties();
			if (properties != null) {
				return properties.getProperty("org.eclipse.datatools.connectivity.db.URL");
			}
		}
		// Returns an empty string when there is no profile or no properties, but null when the URL
		// property is absent.
		return "";
	}
	
	/**
	 * Get host name from URL
	 * @param p_profile - connection profile
	 * @return host name
	 */
	public static String getHostName(IConnectionProfile p_profile) {
		String hostName = null;
		String url = getURL(p_profile);
		if (url == null || url.trim().equals("")) {
			return hostName;
		}
		String tempString = url;
		int colonIndex = tempString.indexOf("://"); //$NON-NLS-1$
		final int breakLength = "://".length(); //$NON-NLS-1$
		if (colonIndex >= 0) {
			tempString = tempString.substring(colonIndex + breakLength);
			colonIndex = tempString.indexOf(":");//$NON-NLS-1$
			int slashIndex = tempString.indexOf("/"); //$NON-NLS-1$
			if (slashIndex >= 0 && (colonIndex < 0 || slashIndex < colonIndex)) {
				colonIndex = slashIndex;
			}
			if (colonIndex >= 0) {
				tempString = tempString.substring(0,colonIndex);
				hostName = tempString;
			}
		}
		return hostName;
	}
	
	/**
	 * Get port number from URL
	 * @param p_profile - connection profile
	 * @return port number
	 */
	public static String getPortNumber(IConnectionProfile p_profile) {
		String portNumber = null;
		String url = getURL(p_profile);
		if (url == null || url.trim().equals("")) {
			return portNumber;
		}
		String tempString = url;
		int colonIndex = tempString.indexOf("://"); //$NON-NLS-1$
		final int breakLength = "://".length(); //$NON-NLS-1$
		if (colonIndex >= 0) {
			tempString = tempString.substring(colonIndex + breakLength);
			colonIndex = tempString.indexOf(":");//$NON-NLS-1$
			if (colonIndex >= 0) {
				tempString = tempString.substring(colonIndex + 1);
				int slashIndex = tempString.indexOf("/");
				if (slashIndex >= 0) {
					tempString = tempString.substring(0,slashIndex);
					portNumber = tempString;
				}
			}
		}
		return portNumber;
	}
	
	/**
	 * Get Version from connection profile
	 * @param p_profile - connection profile
	 * @return connection profile version
	 */
	public static String getVersion(IConnectionProfile p_profile) {
		if (p_profile != null) {
			Properties properties = p_profile.getBaseProperties();
			if (properties != null) {
				return properties.getProperty("org.eclipse.datatools.connectivity.db.version");
			}
		}
		// Like getURL, this gives an empty string for a missing profile or properties, but null
		// for a missing version property.
		return "";
	}
}
