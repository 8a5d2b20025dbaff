package com.ibm.datatools.core.connection.polling;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator.  Contains tracing and logging capabilities for connection polling.
 */
public class Activator extends Plugin {

    // The plug-in ID
    public static final String PLUGIN_ID = "com.ibm.datatools.core.connection.polling"; //$NON-NLS-1$

    // The shared instance
    private static Activator plugin;
    /**
     * Created only when tracing first turns on. Stays null when tracing is off, so every use of it
     * must sit behind a check of isTracing().
     */
    private static Logger logger;
    /**
     * Null means the debug option has not been read yet. After the first isTracing() call it holds
     * the cached answer, so later changes to the option are not seen.
     */
    private static Boolean isTraceOn;
    
    // Trace types
    public enum TRACE {
      ENTRY,  // Log method entry
      INFO,   // Log informatory message
      ERROR,  // Log error
      EXIT  // Log method exit
    };

    private static String SPACE = " ";
    private static String COLON = ":";

    /**
     * The constructor
     */
    public Activator() {
        super();
    }

    /* 
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    /* 
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {

        // Remove log's handlers
        Handler handlers [] = null;

        // Removes the handlers so that a FileHandler added by isTracing() is not left attached
        // once the bundle stops. The logger is null if tracing never turned on.
        if (logger != null) {
            handlers = logger.getHandlers();
            for (Handler handler : handlers){
                if (handler != null){
                    logger.removeHandler(handler);
                    handler.close();
                }
            }
        }
        synchronized (Activator.class) {
            // Read the debug options again if the bundle is started later
            isTraceOn = null;
        }
        plugin = null;
        super.stop(context);
    }
    
    /**
     * Log message 
     * 
     * @param type
     * @param source
     * @param messages
     */
    public static void log(TRACE type, Object source, String... messages) {
        // Only the class name of source is used. A null source throws a NullPointerException here,
        // even when tracing is off.
        internalLog (type, source.getClass().getName(), messages);
    }

    /**
     * Log message 
     *  
     * @param type
     * @param className
     * @param messages
     */
    private static void internalLog (TRACE type, String className, String... messages) {

        // Check trace option
        if (!isTracing()) {
            return;
        }

        // Append multiple messages if necessary
        String message = null;
        StringBuffer messageBuffer = null;

        // A null varargs array, as from log(type, source, (String[]) null), logs nothing. An empty
        // array still logs the class name and colon.
        if (messages == null) {
            return;
        } else if (messages.length != 1) {

            // Append all messages
            messageBuffer = new StringBuffer();
            // With zero or several messages, each part is followed by a space. For example, ("a",
            // "b") gives "Cls: a b ".
            messageBuffer.append(className + COLON + SPACE);

            for (String current:messages) {
                messageBuffer.append(current);
                messageBuffer.append(SPACE);
            }
            message = messageBuffer.toString();
        } else {
            message = className + COLON + SPACE + messages[0];
        }
        logMessage (type, message);
    }

    /**
     * Write the message with proper prefix.
     * 
     * @param type
     * @param message
     * 
     */
    private static void logMessage (TRACE type, String message) {

        // Prefixes the current thread name, so interleaved lines from polling and reconnect jobs
        // can be told apart.
        StringBuffer buffer = new StringBuffer();
        buffer.append(Thread.currentThread().getName());
        buffer.append(SPACE);

        // Append message
        switch (type) {

        case INFO:
            buffer.append(message);
            logger.log(Level.INFO, buffer.toString());
            break;
        case ENTRY:
            // Append indicator
            buffer.append("  --> ENTRY  ");
            buffer.append(message);
            // ENTRY and EXIT log at FINER. They only appear because isTracing() sets both the
            // logger and the handler to Level.ALL.
            logger.log(Level.FINER, buffer.toString());
            break;

        case EXIT:
            // Append indicator
            buffer.append("  EXIT -->  ");
            buffer.append(message);
            logger.log(Level.FINER, buffer.toString());
            break;

        case ERROR:
            buffer.append(message);
            logger.log(Level.SEVERE, buffer.toString());
            break;

        default: 
            //	Do nothing
            break;
        }
    }

    /**
     * isTracing indicates whether runtime trace is needed or not.  Trace is
     * turned on through the platform debug options.
     * 
     * @return boolean
     */
    public static synchronized boolean isTracing () {

        if (isTraceOn != null) {
            // Return trace switch
            return isTraceOn;
        }

        //  Check platform trace options
        String debug = Platform.getDebugOption (PLUGIN_ID + "/debug");

        // Any value other than a case-insensitive "true" counts as off.
        isTraceOn = (debug == null) ? Boolean.FALSE : Boolean
                .parseBoolean(debug) ? Boolean.TRUE : Boolean.FALSE;

        if (isTraceOn){

            logger = Logger.getLogger(PLUGIN_ID);

            // Add handler as required
            Handler handler = new ConsoleHandler();

            // Check if debug to file is enabled
            String forFile = Platform.getDebugOption (PLUGIN_ID + "/debug/toFile");

            if (forFile != null) {
                boolean isToFile = Boolean.parseBoolean(forFile);

                if (isToFile) {
                    // Get file path
                    String filePath = Platform.getDebugOption (PLUGIN_ID + "/debug/filePath");
                    // Override handler for file
                    try {
                        // Appends to the file. If filePath is missing or the file cannot be
                        // opened, the console handler is kept and a note is printed to stderr.
                        handler = new FileHandler(filePath, true);
                    } catch (IOException ioe) {
                        // Log the error
                        System.err.println("Console logging enabled.  Could not enable debug to file <" + 
                                filePath + "> due to IOException: " + ioe);
                    } catch (NullPointerException npe) {
                        System.err.println("Console logging enabled.  Could not enable debug to file <" + 
                                filePath + ">: no file path given");
                    }
                }
            }

            handler.setLevel(Level.ALL);
            handler.setFormatter(new SimpleFormatter());
            logger.addHandler(handler);
            // Stops the parent handlers from printing every record a second time on the console.
            logger.setLevel(Level.ALL);

            // Turn off parent handlers
            logger.setUseParentHandlers(false);
        }	

        // Return trace switch
        return isTraceOn;
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static Activator getDefault() {
        return plugin;
    }

}
