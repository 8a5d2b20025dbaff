package com.ibm.datatools.dwe.common.logging.internal;

import com.ibm.datatools.dwe.common.logging.ILogger;
import com.ibm.datatools.dwe.common.logging.LoggingPlugin;

import java.util.Hashtable;
import java.util.logging.Level;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * Per-class logger. FATAL to INFO go to the Eclipse log of the status's plugin. FINE and FINEST go
 * to a TraceManager shared by every logger with the same plugin ID.
 */
public class EclipseLogger extends AbstractLogger {

  // Hastable used to store the trace managers on a per Plugin basis.
  private static Hashtable traceManagers = new Hashtable();

  /**
   * Built by setPluginClass from the simple class name and prepended to plugin-log messages only.
   */
  private String classNamePrefix = null;

  /**
   * Method to log general messages.
   * 
   * @param level The level of the trace.
   * @param msg The trace message.
   * @param thr The trace throwable.
   */
  public void log(int level, String msg, Throwable thr) {
    // Trace levels bypass the plugin log and get no class prefix.
    if (level == ILogger.FINE) {
      trace(Level.FINE, msg);
    } else if (level == ILogger.FINEST) {
      trace(Level.FINEST, msg);
    } else {
      int severity = getSeverity(level);

      // The raw ILogger level becomes the status code, which keeps FATAL (0) distinguishable from
      // ERROR (5) even though both map to IStatus.ERROR.
      log(new Status(severity, pluginID, level, classNamePrefix + msg, thr));
    }
  }

  /**
   * Method to log a status.
   * 
   * @param status The status to be logged.
   */
  public void log(IStatus status) {
    // The log is chosen by the status's plugin ID, not this logger's. An unknown ID falls back to
    // the logging plugin's log.
    ILog log = getPluginLog(status.getPlugin());

    log.log(status);
  }

  /**
   * Method to display an already formed message to the user at the associated level, and then also
   * log it.
   * 
   * @param level The level of the message to be displayed
   * @param msg The message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public IStatus displayMsg(int level, String msg, Throwable thr, String dialogTitle) {
    // The level is passed to MultiStatus as its code. The multi-status severity is raised to the
    // child's severity when the child is added below.
    Status status;
    MultiStatus multiStatus;
    String detailedMessage = "";
    // Get a multi status to hold the status and exception

    multiStatus = new MultiStatus(pluginID, level, msg, thr);
    // If there is an exception get the detailed message to show
    if (thr != null) {
      if (thr.getLocalizedMessage() != null) {
        detailedMessage = thr.getLocalizedMessage();
      } else {
        detailedMessage = thr.toString();
      }
    }

    int severity = getSeverity(level);
    // Add a new status with the detailed message to the multi status

    status = new Status(severity, pluginID, level, detailedMessage, thr);
    multiStatus.add(status);

    // Get the shell
    Shell shell = null;
    try {
      // With no workbench or no active window the chain throws, and the dialog opens without a
      // parent shell.
      shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    } catch (Exception e) {
      // NO OP
    }

    // Open an error dialog backed by a multi status with the detailed
    // error message and exception stack trace
    ErrorDialog.openError(shell, dialogTitle, null, multiStatus);

    // Returns the child status, not the multi-status. Callers log that child only if the level is
    // enabled.
    return status;
  }

  /**
   * Method to determine if a particular level is enabled for logging or not.
   * 
   * @param level The level of interest.
   * @return Indication as to if the level is enabled or not.
   */
  public boolean isLevelEnabled(int level) {
    // Only the trace levels consult the trace manager, which also creates it on first use. Every
    // other int is always enabled.
    if (level == ILogger.FINE) {
      return (getTraceManager(pluginID).isTraceable("*", Level.FINE));
    } else if (level == ILogger.FINEST) {
      return (getTraceManager(pluginID).isTraceable("*", Level.FINEST));
    }
    return true;
  }

  /**
   * Method to set the plugin ID and class name.
   * 
   * @param pluginName The name of the plugin to be traced.
   * @param src The source Class asking for trace.
   */
  public void setPluginClass(String pluginName, Class src) {
    // Must run first: it sets pluginID and the resource bundle used by the other methods.
    super.setPluginClass(pluginName, src);

    String longClassName = src.getName();

    // Examples: "com.x.Foo" gives "Foo: ", a nested "com.x.Outer$In" gives "Outer$In: ", and a
    // class in the default package keeps its whole name.
    int dot = longClassName.lastIndexOf('.');
    String shortClassName;
    if (dot >= 0) {
      shortClassName = longClassName.substring(dot + 1);
    } else {
      shortClassName = longClassName;
    }

    classNamePrefix = shortClassName + ": ";
  }

  /************************************************************************************************
   * NON-PUBLIC area:
   ***********************************************************************************************/

  /**
   * Obtain the plugin log for the associated plugin id
   * 
   * @param pluginID The plugin for which the log is wanted
   * 
   */
  private synchronized ILog getPluginLog(String pluginID) {
    Bundle b = Platform.getBundle(pluginID);
    if (b == null) {
      // No bundle for this plugin ID, use the logging plugin's log
      return LoggingPlugin.getDefault().getLog();
    }

    return Platform.getLog(b);
  }

  /*******************************************************************************************
   * Determine the Eclipse severity for the ILogger level provided
   * 
   * @param level The ILogger level
   ******************************************************************************************/
  private static int getSeverity(int level) {
    // FATAL and ERROR both map to IStatus.ERROR. FINE, FINEST and any unlisted int fall through to
    // IStatus.INFO.
    int severity = IStatus.INFO;
    switch (level) {
      case ILogger.FATAL:
      case ILogger.ERROR:
        severity = IStatus.ERROR;
        break;
      case ILogger.WARNING:
        severity = IStatus.WARNING;
        break;
      case ILogger.INFO:
        severity = IStatus.INFO;
        break;
    }

    return severity;
  }

  /**
   * Retrieve the Trace Manager for the appropriate Plugin. Create a trace manager if one does not
   * exist. Trace managers are saved in a private hashtable keyed off the plugin ID.
   * 
   * @param pluginID The ID of the Plugin
   * 
   * @return A Trace Manager for the provided Plugin ID
   */
  private TraceManager getTraceManager(String pluginID) {
    synchronized (traceManagers) {
      // Check if there is an existing trace manager for the passed in plugin ID.
      TraceManager traceManager = (TraceManager) traceManagers.get(pluginID);
      // One manager per plugin ID for the whole JVM. Its debug options are therefore read once, by
      // whichever logger of that plugin first asks.
      if (traceManager == null) {
        // There is no existing trace manager for the specified plugin ID. Therefore,
        // allocate a new Trace manager and store it in the hash table.
        traceManager = new TraceManager(pluginID, getPluginLog(pluginID));
        traceManagers.put(pluginID, traceManager);
      }
      return traceManager;
    }
  }

  /**
   * Tracer problem determination.
   * 
   * @param level The Level that the trace will be made.
   * @param msg The message that will be used in the trace.
   */
  private void trace(Level level, String msg) {
    // Trace output carries no class prefix, so the message text must identify its source.
    getTraceManager(pluginID).log(level, msg);
  }

}
