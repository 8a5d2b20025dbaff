package com.ibm.pdq.tools.internal;

import com.ibm.db2.jcc.DB2Connection;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.DataPrintWriter;
import com.ibm.pdq.runtime.internal.trace.GeneratorLogFormatter;
import com.ibm.pdq.runtime.internal.trace.Log;
import com.ibm.pdq.runtime.internal.trace.PrintWriterHandler;
import com.ibm.pdq.tools.DataVersion;

import java.io.File;
import java.io.PrintWriter;
import java.security.PrivilegedActionException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Thread specific logging configuration for the tools.
 * Errors inside this class are reported with printStackTrace rather than through the logger.
 */
public class ToolsLogger {

	/**
	 * Holds the logger and the trace writers for one thread.
	 */
	protected static class ToolsLoggerLocator {
		protected final Logger logger_;
		protected final boolean isDefaultLogger_;
		ToolsLoggerLocator(Logger logger) {
			if (null == logger) {
				isDefaultLogger_ = true;
				logger_ = 	Logger.getLogger(TOOLS_LOGGER_NAME);
			} else {
				isDefaultLogger_ = false;
				logger_ = logger;
			}
			// Records never reach the parent handlers, so output goes only to handlers attached to
			// this logger.
			logger_.setUseParentHandlers(false);
		}
		
		protected PrintWriterHandler fileHandlerUsed = null;
		protected DataPrintWriter printWriterForDriverTrace_ = null;
		protected boolean isDriverManagerLogSet = false;
		protected PrintWriter oldDriverManagerLogWriter_ = null;
		protected boolean isJccConnectionLogSet = false;
		protected PrintWriter oldJccConnectionLogWriter_ = null;		
	}
	
	private static final ThreadLocal<ToolsLoggerLocator> locatorThreadLocal = new ThreadLocal<ToolsLoggerLocator>();
	private static final String TOOLS_LOGGER_NAME = "com.ibm.pdq.tools";
	/**
	 * This locator is shared by every thread that has no trace options and wraps the named logger.
	 * TOOLS_LOGGER_NAME is a compile-time constant, so it is usable here during static
	 * initialization.
	 */
	private static final ToolsLoggerLocator defaultLoggerLocator = new ToolsLoggerLocator(null);
	/**
	 * Locators that currently have the DriverManager log attached, in attach order. Guarded by the
	 * class lock.
	 */
	private static final List<ToolsLoggerLocator> driverManagerLogAttachers_ = new ArrayList<ToolsLoggerLocator>();

	public static final Logger getLogger() {
		ToolsLoggerLocator locator = (ToolsLoggerLocator) locatorThreadLocal.get();
		// Threads that never ran configureLogger, or whose own logger was cleaned up, fall back to
		// the shared default logger.
		return (null != locator) ? locator.logger_ : defaultLoggerLocator.logger_;
	}
	
	public static boolean isAUtilityRunning() {
		// This is also true when the thread only holds the default locator. Cleanup leaves that
		// entry in place, so it stays true afterwards.
		return (null != (ToolsLoggerLocator) locatorThreadLocal.get());
	}

	/**
	 * configure the logger at the beginning of a utility  
	 * @param traceFile the name of the trace file, may that null
	 * @param traceLevel the trace level way be null
	 */
	public static synchronized void configureLogger(String traceFile, String traceLevel, boolean  attachDriverManagerLog) {
	    // The class lock serializes configuration and cleanup across threads, since the
	    // DriverManager log writer being swapped is global to the JVM.
	    try {

		    ToolsLogger.ToolsLoggerLocator locator = (ToolsLogger.ToolsLoggerLocator) locatorThreadLocal.get();

		    if (null == locator) {
		    	locator = defaultLoggerLocator;
		    	locatorThreadLocal.set(locator);
		    }
		    
		    // A thread that already has its own logger keeps it unchanged. With neither a file nor
		    // a level, the thread stays on the shared default logger but is still marked as
		    // running a utility.
		    if (!locator.isDefaultLogger_ || (null == traceFile && null == traceLevel)) {
		    	return;
		    }
		    
		    /*
		     * the locator is the default locator, a new anonymous logger has to be created
		     */
		    locator = new ToolsLogger.ToolsLoggerLocator(Logger.getAnonymousLogger());
		    // An anonymous logger per thread keeps one thread's handlers and level from affecting
		    // other threads or the named logger.
		    locatorThreadLocal.set(locator);
		    
	       Logger logger = locator.logger_;
	       
	       Level level = Log.getLevelFromPropertyValue(traceLevel);       
	        
	       //if specified a file name, log to the file with the specified level
	       //otherwise, log to the console, with the specified level
	       if ((traceFile != null) && (level != null && !Level.OFF.equals(level))){	           
	               //create non-existing directories, then create logging dir.s           
	               File file = new File(traceFile);
	               // This is null when the trace file name has no directory part, e.g.
	               // "trace.log".
	               File dir = file.getParentFile();
	               if (dir != null){
	                   dir.mkdirs();//create the non-existing directories
	               }            
	              
	               // Each increment is matched by the decrement in cleanup, and the writer is
	               // closed only when the count drops below 1.
	               locator.printWriterForDriverTrace_ = DataLogger.getPrintWriter(traceFile, true);
	               locator.printWriterForDriverTrace_.incrementUserCount();
	               
	               // The handler wraps the same writer that later becomes the DriverManager and
	               // JCC log writer, so all output lands in one file.
	               locator.fileHandlerUsed = new PrintWriterHandler(locator.printWriterForDriverTrace_, level);             
	               locator.fileHandlerUsed.setFormatter(new GeneratorLogFormatter());
	               logger.addHandler(locator.fileHandlerUsed);            
	               if (level != logger.getLevel()){
	                   //update the level of the file handler and of the logger
	                   locator.fileHandlerUsed.setLevel(level);
	                   logger.setLevel(level); 
	               }	                
	       }else if (traceLevel != null){ //always have the level specified, to enable the console logs
	           // A new anonymous logger starts without handlers, so this normally adds a fresh
	           // ConsoleHandler.
	           Handler[] handlers = logger.getHandlers();
	           boolean foundConsoleHandler = false;
	           for (int i=0; i<handlers.length; i++){
	               if (handlers[i] instanceof ConsoleHandler){
	                   handlers[i].setLevel(level);
	                   foundConsoleHandler = true;
	                   break;
	               }                
	           }
	           if (!foundConsoleHandler){
	               //register console handler at level specified
	               ConsoleHandler consoleHandler = new ConsoleHandler(); 
	               consoleHandler.setFormatter(new GeneratorLogFormatter());
	               consoleHandler.setLevel(level);
	               logger.addHandler(consoleHandler);            
	           }
	           if (level != logger.getLevel()){	            
	               logger.setLevel(level);
	           }
	       }       
	       
	       //always log configuration information
	       logger.log(Level.CONFIG, DataVersion.getConfiguration()); 
	       // This has an effect only when a trace file was opened above.
	       attachDriverManagerLog(locator, attachDriverManagerLog);
	    } catch (PrivilegedActionException e) {
	        e.printStackTrace();
	    } catch (Throwable e) {
		     e.printStackTrace();
		    }
	}
	/**
	 * cleanup after running the utility 
	 * @param con
	 */
	public static synchronized void cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(Connection con) {
		
	    ToolsLogger.ToolsLoggerLocator locator = (ToolsLogger.ToolsLoggerLocator) locatorThreadLocal.get();
	    // The default locator has nothing attached to undo, and its thread-local entry is left as
	    // is.
	    if (null == locator || locator.isDefaultLogger_) {
	    	//nothing to do.
	    	return;
	    }
	    
	    /*
	     * Should not throw exception on any of these calls, but catch just in case
	     */
	    try {
	    	//just set to null
	    	locatorThreadLocal.set(null);
	    } catch (Throwable t) {
	    	t.printStackTrace();
	    } 

	    // The global and connection log writers are restored before the trace writer is closed, so
	    // neither is left pointing at a closed writer.
	    try {
	    	detachDriverManagerLog(locator); 
	    } catch (Throwable t) {
	    	t.printStackTrace();
	    }

	    try {
	    	if (null != con) {
	    		detachConnectionLog(locator, con);
	    	}
	    } catch (Throwable t) {
	    	t.printStackTrace();
	    }
	    
	    /*
	     * if null == fileHandlerUsed it is probably because there were some errors in configuring the handler
	     * Should still proceed but call functions in try-catch.
	     */
        if (null != locator.fileHandlerUsed) {
            try {
            	//close 
            	locator.fileHandlerUsed.close();
            	
            } catch (Throwable t) {
            	t.printStackTrace();
            }

            try {
            	//rem from logger
            	locator.logger_.removeHandler(locator.fileHandlerUsed);

            } catch (Throwable t) {
            	t.printStackTrace();
            }
	        
            // printWriterForDriverTrace_ is set whenever fileHandlerUsed is, since the handler was
            // built from it.
            try {
	            //check if should close
	            if (1 > locator.printWriterForDriverTrace_.decrementUserCount()) {	    
	            	DataLogger.closeAndRemoveDataPrintWriter(locator.printWriterForDriverTrace_);
	            }
	        } catch (Throwable t) {
	        	t.printStackTrace();
	        }
        }
	}

	/**
	 * All the logging output is sent to the printWriterForDriverTrace.
	 * So here we set the DMLogWriter to printWriterForDriverTrace.
	 * Consequently, we try and save the old DMLogWriter so that we can reset it when we are done.
	 *
	 */
	private static void attachDriverManagerLog(ToolsLoggerLocator locator, boolean attachDriverManagerLog) {
        if (attachDriverManagerLog && (null != locator.printWriterForDriverTrace_)) {
          // This may be null; detaching then restores null.
          locator.oldDriverManagerLogWriter_ = DriverManager.getLogWriter();
          locator.isDriverManagerLogSet = true;
          driverManagerLogAttachers_.add(locator);
          DriverManager.setLogWriter(locator.printWriterForDriverTrace_);
        }
	}

	/**
	 * Using the reference to the DM log setting obtained during attachDriverManagerLog, we reset the DM log 
	 */
	private static void detachDriverManagerLog(ToolsLoggerLocator locator) {
		// The flag keeps a detach without a prior attach from replacing the global writer.
		if (locator.isDriverManagerLogSet) {
			int index = driverManagerLogAttachers_.indexOf(locator);
			if (index >= 0 && index < driverManagerLogAttachers_.size() - 1) {
				// A later attacher saved this locator's writer; it restores the writer saved here instead.
				driverManagerLogAttachers_.get(index + 1).oldDriverManagerLogWriter_ = locator.oldDriverManagerLogWriter_;
			} else {
				DriverManager.setLogWriter(locator.oldDriverManagerLogWriter_);
			}
			driverManagerLogAttachers_.remove(locator);
			locator.oldDriverManagerLogWriter_ = null;
			locator.isDriverManagerLogSet = false;
		}		
	}
	
	/**
	 * Sets the JCC log writer of the connection to the generated DataPrintWriter.
	 * This is only done if the thread has its own logger with a trace file.
	 * 
	 * @param con  The connection to note down the log writer
	 */
	public static void attachConnectionLog(Connection con) {
        ToolsLoggerLocator locator = (ToolsLoggerLocator)locatorThreadLocal.get();
		
        // Only a thread-owned logger with a trace file is attached; default-logger threads leave
        // the connection as is.
        if ((null != locator) && !locator.isDefaultLogger_ && (locator.printWriterForDriverTrace_ != null)) {
			try {
				// A missing JCC driver is expected to surface as NoClassDefFoundError from this
				// call, which is ignored.
				attachConnectionLogForJcc(locator, con);
			} catch (NoClassDefFoundError e) {
				//No JCC, nothing to try to do
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Sets the JCC log writer to the original values.
	 * 
	 * @param con The connection to re-set the log writer
	 */
	private static void detachConnectionLog(ToolsLoggerLocator locator, Connection con) {
		try {
			detachConnectionLogForJcc(locator, con);
		} catch (NoClassDefFoundError e) {
			//No JCC, nothing to try to do
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Sets the JCC log writer to the generated DataPrintWriter, saving the old one.
	 * 
	 * @param con  The connection to note down the log writer
	 */
	private static void attachConnectionLogForJcc(ToolsLoggerLocator locator, Connection con) throws SQLException {
        if ((null != con) && (con instanceof com.ibm.db2.jcc.DB2Connection)) {
        	locator.oldJccConnectionLogWriter_ = ((com.ibm.db2.jcc.DB2Connection) con).getJccLogWriter();
        	// The flag is set before the writer is changed, so if the setter throws, detach still
        	// puts back the saved writer.
        	locator.isJccConnectionLogSet = true;
        	((com.ibm.db2.jcc.DB2Connection) con).setJccLogWriter(locator.printWriterForDriverTrace_);
        }
	}

	/**
	 * Sets the JCC log writer to the original values.  
	 * 
	 * @param con The connection to re-set the log writer
	 */
	private static void detachConnectionLogForJcc(ToolsLoggerLocator locator, Connection con) throws SQLException {
        if (null != con) {
    		// There is only one saved writer per thread, so attaching a second connection
    		// overwrites the one saved for the first.
    		if (locator.isJccConnectionLogSet && con instanceof com.ibm.db2.jcc.DB2Connection) {
    			((com.ibm.db2.jcc.DB2Connection) con).setJccLogWriter(locator.oldJccConnectionLogWriter_);
    			locator.oldJccConnectionLogWriter_ = null;
    			locator.isJccConnectionLogSet = false;
    		}
        }
	}

}
