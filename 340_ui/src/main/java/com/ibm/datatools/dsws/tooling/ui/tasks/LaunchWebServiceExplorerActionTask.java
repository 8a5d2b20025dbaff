package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.LaunchWebServiceExplorerCommand;
import com.ibm.datatools.dsws.tooling.commands.StartWebServerCommand;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedUIJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.LaunchWebServiceExplorerJob;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.common.environment.IEnvironment;

/**
 * The Class LaunchWebServiceExplorerActionTask is to perform the key task to
 * start server and launch web service explorer.
 */
public class LaunchWebServiceExplorerActionTask extends DSWSUIActionTask {
	
	/** The web server name for the web service */
	String webServerName; 
	
	/** The data project name. */
	String dataProjectName;
	
	/** The web service name. */
	String webServiceName;
	
	/**  The data project.*/
	IProject dataProject;
	
	/** The web project. */
	IProject webProject;
	
	/** The ear project. */
	IProject earProject;
	
	/** The metadata. */
	ToolingServiceMetadata metadata;
	
	/** Deploy with EAR file or not. */
	boolean deployWithEARFile;
	
	/** TRUE if it is Tomcat server. */
	boolean isTomcat;
	
	/** TRUE if web server exists. */
	boolean serverExists;
	
	/**
	 * Instantiates a new launch web service explorer action task.
	 * 
	 * @param taskName the task name
	 */
	public LaunchWebServiceExplorerActionTask(String taskName) {
		super(taskName);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.tasks.DSWSUIActionTask#doTask(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IStatus doTask(IProgressMonitor monitor) {
		// Reset so that a status left by an earlier run on this task does not carry into this one.
		status = Status.OK_STATUS;
		
		IEnvironment env = (IEnvironment)model.get("environment");
		metadata = (ToolingServiceMetadata)model.get("toolingServiceMetadata");
		webServerName = metadata.getServerName();
		dataProjectName = metadata.getProjectName();
		webServiceName = metadata.getServiceName();
		dataProject = DSWSProjectUtil.getProject(dataProjectName);
		
		// The later commands and the launch job read these values from the shared model by key.
		model.put("webServerName", webServerName);
		model.put("webServiceName", webServiceName);
		model.put("dataProjectName", dataProjectName);
		model.put("dataProject", dataProject);
		
		setTaskName(NLS.bind(DSWSToolingUIMessages.PROGRESS_INFO_DSWS_DEPLOYING_WEB_SERVICE,
				webServiceName));
		
		// Only this exact type string counts as Tomcat.
		isTomcat = metadata.getAppServerType().equals(
				"APP_SERVER_TOMCAT_5");
		// A null or empty server name means there is no target server, so nothing is started or
		// launched.
		serverExists = webServerName != null && webServerName.length() > 0;
		// Tomcat takes the web project alone. Other servers get an EAR that wraps the war, so an
		// EAR project is only looked up for them.
		deployWithEARFile = serverExists && !isTomcat;

		// set web and ear project names
		String webProjectName = DSWSProjectUtil.getWebProjectName(metadata);
		webProject = DSWSProjectUtil.getProject(webProjectName);
		model.put("webProjectName", webProjectName);

		if (deployWithEARFile) {
			// ear project and war file are deployed into the server
			String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);
			earProject = DSWSProjectUtil.getProject(earProjectName);
			model.put("earProjectName", earProjectName);
		}
		
		// start web server and launch web service explorer
		WebServicesPreferenceStore projPrefStore = new WebServicesPreferenceStore(dataProject);
		if (!projPrefStore.isAutoDeploy() && serverExists && status.getSeverity() != IStatus.ERROR) {
			// If the user cancels here, CANCEL is logged and returned, and no job is scheduled.
			if(status.getSeverity() != IStatus.CANCEL && monitor.isCanceled()) {
				status = Status.CANCEL_STATUS; 
				String msg = NLS.bind(DSWSToolingUIMessages.MSG_INFO_COMMAND_CANCELED_BY_USER, new Object[]{"LaunchWebServiceExplorerCommand"});//$NON-NLS-1$
				DSWSToolingUI.getDefault().writeLog(IStatus.CANCEL, 0, msg, null, false);
				return status;
			} 
			if(metadata.isLaunchWebServicesExplorer()){
				//start web server and launch web service explorer
				DSWSChainedUIJob job = new LaunchWebServiceExplorerJob(model);
				// The job runs asynchronously after a 100 ms delay, so doTask returns before the
				// server is started. A failure inside the job does not reach this status.
				IProgressMonitor group = Job.getJobManager().createProgressGroup();
				job.setProgressGroup(group, 100);		
				job.schedule(100);
			}
		}
		// Errors are logged only when an environment was supplied in the model.
		if(status.getSeverity() == IStatus.ERROR && env != null){
			DSWSToolingUI.getDefault().writeLog(IStatus.ERROR, 0, status.getMessage(), 
					status.getException(), true );
		}
		return status;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsws.tooling.ui.tasks.DSWSUIActionTask#runJob(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus runJob(IProgressMonitor monitor) {	
	
		
		// start web server
		if (status.getSeverity() != IStatus.ERROR
				&& webServerName != null && webServerName.length() > 0) {
			// The server is started whenever a name is set, even when auto-deploy is on.
			status = doCommand(new StartWebServerCommand(), monitor, status);
		}
		
		// start web server and launch web service explorer
		WebServicesPreferenceStore projPrefStore = new WebServicesPreferenceStore(dataProject);
		if (!projPrefStore.isAutoDeploy() && serverExists && status.getSeverity() != IStatus.ERROR) {
			// Cancellation is checked again after the server start and before the explorer launch.
			if(status.getSeverity() != IStatus.CANCEL && monitor.isCanceled()) {
				status = Status.CANCEL_STATUS; 
				String msg = NLS.bind(DSWSToolingUIMessages.MSG_INFO_COMMAND_CANCELED_BY_USER, new Object[]{"LaunchWebServiceExplorerCommand"});//$NON-NLS-1$
				DSWSToolingUI.getDefault().writeLog(IStatus.CANCEL, 0, msg, null, false);
				return status;
			} 
			if(metadata.isLaunchWebServicesExplorer()){
				// launch web service explorer
				status = doCommand(new LaunchWebServiceExplorerCommand(), monitor, status);	
			}
		}
		return status;
	}
}
