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

/**
 * A task on a data web service (deploy, undeploy, delete, rename): it fills the model with what its commands read and
 * runs them, or starts the jobs that run them in the background.
 */
public abstract class DSWSActionTask {

	protected String taskName;

	protected DSWSDataModel model;

	protected IStatus status = Status.OK_STATUS;

	public DSWSActionTask(String taskName) {
		this.taskName = taskName;
	}

	public IStatus execute() {
		return doTask(new NullProgressMonitor());
	}

	/**
	 * Runs a command on the task's model unless the task was canceled: a canceled status is passed on, a canceled
	 * monitor cancels the rest.
	 */
	protected IStatus doCommand(DSWSCommand cmd, IProgressMonitor monitor, IStatus status) {
		if (status.getSeverity() == IStatus.CANCEL) {
			return status;
		}
		if (monitor.isCanceled()) {
			DSWSToolingUI.getDefault().writeLog(IStatus.CANCEL, 0,
					NLS.bind(DSWSToolingUIMessages.MSG_INFO_COMMAND_CANCELED_BY_USER, new Object[] { cmd.getName() }), null, false);
			return Status.CANCEL_STATUS;
		}
		cmd.setModel(model);
		return cmd.execute(monitor);
	}

	public IStatus doTask(IProgressMonitor monitor) {
		return Status.OK_STATUS;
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
