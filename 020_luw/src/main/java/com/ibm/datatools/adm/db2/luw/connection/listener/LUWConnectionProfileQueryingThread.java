/*
 * Runs one background refresh of database properties for a connection profile. The threads manager
 * starts each thread and passes in the previous thread if it is still pending, so the new one
 * joins it first and the queries for one profile reach the database in order. The run issues a
 * series of CommonQuery lookups and a data-server OS lookup. It then records in the profile's base
 * properties whether all of them succeeded, along with the refresh time, and finally asks the
 * manager to drop its reference to this thread.
 */
package com.ibm.datatools.adm.db2.luw.connection.listener;

import com.ibm.datatools.adm.db2.luw.Activator;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Helps gather properties from the database and store as connection profile properties.
 */
class LUWConnectionProfileQueryingThread extends Thread
{

  private IConnectionProfile connectionProfile;

  /**
   * Gets removeThread(this) at the end of run, which frees the manager's slot for this thread.
   */
  private LUWConnectionProfileQueryingThreadsManager queryingThreadsManager;

  /**
   * This is the predecessor to wait for, or null when no earlier thread was pending.
   */
  private LUWConnectionProfileQueryingThread oldQueryingThread;

  public LUWConnectionProfileQueryingThread(IConnectionProfile connectionProfile, LUWConnectionProfileQueryingThreadsManager queryingThreadsManager,
      LUWConnectionProfileQueryingThread oldQueryingThread)
  {
    // The manager adds "_old" to this name when the thread becomes a predecessor.
    super("LUWConnectionProfileQueryingThread_" + connectionProfile.getName());
    this.connectionProfile = connectionProfile;
    this.queryingThreadsManager = queryingThreadsManager;
    this.oldQueryingThread = oldQueryingThread;
  }

  public void run()
  {
    if (oldQueryingThread != null)
    {
      // Wait until previous thread for this connection profile is done to keep
      // order of queries to DB.
      try
      {
        // If the wait is interrupted, it is logged and the refresh goes ahead anyway.
        oldQueryingThread.join();
      }
      catch (InterruptedException e)
      {
        //logging
        Activator.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
      }
    }

    storeDatabasePropertiesInConnectionProfile();

    // Remove this thread from the threads manager for the connection profile.
    queryingThreadsManager.removeThread(this);
  }

  /**
   * Queries the database properties, then records in the profile whether all succeeded and the refresh time.
   */
  private void storeDatabasePropertiesInConnectionProfile()
  {
    // The flag starts true and can only become false, so each query still runs after an earlier
    // one fails.
    boolean allPropertiesUpdated = true;

    //Update the list of properties
    if (!CommonQuery.getDbCfgParams(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getDPFPartInfo(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getHadrProperties(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getSDClusterProperties(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getBackupInformation(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getInstanceAndFixPackInfo(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    if (!CommonQuery.getCreateDbOnPath(connectionProfile))
    {
      allPropertiesUpdated = false;
    }

    // The OS lookup counts as failed when it returns null.
    if (ConnectionService.getDataServerOS(connectionProfile) == null)
    {
      allPropertiesUpdated = false;
    }

    Properties props = connectionProfile.getBaseProperties();

    // Nothing is written on failure, so an earlier "true" value is left in place.
    if (allPropertiesUpdated)
    {
      props.setProperty("com.ibm.dbtools.common.allPropertiesUpdated", String.valueOf(true));
    }
    // The time is written in epoch milliseconds whether or not every query succeeded.
    props.setProperty("com.ibm.dbtools.common.propertiesLastRefreshTime", Long.toString(System.currentTimeMillis()));

    connectionProfile.setBaseProperties(props);
  }

  public static String copyright()
  {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
