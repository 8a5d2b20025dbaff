package com.ibm.dbtools.common.query;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * The queries that find out a DB2 database's properties from its administrative views and store them in its
 * connection profile, where the administration tools read them. Each returns whether its query could be run.
 */
public class CommonQuery
{
  // Names of the connection profile properties that hold the results.
  public static final String INSTANCE = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-1$
  public static final String DATA_SERVER_OS = "com.ibm.dbtools.cme.db.dataServerOS"; //$NON-NLS-1$
  public static final String DPF_INFORMATION = "com.ibm.dbtools.cme.db.dpfInformation"; //$NON-NLS-1$
  public static final String NUMBER_OF_PARTITIONS = "com.ibm.dbtools.cme.db.numberOfPartitions"; //$NON-NLS-1$
  public static final String SD_CLUSTER_INFORMATION = "com.ibm.dbtools.cme.db.sdClusterInformation"; //$NON-NLS-1$
  public static final String HADR_SETUP = "com.ibm.dbtools.cme.db.hadr_setup"; //$NON-NLS-1$
  public static final String LOG_ARCH_METH1 = "com.ibm.dbtools.cme.db.LogArchMeth1"; //$NON-NLS-1$
  public static final String LOG_ARCH_METH2 = "com.ibm.dbtools.cme.db.LogArchMeth2"; //$NON-NLS-1$
  public static final String AUTO_MAINT = "com.ibm.dbtools.cme.db.autoMaint"; //$NON-NLS-1$
  public static final String AUTO_DB_BACKUP = "com.ibm.dbtools.cme.db.autoDbBackup"; //$NON-NLS-1$
  public static final String TRACKMOD = "com.ibm.dbtools.cme.db.trackmod"; //$NON-NLS-1$
  public static final String LAST_BACKUP_TIME = "com.ibm.dbtools.cme.db.LastBackupTime"; //$NON-NLS-1$
  public static final String FULL_BACKUP = "com.ibm.dbtools.cme.db.FullBackup"; //$NON-NLS-1$
  public static final String FIX_PACK_LEVEL = "com.ibm.dbtools.common.databaseFixPackLevel"; //$NON-NLS-1$
  public static final String CREATE_DB_ON_PATH = "com.ibm.dbtools.common.createDbOnPath"; //$NON-NLS-1$

  /** The partition group that holds the catalog. */
  public static final String CATALOG_PARTITION_GROUP = "IBMCATGROUP"; //$NON-NLS-1$

  // Values of a registry variable.
  public static final String REGISTRY_VARIABLE_BOOLEAN_YES = "YES"; //$NON-NLS-1$
  public static final String REGISTRY_VARIABLE_BOOLEAN_NO = "NO"; //$NON-NLS-1$
  public static final String REGISTRY_VARIABLE_NOT_SET = "NOT_SET"; //$NON-NLS-1$

  /**
   * Partitions of the database, one row each for every partition group it is in: number, group, host, port, switch.
   */
  public static final String QUERY_DPF_PART_INFO = "SELECT PARTITION_NUMBER, DBPGNAME, HOST_NAME, PORT_NUMBER, SWITCH_NAME FROM TABLE(DB_PARTITIONS()) AS T, SYSCAT.DBPARTITIONGROUPDEF WHERE DBPARTITIONNUM = PARTITION_NUMBER ORDER BY PARTITION_NUMBER"; //$NON-NLS-1$

  /**
   * Members and cluster caching facilities of a DB2 pureScale instance: id, home host, current host, state, type
   * (MEMBER or CF), alert, database partition, logical port, net name.
   */
  public static final String QUERY_SD_CLUSTER = "SELECT ID, HOME_HOST, CURRENT_HOST, STATE, 'MEMBER' AS TYPE, ALERT, DB_PARTITION_NUM, LOGICAL_PORT, NETNAME FROM SYSIBMADM.DB2_MEMBER UNION ALL SELECT ID, CURRENT_HOST, CURRENT_HOST, STATE, 'CF', ALERT, 0, 0, '' FROM SYSIBMADM.DB2_CF ORDER BY 1"; //$NON-NLS-1$

  /** The value of the registry variable DB2_CREATE_DB_ON_PATH (callers run it as it is, so it names the variable). */
  public static final String QUERY_CREATE_DB_ON_PATH = "SELECT REG_VAR_VALUE FROM SYSIBMADM.REG_VARIABLES WHERE REG_VAR_NAME = 'DB2_CREATE_DB_ON_PATH'"; //$NON-NLS-1$

  /** The queries whose results are kept in the connection profile. */
  public static final String[] QUERY = { QUERY_DPF_PART_INFO, QUERY_SD_CLUSTER, QUERY_CREATE_DB_ON_PATH };

  private static final String QUERY_DB_CFG = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN (?, ?, ?, ?, ?)"; //$NON-NLS-1$
  private static final String QUERY_LOG_ARCH_METH = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN (?, ?)"; //$NON-NLS-1$
  private static final String QUERY_HADR_ROLE = "SELECT HADR_ROLE FROM SYSIBMADM.SNAPHADR WHERE DB_NAME = ?"; //$NON-NLS-1$
  private static final String QUERY_LAST_BACKUP = "SELECT MAX(END_TIME) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION = ?"; //$NON-NLS-1$
  private static final String QUERY_FULL_BACKUP = "SELECT COUNT(*) FROM SYSIBMADM.DB_HISTORY WHERE OPERATION = ? AND OPERATIONTYPE IN (?, ?)"; //$NON-NLS-1$
  private static final String QUERY_INSTANCE = "SELECT INST_NAME, FIXPACK_NUM FROM SYSIBMADM.ENV_INST_INFO"; //$NON-NLS-1$

  /** Database configuration parameters and the profile properties that hold them. */
  private static final Map<String, String> DB_CFG = new LinkedHashMap<String, String>();
  static
  {
    DB_CFG.put("logarchmeth1", LOG_ARCH_METH1); //$NON-NLS-1$
    DB_CFG.put("logarchmeth2", LOG_ARCH_METH2); //$NON-NLS-1$
    DB_CFG.put("auto_maint", AUTO_MAINT); //$NON-NLS-1$
    DB_CFG.put("auto_db_backup", AUTO_DB_BACKUP); //$NON-NLS-1$
    DB_CFG.put("trackmod", TRACKMOD); //$NON-NLS-1$
  }

  /** A query and what it puts into the profile's properties. */
  private interface Work
  {
    void run(Connection connection, IConnectionProfile profile, Properties properties) throws SQLException;
  }

  /**
   * Log archive methods, automatic maintenance and backup, tracking of modified pages.
   */
  public static boolean getDbCfgParams(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> readDbCfg(connection, properties, QUERY_DB_CFG, DB_CFG.keySet().toArray(new String[0])));
  }

  /**
   * The primary and secondary log archive methods.
   */
  public static boolean getLogArchMeth(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> readDbCfg(connection, properties, QUERY_LOG_ARCH_METH, "logarchmeth1", "logarchmeth2")); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * The database's partitions ("number:group:host:port:switch" separated by ";") and how many there are.
   */
  public static boolean getDPFPartInfo(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      StringBuilder information = new StringBuilder();
      Set<String> numbers = new LinkedHashSet<String>();
      PreparedStatement statement = connection.prepareStatement(QUERY_DPF_PART_INFO);
      try
      {
        ResultSet resultSet = statement.executeQuery();
        while (resultSet.next())
        {
          String number = text(resultSet.getString(1));
          numbers.add(number);
          information.append(number).append(':').append(text(resultSet.getString(2))).append(':').append(text(resultSet.getString(3))).append(':')
              .append(text(resultSet.getString(4))).append(':').append(text(resultSet.getString(5))).append(';');
        }
      }
      finally
      {
        statement.close();
      }
      properties.setProperty(DPF_INFORMATION, information.toString());
      properties.setProperty(NUMBER_OF_PARTITIONS, String.valueOf(numbers.size()));
    });
  }

  /**
   * The members and cluster caching facilities of a pureScale instance ("id:home host:current host:state:type:alert:
   * partition:port:net name" separated by ";"). An instance without a cluster caching facility is no pureScale
   * instance: its profile holds no such property.
   */
  public static boolean getSDClusterProperties(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      StringBuilder information = new StringBuilder();
      boolean cluster = false;
      PreparedStatement statement = connection.prepareStatement(QUERY_SD_CLUSTER);
      try
      {
        ResultSet resultSet = statement.executeQuery();
        while (resultSet.next())
        {
          for (int column = 1; column <= 9; column++)
          {
            information.append(text(resultSet.getString(column))).append(column < 9 ? ':' : ';');
          }
          cluster |= "CF".equals(text(resultSet.getString(5))); //$NON-NLS-1$
        }
      }
      finally
      {
        statement.close();
      }
      if (cluster)
      {
        properties.setProperty(SD_CLUSTER_INFORMATION, information.toString());
      }
      else
      {
        properties.remove(SD_CLUSTER_INFORMATION);
      }
    });
  }

  /**
   * Whether the database takes part in high availability disaster recovery, as primary or standby (stored as a
   * Boolean).
   */
  public static boolean getHadrProperties(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      boolean hadr = false;
      PreparedStatement statement = connection.prepareStatement(QUERY_HADR_ROLE);
      try
      {
        String databaseName = ConnectionService.getDatabaseName(p);
        statement.setString(1, databaseName == null ? null : databaseName.toUpperCase());
        ResultSet resultSet = statement.executeQuery();
        while (resultSet.next())
        {
          String role = text(resultSet.getString(1));
          hadr |= role.length() > 0 && !"STANDARD".equalsIgnoreCase(role); //$NON-NLS-1$
        }
      }
      finally
      {
        statement.close();
      }
      properties.put(HADR_SETUP, Boolean.valueOf(hadr));
    });
  }

  /**
   * The end of the last backup (yyyyMMddHHmmss) and whether a full backup was ever taken.
   */
  public static boolean getBackupInformation(IConnectionProfile profile)
  {
    boolean lastBackup = getGetLastBackup(profile);
    boolean fullBackup = getFullBackup(profile);
    return lastBackup && fullBackup;
  }

  /**
   * The end of the last backup, yyyyMMddHHmmss; no property when there was none.
   */
  public static boolean getGetLastBackup(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      String endTime = null;
      PreparedStatement statement = connection.prepareStatement(QUERY_LAST_BACKUP);
      try
      {
        statement.setString(1, "B"); //$NON-NLS-1$
        ResultSet resultSet = statement.executeQuery();
        if (resultSet.next())
        {
          endTime = resultSet.getString(1);
        }
      }
      finally
      {
        statement.close();
      }
      if (endTime == null || endTime.trim().length() == 0)
      {
        properties.remove(LAST_BACKUP_TIME);
      }
      else
      {
        properties.setProperty(LAST_BACKUP_TIME, endTime.trim());
      }
    });
  }

  /**
   * Whether a full backup (offline or online) was ever taken: "true" or "false".
   */
  public static boolean getFullBackup(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      int count = 0;
      PreparedStatement statement = connection.prepareStatement(QUERY_FULL_BACKUP);
      try
      {
        statement.setString(1, "B"); //$NON-NLS-1$
        statement.setString(2, "F"); //$NON-NLS-1$
        statement.setString(3, "N"); //$NON-NLS-1$
        ResultSet resultSet = statement.executeQuery();
        if (resultSet.next())
        {
          count = resultSet.getInt(1);
        }
      }
      finally
      {
        statement.close();
      }
      properties.setProperty(FULL_BACKUP, String.valueOf(count > 0));
    });
  }

  /**
   * The instance's name and the server's fix pack level.
   */
  public static boolean getInstanceAndFixPackInfo(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      String[] instance = readInstance(connection);
      if (instance != null)
      {
        properties.setProperty(INSTANCE, instance[0]);
        properties.setProperty(FIX_PACK_LEVEL, instance[1]);
      }
    });
  }

  /**
   * The value of the registry variable DB2_CREATE_DB_ON_PATH (YES, NO, or NOT_SET when it is not set).
   */
  public static boolean getCreateDbOnPath(IConnectionProfile profile)
  {
    return run(profile, (connection, p, properties) -> {
      String value = null;
      PreparedStatement statement = connection.prepareStatement(QUERY_CREATE_DB_ON_PATH);
      try
      {
        ResultSet resultSet = statement.executeQuery();
        if (resultSet.next())
        {
          value = text(resultSet.getString(1)).toUpperCase();
        }
      }
      finally
      {
        statement.close();
      }
      properties.setProperty(CREATE_DB_ON_PATH, value == null || value.length() == 0 ? REGISTRY_VARIABLE_NOT_SET : value);
    });
  }

  public static String getDB2Instance(IConnectionProfile profile)
  {
    return getDB2Instance(profile, false);
  }

  /**
   * Asks the server for the instance's name and stores it. A disconnected profile is connected only when forceConnect
   * is set (and disconnected again after), else the stored name is returned. Null when it can't be found.
   */
  public static String getDB2Instance(IConnectionProfile profile, boolean forceConnect)
  {
    if (profile == null)
    {
      return null;
    }
    boolean connected = profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE;
    if (!connected && !forceConnect)
    {
      return profile.getBaseProperties().getProperty(INSTANCE);
    }
    final String[] name = new String[1];
    run(profile, (connection, p, properties) -> {
      String[] instance = readInstance(connection);
      if (instance != null)
      {
        name[0] = instance[0];
        properties.setProperty(INSTANCE, instance[0]);
      }
    });
    if (!connected && profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
    {
      profile.disconnect(null);
    }
    return name[0];
  }

  /**
   * Runs the work on the profile's connection and stores what it put into the profile's properties; logs and returns
   * false when there is no connection or the query fails.
   */
  private static boolean run(IConnectionProfile profile, Work work)
  {
    if (profile == null)
    {
      return false;
    }
    Connection connection = ConnectionService.getConnection(profile);
    if (connection == null)
    {
      return false;
    }
    try
    {
      Properties properties = profile.getBaseProperties();
      work.run(connection, profile, properties);
      profile.setBaseProperties(properties);
      return true;
    }
    catch (SQLException e)
    {
      DMToolsPlugin.log(e);
      return false;
    }
  }

  private static void readDbCfg(Connection connection, Properties properties, String query, String... names) throws SQLException
  {
    PreparedStatement statement = connection.prepareStatement(query);
    try
    {
      for (int i = 0; i < names.length; i++)
      {
        statement.setString(i + 1, names[i]);
      }
      ResultSet resultSet = statement.executeQuery();
      Set<String> read = new LinkedHashSet<String>();
      while (resultSet.next())
      {
        String name = text(resultSet.getString(1)).toLowerCase();
        // A partitioned database has a row per partition; the first one is kept.
        if (DB_CFG.containsKey(name) && read.add(name))
        {
          properties.setProperty(DB_CFG.get(name), text(resultSet.getString(2)));
        }
      }
    }
    finally
    {
      statement.close();
    }
  }

  private static String[] readInstance(Connection connection) throws SQLException
  {
    PreparedStatement statement = connection.prepareStatement(QUERY_INSTANCE);
    try
    {
      ResultSet resultSet = statement.executeQuery();
      if (resultSet.next())
      {
        return new String[] { text(resultSet.getString(1)), text(resultSet.getString(2)) };
      }
      return null;
    }
    finally
    {
      statement.close();
    }
  }

  private static String text(String value)
  {
    return value == null ? "" : value.trim(); //$NON-NLS-1$
  }
}
