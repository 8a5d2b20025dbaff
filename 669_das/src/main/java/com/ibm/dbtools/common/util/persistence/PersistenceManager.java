package com.ibm.dbtools.common.util.persistence;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;

import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASManager;

/**
 * Where commands of a database are carried out: its connection profile's JDBC connection, and the administration
 * server of its machine.
 */
public class PersistenceManager
{
  private final IConnectionProfile profile;

  private DASManager dasManager;

  public PersistenceManager(IConnectionProfile profile)
  {
    this.profile = profile;
  }

  /** The name of the connection profile. */
  public String getName()
  {
    return profile.getName();
  }

  public String getDatabaseName()
  {
    return ConnectionService.getDatabaseName(profile);
  }

  /** The profile's shared connection, connecting it first if needed. */
  public Connection getConnection()
  {
    return ConnectionService.getConnection(profile);
  }

  /** The administration server of the database's machine, reached as the profile's user. */
  public synchronized DASManager getDASManager()
  {
    if (dasManager == null)
    {
      dasManager = new DASManager(ConnectionService.getHostName(profile), ConnectionService.getUserName(profile), ConnectionService.getPassword(profile));
    }
    return dasManager;
  }
}
