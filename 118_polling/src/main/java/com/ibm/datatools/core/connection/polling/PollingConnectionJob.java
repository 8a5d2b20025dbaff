package com.ibm.datatools.core.connection.polling;

import com.ibm.datatools.core.connection.polling.i18n.Messages;
import com.ibm.datatools.core.connection.polling.validation.ConnectionValidatorService;
import com.ibm.datatools.core.connection.polling.validation.IConnectionValidator;

import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is in charge of checking the validity of a connection
 * with other designated validation methods
 * 
 */
@SuppressWarnings("restriction")
public class PollingConnectionJob extends Job {
	
	private IConnectionProfile profile;
	private IConnectionValidator validator;
	private IPollingConnection pollingConnection;

	//Messages
	private static String RECONNECT_ATTEMPT = Messages.Polling_RECONNECT_ATTEMPT;
	private static String POLLING = Messages.Polling_POLLING;
	private static String CONNECTION = Messages.Polling_CONNECTION;
	private static String CONNECTION_TO = Messages.Polling_CONNECTION_TO;
	private static String IS_NOT_VALID = Messages.Polling_IS_NOT_VALID;
	private static String OPERATIONS = Messages.Polling_OPERATIONS;
	private static String UNRECOVERABLE = Messages.Polling_UNRECOVERABLE;
	private static String SPACE = " "; //$NON-NLS-1$
	
	public PollingConnectionJob(IPollingConnection pollingConnection, IConnectionProfile profile){
		// The job name reads as POLLING, the profile name and CONNECTION joined by single spaces;
		// it runs as a system job at the lowest (DECORATE) priority so routine polling never
		// competes with user work.
		super(POLLING + SPACE + profile.getName() + SPACE + CONNECTION);
		setSystem(true);
		setPriority(Job.DECORATE);
		this.profile = profile;
		this.pollingConnection = pollingConnection;
		// Resolved once at construction from the profile's vendor property; a null result makes
		// every run return CANCEL_STATUS without validating.
		this.validator = findValidator(profile);
	}
	
	/**
	 * Maps the outcome to a status the listener acts on: OK when valid, WARNING when invalid (with
	 * the SQLException if one was thrown), CANCEL_STATUS when cancelled or no validator exists.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;

		Activator.log(Activator.TRACE.ENTRY, this, profile.getName(), "Polling Connection Job starting"); //$NON-NLS-1$
		
		try {
			
			if(!monitor.isCanceled() && validator != null){
				
				// A null result without an exception counts as invalid, the same as a thrown
				// SQLException.
				Object result = validator.validate(profile);
				
				//if the validator didn't throw an exception but the result is null, the connection is invalid
				if (result == null){
					
					pollingConnection.setValid(false);
					
					status = generateWarningStatus(null);
				}
				//else the connection is a success :)
				else {
					pollingConnection.setValid(true);
					
					Activator.log(Activator.TRACE.INFO, this, profile.getName(), "Validation Successful"); //$NON-NLS-1$
				}
				
			}
			//if the monitor has been cancelled or there is no validator, do nothing
			else {
				status = Status.CANCEL_STATUS;
			}
			
		} catch (SQLException sqle){
			
			pollingConnection.setValid(false);
			
			Activator.log(Activator.TRACE.INFO, this, profile.getName(), "Validation Unsuccessful"); //$NON-NLS-1$
			
			status = generateWarningStatus(sqle);
		} 

		return status;
	}
	
	
	/**
	 * sqle may be null when the validator returned null; the resulting status then carries no
	 * exception.
	 */
	private IStatus generateWarningStatus(SQLException sqle) {
		
		String message = null;
		
		//if the exception thrown was a result of an unrecoverable reason, then display a different message
		if (sqle instanceof UnrecoverableSQLException){
			// UnrecoverableSQLException gets its own message, and that message never mentions the
			// reconnect attempt.
			message = Messages.bind(UNRECOVERABLE, profile.getName());
		}
		else {
			message = CONNECTION_TO + SPACE + profile.getName() + SPACE + 
					IS_NOT_VALID + SPACE + OPERATIONS;
			
			if (pollingConnection.isAutomaticReconnect()){
				message += SPACE + RECONNECT_ATTEMPT + "...";  //$NON-NLS-1$
			}
		}
		
		
		return PollingConnectionStatus.createWarningStatus(message, sqle);
	}
	
	
	/**
	 * Finds and returns a validator that can be used for the IConnectionProfile passed as an argument. 
	 * Returns null if no validator is found
	 * 
	 * @param profile the profile whose vendor selects the validator
	 * @return the validator, or null
	 */
	public static IConnectionValidator findValidator(IConnectionProfile profile) {
		
		String vendor = profile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.vendor"); 
		IConnectionValidator validator = ConnectionValidatorService.getConnectionValidator(vendor);
		
		return validator;
	}
	
	
	//===================================			convenience methods			=======================================
	
	/**
	 * Allows a user to set a custom connection validator for this specific profile
	 * @param customVendor the vendor whose validator should be used
	 */
	public void setCustomValidator(String customVendor){
		// An unknown vendor sets the validator to null, which stops validation on later runs.
		validator = ConnectionValidatorService.getConnectionValidator(customVendor);
	}

	/**
	 * Returns the name of the connection validator being used or null if no validator is found
	 */
	public String getValidatorName(){
		
		if (validator != null){
			return validator.getClass().getName();
		}
		
		return null;
	}
	
	
    /**
     * True only in the SLEEPING state, not when waiting or running.
     */
    public boolean isSleeping(){
    	if (getState() == Job.SLEEPING){
    		return true;
    	}
    	
    	return false;
    }
}
