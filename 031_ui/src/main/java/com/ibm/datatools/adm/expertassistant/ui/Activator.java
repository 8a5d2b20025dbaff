package com.ibm.datatools.adm.expertassistant.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Used as the prefix for every debug option this class reads, such as "/debug",
	 * "/debug/toFile", "/debug/filePath" and "/debug/performance".
	 */
	public static final String     PLUGIN_ID = "com.ibm.datatools.adm.expertassistant.ui"; //$NON-NLS-1$

  /** The common logger.
   */
	private static Logger logger = null;

  /** Input parameter 'trace mode on' setting, <code>null</code> until it has been evaluated.
   */
	private static Boolean traceOn = null;
	
  /** Input parameter 'trace performance on' setting, <code>false</code> if the parameter was not provided.
   */
	private static boolean performanceOn = false;

	/**
	 * trace type enumeration
	 * ENTRY log-level("<") - marks the beginning of a unit-of-work
	 * EXIT log-level(">") - marks the end of a unit-of-work
	 * ERROR log-level("ERR") - marks a successful error-path ... not necessarily an exception
	 * INFO log-level("...") - marks a step in the unit-of-work
	 */
	public static enum TRACE {ENTRY, INFO, ERROR, EXIT};


	// The shared instance
	private static Activator plugin;

	
	
	/**
	 * The constructor
	 */
	public Activator() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault() returns null until the bundle has
		// started.
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault() already returns null while shutdown is in
		// progress.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

  /**
   * Write the message text to the log with the given severity code. The actual exception, if provided, is logged
   * along with the message.
   * 
   * @param severity the severity of the message, see {@link IStatus} for details.
   * @param code the integer code of the message.
   * @param message the message text.
   * @param ex the exception to log, could be <code>null</code>.
   */
	public void writeLog(int severity, int code, String message, Throwable ex) {
		if (message == null) {
			// A null message becomes empty text, so every Status written here carries a message
			// string.
			message = "";
		}
		getLog().log(new Status(severity, 
                            getUniqueIdentifier(), 
                            code,
                            message, 
                            ex));
	}

  /**
   * @return the plug-in unique ID.
   */
  public static String getUniqueIdentifier()
  {
      // Goes through getDefault(), so before start or after stop this throws NullPointerException.
      return getDefault().getBundle().getSymbolicName();
  }

  /**
   * Log the message with the given severity, code, exception all wrapped into {@link Status} object.
   *
   * @param severity the log severity.
   * @param code the message code.
   * @param meassage the message text.
   * @param ex the exception to log, could be null.
   */
  public static void log(int severity, int code, String meassage, Throwable ex)
  {
    // With tracing on, this bypasses the platform log. The exception is dropped and severity is
    // reduced to either ERROR or INFO.
    if (!isTraceOn())
    {
      log(new Status(severity, getUniqueIdentifier(), code, meassage, ex));
    }
    else
    {
      // Translate severity
      if (severity == Status.ERROR)
      {
        // TODO Write the exception
        log(TRACE.ERROR, meassage);
      }
      else
      {                
        log(TRACE.INFO, meassage);
      }
    }
  }


  /**
   * Write the provided {@link IStatus} to the log.
   *
   * @param status the status to log.
   */
  public static void log(IStatus status)
  {
    // Writes through the resources plug-in's log rather than this plug-in's own log.
    ResourcesPlugin.getPlugin().getLog().log(status);
  }

  /**
   * @return <code>true</code> if the common tracer should be turned on.
   */
  public static synchronized boolean isTraceOn()
  {
    // Evaluated only once. Later changes to the debug options have no effect, and the logger and
    // its handler are configured only once.
    if (traceOn != null)
    {
      return traceOn;
    }

    String debugParmVal =
      Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$

    // Only the value "true", in any letter case, turns tracing on. A missing option or any other
    // value turns it off.
    traceOn =
      debugParmVal != null && Boolean.parseBoolean(debugParmVal) ? Boolean.TRUE : Boolean.FALSE;

    // If tracing enabled, need to initialize logger
    if (traceOn)
    {
      logger = Logger.getLogger(PLUGIN_ID); //$NON-NLS-N$

      // Create a handler to use in java logger
      Handler logHandler = new ConsoleHandler();
      // Writing the log into the configured file
      debugParmVal =
        Platform.getDebugOption(PLUGIN_ID + "/debug/toFile"); //$NON-NLS-N$
      if (debugParmVal != null && Boolean.parseBoolean(debugParmVal))
      {
        String logFilePathVal =
          Platform.getDebugOption(PLUGIN_ID + "/debug/filePath"); //$NON-NLS-1$
        try
        {
          // Appends to the file named by the filePath option. If opening it fails, the console
          // handler created above stays in use.
          logHandler = new FileHandler(logFilePathVal, true);
        }
        catch (Exception e)
        {
      	/* BEGIN_DEBUG_ONLY */
      	// Warning! This exception message is going to the system err stream.
          System.err
            .println("Using console output while failing to enable debug to file <" + logFilePathVal + "> due to exception: " + e);//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
          /* END_DEBUG_ONLY */
        }
      }

      // Collecting performance data
      debugParmVal =
        Platform.getDebugOption(PLUGIN_ID + "/debug/performance"); //$NON-NLS-N$
      // Read only when tracing is on, so it remains false whenever tracing is off.
      performanceOn =
        debugParmVal != null && Boolean.parseBoolean(debugParmVal) ? true : false;

      // Set simple formatter for the plain text output
      logHandler.setLevel(Level.ALL);
      logHandler.setFormatter(new SimpleFormatter());

      logger.addHandler(logHandler);

      // Both logger and handler are set to ALL so that FINER entry and exit messages are not
      // filtered out.
      logger.setLevel(Level.ALL);
      // Keeps trace lines from also reaching the parent handlers, which would duplicate them.
      logger.setUseParentHandlers(false);
    }

    return traceOn;
  }

  /**
   * Write the trace to log. Trace type specifies the type of message to be logged and associated symbol.
   *
   * @param type trace type specifies the type of message to be logged - beginning of an operation,
   *    informational in operation, end of operation, error state in operation.
   * @param messages strings to be concatenated into the traced message.
   */
  public static void log(TRACE type, String... messages)
  {
    // Does nothing when tracing is off. In that case the logger was never created and logMessage
    // would fail.
    if (!isTraceOn() || messages == null)
      return;

    String message = null;
    // Several fragments are joined with no separator, so ("a", "b") becomes "ab". An empty array
    // leaves the message null.
    if (messages.length != 1)
    {
      StringBuffer msgBuff = new StringBuffer();
      for (int i = 0; i < messages.length; i++)
      {
        msgBuff.append(messages[i]);
        message = msgBuff.toString();
      }
    }
    else
    {
      message = messages[0];
    }

    // Performance mode skips the logger and prints timestamped lines straight to standard output.
    if (performanceOn)
    {
      consoleTrace(type, message);
    }
    else
    {
      logMessage(type, message);
    }
  }

  private static void consoleTrace(TRACE type, String message)
  {
    String marker = null;

    switch (type)
    {
      case ENTRY:
        marker = "  <  ";
        break;
      case EXIT:
        marker = "  >  ";
        break;
      case ERROR:
        marker = " ERR ... ";
        break;
      default:
        marker = "     ... ";
        break;
    }

    // Format time up to milliseconds
    StringBuffer traceMsg =
      new StringBuffer(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()));
    traceMsg.append(" - ");
    traceMsg.append(Thread.currentThread().getName());
    // The line reads as time, thread name, marker, then message, for example "12:34:56.789 - main
    // <  open".
    traceMsg.append(marker);
    traceMsg.append(message);

    System.out.println(traceMsg.toString());
    // Flushed right away so that the timestamps match when each line becomes visible.
    System.out.flush();
  }

  /**
   * Only reached after isTraceOn() has returned true, so the logger is already initialized. ENTRY
   * and EXIT are logged at FINER, ERROR at SEVERE and everything else at INFO.
   */
  private static void logMessage(TRACE type, String message)
  {
    StringBuffer logMsg = new StringBuffer(Thread.currentThread().getName());

    switch (type)
    {
      case ENTRY:
        logMsg.append("  <  ");
        logMsg.append(message);

        logger.log(Level.FINER, logMsg.toString());
        break;

      case EXIT:
        logMsg.append("  >  ");
        logMsg.append(message);

        logger.log(Level.FINER, logMsg.toString());
        break;

      case ERROR:
        logMsg.append(" ERR ... ");
        logMsg.append(message);

        logger.log(Level.SEVERE, logMsg.toString());
        break;

      default:
        logMsg.append("     ... ");
        logMsg.append(message);

        logger.log(Level.INFO, logMsg.toString());
        break;
    }
  }

  /*
   * Copyright notice text
   */
  public static String copyright()
  {
    return
    
      "Licensed Materials - Property of Example Corp 5724-L29 " +
      "\u00A9 Copyright Example Corp. 2005, 2009. All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Example Corp.";
  }
}
