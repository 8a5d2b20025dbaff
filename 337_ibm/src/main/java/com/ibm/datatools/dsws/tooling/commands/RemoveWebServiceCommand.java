/*
 * Takes the server kind from the metadata and picks the project to take off the server: the web
 * project for Tomcat, else the EAR project. The project is found by its old name in the model or,
 * without one, by the name DSWSProjectUtil derives from the metadata. The step then removes that
 * project's module in a working copy of the server and saves it. An unknown server is skipped as
 * success, and a CoreException becomes an ERROR status naming the service and the server.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerUtil;

/**
 * Removes the service as it was last deployed from the job's web server: its web project (oldProjectName) on Tomcat,
 * else its EAR project (oldEarProjectName); the service's metadata as it was (oldToolingServiceMetadata, else
 * toolingServiceMetadata) tells the server kind.
 */
public class RemoveWebServiceCommand extends DSWSCommand {

	public RemoveWebServiceCommand() {
		super();
		setName(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
		setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
	}

	public IStatus execute(IProgressMonitor monitor) {
		// The old metadata comes first, so the kind of the earlier deployment decides which
		// project is removed.
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("oldToolingServiceMetadata"); //$NON-NLS-1$
		if (metadata == null) {
			metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
		}
		String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
		String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
		IServer server = DSWSServerUtil.getWebServer(webServerName);
		if (server == null) {
			monitor.worked(100);
			return Status.OK_STATUS;
		}
		// Tomcat is given the web project's module, any other kind the EAR project's, so the
		// matching old name is read.
		String projectName = (String) model.get(metadata.isTypeTomcat() ? "oldProjectName" : "oldEarProjectName"); //$NON-NLS-1$ //$NON-NLS-2$
		if (projectName == null) {
			// The fallback derives the name from the same metadata that decided the server kind.
			projectName = metadata.isTypeTomcat() ? DSWSProjectUtil.getWebProjectName(metadata) : DSWSProjectUtil.getEarProjectName(metadata);
		}
		String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_REMOVE_WEB_SERVICE, new Object[] { webServiceName, webServerName });
		DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
		monitor.subTask(msg);
		try {
			IProject project = DSWSProjectUtil.getProject(projectName);
			IModule module = ServerUtil.getModule(project);
			IServerWorkingCopy wc = server.createWorkingCopy();
			// modifyModules takes the modules to add first and those to remove second; null adds
			// none.
			wc.modifyModules(null, new IModule[] { module }, monitor);
			// The change lives only in the working copy until this save; true forces the save even
			// if the server changed in the meantime.
			wc.save(true, monitor);
			return Status.OK_STATUS;
		} catch (CoreException e) {
			DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			return new Status(IStatus.ERROR, DSWSTooling.PLUGIN_ID, 0, NLS.bind(DSWSToolingMessages.MSG_ERROR_REMOVING_WEB_SERVICE,
					new Object[] { webServiceName, webServerName, e.getMessage() }), e);
		} finally {
			// Counts the work on every path after the server was found; the no-server return
			// counts its own.
			monitor.worked(100);
		}
	}
}
