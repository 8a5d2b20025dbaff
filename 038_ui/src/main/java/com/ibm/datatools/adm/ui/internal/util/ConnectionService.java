/*
 * Looks up connection profiles through the platform ProfileManager singleton and turns them into
 * profile names, ConnectionInfo objects or base properties. getConnectionInfo finds one entry by
 * name by scanning the array built by getAllNamedConnectionInfo, so it only sees profiles that
 * currently expose a ConnectionInfo. getDB2Instance reads an instance name from a profile
 * property. When that is empty, it queries the name over the shared connection and writes it back
 * to the profile, so later calls read the stored value. All methods are static and the class keeps
 * no state of its own.
 */
package com.ibm.datatools.adm.ui.internal.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ConnectionService
{
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  /**
   * @param p_name
   * @return connection
   */
  public static ConnectionInfo getConnectionInfo(String p_name)
  {
    // The name match is case-insensitive and the first hit in profile order wins; for example, a
    // request for "sample" returns a profile named "SAMPLE". When nothing matches, or the array is
    // empty, the result is null.
    ConnectionInfo connectionInfo = null;
    ConnectionInfo[] connectionInfos = getAllNamedConnectionInfo();
    if (connectionInfos != null && connectionInfos.length > 0)
    {
      int totalConnectonInfo = connectionInfos.length;
      for (int connectionInfoCount = 0; connectionInfoCount < totalConnectonInfo; connectionInfoCount++)
      {
        connectionInfo = connectionInfos[connectionInfoCount];
        if (connectionInfo.getName().equalsIgnoreCase(p_name))
        {
          return connectionInfo;
        }
      }
      return null;
    }

    return null;
  }

  /**
   * @return connectionManager
   */
  public static ProfileManager getConnectionManager()
  {
    return ProfileManager.getInstance();
  }

  /**
   * returns an array of strings of all connections profile names. If there are
   * none, returns a zero length array
   * 
   * @return array of
   */
  public static String[] getAllConnectionProfileNames()
  {
    // Gives one name per profile in the order ProfileManager returns them, with no filtering or
    // de-duplication. The list is sized to the profile count, so it never grows.
    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
    ArrayList namesList = new ArrayList(profiles.length);
    int totalProfiles = profiles.length;
    for (int profileCount = 0; profileCount < totalProfiles; profileCount++)
    {
      IConnectionProfile profile = profiles[profileCount];
      String name = profile.getName();
      namesList.add(name);
    }
    String[] names = (String[]) namesList.toArray(new String[namesList.size()]);
    return names;
  }

  /**
   * returns an array of ConnectionInfo objects for all connections If there are
   * none, returns a zero length array
   * 
   * @return array of
   */
  public static ConnectionInfo[] getAllNamedConnectionInfo()
  {
    IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
    ArrayList connectionInfoList = new ArrayList(profiles.length);
    int totalProfiles = profiles.length;
    for (int profileCount = 0; profileCount < totalProfiles; profileCount++)
    {
      IConnectionProfile profile = profiles[profileCount];
      // Profiles with no managed connection of the ConnectionInfo kind, or whose managed
      // connection gives no connection object, are left out. The result can therefore be shorter
      // than the profile list.
      IManagedConnection managedConnection = profile
          .getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
      if (managedConnection != null)
      {
        IConnection iconnection = managedConnection.getConnection();
        if (iconnection != null)
        {
          // The raw connection is cast to ConnectionInfo because the managed connection was
          // requested by that class name.
          ConnectionInfo connectionInfo = (ConnectionInfo) iconnection
              .getRawConnection();
          // contains compares with equals, so the same ConnectionInfo reached through two profiles
          // appears only once.
          if (!connectionInfoList.contains(connectionInfo))
          {
            connectionInfoList.add(connectionInfo);
          }
        }
      }
    }
    ConnectionInfo[] connectionInfos = (ConnectionInfo[]) connectionInfoList
        .toArray(new ConnectionInfo[connectionInfoList.size()]);
    return connectionInfos;
  }

  /**
   * @param p_ConnectionProfileName
   * @return <code>Properties</code>
   */
  public static Properties getBaseProperties(String p_ConnectionProfileName)
  {
    // Looked up by name through ProfileManager; returns null, not empty properties, when no
    // profile has this name.
    IConnectionProfile profile = ProfileManager.getInstance().getProfileByName(
        p_ConnectionProfileName);

    if (profile != null)
    {
      return profile.getBaseProperties();
    }

    return null;
  }

  // read or write instance name specific to DB2 connection
  public static final String INSTANCE_PROPERTY = "com.ibm.dbtools.cme.db.instance";

  /**
   * Returns the stored instance name when it is non-empty. Otherwise it returns the queried value,
   * or the stored null or empty value when the query cannot run or finds nothing. It returns null
   * when the ConnectionInfo has no profile.
   */
  public static String getDB2Instance(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo connectionInfo)
  {
    String instanceId = null;
    ConnectionProfile profile = (ConnectionProfile) connectionInfo
        .getConnectionProfile();
    if (profile != null)
    {
      // The instance name is kept in the properties of the profile's own provider, which is the
      // same set written back below, so the cached read and the cached write use one key.
      Properties props = (Properties) profile.getProperties(profile
          .getProviderId());
      instanceId = props.getProperty(INSTANCE_PROPERTY);

      if (instanceId == null || instanceId.length() == 0)
      {
        PreparedStatement stmt = null;
        ResultSet result = null;
        try
        {
          String query = "SELECT INST_NAME FROM TABLE(SYSPROC.ENV_GET_INST_INFO()) as INST_INFO";
          if (connectionInfo.getSharedConnection() != null)
          {
            stmt = connectionInfo.getSharedConnection().prepareStatement(
                query);
            result = stmt.executeQuery();
            // Every row overwrites instanceId, so if the function returns several rows the last
            // one is kept.
            while (result.next())
            {
              instanceId = result.getString(1);
            }
          }
        }
        catch (SQLException e)
        {
          // Every SQLException is swallowed here, not only the missing-function state, so failures
          // surface as a null result. A null getSQLState is tolerated.
          if ("42884".equals(e.getSQLState()))
          { // function doesn't exist
            ; // do nothing!
          }
        }
        finally
        {
          // Each close is attempted on its own and its failure is ignored, so a failed close
          // neither skips the other close nor changes the returned name.
          if (stmt != null)
          {
            try
            {
              stmt.close();
            }
            catch (SQLException e)
            {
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
            }
          }
        }

        // Only a non-empty name is stored, so a failed or empty lookup is tried again on the next
        // call instead of being cached.
        if (instanceId != null && instanceId.length() > 0)
        {
          // cache it!

          props.setProperty(INSTANCE_PROPERTY, instanceId);
          profile.setProperties(profile.getProviderId(), props);
        }
      }
    }

    return instanceId;
  }
}
