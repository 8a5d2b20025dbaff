package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.messages.OMMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * When a DataDeploymentJob is ran, a DataDeploymentExectution represents status and execution messages  
 * 
 */
public class DataDeploymentExecution {

	private boolean status;
	private String warningMessages;
	private String errorMessages;
	private String executionMessages;
	protected static final String BLANK = "";

	public DataDeploymentExecution(boolean status,
			String warningMessages, String errorMessages,
			String executionMessages) {
		super();
		this.status = status;
		this.warningMessages = warningMessages;
		this.errorMessages = errorMessages;
		this.executionMessages = executionMessages;
	}

	/**
	 * Creates an IStatus from the boolean status passed in the constructor
	 * 
	 * @return IStatus
	 */
	public IStatus getExecutionStatus() {

		// True maps to OK_STATUS and false to CANCEL_STATUS; callers compare against these shared
		// instances by identity.
		return (status) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
	
	public String getExecutionErrorMessages() {
		return errorMessages;
	}
	
	/**
	 * Builds the NLS header and appends the execution messages framed by "***" lines.
	 * 
	 * @return Formatted string of execution messages
	 */
	public String getExecutionMessages()  {
		
		String type = OMMessages.DataMovement_MESSAGES;
		String message = null;
		// The template passed to NLS.bind is null here, so the header comes entirely from the
		// binding.
		message = NLS.bind(message, new String[] { type,OMMessages.DataMovement_DATA });
		
		// The "***" frame is added only when there are non-empty execution messages.
		if (executionMessages != null && !executionMessages.equals(BLANK)) {
			message += OMMessages.DataMovement_NEW_LINE
					+ "***" + OMMessages.DataMovement_NEW_LINE;
			message += executionMessages;
			message += "***" + OMMessages.DataMovement_NEW_LINE;
		}

		return message;

	}

	public String getExecutionWarningMessages() {
		return warningMessages;
	}
}
