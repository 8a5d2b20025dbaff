package com.ibm.dbtools.common;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.dbtools.common.query.CommonQuery;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;

/**
 * Reads what the tools need to know about a database connection: the connection profile's JDBC settings (URL, host,
 * port, database, user), its shared connection, and the server's instance and operating system, which the common
 * queries store in the profile.
 */
@SuppressWarnings("restriction")
public class ConnectionService
{
  /** Shown for a profile whose instance can't be found. */
  public static final String UNKNOWN_INSTANCE = "UNKNOWN"; //$NON-NLS-1$

  /** The managed connection of a profile that holds its connection information. */
  public static final String CONNECTION_INFO_FACTORY = "org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"; //$NON-NLS-1$

  private static final String QUERY_OS_NAME = "SELECT OS_NAME FROM SYSIBMADM.ENV_SYS_INFO"; //$NON-NLS-1$

  private static final String QUERY_CATALOG_PARTITION = "SELECT DBPARTITIONNUM FROM SYSCAT.DBPARTITIONGROUPDEF WHERE DBPGNAME = ?"; //$NON-NLS-1$

  /** The partition that commands run on, per profile; -1 (or none) means any partition. */
  private static final Map<IConnectionProfile, Integer> partitions = new HashMap<IConnectionProfile, Integer>();

  /** The profile of this name, given as it is or delimited as the commands name it (CONNECT TO "name"); null when none. */
  public static IConnectionProfile getConnectionProfile(String name)
  {
    if (name == null)
    {
      return null;
    }
    if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) //$NON-NLS-1$ //$NON-NLS-2$
    {
      name = name.substring(1, name.length() - 1).replace("\"\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return ProfileManager.getInstance().getProfileByName(name);
  }

  /**
   * The connection information of the profile of this name, or else of the connected profile whose database has this
   * name; null when neither is connected.
   */
  public static ConnectionInfo getConnectionInfo(String name)
  {
    ConnectionInfo info = getConnectionInfo(getConnectionProfile(name));
    if (info == null && name != null)
    {
      for (ConnectionInfo connected : getAllNamedConnectionInfo())
      {
        if (name.equalsIgnoreCase(connected.getDatabaseName()))
        {
          return connected;
        }
      }
    }
    return info;
  }

  /**
   * The connection information of a connected profile, null when it is not connected.
   */
  public static ConnectionInfo getConnectionInfo(IConnectionProfile profile)
  {
    if (profile == null)
    {
      return null;
    }
    IManagedConnection managedConnection = profile.getManagedConnection(CONNECTION_INFO_FACTORY);
    if (managedConnection == null)
    {
      return null;
    }
    IConnection connection = managedConnection.getConnection();
    if (connection == null || !(connection.getRawConnection() instanceof ConnectionInfo))
    {
      return null;
    }
    return (ConnectionInfo) connection.getRawConnection();
  }

  /**
   * The connection information of every connected profile.
   */
  public static ConnectionInfo[] getAllNamedConnectionInfo()
  {
    List<ConnectionInfo> infos = new ArrayList<ConnectionInfo>();
    for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles())
    {
      if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
      {
        ConnectionInfo info = getConnectionInfo(profile);
        if (info != null)
        {
          infos.add(info);
        }
      }
    }
    return infos.toArray(new ConnectionInfo[infos.size()]);
  }

  /**
   * The profile's shared JDBC connection; a disconnected profile is connected first. Null when it can't connect.
   */
  public static Connection getConnection(IConnectionProfile profile)
  {
    if (profile == null)
    {
      return null;
    }
    if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE)
    {
      profile.connectWithoutJob();
    }
    ConnectionInfo info = getConnectionInfo(profile);
    return info == null ? null : info.getSharedConnection();
  }

  public static String getURL(IConnectionProfile profile)
  {
    return getBaseProperty(profile, IJDBCDriverDefinitionConstants.URL_PROP_ID);
  }

  public static String getDatabaseName(IConnectionProfile profile)
  {
    return getBaseProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID);
  }

  public static String getUserName(IConnectionProfile profile)
  {
    return getBaseProperty(profile, IJDBCDriverDefinitionConstants.USERNAME_PROP_ID);
  }

  public static String getUserName(String profileName)
  {
    return getUserName(getConnectionProfile(profileName));
  }

  public static String getPassword(IConnectionProfile profile)
  {
    return getBaseProperty(profile, IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID);
  }

  /**
   * The host of the profile's URL (jdbc:db2://host:port/database), without the brackets of an IPv6 address.
   */
  public static String getHostName(IConnectionProfile profile)
  {
    String[] hostAndPort = getHostAndPort(getURL(profile));
    return hostAndPort == null ? null : hostAndPort[0];
  }

  /**
   * The port of the profile's URL, null when the URL names none.
   */
  public static String getPortNumber(IConnectionProfile profile)
  {
    String[] hostAndPort = getHostAndPort(getURL(profile));
    return hostAndPort == null ? null : hostAndPort[1];
  }

  /**
   * The port of the profile's URL as a number, -1 when the URL names none.
   */
  public static int getPortNumberFromURL(IConnectionProfile profile)
  {
    String port = getPortNumber(profile);
    try
    {
      return port == null ? -1 : Integer.parseInt(port);
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /**
   * The fully qualified name of the profile's host, or the host as the URL names it when it can't be resolved.
   */
  public static String getCanonicalHostName(IConnectionProfile profile)
  {
    String hostName = getHostName(profile);
    if (hostName == null)
    {
      return null;
    }
    try
    {
      return InetAddress.getByName(hostName).getCanonicalHostName();
    }
    catch (UnknownHostException e)
    {
      return hostName;
    }
  }

  /**
   * A host name as a URL writes it: an IPv6 address in brackets.
   */
  public static String formatHostName(String hostName)
  {
    if (hostName != null && hostName.indexOf(':') >= 0 && !hostName.startsWith("[")) //$NON-NLS-1$
    {
      return "[" + hostName + "]"; //$NON-NLS-1$ //$NON-NLS-2$
    }
    return hostName;
  }

  /**
   * Whether the profile's database runs on this machine: its host is a loopback address or one of this machine's.
   */
  public static boolean isDbLocal(IConnectionProfile profile)
  {
    String hostName = getHostName(profile);
    if (hostName == null || hostName.length() == 0)
    {
      return false;
    }
    try
    {
      InetAddress address = InetAddress.getByName(hostName);
      return address.isLoopbackAddress() || address.isAnyLocalAddress() || NetworkInterface.getByInetAddress(address) != null;
    }
    catch (UnknownHostException e)
    {
      return false;
    }
    catch (SocketException e)
    {
      return false;
    }
  }

  /**
   * Whether a database of the model runs on this machine; a database with no connection is judged by the selected
   * profile.
   */
  public static boolean isDbLocal(Object selection, Database database)
  {
    IConnectionProfile profile = null;
    if (database != null)
    {
      org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
      if (info != null)
      {
        profile = info.getConnectionProfile();
      }
    }
    if (profile == null && selection instanceof IConnectionProfile)
    {
      profile = (IConnectionProfile) selection;
    }
    return profile != null && isDbLocal(profile);
  }

  /**
   * The instance the profile's database runs in, as stored in the profile or asked of the server when the profile is
   * connected; null when it can't be found.
   */
  public static String getDB2Instance(IConnectionProfile profile)
  {
    return getDB2Instance(profile, false);
  }

  /**
   * The instance the profile's database runs in: the one stored in the profile, else asked of the server (connecting
   * the profile only when forceConnect is set). Null when it can't be found.
   */
  public static String getDB2Instance(IConnectionProfile profile, boolean forceConnect)
  {
    if (profile == null)
    {
      return null;
    }
    String instance = getBaseProperty(profile, CommonQuery.INSTANCE);
    if (instance == null || instance.length() == 0)
    {
      instance = CommonQuery.getDB2Instance(profile, forceConnect);
    }
    return instance;
  }

  public static String getDB2Instance(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info)
  {
    return info == null ? null : getDB2Instance(info.getConnectionProfile());
  }

  /**
   * The operating system of the profile's server (as the server names it, e.g. LINUX, AIX, WIN32_NT): the one stored
   * in the profile, else asked of the server and stored. Null when it can't be found.
   */
  public static String getDataServerOS(IConnectionProfile profile)
  {
    if (profile == null)
    {
      return null;
    }
    String os = getBaseProperty(profile, CommonQuery.DATA_SERVER_OS);
    if (os == null || os.length() == 0)
    {
      ConnectionInfo info = getConnectionInfo(profile);
      os = getDB2OS(info == null ? null : info.getSharedConnection(), null);
      if (os != null)
      {
        Properties properties = profile.getBaseProperties();
        properties.setProperty(CommonQuery.DATA_SERVER_OS, os);
        profile.setBaseProperties(properties);
      }
    }
    return os;
  }

  /**
   * The operating system of the server of this connection, null when there is no connection or the server can't tell.
   */
  public static String getDB2OS(Connection connection, String version)
  {
    if (connection == null)
    {
      return null;
    }
    try
    {
      PreparedStatement statement = connection.prepareStatement(QUERY_OS_NAME);
      try
      {
        ResultSet resultSet = statement.executeQuery();
        return resultSet.next() ? trim(resultSet.getString(1)) : null;
      }
      finally
      {
        statement.close();
      }
    }
    catch (SQLException e)
    {
      DMToolsPlugin.log(e);
      return null;
    }
  }

  /**
   * A manager that runs database commands on the server of the profile's database, as the profile's user, in the
   * instance the database runs in; it goes on after a failed command.
   */
  public static RemoteExecManager getRemoteExecManager(IConnectionProfile profile)
  {
    String os = getDataServerOS(profile);
    if (os != null)
    {
      String name = os.toLowerCase();
      os = name.startsWith("linux") ? "Linux" : name.startsWith("win") ? "Windows" : "Unix"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    }
    return new RemoteExecManager(getHostName(profile), getUserName(profile), getPassword(profile), getDB2Instance(profile, false),
        getBaseProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID), getBaseProperty(profile,
            IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID), os, true);
  }

  /**
   * The partition that commands on the profile's database run on; -1 for any.
   */
  public static int getPartition(IConnectionProfile profile)
  {
    synchronized (partitions)
    {
      Integer partition = partitions.get(profile);
      return partition == null ? -1 : partition.intValue();
    }
  }

  public static void setPartition(IConnectionProfile profile, int partition)
  {
    synchronized (partitions)
    {
      if (partition < 0)
      {
        partitions.remove(profile);
      }
      else
      {
        partitions.put(profile, Integer.valueOf(partition));
      }
    }
  }

  /**
   * The partition that holds the database's catalog: the one of the catalog partition group stored in the profile,
   * else asked of the server. 0 (the partition of a database that is not partitioned) when it can't be found.
   */
  public static int getCatalogPartition(IConnectionProfile profile)
  {
    String partitionsInformation = getBaseProperty(profile, CommonQuery.DPF_INFORMATION);
    if (partitionsInformation != null)
    {
      StringTokenizer tokenizer = new StringTokenizer(partitionsInformation, ";"); //$NON-NLS-1$
      while (tokenizer.hasMoreTokens())
      {
        String[] partition = tokenizer.nextToken().split(":", -1); //$NON-NLS-1$
        if (partition.length > 1 && CommonQuery.CATALOG_PARTITION_GROUP.equals(partition[1]))
        {
          return Integer.parseInt(partition[0]);
        }
      }
    }
    ConnectionInfo info = getConnectionInfo(profile);
    if (info != null && info.getSharedConnection() != null)
    {
      try
      {
        PreparedStatement statement = info.getSharedConnection().prepareStatement(QUERY_CATALOG_PARTITION);
        try
        {
          statement.setString(1, CommonQuery.CATALOG_PARTITION_GROUP);
          ResultSet resultSet = statement.executeQuery();
          if (resultSet.next())
          {
            return resultSet.getInt(1);
          }
        }
        finally
        {
          statement.close();
        }
      }
      catch (SQLException e)
      {
        DMToolsPlugin.log(e);
      }
    }
    return 0;
  }

  private static String getBaseProperty(IConnectionProfile profile, String name)
  {
    if (profile == null)
    {
      return null;
    }
    Properties properties = profile.getBaseProperties();
    return properties == null ? null : properties.getProperty(name);
  }

  /**
   * Host and port (null when absent) of a URL of the form scheme:subscheme://host[:port][/...].
   */
  private static String[] getHostAndPort(String url)
  {
    if (url == null)
    {
      return null;
    }
    int start = url.indexOf("//"); //$NON-NLS-1$
    if (start < 0)
    {
      return null;
    }
    String authority = url.substring(start + 2);
    int end = authority.indexOf('/');
    if (end >= 0)
    {
      authority = authority.substring(0, end);
    }
    String host;
    String port = null;
    if (authority.startsWith("[")) //$NON-NLS-1$
    {
      int close = authority.indexOf(']');
      host = authority.substring(1, close < 0 ? authority.length() : close);
      if (close >= 0 && authority.length() > close + 1 && authority.charAt(close + 1) == ':')
      {
        port = authority.substring(close + 2);
      }
    }
    else
    {
      int colon = authority.lastIndexOf(':');
      host = colon < 0 ? authority : authority.substring(0, colon);
      port = colon < 0 ? null : authority.substring(colon + 1);
    }
    return new String[] { host, port == null || port.length() == 0 ? null : port };
  }

  private static String trim(String value)
  {
    return value == null ? null : value.trim();
  }
}
