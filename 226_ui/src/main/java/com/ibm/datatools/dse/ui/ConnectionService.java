package com.ibm.datatools.dse.ui;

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

/**
 * <p>
 * Provides method for retrieving information from or about connections.
 * 
 */
public class ConnectionService {

    public static String copyright() {
        return Copyright.IBM_COPYRIGHT;
    }

    public static final String UNKNOWN_INSTANCE = IAManager.ConnectionService_Unknown_Instance;

    /**
     * <p>
     * Returns all <code>ConnectionInfo</code> objects for all connection profiles known by DTP.
     * 
     * <p>
     * Note that the <code>ConnectionInfo</code> object can return all the connection information
     * such as host, URL, username, password, version, etc.
     * 
     * @return A collection of ConnectionInfo objects.
     */
    public static ConnectionInfo[] getAllNamedConnectionInfo() {
        // Get all connections known by DTP
        IConnectionProfile[] profiles = ProfileManager.getInstance()
                .getProfiles();

        // Create a collection to accumulate the connection info to be returned
        final ArrayList<ConnectionInfo> connectionInfoList = new ArrayList<ConnectionInfo>(
                profiles.length);

        // Get connection info for each profile.
        // If the connection info is not already in the collection,
        // add it to this collection.
        for (IConnectionProfile profile : profiles) {
            // Get the managed connection used to track the ConnectionInfo for this
            // profile.
            IManagedConnection managedConnection = profile
                    .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$

            // If the managed connection exists, ..
            if (managedConnection != null) {
                // Get the connection.
                IConnection iconnection = managedConnection.getConnection();

                // If the connection exists, ..
                if (iconnection != null) {
                    // Get the connection info
                    ConnectionInfo connectionInfo = (ConnectionInfo) iconnection
                            .getRawConnection();

                    // If the connection info isn't already in the
                    // collection to be returned, add it to the list.
                    if (!connectionInfoList.contains(connectionInfo)) {
                        // contains() relies on equals, so a ConnectionInfo shared by several
                        // profiles appears once, at its first position.
                        connectionInfoList.add(connectionInfo);
                    }
                }
            }
        }

        // Convert the list to an array.
        final ConnectionInfo[] connectionInfos = connectionInfoList
                .toArray(new ConnectionInfo[connectionInfoList.size()]);

        // Return the result.
        return connectionInfos;
    }

    /**
     * <p>
     * Returns the <code>ConnectionInfo</code> partially identified by the connection name.
     * 
     * <p>
     * Note that <code>null</code> is returned if no connection with the specified name can be
     * found.
     * 
     * @param p_name
     *            The name of the connection.
     * 
     * @return <code>ConnectionInfo</code> or <code>null</code> if no connection with the
     *         specified name can be found
     */
    public static ConnectionInfo getConnectionInfo(String p_name) {
        // Get information for all connections known by DTP
        final ConnectionInfo[] connectionInfos = getAllNamedConnectionInfo();

        if (connectionInfos != null && connectionInfos.length > 0) {
            // Retrieve the one with the same name as specified.
            for (ConnectionInfo connectionInfo : connectionInfos) {
                // Case is ignored and the first match wins. A null name matches nothing and gives
                // null.
                if (connectionInfo.getName().equalsIgnoreCase(p_name)) {
                    return connectionInfo;
                }

            }
        }

        return null;
    }

    /**
     * <p>
     * Returns the <code>ConnectionInfo</code> fully specified by the
     * <code>IConnectionProfile</code>.
     * 
     * <p>
     * Note that <code>null</code> is returned if no connection with the specified name can be
     * found.
     * 
     * @param connectionProfile
     *            The <code>IConnectionProfile</code>
     * 
     * @return <code>ConnectionInfo</code> or <code>null</code> if no connection information can be
     *         found.
     */
    public static ConnectionInfo getConnectionInfo(
            IConnectionProfile connectionProfile) {

        IManagedConnection m = connectionProfile
                .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
        if (m != null) {
            IConnection iconnection = m.getConnection();
            if (iconnection != null) {
                return (ConnectionInfo) iconnection.getRawConnection();
            }
        }

        return null;
    }

    /**
     * Return the instance from a connection profile. Use the properties if set, if not set,
     * query the database.
     * 
     * This function doesn't cache null.
     * 
     * @param profile
     *            Profile for a data server
     * @return String name of the instance or null
     */
    public static String getDB2Instance(IConnectionProfile profile) {
        String instanceId = null;

        if (profile == null) {
            return instanceId;
        }

        PreparedStatement stmt = null;
        ResultSet result = null;

        // Try to get the instance name from the property
        // Won't cache null or zero length values
        Properties props = profile.getProperties(profile.getProviderId());
        instanceId = props.getProperty(DseUIConstants.INSTANCE_PROPERTY);
        // Null and empty property values both fall through to the query.
        if (!(instanceId == null || instanceId.length() == 0)) {
            return instanceId;
        }

        try {
            // Get connection info to get shared...connection.
            ConnectionInfo info = getConnectionInfo(profile);
            if (info == null) {
                return instanceId;
            }

            String query = "SELECT INST_NAME FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) as INST_INFO"; //$NON-NLS-1$
            Connection conn = info.getSharedConnection();
            if (conn == null) {
                // No shared connection means no query and no caching.
                return null;
            }

            stmt = conn.prepareStatement(query);
            result = stmt.executeQuery();
            while (result.next()) {
                // When the query returns several rows, the last one wins.
                instanceId = (String) result.getString(1);
            }
        } catch (SQLException e) {
            // SQLSTATE 42884 is not logged; every other SQL failure is. In both cases the method
            // goes on and returns whatever instanceId holds.
            if (!"42884".equals(e.getSQLState())) { //$NON-NLS-1$
                AdministratorUIPlugin.log(e);
            }
            // Do nothing
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }

            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                }
            }
        }

        // Cache only a non-empty instance name

        if (instanceId != null && instanceId.length() > 0) {
            // Writes back into the provider's property set, so later calls return without touching
            // the database.
            props.setProperty(DseUIConstants.INSTANCE_PROPERTY, instanceId);
            profile.setProperties(profile.getProviderId(), props);
        }

        return instanceId;
    }

    /**
     * Return the instance from a connection profile. Use the properties if set, if not set,
     * query the database.
     * 
     * This function doesn't cache null.
     * 
     * @param p_info
     *            Information about the connection
     * @return String name of the instance or null
     */
    public static String getDB2Instance(ConnectionInfo p_info) {
        // Requires p_info to be non-null. A null profile from it makes the overload return null.
        ConnectionProfile profile = (ConnectionProfile) p_info
                .getConnectionProfile();
        return getDB2Instance(profile);
    }

    /**
     * This method returns the list of ConnectionProfiles that belong to the specified host.
     * 
     * @param p_hostName
     *            Server hostname
     * @return ConnectionProfile[] Connection Profiles that belong to the specified host.
     */
    public static List<IConnectionProfile> getConnectionProfiles(
            String p_hostName) {
        // Get a collection of connectionProfiles to be returned.
        // The initial size of the list is arbitrary.
        final ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();

        // Retrieve the collection of all connection profiles
        final IConnectionProfile[] profiles = ProfileManager.getInstance()
                .getProfiles();

        // Iterate through each profile.
        if (p_hostName != null && profiles != null && profiles.length > 0) {
            // Retrieve the hostname of the profile
            for (IConnectionProfile profile : profiles) {
                // Profiles whose host cannot be parsed (null) never match.
                if (p_hostName.equals(getHostName(profile))) {
                    // Add the profile to the list
                    list.add(profile);
                }
            }
            return list;
        }
        
        return list;
    }

    /**
     * This method returns the list of ConnectionProfiles that belong to the specified server
     * instance.
     * 
     * @param p_hostName
     *            Database host
     * @param p_instanceName
     *            Instance Name
     * @return List List of connection profiles
     */
    public static List<IConnectionProfile> getConnectionProfiles(
            String p_hostName, String p_instanceName) {
        // Get a collection of connectionProfiles to be returned.
        // The initial size of the list is arbitrary.
        final ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();

        // Retrieve the collection of all connection profiles
        final IConnectionProfile[] profiles = ProfileManager.getInstance()
                .getProfiles();

        // Iterate through each profile.
        if (p_hostName != null && p_instanceName != null && profiles != null
                && profiles.length > 0) {
            // Retrieve the hostname of the profile
            for (IConnectionProfile profile : profiles) {
                // This may run the instance query once per matching profile, caching each result
                // in that profile.
                if (p_hostName.equals(getHostName(profile))) {
                    String instanceName = getDB2Instance(profile);
                    if (instanceName == null) {
                        // Profiles whose instance cannot be found match when the caller passes
                        // UNKNOWN_INSTANCE.
                        instanceName = UNKNOWN_INSTANCE;
                    }
                    if (instanceName.equals(p_instanceName)) {
                        // Add the profile to the list
                        list.add(profile);
                    }
                }
            }
            return list;
        } else
        return list;
    }

    /**
     * <p>
     * Returns the URL associated with the specified profile.
     * 
     * <p>
     * An empty string is returned if the specified IConnectionProfile is <code>null</code>.
     * 
     * @param p_profile
     *            The IConnectionProfile specified
     * 
     * @return The URL associated with the specified connection
     */
    public static String getURL(IConnectionProfile p_profile) {
        // Retrieve the URL
        if (p_profile != null) {
            // Gives "" for a null profile, but null when the URL property is absent. Callers must
            // handle both.
            Properties properties = p_profile.getBaseProperties();
            if (properties != null) {
                return properties
                        .getProperty(DseUIConstants.URL_PROPERTY);
            }
        }

        return ""; //$NON-NLS-1$
    }

    /**
     * <p>
     * Returns the hostname associated with the specified profile.
     * 
     * <p>
     * The URL used to connect to the database is parsed to find the hostname. If no host name can
     * be found, a <code>null</code> string is returned.
     * 
     * @param p_profile
     *            The IConnectionProfile specified
     * 
     * @return The hostname associated with the specified connection (could be a <code>null</code>
     *         string)
     */
    public static String getHostName(IConnectionProfile p_profile) {
        String hostName = null;

        // Retrieve the URL
        String url = getURL(p_profile);

        // Parse the hostname from the URL
        if (url != null && !url.trim().equals("")) //$NON-NLS-1$
        {
            String tempString = url;
            int colonIndex = tempString.indexOf(DseUIConstants.HOSTNAME_BREAK); // look
            // for
            // "://"
            int breakLength = DseUIConstants.HOSTNAME_BREAK.length();

            // If the "://" is found ...
            if (colonIndex >= 0) {
                tempString = tempString.substring(colonIndex + breakLength); // skip
                // past
                // this
                // part
                // of the
                // URL

                colonIndex = tempString.indexOf(DseUIConstants.COLON); // look
                // for ":"
                // which
                // starts
                // the port
                // number
                int slashIndex = tempString.indexOf("/"); //$NON-NLS-1$
                if (slashIndex >= 0 && (colonIndex < 0 || slashIndex < colonIndex)) {
                    colonIndex = slashIndex;
                }

                // If the ":" or a "/" before it is found ...
                if (colonIndex >= 0) {
                    tempString = tempString.substring(0, colonIndex); // result
                    // includes
                    // only
                    // hostname
                    // piece
                    hostName = tempString;
                }
            }
        }

        return hostName;
    }

    /**
     * <p>
     * Returns the port number associated with the specified profile.
     * 
     * <p>
     * The URL used to connect to the database is parsed to find the port number. If no port number
     * can be found, a <code>null</code> string is returned.
     * 
     * @param p_profile
     *            The IConnectionProfile specified
     * 
     * @return The port number associated with the specified connection (could be a <code>null</code>
     *         string)
     */
    public static String getPortNumber(IConnectionProfile p_profile) {
        String portNumber = null;

        // Retrieve the URL
        String url = getURL(p_profile);

        // Parse the port number from the URL
        if (url != null && !url.trim().equals("")) //$NON-NLS-1$
        {
            String tempString = url;

            int colonIndex = tempString.indexOf(DseUIConstants.HOSTNAME_BREAK); // look
            // for
            // "://"
            // which occurs before the hostname
            int breakLength = DseUIConstants.HOSTNAME_BREAK.length();

            // If the "://" is found ...
            if (colonIndex >= 0) {
                tempString = tempString.substring(colonIndex + breakLength); // skip
                // past
                // this
                // part
                // of URL

                colonIndex = tempString.indexOf(DseUIConstants.COLON); // look
                // for ":"
                // which
                // starts
                // the port
                // number
                // If the colon is found
                if (colonIndex >= 0) {
                    tempString = tempString.substring(colonIndex + 1); // skip
                    // past
                    // colon

                    int slashIndex = tempString.indexOf("/"); // look for
                    // "/"
                    // which
                    // usually
                    // follows
                    // the port
                    // number

                    // If the slash is found
                    if (slashIndex >= 0) {
                        tempString = tempString.substring(0, slashIndex); // Chop
                        // off
                        // other
                        // details
                        portNumber = tempString;
                    }
                }
            }
        }
        return portNumber;
    }

    /**
     * <p>
     * Returns the database server version associated with the specified profile.
     * 
     * <p>
     * An empty string is returned if the specified IConnectionProfile is <code>null</code>.
     * 
     * @param p_profile
     *            The IConnectionProfile specified
     * 
     * @return The version associated with the specified connection
     */
    public static String getVersion(IConnectionProfile p_profile) {
        // Retrieve the version string
        if (p_profile != null) {
        	// As with getURL, an absent property gives null rather than "".
        	Properties properties = p_profile.getBaseProperties();
        	if (properties != null)
        		return properties
        				.getProperty(DseUIConstants.VERSION_PROPERTY);
        }

        return ""; //$NON-NLS-1$
    }

}
