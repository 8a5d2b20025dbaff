package com.ibm.dbtools.common;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the common database tools: its preferences and its log.
 */
public class DMToolsPlugin extends Plugin
{
  public static final String PLUGIN_ID = "com.ibm.dbtools.common"; //$NON-NLS-1$

  private static DMToolsPlugin plugin;

  public DMToolsPlugin()
  {
    plugin = this;
  }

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

  public static DMToolsPlugin getDefault()
  {
    return plugin;
  }

  /**
   * Logs an error with the throwable's message.
   */
  public static void log(Throwable e)
  {
    log(IStatus.ERROR, IStatus.OK, e.getMessage() == null ? e.toString() : e.getMessage(), e);
  }

  /**
   * Logs a status of the given severity and code. Outside a running platform the message goes to standard error.
   */
  public static void log(int severity, int code, String message, Throwable e)
  {
    IStatus status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, e); //$NON-NLS-1$
    if (plugin != null && plugin.getBundle() != null)
    {
      ILog log = plugin.getLog();
      log.log(status);
    }
    else
    {
      System.err.println(status);
      if (e != null)
      {
        e.printStackTrace();
      }
    }
  }
}
