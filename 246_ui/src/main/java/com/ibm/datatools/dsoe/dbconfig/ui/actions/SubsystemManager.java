package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DefaultSqlidCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Keeps the subsystem the tuning works on by default, loads each subsystem's saved settings and
 * tells the listeners of each change of a subsystem (added, removed, connected, disconnected,
 * enabled, disabled).
 */
public class SubsystemManager
{
  private static final List<SubsystemChangeListener> listeners = new ArrayList<SubsystemChangeListener>();

  private static Subsystem defaultSubsystem;

  public static synchronized void addSubsystemChangeListener(SubsystemChangeListener listener)
  {
    if (!listeners.contains(listener))
      listeners.add(listener);
  }

  public static synchronized void removeSubsystemChangeListener(SubsystemChangeListener listener)
  {
    listeners.remove(listener);
  }

  /** Tells every listener of the change, in the order they were added. */
  public static void fireSubsystemChange(SubsystemChangeEvent event)
  {
    SubsystemChangeListener[] copy;
    synchronized (SubsystemManager.class)
    {
      copy = listeners.toArray(new SubsystemChangeListener[listeners.size()]);
    }
    for (SubsystemChangeListener listener : copy)
      listener.subsystemChanged(event);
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
