package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.wizards.deploy.RegisterDatabaseConnectionHelper;

import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.command.internal.env.core.context.TransientResourceContext;
import org.eclipse.wst.command.internal.env.eclipse.EclipseEnvironment;
import org.eclipse.wst.command.internal.env.ui.eclipse.EclipseStatusHandler;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DSWSTaskFactory
{
    public DSWSTaskFactory ()
    {
        super();
    }

    /**
     * This method returns a DeployActionTask for deploying a web
     * service.  Deploy will create and run a chain of jobs and
     * commands needed to complete the operation.
     */
    public static DSWSActionTask createDeployActionTask (WebServiceFolder folder)
    {
        // This overload passes the folder's current metadata as the old metadata, so old and new
        // metadata are the same object and the old project names resolve to the current ones.
        return createDeployActionTask(folder.getMetadata(),folder);
    }

    /**
     * This method returns a DeployActionTask for deploying a web
     * service.  Deploy will create and run a chain of jobs and
     * commands needed to complete the operation.
     */
    public static DSWSActionTask createDeployActionTask (ToolingServiceMetadata oldMetadata, WebServiceFolder folder)
    {
        // Need to deploy.  Deploy using current metadata.
        ToolingServiceMetadata metadata = folder.getMetadata();
        // Only a service without a global data source needs its database connection properties
        // written into the metadata before deploying.
        if (!metadata.isGlobalDataSource())
        {
            // Register the database connection.
            boolean success = RegisterDatabaseConnectionHelper.setDatabasePropertiesInMetadata(folder,metadata);
            // When registration fails, an error dialog is shown and a NullTask is returned instead
            // of a DeployActionTask, so the caller still receives a task object but the deploy
            // chain is never built.
            if (!success)
            {
                // Could not register database connection.
                // Display error and do not deploy.
                DSWSToolingUI.getDefault().displayErrorDialog(null,NLS.bind(DSWSToolingUIMessages.REGISTER_DATABASE_CONNECTION_FAILED_DEPLOYTASK,
                        new String[]{folder.getDatabase().getName()}));
                return new NullTask("");
            }
        }

        // DeployActionTask.doTask reads "environment", "oldToolingServiceMetadata",
        // "toolingServiceMetadata" and "webServiceName" from this model, so these keys must match
        // the names it reads.
        DSWSDataModel model = new DSWSDataModel();
        model.put("environment",new EclipseEnvironment(null, new TransientResourceContext(),new EclipseStatusHandler()));
        // "newToolingServiceMetadata" and "toolingServiceMetadata" hold the same metadata object.
        model.put("newToolingServiceMetadata",metadata);
        model.put("oldToolingServiceMetadata",oldMetadata);
        model.put("toolingServiceMetadata",metadata);
        model.put("webServiceName",metadata.getServiceName());

        String taskLabel = DSWSToolingUIMessages.PROGRESS_INFO_DSWS_DEPLOYING_WEB_SERVICE; 
        String taskName = NLS.bind(taskLabel,(Object)model.get("webServiceName"));

        // The service name is bound into the progress label, e.g. deploying service "Orders" gives
        // a task named after "Orders".
        DSWSActionTask task = new DeployActionTask(taskName);
        task.setModel(model);
        return task;
    }

    /**
     * This method returns an UndeployActionTask for undeploying a
     * web service.
     */
    public static DSWSActionTask createUndeployActionTask (ToolingServiceMetadata metadata)
    {
        // Define the data model for undeploy.
        DSWSDataModel model = new DSWSDataModel();
        new EclipseEnvironment(null, new TransientResourceContext(),new EclipseStatusHandler());
        // For undeploy, the old web and EAR project names come from the metadata being undeployed,
        // because no newer metadata is involved.
        model.put("toolingServiceMetadata",metadata);
        model.put("webServiceName",metadata.getServiceName());
        model.put("dataProjectName",metadata.getProjectName());
        model.put("webServerName",metadata.getServerName());

        String oldProjectName = DSWSProjectUtil.getWebProjectName(metadata);
        String oldEarProjectName = DSWSProjectUtil.getEarProjectName(metadata);
        model.put("oldProjectName", oldProjectName);
        model.put("oldEarProjectName", oldEarProjectName);

        String taskLabel = DSWSToolingUIMessages.PROGRESS_INFO_DSWS_UNDEPLOYING_WEB_SERVICE; 
        String taskName = NLS.bind(taskLabel,metadata.getServiceName());

        UndeployActionTask task = new UndeployActionTask(taskName);
        task.setModel(model);
        return task;
    }

    /**
     * This method returns a DeleteActionTask for deleting a
     * web service.
     */
    public static DSWSActionTask createDeleteActionTask (ToolingServiceMetadata metadata)
    {
        DSWSDataModel model = new DSWSDataModel();
        // Only the metadata is stored here. DeleteActionTask.doTask derives the server name and
        // old project names from it when it runs.
        model.put("toolingServiceMetadata",metadata);

        String taskLabel = DSWSToolingUIMessages.PROGRESS_INFO_DSWS_DELETING_WEB_SERVICE;
        String newName = metadata.getServiceName();
        String taskName = NLS.bind(taskLabel,newName);

        DeleteActionTask task = new DeleteActionTask(taskName);
        task.setModel(model);
        return task;
    }

    /**
     * This method returns a RenameActionTask for renaming a
     * web service using the old and the new metadata.
     */
    public static DSWSActionTask createRenameActionTask (ToolingServiceMetadata oldMetadata, 
                                                         ToolingServiceMetadata metadata, 
                                                         ConnectionInfo connectionInfo)
    {
        // Define the data model for rename web service.
        DSWSDataModel model = new DSWSDataModel();
        new EclipseEnvironment(null, new TransientResourceContext(),new EclipseStatusHandler());
        // The task label uses the new service name taken from the new metadata.
        model.put("oldToolingServiceMetadata",oldMetadata);
        model.put("toolingServiceMetadata",metadata);
        model.put("webServerName",metadata.getServerName());

        String taskLabel = DSWSToolingUIMessages.PROGRESS_INFO_DSWS_RENAMING_WEB_SERVICE;
        String newName = metadata.getServiceName();
        String taskName = NLS.bind(taskLabel,newName);

        RenameActionTask task = new RenameActionTask(taskName);
        task.setModel(model);
        return task;
    }

    /**
     * This method returns a RenameActionTask for renaming a
     * web service.  Renaming will create and run a chain of jobs and
     * commands needed to complete the operation.
     */
    public static DSWSActionTask createRenameActionTask (String oldName, 
                                                         String newName, 
                                                         ToolingServiceMetadata metadata, 
                                                         ConnectionInfo connectionInfo)
    {
        // This overload carries both names explicitly. "webServiceName" is set to the new name, so
        // the label and anything reading that key see the service as already renamed.
        EclipseEnvironment environment = 
            new EclipseEnvironment(null, new TransientResourceContext(),new EclipseStatusHandler());

        String dataProjectName = metadata.getProjectName();
        String webServerName = metadata.getServerName();

        DSWSDataModel model = new DSWSDataModel();
        // The connection info is passed through unchanged for the commands in the rename chain.
        model.put("connectionInfo",connectionInfo);
        model.put("toolingServiceMetadata",metadata);
        model.put("dataProjectName",dataProjectName);
        model.put("oldWebServiceName",oldName);
        model.put("newWebServiceName",newName);
        model.put("webServiceName",newName);
        model.put("webServerName",webServerName);
        model.put("environment",environment);

        String taskLabel = DSWSToolingUIMessages.PROGRESS_INFO_DSWS_RENAMING_WEB_SERVICE;
        String taskName = NLS.bind(taskLabel,newName);

        RenameActionTask task = new RenameActionTask(taskName);
        task.setModel(model);
        return task;
    }
}
