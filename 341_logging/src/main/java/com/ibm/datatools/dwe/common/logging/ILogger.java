package com.ibm.datatools.dwe.common.logging;

import com.ibm.datatools.dwe.common.logging.internal.LoggerFactory;

import org.eclipse.core.runtime.IStatus;

/**
 * Logging contract for the loggers of the common logging plugin. Levels are plain ints where a
 * smaller value means a more severe message. The shown implementation compares levels only for
 * equality, never by range. In EclipseLogger, FATAL, ERROR, WARNING and INFO go to the Eclipse
 * plugin log. FATAL and ERROR both get IStatus.ERROR severity, any other int gets IStatus.INFO,
 * and the raw level is kept as the status code. FINE and FINEST go instead to a per-plugin
 * TraceManager trace file. The message-key methods look the key up in the plugin's resource bundle
 * and format it with MessageFormat. The *Msg and trace methods write their text unchanged. The
 * display methods always open a dialog and log only when the level is enabled. Loading this
 * interface creates the global logger through LoggerFactory, which binds it to the logging plugin
 * ID through Platform at that moment.
 */
public interface ILogger {

  // log levels
  public static final int FATAL = 0; // captures failure that causes the module to
                                     // be shutdown
  public static final int ERROR = 5; // could be related to user input or data,
                                     // or failure of a module. Processing
                                     // cannot continue
  public static final int WARNING = 10; // problem occurred but no data loss, no
                                        // intended result (Not impacting
                                        // processing
  public static final int INFO = 100; // informational only
  /**
   * FINE is never written to the plugin log. It is traced through the plugin's TraceManager at
   * java.util.logging Level.FINE. It is enabled only when a /debug option was found for the plugin
   * and the configured trace level lets FINE through; the default trace level of 500 does. Traced
   * messages carry a time-since-last-trace prefix instead of the class name prefix.
   */
  public static final int FINE = 1000; // for trace
  /**
   * FINEST takes the same route as FINE but at Level.FINEST, so it needs a configured trace level
   * below 400. Arguments are built before any call, so check isLevelEnabled(FINEST) first when the
   * trace text is costly to produce.
   */
  public static final int FINEST = 10000; // for finer trace

  // global logger
  public static final ILogger global = LoggerFactory.getGlobalLogger();

  /**
   * Method to log general messages.
   * 
   * @param level The level of the trace.
   * @param msg The trace message.
   * @param thr The trace throwable.
   */
  public void log(int level, String msg, Throwable thr);

  /**
   * Method to log a status.
   * 
   * @param status The status to be logged.
   */
  public void log( IStatus status );

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void fatal(String msgkey, Object args, Throwable thr);

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void fatal(String msgkey, Object args);

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void fatal(String msgkey);

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void error(String msgkey, Object args, Throwable thr);

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void error(String msgkey, Object args);

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void error(String msgkey);

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void warning(String msgkey, Object args, Throwable thr);

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void warning(String msgkey, Object args);

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void warning(String msgkey);

  /**
   * Method to log a INFO message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void info(String msgkey, Object args);

  /**
   * Method to log a INFO message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void info(String msgkey);

  /**
   * Method to log a FATAL message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void fatalMsg(String msg);

  /**
   * Method to log a FATAL message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void fatalMsg(String msg, Throwable thr);

  /**
   * Method to log a ERROR message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void errorMsg(String msg);

  /**
   * Method to log a ERROR message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void errorMsg(String msg, Throwable thr);

  /**
   * Method to log a WARNING message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void warningMsg(String msg);

  /**
   * Method to log a WARNING message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void warningMsg(String msg, Throwable thr);

  /**
   * Method to log an INFO message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void infoMsg(String msg);

  /**
   * Method to display an error message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayFatalMsg(String msg, Throwable thr, String dialogTitle);

  /**
   * Method to display an error message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayErrorMsg(String msg, Throwable thr, String dialogTitle);

  /**
   * Method to display a warning message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayWarningMsg(String msg, Throwable thr, String dialogTitle);

  /**
   * Method to display an informational message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayInfoMsg(String msg, String dialogTitle);

  /**
   * Method to log FINE (trace) messages. The message is already fully formed no need to obtain
   * message from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void trace(String msg);

  /**
   * Method to log messages at a specific level. The message is already fully formed no need to
   * obtain message from the resource bundle.
   * 
   * @param level The level for this message
   * @param msg The message to be logged
   */
  public void trace(int level, String msg);

  /**
   * Method to determine if the provided level of messages is currently enabled (will be logged).
   * 
   * @param level The level of the message of interest.
   * @return Indicates if messages of the provided level are currently logged.
   */
  public boolean isLevelEnabled(int level);

  /**
   * Method to determine if FINE level messages are currently enabled (will be logged).
   * 
   * @return Indicates if FINE (trace) messages are currently logged.
   */
  public boolean isTraceEnabled();

  /**
   * Method to return a ILogger instance for the plugin and class
   * 
   * @param pluginName The name of the plugin to be traced.
   * @param src The source Class asking for trace.
   */
  public ILogger getLogger(String pluginName, Class src);

  /**
   * Method to set the plugin ID and class name.
   * 
   * @param pluginName The name of the plugin to be traced.
   * @param src The source Class asking for trace.
   */
  public void setPluginClass(String pluginName, Class src);
}
