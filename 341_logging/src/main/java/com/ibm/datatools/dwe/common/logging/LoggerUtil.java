package com.ibm.datatools.dwe.common.logging;

import com.ibm.datatools.dwe.common.logging.internal.LoggerFactory;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/*** 
 * This class is a utility class for the Logger Class
 *
 */
public class LoggerUtil {

	/**
	 * Display Error Message.
	 * 
	 * @param pluginID The logging plugin ID
	 * @param dialogTitle The title of the Error dialog
	 * @param thr The exception
	 * @param errorMessage The error message
	 * @param logger The ILogger Instance
	 */
	public static void displayError( String pluginID, String dialogTitle, Throwable thr, String errorMessage,
			ILogger logger )
	{
		// Same dialog-and-log sequence as EclipseLogger.displayMsg, but always at ERROR severity
		// and with code 0 on the logged status.
		Status status;
		MultiStatus multiStatus;
		String detailedMessage = "";
		// Get a multi status to hold the status and exception

		multiStatus = new MultiStatus( pluginID, IStatus.ERROR, errorMessage, thr );
		// If there is an exception get the detailed message to show
		if ( thr != null )
		{
			// Some throwables have no message, so toString supplies the class name instead.
			// Without a throwable the child status carries an empty message.
			if ( thr.getLocalizedMessage() != null )
			{
				detailedMessage = thr.getLocalizedMessage();
			}
			else
			{
				detailedMessage = thr.toString();
			}
		}
		// Add a new status with the detailed message to the multi status
		status = new Status( IStatus.ERROR, pluginID, 0, detailedMessage, thr );
		multiStatus.add( status );

		// Get the shell
		Shell shell = null;
		// With no workbench or no active window the chain throws. The dialog then opens with a
		// null parent shell.
		try
		{
			shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		}
		catch ( Exception e )
		{
			// NO OP
		}

		// Open an error dialog backed by a multi status with the detailed
		// error message and exception stack trace
		ErrorDialog.openError( shell, dialogTitle, null, multiStatus );
		// Runs after the modal dialog is dismissed. Only the child status is logged, not the
		// multi-status.
		logger.log( status );
	}

	/**
	 * Adds an informational message to the plugin error log file.
	 * 
	 * @param msg The message to be logged
	 *  
	 */
	public static void addInfoToErrorLog( String msg )
	{
		addToErrorLog( ILogger.INFO, msg, null );
	}

	/**
	 * Adds a warning message to the plugin error log file.
	 * 
	 * @param msg The message to be logged
	 * @param thr The exception to be logged, in addition to the message
	 * 
	 */
	public static void addWarningToErrorLog( String msg, Throwable thr )
	{
		addToErrorLog( ILogger.WARNING, msg, thr );
	}

	/**
	 * Adds a message to the plugin error log file.
	 * 
	 * @param level The level of the message to be logged
	 * @param msg The message to be logged
	 * @param thr An exception to be logged, in addition to the message
	 * 
	 */
	public static void addToErrorLog( int level, String msg, Throwable thr )
	{
		// Always the global logger, so entries are tagged with the logging plugin ID and the
		// "LoggerFactory: " prefix. A FINE or FINEST level goes to the trace file, not the error
		// log.
		ILogger eclErrorLog = LoggerFactory.getGlobalLogger();
		eclErrorLog.log( level, msg, thr );
	}
}
