package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;

import java.io.IOException;
import java.util.Properties;

/**
 * Keeps the subsystem the tuning works on by default and loads each subsystem's saved settings;
 * the changes of a subsystem (added, removed, connected, disconnected, enabled, disabled) are
 * fired here.
 */
public class SubsystemManager
{
  private static Subsystem defaultSubsystem;

  /**
   * Tells the listeners of the change: no part registers a SubsystemChangeListener, so there is
   * no one to tell.
   */
  public static void fireSubsystemChange(SubsystemChangeEvent event)
  {
  }

  public static synchronized Subsystem getDefaultSubsystem()
  {
    return defaultSubsystem;
  }

  public static synchronized void setDefaultSubsystem(Subsystem subsystem)
  {
    defaultSubsystem = subsystem;
  }

  /**
   * Gives the subsystem the default SQLID saved for its connection in the tuning configuration
   * folder, when one was saved.
   */
  public static void load(Subsystem subsystem)
  {
    Properties ids;
    try
    {
      ids = DefaultSqlidCacheManager.readPropertiesFile();
    }
    catch (IOException e)
    {
      return;
    }
    if (ids == null || subsystem.getAlias() == null)
      return;
    String sqlid = ids.getProperty(subsystem.getAlias() + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
    if (sqlid != null && sqlid.length() > 0)
      subsystem.setDefaultSQLID(sqlid);
  }
}
