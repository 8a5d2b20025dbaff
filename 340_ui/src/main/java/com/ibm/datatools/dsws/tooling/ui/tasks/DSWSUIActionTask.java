/*
 * Runs a named task as a series of commands that share one data model, checking for cancellation
 * before each command. Callers give the model through setModel, then call execute or doTask, which
 * by default just returns OK.
 */
package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.DSWSCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public abstract class DSWSUIActionTask {
	String taskName;
	DSWSDataModel model;	
	IStatus status;

	
    public DSWSUIActionTask(String taskName) {      
        this.taskName=taskName;        
    }   

	/**
	 * Runs the task with a progress monitor that reports nothing
	 */
	public IStatus execute()
	{
		return doTask(new NullProgressMonitor());
	}
	
	protected IStatus doCommand(DSWSCommand cmd, IProgressMonitor monitor, IStatus status) 
	{
		// Passing the previous status lets chained calls stop once one returns CANCEL; an ERROR
		// status does not stop the next command.
		if (status.getSeverity() == IStatus.CANCEL) 
		
			return status;				
		

		// A cancel request is checked before the command starts, logged with the command's name,
		// and reported as CANCEL_STATUS.
		if (monitor.isCanceled()) {
			// stop command from being executed
			status = Status.CANCEL_STATUS;

			// log message
			String msg = NLS.bind( DSWSToolingUIMessages.MSG_INFO_COMMAND_CANCELED_BY_USER, new Object[]{cmd.getName()});
			DSWSToolingUI.getDefault().writeLog(IStatus.CANCEL, 0, msg, null, false);

			return status;
		}
		// The command gets whatever model setModel last stored, so it must be set before the task
		// runs.
		cmd.setModel(model);
		status = cmd.execute(monitor);
		return status;
	}
	
	public IStatus doTask(IProgressMonitor monitor)
	{
		return Status.OK_STATUS;
	}
	
    private void checkStatus()
    {
    }

	public DSWSDataModel getModel() {
		return model;
	}

	public void setModel(DSWSDataModel model) {
		this.model = model;
	}

	public void setTaskName(String taskName) {
		
		this.taskName = taskName;
	}

   
}
