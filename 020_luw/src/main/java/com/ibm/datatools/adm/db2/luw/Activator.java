package com.ibm.datatools.adm.db2.luw;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the DB2 for Linux, UNIX and Windows administration connection support: its log.
 */
public class Activator extends AbstractUIPlugin
{
  public static final String PLUGIN_ID = "com.ibm.datatools.adm.db2.luw"; //$NON-NLS-1$

  private static Activator plugin;

  public void start(BundleContext context) throws Exception
  {
    super.start(context);
    plugin = this;
  }

  public void stop(BundleContext context) throws Exception
  {
    plugin = null;
    super.stop(context);
  }

  public static Activator getDefault()
  {
    return plugin;
  }

  /**
   * Logs a status of the given severity and code; outside a running platform it goes to standard error.
   */
  public static void writeLog(int severity, int code, String message, Throwable e)
  {
    IStatus status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, e); //$NON-NLS-1$
    if (plugin != null)
    {
      plugin.getLog().log(status);
    }
    else
    {
      System.err.println(status);
    }
  }
}
