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

/**
 * Command that refreshes the service's projects and removes its module from the named server, then
 * publishes.
 */
public class UndeployWebServiceCommand extends DSWSCommand {

  public UndeployWebServiceCommand() {
    super();
    setName(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
    setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE);
  }

  @Override
  public IStatus execute(IProgressMonitor monitor) {
    //  get the metadata
    ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
    String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
    String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
    // Project names come from the deployment file name plus a suffix. For example, file "Svc"
    // gives "SvcWeb" and "SvcEAR".
    String webProjectName = metadata.getDeploymentFileName() + "Web"; //$NON-NLS-1$
    String earProjectName = metadata.getDeploymentFileName() + "EAR"; //$NON-NLS-1$

    String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_REMOVE_WEB_SERVICE, new Object[] { webServiceName, webServerName });
    IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null); //$NON-NLS-1$
    DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null); 
    monitor.subTask(msg);

    // See if we need to undeploy a war or an ear
    IProject project = null; 

    try {
      // see if we're working with an EAR or a WAR
      boolean isTomcat = metadata.isTypeTomcat();
      boolean serverExists = webServerName != null && webServerName.length() > 0;
      if (serverExists && isTomcat) {
        project = ResourcesPlugin.getWorkspace().getRoot().getProject(webProjectName);
      } 
      else { // must be ear
        // A null or empty server name sends even Tomcat to the EAR branch, matching the rule in
        // the deploy command.
        project = ResourcesPlugin.getWorkspace().getRoot().getProject(earProjectName);
      }

      project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
      status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null); //$NON-NLS-1$
    } catch (CoreException e) {
      // A refresh failure ends the command with the INFO status, so the server is left unchanged.
      return status;
    }

    try {
      // The EAR project is refreshed and then used for removal, unless the Tomcat web project was
      // chosen above.
      if (!project.getName().equals(webProjectName))
        project = ResourcesPlugin.getWorkspace().getRoot().getProject(earProjectName);
      project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
      status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null); //$NON-NLS-1$
    } catch (CoreException e) {
      return status;
    } finally {
      monitor.worked(100);
    }
    //  get the server
    do {
      IServer server = DSWSServerUtil.getWebServer(webServerName);
      if( server == null)
        break;
      monitor.setTaskName(msg);

      //  remove the service as a published service
      IServerWorkingCopy wc = server.createWorkingCopy();
      try {
        IModule module = ServerUtil.getModule(project);
        // A null add list and one removal only take the module off this working copy, and the save
        // below makes it persist.
        wc.modifyModules(null, new IModule[] { module }, monitor);
        wc.save(false, monitor);
        // Publishing right after the save pushes the removal to the running server; any failure is
        // printed and returned as an error status.
        server.publish(IServer.PUBLISH_INCREMENTAL, monitor);
      } catch (Exception exc) {
        exc.printStackTrace();
        return new Status(IStatus.ERROR, "com.ibm.datatools.dsws.tooling", 0, NLS.bind(DSWSToolingMessages.MSG_ERROR_REMOVING_WEB_SERVICE, //$NON-NLS-1$
            new Object[] { webServiceName, webServerName, exc.getMessage() }), exc);
      } finally {
        monitor.worked(100);
      }
    } while( false );
    return status;
  }
}
