/*
 * Builds a Datatools status whose title, exception, code and message come from a debugger
 * exception handler rather than straight from the raw throwable. The constructor passes the
 * throwable and connection profile to the handler, then copies the category, SQL code, short
 * message and user action from the returned DebuggerException onto this status.
 */
package com.ibm.datatools.core.status.ui.statushandler.debugger;

import com.ibm.datatools.core.status.ui.exceptionHandler.debugger.DB2DebuggerExceptionHandlerImpl;
import com.ibm.datatools.core.status.ui.exceptionHandler.debugger.DebuggerException;
import com.ibm.datatools.core.status.ui.exceptionHandler.debugger.DebuggerExceptionHandler;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;

public class DebuggerStatus extends DatatoolsStatus {
	/**
	 * Line separator used to place one blank line between the short message and the user action.
	 */
	public static String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
	/**
	 * Holds the handler's category; DebuggerStatusHandler reads it to set the dialog title
	 * property.
	 */
	private String title;

	public DebuggerStatus(
			int severity,
			String pluginId,
			Throwable throwable,
			IConnectionProfile cp,
			IConnection connection) {
		super(severity, pluginId, throwable, cp, connection);		
		DebuggerExceptionHandler debuggerExceptionHandler = new DB2DebuggerExceptionHandlerImpl();
		
		if (debuggerExceptionHandler != null) {
			DebuggerException handledException = null;
			// The handler returns an Object, so it is narrowed to DebuggerException before its
			// fields are read.
			Object obj =
				debuggerExceptionHandler.generateConnectionException(
					throwable,
					cp);
			if (obj instanceof DebuggerException) {
				handledException = (DebuggerException) obj;
			}
			
			setTitle(handledException.getCategory());
			setException(handledException);
			setCode(handledException.getSqlCode());	
			// The message is the short message, two separators (one blank line), then the user
			// action.
			setMessage(handledException.getShortMessage() + NEWLINE + NEWLINE + handledException.getUserAction()); 							
		}
	}
	
	private void setTitle(String msg) {
		this.title = msg; 
	}
	
	public String getTitle() {
		return title; 
	}
}
