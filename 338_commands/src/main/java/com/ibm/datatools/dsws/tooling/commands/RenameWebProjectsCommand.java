/*
 * Renames a web service's Web and EAR projects from names built out of the model's old data
 * project and service names to the model's new project names. execute logs and reports the step,
 * renames the Web project first, and renames the EAR project only when that returned OK. rename
 * skips any project it has nothing to do for and turns a failed move into an error status.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Renames the web and EAR projects of a renamed web service: those of its old name (dataProjectName,
 * oldWebServiceName, followed by Web and EAR) become webProjectName and earProjectName, those of them that exist.
 */
public class RenameWebProjectsCommand extends DSWSCommand {

	public RenameWebProjectsCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_RENAME_WEB_PROJECTS);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_RENAME_WEB_PROJECTS);
	}

	public IStatus execute(IProgressMonitor monitor) {
		// With dataProjectName "Proj" and oldWebServiceName "Svc", oldName is "ProjSvc", so the
		// projects looked for are "ProjSvcWeb" and "ProjSvcEAR".
		String oldName = (String) model.get("dataProjectName") + (String) model.get("oldWebServiceName"); //$NON-NLS-1$ //$NON-NLS-2$
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_RENAME_WEB_PROJECTS, new Object[] { model.get("oldWebServiceName") }); //$NON-NLS-1$
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		IStatus status = rename(oldName + "Web", (String) model.get("webProjectName"), monitor); //$NON-NLS-1$ //$NON-NLS-2$
		// An error from the Web rename is returned as it is, and the EAR project is left
		// untouched.
		if (status.isOK()) {
			status = rename(oldName + "EAR", (String) model.get("earProjectName"), monitor); //$NON-NLS-1$ //$NON-NLS-2$
		}
		monitor.worked(100);
		return status;
	}

	private IStatus rename(String oldName, String newName, IProgressMonitor monitor) {
		IProject project = DSWSProjectUtil.getProject(oldName);
		// No new name, an unchanged name or an absent project is not a failure: returning OK lets
		// execute carry on.
		if (newName == null || newName.equals(oldName) || !project.exists()) {
			return Status.OK_STATUS;
		}
		try {
			IProjectDescription description = project.getDescription();
			description.setName(newName);
			project.move(description, true, monitor);
			return Status.OK_STATUS;
		} catch (CoreException e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
					NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_RENAME_PROJECT, new Object[] { oldName, newName, e.getMessage() }), e);
		}
	}
}
