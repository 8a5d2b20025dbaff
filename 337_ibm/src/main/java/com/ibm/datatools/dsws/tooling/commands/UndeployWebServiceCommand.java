/*
 * Removes a deployed service module from a server and publishes the change. The web and EAR
 * project names are derived from the metadata's deployment file name. One of them is chosen by
 * server type and refreshed from disk, then removed from the server through a saved working copy
 * followed by an incremental publish. Refresh failures and a missing server end the command with
 * the informational progress status rather than an error. Failures in the server update are
 * printed and returned as an error status.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerUtil;

public class UndeployWebServiceCommand extends DSWSCommand {
    private String dataProjectName;
    private String webServiceName;
    private String webServerName;

    public UndeployWebServiceCommand() {
        super();

        setName(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
        setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor) {
        ToolingServiceMetadata metadata = (ToolingServiceMetadata) model
                .get("toolingServiceMetadata");
        String dataProjectName = (String) model.get("dataProjectName");
        String webServiceName = (String) model.get("webServiceName");
        String webServerName = (String) model.get("webServerName");

        // For example, a deployment file name Orders gives the project names OrdersWeb and
        // OrdersEAR.
        String webProjectName = metadata.getDeploymentFileName() + "Web";
        String earProjectName = metadata.getDeploymentFileName() + "EAR";

        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_REMOVE_WEB_SERVICE, new Object[] {
                webServiceName, webServerName });

        // The early returns below hand back this informational status, so callers see INFO, not
        // OK, when no server change was made.
        IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null);

        DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
        monitor.subTask(msg);

        IProject project = null;
        try {

            boolean isTomcat = metadata.getAppServerType().equals("APP_SERVER_TOMCAT_5");
            boolean serverExists = ((webServerName != null) && (webServerName.length() > 0));

            if (serverExists && isTomcat)
                project = ResourcesPlugin.getWorkspace().getRoot().getProject(webProjectName);
            else
                project = ResourcesPlugin.getWorkspace().getRoot().getProject(earProjectName);
            // The refresh uses infinite depth, so the workspace matches the files on disk before
            // the module is looked up.
            project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
            status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null);
        } catch (CoreException e) {
            return status;
        }

        try {
            // The EAR project is refreshed and then used for removal, unless the Tomcat web
            // project was chosen above.
            if (!project.getName().equals(webProjectName))
                project = ResourcesPlugin.getWorkspace().getRoot().getProject(earProjectName);
            project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
            status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null);
        } catch (CoreException e) {
            return status;
        } finally {
            // This block reports 100 units of progress, and the server update below reports
            // another 100.
            monitor.worked(100);
        }

        IServer server = DSWSServerUtil.getWebServer(webServerName);
        // Without a matching server there is nothing to remove the module from, so the
        // informational status is returned.
        if (server == null)
            return status;

        monitor.setTaskName(msg);
        IServerWorkingCopy wc = server.createWorkingCopy();
        try {
            IModule module = ServerUtil.getModule(project);
            // The add list is null and the module goes in the remove list. This working-copy call
            // takes the monitor directly, unlike the ServerUtil helper the deploy command uses.
            wc.modifyModules(null, new IModule[] { module }, monitor);
            // This save is not forced, unlike the deploy command's save(true, ...).
            wc.save(false, monitor);
            // Publishing straight after saving pushes the removal to the server now. Any failure
            // here is printed and returned as an error status.
            server.publish(IServer.PUBLISH_INCREMENTAL, monitor);
        } catch (Exception exc) {
            exc.printStackTrace();
            return new Status(IStatus.ERROR, "com.ibm.datatools.dsws.tooling", 0, NLS.bind(DSWSToolingMessages.MSG_ERROR_REMOVING_WEB_SERVICE,
                    new Object[] { webServiceName, webServerName, exc.getMessage() }), exc);
        } finally {
            monitor.worked(100);
        }
        // Success returns the plain OK status rather than the informational one.
        return Status.OK_STATUS;
    }
}
