package com.ibm.datatools.dwe.common.logging.internal;

import com.ibm.datatools.dwe.common.logging.ILogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * This class is responsible for handling all the details of managing the Java Logger class.
 * 
 * It is implemented as wrapper class of the local logger and allows the number of trace destinations to be controlled.
 */
public class TraceManager {

  /**
   * The Name of the trace console
   */
  private static final String TRACE_CONSOLE_NAME = "Trace Console"; //$NON-NLS-1$

  /**
   * The Default Trace file name.
   */
  private static final String traceFileNameDefault = "designstudio.trc"; //$NON-NLS-1$


  /**
   * The trace manager static instance indicator.
   */
  private static boolean traceManagerInstanceExists = false;

  /**
   * The Name of the plugin (used to retrieve debug values);
   */
  private static final String tracePluginName = "com.ibm.datatools.dwe.common.logging"; //$NON-NLS-1$
  /**
   * Third and last place getDebugOption looks, after the plugin's own option and the logging
   * plugin's option.
   */
  private static final String tracePluginNameCompatibility = "com.ibm.datatools.common.ui"; //$NON-NLS-1$

  /**
   * Option to indicate whether the trace is enabled.
   */
  private static final String traceDebugOption = "/debug"; //$NON-NLS-1$

  /**
   * Option to indicate which level to set the trace.
   */
  private static final String traceLevelOption = "/debug/level"; //$NON-NLS-1$

  /**
   * Option to indicate whether to append to an existing trace file.
   */
  private static final String traceAppendOption = "/debug/append"; //$NON-NLS-1$

  /**
   * Option to indicate the fully qualified path name of the trace file
   */
  private static final String traceFileNameOption = "/debug/fileName"; //$NON-NLS-1$

  /**
   * Option to indicate the formatter used for the trace file. This can be of (Simple : default,
   * XML)
   */
  private static final String traceFormatOption = "/debug/format"; //$NON-NLS-1$

  /**
   * Option to indicate that the trace should also be sent to the console
   */
  private static final String traceConsoleOption = "/debug/console"; //$NON-NLS-1$

  /**
   * The Java logger instance.
   */
  private Logger logger = null;

  /**
   * The trace file handlers, keyed by file name.
   */
  private static HashMap<String, FileHandler> fileHandlerMap = new HashMap<String, FileHandler>();

  /**
   * Indicates whether to writes trace information to the Console
   */
  private boolean console = false;

  /**
   * The console stream to be used for trace
   */
  private MessageConsoleStream traceConsoleStream = null;

  /**
   * The time that the last log was sent.
   */
  private long timeOfLastTrace = -1;

  /**
   * Constructor for use. This Object is used to initialize the trace.
   * 
   * @param pluginID The Id of the plugin for with the trace manager will manage.
   * @param log The Plugin Log file.
   */
  public TraceManager(String pluginID, ILog log) {
    // All configuration happens here. If setup fails or /debug is absent, the logger stays null,
    // nothing is traceable and log drops every message.
    init(pluginID, log);
  }

  /**
   * Use the debug options specified in the .options file to initialize the logger. Called from the
   * constructor. Add in support for the append into the trace.
   * 
   * @param pluginID The Id of the plugin for which we retrieve debug options.
   * @param log The Plugin Log file.
   */
  protected void init(String pluginID, ILog log) {
    // Get the debug option from the options file for the specific plugin.
    String debugOnOption = getDebugOption(pluginID, traceDebugOption);

    // Only presence counts: any value of the /debug option turns tracing on.
    if (debugOnOption != null) {
      // The trace is being used. Get the trace level from the .option file.
      int level = Level.FINE.intValue();
      // This is a java.util.logging level value (SEVERE 1000, INFO 800, FINE 500, FINER 400,
      // FINEST 300), not an ILogger constant. A non-numeric value keeps the FINE default of 500.
      String levelOption = getDebugOption(pluginID, traceLevelOption);

      // If the value is not null then get the trace level.
      if (levelOption != null) {
        try {
          // Convert the String to a level.
          level = Integer.parseInt(levelOption);
        } catch (Exception e) {
        // An exception was thrown while processing the value in the .option file
        // for the trace level. Set the level to the default.
        }
      }

      // The value is rounded down to the nearest standard level: 450 sets FINER and anything below
      // 300 sets ALL. Any exception in this block is written to the plugin log and leaves
      // traceManagerInstanceExists unchanged.
      try {
        // Check the append option from the options file.
        String appendOption = getDebugOption(pluginID, traceAppendOption);
        // Check if there is a value for the append option in the options file.
        if (appendOption == null) {
          // No value was obtained from the options file. Therefore, set the append option
          // to the default. That is the append option is on.
          appendOption = "true"; //$NON-NLS-1$
        }

        // With the append option off, only the first trace manager created
        // starts a new trace file. Later ones append to the existing
        // trace file.
        boolean append = Boolean.valueOf(appendOption).booleanValue() || traceManagerInstanceExists;

        /*
         * Attempt to obtain the trace file name specified in the .options file.
         */
        String fileName = getDebugOption(pluginID, traceFileNameOption);

        // Check if there was a value in the options file for trace file name.
        if (fileName == null) {
          // There was no value for the trace file name in the options file for this plugin
          // Therefore, construct a trace file name based on the Common Options name.
          // First, obtain the users temp directory.
          String tempDir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$

          // Then, append the default file name to the temp directory.
          fileName = tempDir + File.separator + traceFileNameDefault;
        }

        // Get the local file path.
        fileName = new File(fileName).getAbsolutePath();

        // Verify that the directory exists, if not attempt to create it.
        IPath dir = new Path(fileName).removeLastSegments(1);
        // The root needs no creation. A failed mkdirs is only logged, and the FileHandler
        // constructor then fails and is caught below.
        if (!dir.isRoot() && !dir.toFile().exists() && !dir.toFile().mkdirs()) {
          // Assume this is still acceptable as the failure will happen when trying
          // to create the FileHandler that points to a non-existent directory
          log.log(new Status(IStatus.ERROR, tracePluginName, ILogger.ERROR,
              "Failure to create trace file directory (" //$NON-NLS-1$
                  + dir.toFile().getAbsolutePath() + ")", //$NON-NLS-1$
              null));
        }

        // Obtain the java logger.
        logger = Logger.getLogger(pluginID);

        // Set the level for the java logger.
        if (Level.SEVERE.intValue() <= level) {
          // The logger is at the sever level.
          logger.setLevel(Level.SEVERE);
        } else if (Level.WARNING.intValue() <= level) {
          // The logger is at the warning level.
          logger.setLevel(Level.WARNING);
        } else if (Level.INFO.intValue() <= level) {
          // The logger is at the info level.
          logger.setLevel(Level.INFO);
        } else if (Level.CONFIG.intValue() <= level) {
          // The logger is at the config level.
          logger.setLevel(Level.CONFIG);
        } else if (Level.FINE.intValue() <= level) {
          // The logger is at the fine level.
          logger.setLevel(Level.FINE);
        } else if (Level.FINER.intValue() <= level) {
          // The logger is at the finer level.
          logger.setLevel(Level.FINER);
        } else if (Level.FINEST.intValue() <= level) {
          // The logger is at the finest level.
          logger.setLevel(Level.FINEST);
        } else {
          // The logger is at all levels.
          logger.setLevel(Level.ALL);
        }

        // Get the file handler corresponding to the filename (if any)
        FileHandler fileHandler = fileHandlerMap.get(fileName);

        // Handlers are shared across plugins by absolute file name. The first manager to open a
        // file fixes its append mode and format, and later plugins' format options are ignored for
        // that file. FileHandler treats the name as a pattern, so "%t", "%h", "%g" and "%u" in it
        // are expanded.
        if (fileHandler == null) {
          // Create the file handler and add it to the java logger.
          fileHandler = new FileHandler(fileName, append);

          // Obtain the format for the trace file.
          String traceFormat = getDebugOption(pluginID, traceFormatOption);

          // Determine if XML or Simple formatting should be done.
          boolean xml = traceFormat != null && traceFormat.equalsIgnoreCase("xml"); //$NON-NLS-1$

          // Set the formatter in the file handler.
          Formatter formatter = xml ? (Formatter) new XMLFormatter() : (Formatter) new SimpleFormatter();
          // Only "xml", in any case, selects XMLFormatter. Any other value or no value gives
          // SimpleFormatter.
          fileHandler.setFormatter(formatter);

          // Remember the file handler
          fileHandlerMap.put(fileName, fileHandler);
        }

        // Logger.getLogger(pluginID) returns the same named logger JVM-wide, and records still
        // also reach its parent handlers.
        logger.addHandler(fileHandler);

        // Check the console option from the options file.
        String consoleOption = getDebugOption(pluginID, traceConsoleOption);
        // Check if there is not a value.
        if (consoleOption == null) {
          // No value was obtained from the options file. Make the default to false.
          consoleOption = "false"; //$NON-NLS-1$
        }
        // Set the value of writing to the console.
        console = Boolean.valueOf(consoleOption).booleanValue();

        // Set only after a full success, so a failed first manager does not prevent a later one
        // from starting a fresh file.
        traceManagerInstanceExists = true;

      } catch (FileNotFoundException e) {
        // An File was not found when attempting to create the java logger file handler.
        // Treat this the same as an IO error.
        log.log(new Status(IStatus.ERROR, tracePluginName, ILogger.ERROR, e.getMessage(), e));

      } catch (Exception e) {
        // An IO error occurred when attempting to create the java logger file handler.
        log.log(new Status(IStatus.ERROR, tracePluginName, ILogger.ERROR, e.getMessage(), e));
      }
    }
  }

  /**
   * Indicate whether a message at a given {@link Level}that was logged would be sent to a handler.
   * <p>
   * Leverages java.util.logging.Logger.isLoggable method to indicate if message log levels are enabled or not.
   * 
   * @param filter A filter string from the ILog.traceEnabled method. Ignored.
   * @param level The desired trace level.
   * @return Indication of whether messages at this level would be seen by the current policy.
   */
  public boolean isTraceable(String filter, Level level) {
    // Check if the logger is null.
    if (logger != null) {
      // The logger is not null. Then for the trace filter, check if the specific log level is on.
      return logger.isLoggable(level);
    } else {
      // The logger is null. Therefore, there is no way to log a message.
      return false;
    }
  }

  /**
   * Method to log Eclipse trace information to the debug file.
   * 
   * @param level The level of the message to be logged.
   * @param msg The tracer message.
   */
  public void log(Level level, String msg) {

    // Runs even when the logger is null, so the clock advances for dropped messages too.
    msg = appendTimeDifference(msg);

    // The logger is not null.
    if (logger != null) {
      // Write the message to the java logger.
      logger.log(level, msg);

      // Check whether the console must be used.
      if (console) {
        // Console is requested. Get the message console.
        MessageConsoleStream cs = getTraceConsoleStream();
        // The console stream is created on the first console write.
        if (cs != null) {
          // Write the message to the console if possible.
          cs.println(msg);
        }
      }
    }
  }

  // *******************************************************************
  // * Private Methods
  // *******************************************************************

  /**
   * Get the value of the specified debug option.
   * 
   * @param pluginID The Id of the plugin for which the debug variable is associated with.
   * @param option Option to get.
   * @return returns the option's string value.
   */
  private String getDebugOption(String pluginID, String option) {
    // Check if there is a trace logger trace debug option.
    String traceLogOption = Platform.getDebugOption(pluginID + option);

    // Check if there is not a value for the plugin specific logger.
    if (traceLogOption == null) {
      // Attempt get the trace debug option for the common logging plugin.
      traceLogOption = Platform.getDebugOption(tracePluginName + option);
    }

    if (traceLogOption == null) {
      // Option lookup order: the plugin's own ID, then the logging plugin, then this compatibility
      // ID. The first non-null value wins.
      traceLogOption = Platform.getDebugOption(tracePluginNameCompatibility + option);
    }

    return traceLogOption;
  }

  /**
   * Get the Stream for the trace console.
   * 
   * @return Message console stream.
   */
  private MessageConsoleStream getTraceConsoleStream() {
    // Cached per manager. The console itself is found by name, so all managers write to one "Trace
    // Console", each through its own stream.
    if (traceConsoleStream == null) {
      MessageConsole traceConsole = null;

      // Get the console manager.
      ConsolePlugin consolePlugin = ConsolePlugin.getDefault();
      IConsoleManager consoleManager = consolePlugin.getConsoleManager();

      // Iterate over all the conoles managed by the console manager.
      for (IConsole console : consoleManager.getConsoles()) {

        // Determine if the trace console exists.
        if (TRACE_CONSOLE_NAME.equals(console.getName())) {
          // The Trace Console exists. Therefore, cast the console found to a
          // message console.
          traceConsole = (MessageConsole) console;
          break;
        }
      }

      // Check if the trace console was found.
      if (traceConsole == null) {
        // The trace console was not found. It must be created.
        traceConsole = new MessageConsole(TRACE_CONSOLE_NAME, null);

        // Add the console to the list of consoles.
        consoleManager.addConsoles(new IConsole[] { traceConsole });
      }

      // Using the trace console create a stream on which to write messages.
      traceConsoleStream = traceConsole.newMessageStream();
    }

    // Return the output stream for the trace console.
    return traceConsoleStream;
  }

  /**
   * Append the time difference between this log and the last log.
   * 
   * @param msg The message to append time difference to.
   * @return The new message with time difference appended.
   */
  private String appendTimeDifference(String msg) {
    // The first message gets no prefix; it only starts the clock.
    if (timeOfLastTrace < 0) {
      // Set the time of the last trace if no trace has occurred.
      timeOfLastTrace = System.currentTimeMillis();
    } else {
      // Obtain the current time.
      long timeOfThisTrace = System.currentTimeMillis();

      // Determine what the difference is between the time this trace is being sent
      // and the previous time trace was sent.
      long difference = timeOfThisTrace - timeOfLastTrace;

      // Limit the difference to 99999
      if (difference >= 100000) {
        // Capped so the value fits in five digits, shown as at most "[99.999] ".
        difference = 99999;
      }

      // Set the time of the last trace to the time of this trace.
      timeOfLastTrace = timeOfThisTrace;

      // Format the difference as a string.
      // XX.YYY
      // XX - Seconds : Range 0 - 99
      // YYY - Milliseconds
      String diff = "0000" + String.valueOf(difference); //$NON-NLS-1$
      // The last five digits of the zero-padded value are kept. For example, 1234 ms gives
      // "00001234", then "01234", then "[01.234] ", and 0 ms gives "[00.000] ".
      diff = diff.substring(diff.length() - 5, diff.length());
      diff = "[" + diff.substring(0, 2) + "." + diff.substring(2, 5) + "] ";

      // Insert time difference into the trace message.
      msg = diff + msg;
    }
    return msg;
  }

}
