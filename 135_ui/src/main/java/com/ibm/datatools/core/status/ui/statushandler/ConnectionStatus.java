package com.ibm.datatools.core.status.ui.statushandler;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;
import org.eclipse.datatools.connectivity.ui.status.IConnectionExceptionHandler;

/**
 *Represents a status that is thrown while connecting to a database which conforms to the DatatoolsStatus interface.
 *Populates the data in the status by translating the status logged using the exception handlers.
 */
public class ConnectionStatus extends DatatoolsStatus{
	/**
	 * Platform line separator, used to put a blank line between the short message and the user
	 * action.
	 */
	public static String NEWLINE = System.getProperty("line.separator"); 
	
	private String title;
	
	/**
	 * Constructs a ConnectionStatus object which passes the status content to the registered exception handler.
	 * @param severity the severity.
	 * @param pluginId the plugin id.
	 * @param throwable the exception that triggered this status.
	 * @param profile the connection profile for which this status was triggered.
	 * @param connection the connection for which this status was triggered.
	 */
	public ConnectionStatus(int severity, String pluginId, Throwable throwable, IConnectionProfile profile,
			IConnection connection) {
		super(severity, pluginId, throwable, profile, connection);
		
		// Handlers are looked up by the profile's vendor; with none registered, the status keeps
		// only what the superclass constructor set and the title stays null.
		IConnectionExceptionHandler handler = DatatoolsStatusService.getExceptionHandler(profile);
		if(handler != null){
			SQLException e = handler.generateConnectionException(throwable, profile);
			
			ConnectionException connException = null;
			if(e instanceof ConnectionException){
				connException = (ConnectionException)e;
			}
			if(connException == null){
				return;
			}
			setTitle(connException.getCategory());
			//Populate all the necessary fields.
			
			setException(connException);
			
			// The code is the SQL code passed to the SQLException constructor, not the value set
			// through setSqlCode.
			setCode(connException.getErrorCode());
			
			// String concatenation shows a null short message or user action as the text "null".
			setMessage(connException.getShortMessage() + NEWLINE + NEWLINE + connException.getUserAction());
			
		}

	}
	
	//Merely setting the user-visible portion of this status
	private void setTitle(String category){
		this.title = category;
	}
	public String getTitle(){
		return this.title;
	}
	
	
	
}
