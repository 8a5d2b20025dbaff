/*
 * Adds a generated service project to a configured server as a server module. The command reads
 * the service name, server name and tooling metadata from its model, then logs and reports a
 * progress message. It chooses which workspace project to deploy from the server type and keeps
 * that project in a field. It then wraps the project as a module, adds it through a server working
 * copy and saves the copy. A missing server leaves everything untouched and returns OK; a
 * CoreException is logged and turned into an error status.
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
    protected static final String WEB_INF = "WEB-INF";
    protected static final String WSDD = "wsdd";
    protected static final String WEB_XML = "web.xml";
    protected static final String SERVICE_EXT = "/services/AdminService";
    IServer server;
    IProject project;
    IDataModel projectModel;
    public AddWebServiceCommand() {
        super();

        setName(DSWSToolingMessages.TASK_LABEL_DSWS_DEPLOY_WEB_SERVICE);
        setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_DEPLOY_WEB_SERVICE);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor) {

        // The values come from the shared model under fixed string keys. The
        // toolingServiceMetadata entry is a precondition, because it is dereferenced below without
        // a null check.
        String webServiceName = (String) model.get("webServiceName");
        String dataProjectName = (String) model.get("dataProjectName");
        String webServerName = (String) model.get("webServerName");
        ToolingServiceMetadata metadata = (ToolingServiceMetadata) model
                .get("toolingServiceMetadata");
        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DEPLOY_TO_SERVER, new Object[] { webServiceName,
                webServerName });

        DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
        monitor.subTask(msg);

        boolean isTomcat = metadata.getAppServerType().equals("APP_SERVER_TOMCAT_5");
        // A null or empty server name counts as no server. In that case even a Tomcat metadata
        // type falls back to the EAR project.
        boolean serverExists = ((webServerName != null) && (webServerName.length() > 0));

        // Tomcat deploys the web project directly; other servers deploy the EAR project
        if (isTomcat && serverExists)
            {
                String webProjectName = DSWSProjectUtil.getWebProjectName(metadata);
                project = DSWSProjectUtil.getProject(webProjectName);
            } else
            {
                String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);
                project = DSWSProjectUtil.getProject(earProjectName);
            }

        IStatus status = Status.OK_STATUS;

        try {
            IServer server = DSWSServerUtil.getWebServer(webServerName);
            // If no server matches the name, there is nothing to deploy to, so the command ends
            // with OK rather than an error.
            if (server == null)
                return status;
            IModule module = ServerUtil.getModule(project);
            IServerWorkingCopy wc = server.createWorkingCopy();
            // The module goes in the add list and null goes in the remove list, so modules already
            // on the server stay. The change exists only in the working copy until the forced save
            // below.
            ServerUtil.modifyModules(wc, new IModule[] { module }, null, monitor);
            wc.save(true, monitor);
        } catch (CoreException e) {
            // The exception's status is logged as it is. Its message is then bound into the
            // user-facing error together with the service and server names.
            status = e.getStatus();
            DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, status.getMessage(),
                    status.getException());
            return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_DEPLOYING_WEB_SERVICE, new Object[] {
                    webServiceName, webServerName, status.getMessage() }), status.getException());

        } finally {
            // This runs on every exit from the try block, including the early OK return and the
            // error return, so progress always advances by 100.
            monitor.worked(100);
        }
        return status;

    }
}
