package com.ibm.datatools.dwe.common.logging.internal;

import com.ibm.datatools.dwe.common.logging.ILogger;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Implements every convenience method in terms of log(int, String, Throwable), log(IStatus),
 * isLevelEnabled and displayMsg, which subclasses supply. Each method checks the level before it
 * calls getMessage, so disabled levels skip the bundle lookup and formatting.
 */
public abstract class AbstractLogger implements ILogger {

  // The plugin id
  protected String pluginID = null;
  // The resource bundle used to look up messages
  protected ResourceBundle resourceBundle = null;
  protected Class srcClass = null;

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void fatal(String msgkey, Object args, Throwable thr) {
    // A key that is missing from the bundle still produces an entry: "!key!" at this level,
    // preceded by a WARNING.
    if (this.isLevelEnabled(ILogger.FATAL)) {
      log(ILogger.FATAL, getMessage(msgkey, args), thr);
    }
  }

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void fatal(String msgkey, Object args) {
    if (this.isLevelEnabled(ILogger.FATAL)) {
      log(ILogger.FATAL, getMessage(msgkey, args), null);
    }
  }

  /**
   * Method to log a FATAL message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void fatal(String msgkey) {
    if (this.isLevelEnabled(ILogger.FATAL)) {
      // Null args leave the bundle text unformatted. A pattern such as "can''t open {0}" is then
      // written with the doubled quote and the literal {0}.
      log(ILogger.FATAL, getMessage(msgkey, null), null);
    }
  }

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void error(String msgkey, Object args, Throwable thr) {
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(ILogger.ERROR, getMessage(msgkey, args), thr);
    }
  }

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void error(String msgkey, Object args) {
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(ILogger.ERROR, getMessage(msgkey, args), null);
    }
  }

  /**
   * Method to log a ERROR message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void error(String msgkey) {
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(ILogger.ERROR, getMessage(msgkey, null), null);
    }
  }

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   * @param thr The throwable object to be logged with the trace
   */
  public void warning(String msgkey, Object args, Throwable thr) {
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(ILogger.WARNING, getMessage(msgkey, args), thr);
    }
  }

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void warning(String msgkey, Object args) {
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(ILogger.WARNING, getMessage(msgkey, args), null);
    }
  }

  /**
   * Method to log a WARNING message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void warning(String msgkey) {
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(ILogger.WARNING, getMessage(msgkey, null), null);
    }
  }

  /**
   * Method to log a INFO message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   * @param args The arguments to be replaced in the printf style message key.
   */
  public void info(String msgkey, Object args) {
    if (this.isLevelEnabled(ILogger.INFO)) {
      log(ILogger.INFO, getMessage(msgkey, args), null);
    }
  }

  /**
   * Method to log a INFO message. Provide the message key as the key into the appropriate
   * resource bundle. If the proper resources are not available, then the message key will appear
   * as the message to the trace listeners.
   * 
   * @param msgkey The key of the trace message to be logged.
   */
  public void info(String msgkey) {
    if (this.isLevelEnabled(ILogger.INFO)) {
      log(ILogger.INFO, getMessage(msgkey, null), null);
    }
  }

  /*******************************************************************************************
   * NOTE: The methods below provide a set of methods of dealing with loggers that have NO resource
   * bundle associated.
   ******************************************************************************************/

  /**
   * Method to log a FATAL message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void fatalMsg(String msg) {
    // The text is written as given, with no bundle lookup and no MessageFormat handling of quotes
    // or braces.
    if (this.isLevelEnabled(ILogger.FATAL)) {
      log(ILogger.FATAL, msg, null);
    }
  }

  /**
   * Method to log a FATAL message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void fatalMsg(String msg, Throwable thr) {
    if (this.isLevelEnabled(ILogger.FATAL)) {
      log(ILogger.FATAL, msg, thr);
    }
  }

  /**
   * Method to log a ERROR message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void errorMsg(String msg) {
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(ILogger.ERROR, msg, null);
    }
  }

  /**
   * Method to log a ERROR message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void errorMsg(String msg, Throwable thr) {
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(ILogger.ERROR, msg, thr);
    }
  }

  /**
   * Method to log a WARNING message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void warningMsg(String msg) {
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(ILogger.WARNING, msg, null);
    }
  }

  /**
   * Method to log a WARNING message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   * @param thr the throwable object to be logged with the trace
   */
  public void warningMsg(String msg, Throwable thr) {
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(ILogger.WARNING, msg, thr);
    }
  }

  /**
   * Method to log an INFO message. The message is already fully formed no need to obtain message
   * from the resource bundle
   * 
   * @param msg : the trace message
   */
  public void infoMsg(String msg) {
    if (this.isLevelEnabled(ILogger.INFO)) {
      log(ILogger.INFO, msg, null);
    }
  }

  /**
   * Method to log a message at the given level. The message is already fully formed no need to
   * obtain message from the resource bundle.
   * 
   * @param level The level for this message
   * @param msg : the trace message
   */
  public void trace(int level, String msg) {
    // Any int is accepted. In EclipseLogger, levels other than FINE and FINEST always pass and
    // reach the plugin log with INFO severity unless they equal FATAL, ERROR or WARNING.
    if (this.isLevelEnabled(level)) {
      log(level, msg, null);
    }
  }

  /**
   * Method to log a FINE (trace) message. The message is already fully formed no need to obtain
   * message from the resource bundle.
   * 
   * @param msg : the trace message
   */
  public void trace(String msg) {
    if (this.isLevelEnabled(ILogger.FINE)) {
      log(ILogger.FINE, msg, null);
    }
  }

  /**
   * Method to display an error message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayFatalMsg(String msg, Throwable thr, String dialogTitle) {
    // The dialog is shown even when the level is disabled; only the log entry is gated. What is
    // logged is the status returned by displayMsg.
    IStatus s = displayMsg(ILogger.FATAL, msg, thr, dialogTitle);
    if (this.isLevelEnabled(ILogger.FATAL)) {
      log(s);
    }
  }

  /**
   * Method to display an error message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayErrorMsg(String msg, Throwable thr, String dialogTitle) {
    IStatus s = displayMsg(ILogger.ERROR, msg, thr, dialogTitle);
    if (this.isLevelEnabled(ILogger.ERROR)) {
      log(s);
    }
  }

  /**
   * Method to display a warning message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param thr The exception to be logged and displayed with the trace
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayWarningMsg(String msg, Throwable thr, String dialogTitle) {
    IStatus s = displayMsg(ILogger.WARNING, msg, thr, dialogTitle);
    if (this.isLevelEnabled(ILogger.WARNING)) {
      log(s);
    }
  }

  /**
   * Method to display an informational message and then log it.
   * 
   * @param msg The trace message to be displayed
   * @param dialogTitle the title to be displayed in the dialog
   */
  public void displayInfoMsg(String msg, String dialogTitle) {
    // No throwable is passed, so in EclipseLogger the detail status shown and logged has an empty
    // message.
    IStatus s = displayMsg(ILogger.INFO, msg, null, dialogTitle);
    if (this.isLevelEnabled(ILogger.INFO)) {
      log(s);
    }
  }

  /**
   * Method to determine if FINE level messages are currently enabled (will be logged).
   * 
   * @return Indicates if FINE (trace) messages are currently logged.
   */
  public boolean isTraceEnabled() {
    return this.isLevelEnabled(ILogger.FINE);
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
  public abstract IStatus displayMsg(int level, String msg, Throwable thr, String dialogTitle);

  /**
   * Method to return a ILogger instance for the plugin and class
   * 
   * @param pluginName The name of the plugin to be traced.
   * @param src The source Class asking for trace.
   */
  public ILogger getLogger(String pluginName, Class src) {
    // Returns the factory's cached logger for src, not this instance. A class already cached keeps
    // the plugin ID it was first created with.
    return LoggerFactory.getClassLevelLogger(pluginName, src);
  }

  /**
   * Method to set the plugin ID and class name.
   * 
   * @param pluginName The name of the plugin to be traced.
   * @param src The source Class asking for trace.
   */
  public void setPluginClass(String pluginName, Class src) {
    // pluginID must be set before the lookup below. The fields are replaced, not merged, on a
    // repeated call.
    pluginID = pluginName;
    srcClass = src;
    Bundle bundle = Platform.getBundle(pluginID);
    // A plugin without a resource bundle leaves this null, and getMessage then uses each key
    // itself as the message text.
    resourceBundle = Platform.getResourceBundle(bundle);
  }

  /**
   * Method to retrieve a resource bundle message having the provided key. If there is no message
   * key in the associated resource bundle, then the message location "!msgkey!" will be returned
   * as the message to the logger listeners. If args are provided, then the message key is first
   * format per the args.
   * 
   * @param msgkey The key of the resource bundle message to be retrieved.
   * @param args The replacement argument (s)
   */
  private String getMessage(String msgkey, Object args) {
    // Outcomes: with no bundle the key is the text; with a bundle but no entry a WARNING is logged
    // and the text becomes "!" + key + "!" (key "E01" gives "!E01!"); otherwise the bundle value
    // is used.
    String msg = null;
    try {
      msg = (resourceBundle != null) ? resourceBundle.getString(msgkey) : msgkey;
    } catch (MissingResourceException e) {
      // there is no message having the key
      log(ILogger.WARNING, "Message not found: " + msgkey, null);
      msg = "!" + msgkey + "!"; // denote that such a message key was not
                                // found
    }

    // An Object[] is spread over {0}, {1} and so on, and any other object fills {0} only. A
    // malformed pattern makes MessageFormat throw IllegalArgumentException, which propagates to
    // the caller.
    if (args != null) {
      if (args instanceof Object[]) {
        msg = MessageFormat.format(msg, (Object[]) args);
      } else {
        msg = MessageFormat.format(msg, args);
      }
    }
    return msg;
  }

}
