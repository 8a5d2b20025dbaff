package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;

/**
 * Asynchronous job for DataMovement
 * 
 */
public class DataMovementJob extends Job {

    DataMovement dataMovementObj; 	
	private DataDeploymentExecution execution;
	String errorMessage = null;
	String warningMessage = null;
	String executionMessage = null;

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage
	 *            the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return the warningMessage
	 */
	public String getWarningMessage() {
		return warningMessage;
	}

	/**
	 * @param warningMessage
	 *            the warningMessage to set
	 */
	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}

	/**
	 * @return the executionMessage
	 */
	public String getExecutionMessage() {
		return executionMessage;
	}

	/**
	 * @param executionMessage
	 *            the executionMessage to set
	 */
	public void setExecutionMessage(String executionMessage) {
		this.executionMessage = executionMessage;
	}

	public DataDeploymentExecution getExecution() {
		return execution;
	}

	/**
	 * @return the dataMovementObj
	 */
	public DataMovement getDataMovementObj() {
		return dataMovementObj;
	}

	/**
	 * @param dataMovementObj the dataMovementObj to set
	 */
	public void setDataMovementObj(DataMovement dataMovementObj) {
		this.dataMovementObj = dataMovementObj;
	}
	
	/**
	 * @param name the job name
	 */
	public DataMovementJob(String name) {
		
	    super(name);
	}
	
	/**
	 * Called internally when the job is scheduled
	 * 
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		
	    DataDeployType deploymentType = new DataDeploymentResult();
		ResultsViewAPI outputView = ResultsViewAPI.getInstance();
		// The job must be given a DataMovement through setDataMovementObj before it is scheduled,
		// because run dereferences it at once.
		String msg1 = dataMovementObj.getTargetConnection().getDatabaseName();
		// if the target schema is null, show the default user schema label
		String schemaName = (dataMovementObj.getTargetSchema() == null) ? "DEFAULT USER SCHEMA" : dataMovementObj.getTargetSchema().getName();		
		
		// This same item is registered with the results view, gets its status updates and is
		// passed to the job change listener, so all three refer to one entry.
		OperationCommand outItem = new OperationCommand(
				4, NLS.bind(
						OMMessages.Datamovement_TASK,  new Object[]{msg1}),
				schemaName,
				dataMovementObj.getTargetConnection().getName(),
				dataMovementObj.getTargetConnection().getDatabaseName());		
		
		outputView.createNewInstance(outItem, null);
		
		// Operation is running...
		outputView.updateStatus(outItem, 2); 
		
		//Add the job change listener to capture the Job state changes 
        addJobChangeListener(deploymentType.getJobChangeListener(this, outItem));
		
		// Cleanup in finally runs on both success and failure, including the early return from the
		// catch block.
		try {
			dataMovementObj.doDataMovement();
		}
		catch (Exception e) {		
		    
			setErrorMessage(e.getLocalizedMessage());
			// On failure the status comes from the error message set just above, and the execution
			// message is left unset.
			execution = new DataDeploymentExecution(true, errorMessage,
					warningMessage, executionMessage);
			// Operation has failed...
			outputView.updateStatus(outItem, 6); 
			String msg = NLS.bind(OMMessages.DataMovement_FAILED, null);			
			MessageLogger.writeToLog(4, 0, msg, e, DatamovementPlugin.getDefault());
			
			return execution.getExecutionStatus();
		}
		finally {		    
		    // This clears the cached target factory so the next job picks a factory for its own
		    // database instead of reusing this one.
		    TargetFactory.cleanup();
		    SourceTargetFactory.cleanup();
		}
		
        // This is reached only when doDataMovement did not throw, so the result message is read
        // only after a completed move.
        setExecutionMessage(dataMovementObj.getResultMsg());
        
		execution = new DataDeploymentExecution(true, errorMessage,
				warningMessage, executionMessage);
		 
		return execution.getExecutionStatus();
		
	}			

}
