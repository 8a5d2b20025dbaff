/*
 * Finds the JDBC connection behind a connection profile by scanning every profile the profile
 * manager holds, collecting the raw ConnectionInfo objects of connected ones, and picking one by
 * name. Nothing is cached, so each lookup scans all profiles again.
 */
package com.ibm.datatools.ddl.service.command;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ConnectionService {

  public static Connection getConnection(IConnectionProfile profile) {
    if (profile == null)
      return null;
    // The lookup uses only the profile's name, so any profile whose name differs only in letter
    // case can supply the connection.
    ConnectionInfo connInfo = ConnectionService.getConnectionInfo(profile.getName());
    return (connInfo != null ? connInfo.getSharedConnection() : null);
  }

  public static ConnectionInfo getConnectionInfo(String name) {
    for (ConnectionInfo connectionInfo : getAllNamedConnectionInfo()) {
      // The first case-insensitive match in profile order wins, so "db1" finds "DB1"; a null name
      // matches nothing and the method returns null.
      if (connectionInfo.getName().equalsIgnoreCase(name)) {
        return connectionInfo;
      }
    }
    return null;
  }

  public static ConnectionInfo[] getAllNamedConnectionInfo() {
    ProfileManager profileManager = ProfileManager.getInstance();
    IConnectionProfile[] connectionProfiles = profileManager.getProfiles();
    List<ConnectionInfo> connectionInfoList = new ArrayList<ConnectionInfo>(
        connectionProfiles.length);
    String connectionInfoClassName = ConnectionInfo.class.getName();
    for (IConnectionProfile profile : connectionProfiles) {
      IManagedConnection managedConnection = profile
          .getManagedConnection(connectionInfoClassName);
      // Profiles with no ConnectionInfo-managed connection, or with no open connection, give null
      // and are skipped.
      if (managedConnection != null) {
        IConnection iconnection = managedConnection.getConnection();
        if (iconnection != null) {
          ConnectionInfo connectionInfo = (ConnectionInfo) iconnection.getRawConnection();
          // Several profiles can expose the same ConnectionInfo, and this check lists it only
          // once.
          if (!connectionInfoList.contains(connectionInfo)) {
            connectionInfoList.add(connectionInfo);
          }
        }
      }
    }
    return (connectionInfoList.toArray(new ConnectionInfo[connectionInfoList.size()]));
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }

}
