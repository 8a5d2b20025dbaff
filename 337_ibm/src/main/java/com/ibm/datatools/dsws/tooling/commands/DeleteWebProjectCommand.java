/*
 * Walks the four model keys in a fixed order. For each key that holds a non-empty name, it deletes
 * that workspace project, contents on disk included, when the project exists. The first
 * CoreException stops the walk with an ERROR status naming that project and leaves the later
 * projects in place.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Deletes, with their contents, the projects the service was last deployed from: its web, EAR, EJB and JMS projects
 * (oldProjectName, oldEarProjectName, oldEjbProjectName, oldJmsProjectName), those that exist.
 */
public class DeleteWebProjectCommand extends DSWSCommand {

	/**
	 * The order of deletion: web project, then EAR, EJB and JMS.
	 */
	static final String[] PROJECT_KEYS = { "oldProjectName", "oldEarProjectName", "oldEjbProjectName", "oldJmsProjectName" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public DeleteWebProjectCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_DELETE_WEB_PROJECTS);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_DELETE_WEB_PROJECTS);
	}

	public IStatus execute(IProgressMonitor monitor) {
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DELETE_WEB_PROJECTS, new Object[] { webServiceName });
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		for (String key : PROJECT_KEYS) {
			String name = (String) model.get(key);
			if (name == null || name.length() == 0) {
				continue;
			}
			IProject project = DSWSProjectUtil.getProject(name);
			try {
				if (project.exists()) {
					// The first true deletes the project's content on disk too; the second forces
					// deletion even when the workspace and the file system are out of sync.
					project.delete(true, true, monitor);
				}
			} catch (CoreException e) {
				DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0,
						NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_DELETE_PROJECT, new Object[] { name, e.getMessage() }), e);
			}
		}
		// Reached only when every named project was deleted or did not exist, so an error return
		// counts no work.
		monitor.worked(100);
		return Status.OK_STATUS;
	}
}
