/*
 * Deploys a web service's project to a named server. It reads the service name, server name and
 * tooling metadata from the inherited model, logs and reports the step, and then picks the
 * project. The web project is used when the metadata marks Tomcat and a server name is given;
 * otherwise the EAR project is used. The chosen project's module is then added to a working copy
 * of the server, which is saved. A missing server yields OK, and a CoreException becomes an error
 * status that names the service, the server and the cause.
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
import org.eclipse.wst.command.internal.env.core.common.StatusUtils;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerUtil;

public class AddWebServiceCommand extends DSWSCommand {
  IDataModel projectModel;
  IServer server;
  IProject project;

  protected static final String WEB_INF = "WEB-INF"; //$NON-NLS-1$
  protected static final String WEB_XML = "web.xml"; //$NON-NLS-1$
  protected static final String WSDD = "wsdd";//$NON-NLS-1$
  protected static final String SERVICE_EXT = "/services/AdminService";//$NON-NLS-1$

  public AddWebServiceCommand() {
    super();
    setName(DSWSToolingMessages.TASK_LABEL_DSWS_DEPLOY_WEB_SERVICE);
    setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_DEPLOY_WEB_SERVICE);
  }

  @Override
  public IStatus execute(IProgressMonitor monitor) {
    //  get the metadata
    String webServiceName = (String) model.get("webServiceName"); //$NON-NLS-1$
    String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
    ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$

    String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DEPLOY_TO_SERVER, new Object[] { webServiceName, webServerName });
    DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null); 
    monitor.subTask(msg);

    IModule module;
    // see if we're working with an EAR or a WAR
    boolean isTomcat = metadata.isTypeTomcat();
    // A null or empty server name counts as no server. For example, "" gives false, so even a
    // Tomcat service takes the EAR branch.
    boolean serverExists = webServerName != null && webServerName.length() > 0;
    // Only Tomcat with a named server deploys the WAR project directly. Every other case,
    // including Tomcat without a server name, deploys the EAR.
    if (isTomcat && serverExists) {
      // if we're working with Tomcat, we need to 
      // use the war project to set the project on the server
      String webProjectName = DSWSProjectUtil.getWebProjectName(metadata);
      project = DSWSProjectUtil.getProject(webProjectName);
    } 
    else { // must be ear
      String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);
      project = DSWSProjectUtil.getProject(earProjectName);
    }
        
    //  get the server
    IStatus status = Status.OK_STATUS;
    try {
      IServer server = DSWSServerUtil.getWebServer(webServerName);
      
      // If the name does not resolve to a server, nothing is deployed and OK is returned. The
      // finally block still reports the 100 units of work.
      if( server == null)  {
        return status;
      }
      
        module = ServerUtil.getModule(project);
        IServerWorkingCopy wc = server.createWorkingCopy();
        // The module goes in the add array, and the remove array is null, so nothing is taken off
        // the server.
        ServerUtil.modifyModules(wc, new IModule[] { module}, null, monitor);
      wc.save(true, monitor);

    } catch (CoreException e) {
      // The original status is logged with its exception first. Then its message is folded into a
      // localized error that is returned to the caller.
      status = e.getStatus();
      DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, status.getMessage(), status.getException());
      
      return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_DEPLOYING_WEB_SERVICE, new Object[] { webServiceName, webServerName, status.getMessage()}), status.getException());
    } finally {
      monitor.worked(100);
    }
    return status;
  }

}
