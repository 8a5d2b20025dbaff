/*
 * Creates the web project that will hold a generated service, using the web facet project creation
 * data model. execute copies names and metadata from the command model into fields, logs a
 * progress message and delegates to createWebProject, which reads those fields. When a server name
 * is set, the project is either kept standalone for Tomcat or added to the named EAR project. Its
 * facet runtime is matched to the server's runtime by name. The data model's default operation
 * then creates the project, and an ExecutionException becomes an error status.
 */
package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jst.j2ee.internal.web.archive.operations.WebFacetProjectCreationDataModelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.command.internal.env.core.common.StatusUtils;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties.FacetDataModelMap;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;
import org.eclipse.wst.server.core.IServer;

public class CreateWebProjectCommand extends DSWSCommand {

    private String dataProjectName;
    private String webServiceName;
    private ToolingServiceMetadata metadata;
    private String webServerName;
    private String webProjectName;
    private String earProjectName;

    public CreateWebProjectCommand() {
        super();
        setName(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WEB_PROJECTS);
        setDescription(DSWSToolingMessages.TASK_LABEL_DSWS_CREATE_WEB_PROJECTS);
    }

    @Override
    public IStatus execute(IProgressMonitor monitor) {
        metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata");
        webServiceName = (String) model.get("webServiceName");
        dataProjectName = (String) model.get("dataProjectName");
        webProjectName = (String) model.get("webProjectName");
        earProjectName = (String) model.get("earProjectName");
        // The server name is taken from the metadata, not from the model map, unlike the project
        // names read above.
        webServerName = metadata.getServerName();

        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_CREATE_WEB_PROJECTS,
                new Object[] { webServiceName });
        IStatus status = new Status(IStatus.INFO, "com.ibm.datatools.dsws.tooling", 0, msg, null);
        DSWSTooling.getDefault().writeLog(IStatus.INFO, 0, msg, null);
        monitor.subTask(msg);

        // The informational status built above is replaced by whatever createWebProject returns.
        if (status.getSeverity() != IStatus.ERROR)
            status = createWebProject(monitor);

        monitor.worked(100);
        return status;
    }

    private IStatus createWebProject(IProgressMonitor monitor) {
        IStatus status = Status.OK_STATUS;

        // A fresh creation model is built on each call. Inside this method this local shadows the
        // command's own model field.
        IDataModel model = DataModelFactory.createDataModel(new WebFacetProjectCreationDataModelProvider());

        model.setProperty("IFacetDataModelProperties.FACET_PROJECT_NAME", webProjectName);
        model.setBooleanProperty("IProjectCreationPropertiesNew.USE_DEFAULT_LOCATION", true);

        FacetDataModelMap map = (FacetDataModelMap) model
                .getProperty("IFacetProjectCreationDataModelProperties.FACET_DM_MAP");

        // The nested data model for the jst.web facet holds the facet install settings, such as
        // ADD_TO_EAR.
        IDataModel webmodel = (IDataModel) map.get("jst.web");

        boolean tomcatServer = (metadata.getAppServerType().equals("APP_SERVER_TOMCAT_5"));
        boolean serverExists = ((webServerName != null) && (webServerName.length() > 0));

        // With no server name, the ADD_TO_EAR and EAR_PROJECT_NAME properties keep the provider
        // defaults and no runtime is chosen.
        if (serverExists) {
            if (tomcatServer)
                webmodel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", false);
            else {

                // The EAR name is set on the outer creation model, while the add-to-EAR flag is
                // set on the web facet model.
                model.setProperty("IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME", earProjectName);
                webmodel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR", true);
            }

            // Use the facet runtime matching the target server's runtime
            IServer server = DSWSServerUtil.getWebServer(webServerName);
            if (server != null) {
                // Runtimes are matched by display name. For example, a server whose runtime is
                // named R picks the first facet runtime also named R; if none matches,
                // FACET_RUNTIME is left unset.
                String serverRuntimeName = server.getRuntime().getName();

                Object[] runtimes = RuntimeManager.getRuntimes().toArray();
                for (int j = 0; j < runtimes.length; j++) {
                    if (((IRuntime) runtimes[j]).getName().equals(serverRuntimeName)) {
                        model.setProperty("IFacetProjectCreationDataModelProperties.FACET_RUNTIME", RuntimeManager
                                .getRuntimes().toArray()[j]);
                        break;
                    }
                }
            }
        }

        try {
            // The default operation runs synchronously with the given monitor and no adaptable.
            // Any ExecutionException is logged with its stack trace and reported with the web
            // project name.
            model.getDefaultOperation().execute(monitor, null);
        } catch (ExecutionException e) {
            DSWSTooling.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
            return StatusUtils.errorStatus(NLS.bind(DSWSToolingMessages.MSG_ERROR_CANNOT_CREATE_WEB_PROJECT,
                    new Object[] { webProjectName, e.toString() }), e);
        }

        return status;
    }
}
