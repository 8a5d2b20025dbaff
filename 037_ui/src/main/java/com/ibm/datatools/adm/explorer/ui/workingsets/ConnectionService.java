package com.ibm.datatools.adm.explorer.ui.workingsets;

import com.ibm.datatools.adm.explorer.ui.Activator;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;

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
 * Contains methods that perform several ConnectionProfile and ConnectionInfo
 * utility functions.
 */
public class ConnectionService {

  public static String copyright()
  {
    return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
  
  public static final String UNKNOWN_INSTANCE = IAManager.ConnectionService_Unknown_Instance;

  /**
   * Gets all of the named connections for the current workspace.
   * 
   * @return the array of named connection.
   */
  public static ConnectionInfo[] getAllNamedConnectionInfo() {
    // get all of the saved connection profiles
    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();

    // iterate through all of the saved profiles
    // and store each connectionInfo in a list
    ArrayList connectionInfoList = new ArrayList(profiles.length);
    // Profiles without an SQL model managed connection, or with one that has no open connection,
    // are skipped. The result may be empty but is never null.
    for (IConnectionProfile profile : profiles){
      IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
      if (managedConnection != null){
        IConnection iconnection = managedConnection.getConnection();
        if (iconnection != null)
        {
          ConnectionInfo connectionInfo = (ConnectionInfo) iconnection.getRawConnection();
          // Profiles that share one ConnectionInfo contribute it only once. The check uses equals
          // and scans the whole list for each profile.
          if (!connectionInfoList.contains(connectionInfo))
          {
            connectionInfoList.add(connectionInfo); 
          }
        }
      }
    }

    // convert the list to a connectionInfo array and return it
    ConnectionInfo[] a = new ConnectionInfo[connectionInfoList.size()];
    ConnectionInfo[] connectionInfos = (ConnectionInfo[]) connectionInfoList.toArray(a);
    return connectionInfos;
  }

  /**
   * Gets the connection info instance which has the specific name.
   * 
   * @param p_name The specific connection name to look for.
   * @return ConnectionInfo instance which has the specific name.
   */
  public static ConnectionInfo getConnectionInfo(String p_name) {
    ConnectionInfo[] connectionInfos = getAllNamedConnectionInfo();
    if (connectionInfos != null && connectionInfos.length > 0) {
      for (ConnectionInfo connectionInfo : connectionInfos) {
        // The name match ignores case and the first match wins. A null p_name never matches,
        // because equalsIgnoreCase returns false for null.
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
   * Only reads an existing connection and never opens one. Returns null when the profile has no
   * SQL model managed connection or is not connected.
   */
  public static ConnectionInfo getConnectionInfo(IConnectionProfile connectionProfile)
  {
    IManagedConnection m = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
    if (m != null) {
      IConnection iconnection = m.getConnection();
      if (iconnection != null) {
        return (ConnectionInfo) iconnection.getRawConnection(); 
      }
    }   
    return null;
  }

  /**
   * Queries the database for the current DB2 Instance
   * 
   * @param profile The profile whose instance is in question.
   * @return The DB2 instance
   */
  @SuppressWarnings("boxing")
  public static String getDB2Instance(IConnectionProfile profile)
  {
    // The result is the instance cached in the profile, a freshly queried value, or null when
    // neither is found.
    String instanceId = null;    
    if (profile != null)
    {
      PreparedStatement stmt = null;
      ResultSet result = null;
      Connection conn = null;

      // Find the instance in the profile
      Properties props = profile.getProperties(profile.getProviderId());
      // A non-empty value under this key skips the database round trip entirely.
      instanceId = props.getProperty("com.ibm.dbtools.cme.db.instance");
      if (instanceId == null || instanceId.length() == 0)
      {
        // Profile doesn't have the instance, so we need to query the database to find it
        // and store it in the profile properties if we can find the db2 instance
        //
        try
        {
          ConnectionInfo ci = getConnectionInfo(profile);
          if (ci != null)
          {
            conn = ci.getSharedConnection();
            // A return inside the try still runs the finally block, which has nothing to close at
            // this point.
            if (conn != null)
            {
              // ENV_GET_INST_INFO is a DB2 routine. On other databases the query fails with
              // SQLState 42884, which is not logged. If several rows come back, the last one wins.
              stmt = conn.prepareStatement("SELECT INST_NAME FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) as INST_INFO");
              result = stmt.executeQuery();
              while (result.next())
              {
                instanceId = result.getString(1);
              }
            }
            else
            {
              // No shared connection available
              return null;
            }
          }
        }
        catch (SQLException e)
        {
          // Errors go to the log except for when we are querying a non db2 
          // database, in which case the routine being invoked will not exist.
          //
          if (!"42884".equals(e.getSQLState()))
          {
            Activator.log(e);
          }
        }
        finally
        {
          // Only the statement and result set are closed here. conn is the shared connection of ci
          // and stays open.
          if (stmt != null)
          {
            try
            {
              stmt.close();
            }
            catch (SQLException e)
            {
              // Ignore rest of trace
            }
          }
          if (result != null)
          {
            try
            {
              result.close();
            }
            catch (SQLException e)
            {
              // Ignore rest of trace
            }
          }
        }
        // Don't mark the profile as being db2, when we didn't actually find a DB2 instance
        //
        if (instanceId != null && instanceId.length() > 0)
        {
          // Only a non-empty result is cached, so later calls skip the query. A profile with no
          // instance found is queried again on every call.
          props.setProperty("com.ibm.dbtools.cme.db.instance", instanceId);
          profile.setProperties(profile.getProviderId(), props);
        }
      }
    }   
    return instanceId;
  }
  
  /**
   * Determines what the current DB2 Instance Name is and returns that name.
   * The connection must exist.
   * @param p_info The connection used to run the query
   * @return The instance name
   */
  public static String getDB2Instance(ConnectionInfo p_info)
  {
    // The profile must be the internal ConnectionProfile type for this cast. A null p_info throws.
    ConnectionProfile profile = (ConnectionProfile)p_info.getConnectionProfile();
    return getDB2Instance(profile);
  }

  /**
   * Finds all of the connection profiles saved for the given host address
   * 
   * @param p_hostName The host name for which to look for connection profiles
   * @return The list of connection profiles that match the host name
   */
  public static List<IConnectionProfile> getConnectionProfiles(String p_hostName) {
    ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();

    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();

    // A null host name, or no saved profiles, yields an empty list, never null.
    if (p_hostName != null && profiles != null && profiles.length > 0) {
      for (IConnectionProfile profile : profiles) {
        if (p_hostName.equals(getHostName(profile))) {
          list.add(profile);
        }
      }
    }
    return list;
  }
  
  /**
   * Finds all of the connection profiles saved for the given host address
   * and instance name
   * 
   * @param p_hostName The host name for which to look for connection profiles
   * @param p_instanceName The instance name for which to look or null
   * @return The list of connection profiles that match the host and instance name
   */
  public static List<IConnectionProfile> getConnectionProfiles(String p_hostName, String p_instanceName)
  {
    ArrayList<IConnectionProfile> list = new ArrayList<IConnectionProfile>();

    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();

    // The host name must be non-null; a null instance name matches every profile on the host.
    // getDB2Instance may run a query for each profile on a matching host and store its result in that profile.
    if (p_hostName != null && profiles != null && profiles.length > 0) {
      for (IConnectionProfile profile : profiles) {
        if (p_hostName.equals(getHostName(profile))) {
          String instanceName = p_instanceName == null ? null : getDB2Instance(profile);
          if (instanceName==null){
            // A profile whose instance cannot be found matches only when p_instanceName equals
            // UNKNOWN_INSTANCE.
            instanceName = UNKNOWN_INSTANCE;
          }
          
          if (p_instanceName == null || instanceName.equals(p_instanceName)){
            list.add(profile);
          }
        }
      }
    }
    
    return list;
  }

  /**
   * Gets the url from the given profile's properties.
   * 
   * @param p_profile The profile to get the url from.
   * @return The url.
   */
  public static String getURL(IConnectionProfile p_profile) {

    // Returns "" when the profile or its properties are null. Returns null when the URL key is
    // absent, so callers check for both.
    if (p_profile != null) {
      Properties properties = p_profile.getBaseProperties();

      if (properties != null) {
        return properties.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
      }
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Gets the host name from the given profile's properties.
   * 
   * @param p_profile The profile to get the host name from.
   * @return The host name.
   */
  public static String getHostName(IConnectionProfile p_profile) {
    String hostName = null;
    String url = getURL(p_profile);

    if (url != null && !url.trim().equals("")) { //$NON-NLS-1$
      String tempString = url;
      int colonIndex = tempString.indexOf("://"); //$NON-NLS-1$
      int breakLength = "://".length(); //$NON-NLS-1$
      if (colonIndex >= 0) {
        tempString = tempString.substring(colonIndex + breakLength);
        colonIndex = tempString.indexOf(":"); //$NON-NLS-1$
        int slashIndex = tempString.indexOf("/"); //$NON-NLS-1$
        if (slashIndex >= 0 && (colonIndex < 0 || slashIndex < colonIndex)) {
          colonIndex = slashIndex;
        }
        if (colonIndex >= 0) {
          tempString = tempString.substring(0, colonIndex);
          hostName = tempString;
        }
      }
    }
    return hostName;
  }

  /**
   * Gets the port number from the given profile's properties.
   * 
   * @param p_profile The profile to get the port number from.
   * @return The port number.
   */
  public static String getPortNumber(IConnectionProfile p_profile) {
    String portNumber = null;
    String url = getURL(p_profile);

    if (url != null && !url.trim().equals("")) { //$NON-NLS-1$
      String tempString = url;
      int colonIndex = tempString.indexOf("://"); //$NON-NLS-1$
      int breakLength = "://".length(); //$NON-NLS-1$
      if (colonIndex >= 0) {
        tempString = tempString.substring(colonIndex + breakLength);
        colonIndex = tempString.indexOf(":"); //$NON-NLS-1$
        if (colonIndex >= 0) {
          tempString = tempString.substring(colonIndex + 1);
          int slashIndex = tempString.indexOf("/"); //$NON-NLS-1$
          if (slashIndex >= 0) {
            tempString = tempString.substring(0, slashIndex);
            portNumber = tempString;
          }
        }
      }
    }
    return portNumber;
  }
  
  /**
   * Gets the version number of the database of a given connection profile
   * @param p_profile connection profile
   * @return version of the database
   */
  public static String getVersion(IConnectionProfile p_profile){
    
    // Same as getURL: "" for a null profile or properties, null when the version key is absent.
    if (p_profile != null){
      Properties properties = p_profile.getBaseProperties();
      if (properties != null){
        return properties.getProperty("org.eclipse.datatools.connectivity.db.version");
      }
    }
    return "";
  }
}
