package com.ibm.datatools.core.connection.polling;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is responsible to handling Status outputs
 * 
 *
 */
public class PollingConnectionStatus {
	
	
	/**
	 * Logs an info message
	 * 
	 * @param message
	 */
	public static void logInfo(String message){
		// Info and warning statuses are logged immediately, while the create methods only build a
		// status for the caller to return or log.
		IStatus status = new Status(IStatus.INFO,
				Activator.getDefault().getBundle().getSymbolicName(), 
				message, null);
		log(status);
	}
	
	
	/**
	 * Logs a warning together with its exception
	 * 
	 * @param message
	 * @param exception
	 */
	public static void logWarning(String message, Exception exception){
		IStatus status = new Status(IStatus.WARNING,
				Activator.getDefault().getBundle().getSymbolicName(), 
				message, exception);
		log(status);
	}
	
	
	public static IStatus createErrorStatus(String message, Exception exception){
		return new Status(IStatus.ERROR,
				Activator.getDefault().getBundle().getSymbolicName(), 
				message, exception);	
	}	
	
	
	public static IStatus createWarningStatus(String message, Exception exception) {
		return new Status(IStatus.WARNING,
				Activator.getDefault().getBundle().getSymbolicName(), 
				message, exception);
	}
	
	
	private static void log(IStatus status){
		Activator.getDefault().getLog().log(status);
	}

}
