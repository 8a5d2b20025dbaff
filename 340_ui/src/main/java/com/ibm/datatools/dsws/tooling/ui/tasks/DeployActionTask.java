package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.AddWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.CopyRuntimeFilesCommand;
import com.ibm.datatools.dsws.tooling.commands.CreateWarFileCommand;
import com.ibm.datatools.dsws.tooling.commands.CreateWebProjectCommand;
import com.ibm.datatools.dsws.tooling.commands.DeleteWebProjectCommand;
import com.ibm.datatools.dsws.tooling.commands.GenerateDSWSFilesCommand;
import com.ibm.datatools.dsws.tooling.commands.LaunchTestClientCommand;
import com.ibm.datatools.dsws.tooling.commands.LaunchWebServiceExplorerCommand;
import com.ibm.datatools.dsws.tooling.commands.LinkSoapJarsCommand;
import com.ibm.datatools.dsws.tooling.commands.OpenResourceNavigatorCommand;
import com.ibm.datatools.dsws.tooling.commands.PublishWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.RemoveWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.StartWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.StopWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.UpdateDirtyFlagCommand;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSActionJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSActionUIJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedUIJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSJob;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.osgi.util.NLS;

public class DeployActionTask extends DSWSActionTask {

	public DeployActionTask(String taskName) {
		super(taskName);
	}
	
	@Override
	public IStatus doTask(IProgressMonitor monitor){
		// The status field is reset on every run, and the connection status below overwrites it.
		status = Status.OK_STATUS;	
		ToolingServiceMetadata oldMetadata = (ToolingServiceMetadata) model.get("oldToolingServiceMetadata");
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata");
		String webServiceName = (String)model.get("webServiceName");
		String webServerName  = metadata.getServerName();
		String dataProjectName = metadata.getProjectName();
		IProject dataProject = DSWSProjectUtil.getProject(dataProjectName);
        // The tooling properties decide the SOAP engine directory from the data project's
        // preference value. An empty result can trigger the Axis warning below.
        String soapEngineDirectory = metadata.getToolingProperties().getSOAPEngineDirectory(new WebServicesPreferenceStore(dataProject).getSOAPEngineDirectory());
        model.put("soapEngineDirectory", soapEngineDirectory);
        model.put("webServerName", webServerName);
		model.put("webServiceName", webServiceName);
		model.put("dataProjectName", dataProjectName);
		model.put("dataProject", dataProject);
		// This local name hides the field; setTaskName updates the field too, so the jobs and
		// later commands use the bound name.
		String taskName = NLS.bind(DSWSToolingUIMessages.PROGRESS_INFO_DSWS_DEPLOYING_WEB_SERVICE, webServiceName);
		setTaskName(taskName);
		boolean isTomcat = metadata.isTypeTomcat();
		// Only a non-Tomcat deployment with a server uses an EAR file.
		boolean deployWithEARFile = metadata.hasServer() && !isTomcat;
				
		// Get the web project name
		model.put("webProjectName", DSWSProjectUtil.getWebProjectName(metadata));		
				
		// If SOAP/JMS then we have to get ear, ejb, and jms project names
		if (metadata.isServiceBindingSOAP_JMS()){
			String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);
			model.put("earProjectName", earProjectName);
			String ejbProjectName = DSWSProjectUtil.getEjbProjectName(metadata);
			model.put("ejbProjectName", ejbProjectName);
			String jmsProjectName = DSWSProjectUtil.getJmsProjectName(metadata);
			model.put("jmsProjectName", jmsProjectName);
		}
		
		// Record old project names
		model.put("oldEarProjectName", DSWSProjectUtil.getEarProjectName(oldMetadata));
		model.put("oldEjbProjectName", DSWSProjectUtil.getEjbProjectName(oldMetadata));
		model.put("oldJmsProjectName", DSWSProjectUtil.getJmsProjectName(oldMetadata));
		
        // Record old DSWS meta-data project names
		String oldWebProjectName =  DSWSProjectUtil.getWebProjectName(oldMetadata);
        String oldEarProjectName =  DSWSProjectUtil.getEarProjectName(oldMetadata);
		model.put("oldProjectName", oldWebProjectName);
		model.put("oldEarProjectName", oldEarProjectName);	
		
		// If not Apache, get the ear project name
		if (deployWithEARFile) {
			String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);		
			model.put("earProjectName", earProjectName);		
		}
		
        // Display Apache Axis message if SOAP and Apache and Axis engine directory is blank
		if (!DSWSToolingUI.getDefault().getUserSetting("axisRequired", "0").equals("1") &&
			displayApacheTomcatAxisMessage(metadata, metadata.isTypeTomcat(), metadata.isServiceBindingSOAP(), metadata.getServerName()) &&
			(soapEngineDirectory == null || soapEngineDirectory.length() == 0)) { 
		    
			DSWSToolingUI.getDefault().createCheckboxOKMessageDialog(
		    		IStatus.WARNING,
		    		"axisRequired",
		    		DSWSToolingUIMessages.AXIS_REQUIRED_TITLE,
		    		NLS.bind(DSWSToolingUIMessages.AXIS_REQUIRED_MESSAGE, new Object[]{metadata.getServiceName(), DSWSToolingUIMessages.APP_SERVER_APACHE_TOMCAT}),
		    		DSWSToolingUIMessages.DO_NOT_SHOW_AGAIN_LABEL);
		}	
				
		// Get the connection profile of the data project and its status
		ConnectionProfile connectionProfile = DSWSToolingUI.getConnectionProfile(dataProject);
		model.put("connectionProfile", connectionProfile);
		// This connection status becomes the return value, but the jobs below are scheduled
		// whatever it is.
		status = DSWSToolingUI.getConnectionStatus(connectionProfile);

		// Stop the app server	
		ArrayList<Object> jobs = new ArrayList<Object>();
		// Jobs are passed to startJobs in list order: stop, remove, build, dirty flag, enable,
		// then the UI launchers.
		DSWSChainedJob job = new DSWSActionJob(taskName, 0, model);
		jobs.add(job);
		// The server is stopped first only for Tomcat or when a restart is forced.
		if (webServerName != null && webServerName.length() > 0 && (isTomcat || metadata.getToolingProperties().isForceWebServerRestart())) {			
			job.getCommands().add(new StopWebServerCommand());
		}
		
		// Delete the web service		
	   	job = new DSWSActionJob(taskName, 0, model);
	   	jobs.add(job);
	   	if (webServerName != null && webServerName.length() > 0) {		
			if(isTomcat || metadata.getToolingProperties().isForceWebServerRestart()) {
				job.getCommands().add(new StopWebServerCommand());
			}
			job.getCommands().add(new RemoveWebServiceCommand());
			job.getCommands().add(new PublishWebServiceCommand());
		}
		// Projects are deleted when the app server type changed or project reuse is off. With no
		// old metadata, only the reuse setting decides.
		boolean forceDelete = false;
		String oldAppServerType = null;
		if (oldMetadata != null) {
			oldAppServerType = oldMetadata.getAppServerType();
		} 
		String newAppServerType = metadata.getAppServerType();
		
	    // If old and new app server types are different, then force delete of projects
		if (oldAppServerType != null && !oldAppServerType.equals(newAppServerType)) {
			forceDelete = true;
		}
		// If Reuse Projects is disabled, then force deletion of projects
		if (metadata.isReuseProjects() == false){
			forceDelete = true;
		}		
		
		if (forceDelete) {
			// Deletion is appended to the removal job, so it runs after the old service is removed
			// and republished.
			job.getCommands().add(new DeleteWebProjectCommand());
		}

		// Create Web Project, Copy runtime files, Generate DSWS Files, Link SOAP jars, Create war 
	   	job = new DSWSActionJob(taskName, 0, model);
	   	jobs.add(job);
	   	// DataPower only gets the generated DSWS files; no web project, runtime files, SOAP jars
	   	// or WAR are made.
	   	if (!metadata.isTypeDataPower()) {
	   		job.getCommands().add(new CreateWebProjectCommand());    
	   		job.getCommands().add(new CopyRuntimeFilesCommand());
	   	}
	   	job.getCommands().add(new GenerateDSWSFilesCommand());
	   	if (!metadata.isTypeDataPower()) {
			job.getCommands().add(new LinkSoapJarsCommand());
			job.getCommands().add(new CreateWarFileCommand());
	   	}
		
		// The dirty flag is updated in a UI job after the build job.
		DSWSChainedUIJob uiJob = new DSWSActionUIJob(taskName, 0, model);
		jobs.add(uiJob);
		uiJob.getCommands().add(new UpdateDirtyFlagCommand());
		
		// Enable The web service
	   	job = new DSWSActionJob(taskName, 0, model);
	   	jobs.add(job);
	   	// Without a server name the enable job stays empty, and neither the explorer nor the test
	   	// client is launched.
	   	if (webServerName != null && webServerName.length() > 0) {
	   		job.getCommands().add(new AddWebServiceCommand());
			job.getCommands().add(new PublishWebServiceCommand());
			if(isTomcat || metadata.getToolingProperties().isForceWebServerRestart()) {
				job.getCommands().add(new StartWebServerCommand());
			}
			// Define command to open web services explorer
			if (new WebServicesPreferenceStore(dataProject).isAutoDeploy() == false) {
				if (metadata.isLaunchWebServicesExplorer()) {
					// launch the web service explorer	
					uiJob = new DSWSActionUIJob(taskName, 0, model);
				   	jobs.add(uiJob);
				    uiJob.getCommands().add(new LaunchWebServiceExplorerCommand(metadata.isTypeTomcat()));
				}
			}
			// Define command to open test client
			if (new WebServicesPreferenceStore(dataProject).isAutoDeploy() == false) {
				if (metadata.isLaunchTestClient()) {
					// launch the test client	
					uiJob = new DSWSActionUIJob(taskName, 0, model);
				   	jobs.add(uiJob);
				    uiJob.getCommands().add(new LaunchTestClientCommand(metadata.isTypeTomcat()));
				}
			}
	   	 }
	
		// Open the DSWS files in Resource Navigator	
	
		uiJob = new DSWSActionUIJob(taskName, 0, model);
		jobs.add(uiJob);
		uiJob.getCommands().add(new OpenResourceNavigatorCommand());
	    	    
		if (!jobs.isEmpty()) {
			Object[] ja = jobs.toArray();
			DSWSJob.startJobs(ja);
		}
		
		return status;
	}
	
	/**
	 * Determine whether the user requires an informational message to tell them
	 * that SOAP Apache Tomcat deployment requires an axis installation and configuration
	 * @param metadata metadata about the web service
	 * @param isTomcat flag as to whether Apache Tomcat is the selected application server (not used, the metadata is checked)
	 * @param isSOAP flag as whether SOAP is the service binding style (not used, the metadata is checked)
	 * @param serverName the name of the web server being deployed to
	 * @return true if the configuration requires the message, false if not
	 */
	public static boolean displayApacheTomcatAxisMessage(ToolingServiceMetadata metadata, boolean isTomcat, boolean isSOAP, String serverName){
		WebServicesPreferenceStore store = new WebServicesPreferenceStore(DSWSProjectUtil.getProject(metadata.getProjectName()));
		// The result comes from the metadata alone: a SOAP binding on Tomcat with a non-empty
		// server name and auto-deploy off for the data project.
		boolean axisSOAPEngineRequired = metadata.isServiceBindingSOAP() && metadata.isTypeTomcat() && serverName != null && serverName.length() > 0;
		if (axisSOAPEngineRequired && !store.isAutoDeploy() ){
			return true;
		} else {
			return false;
		}
	}
}
