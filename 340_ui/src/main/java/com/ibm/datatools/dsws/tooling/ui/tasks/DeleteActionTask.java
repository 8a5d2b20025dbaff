/*
 * Builds and starts the job chain that takes a data web service off its server and deletes its
 * generated projects. doTask stores the current metadata and the web, EAR, EJB and JMS project
 * names it derives under "old..." keys in the shared model, where the queued commands can read
 * them. A background job removes the service and republishes, and for Tomcat it also stops the
 * server first and starts it again last. A UI job that deletes the projects follows only if at
 * least one of them exists. Both jobs go to DSWSJob.startJobs in that order.
 */
package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.DeleteWebProjectCommand;
import com.ibm.datatools.dsws.tooling.commands.PublishWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.RemoveWebServiceCommand;
import com.ibm.datatools.dsws.tooling.commands.StartWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.StopWebServerCommand;
import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSActionJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSActionUIJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedUIJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSJob;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DeleteActionTask extends DSWSActionTask {

	public DeleteActionTask(String taskName) {
		super(taskName);
	}
	
	@Override
	public IStatus doTask(IProgressMonitor monitor){
		IStatus status = Status.OK_STATUS;
		
		// Get old names
		
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata");
		model.put("oldToolingServiceMetadata", metadata);
		String webServerName = metadata.getServerName();
		String webProjectName =  DSWSProjectUtil.getWebProjectName(metadata);
		IProject webProject = DSWSProjectUtil.getProject(webProjectName);
		model.put("oldProjectName", webProjectName);
		model.put("webServiceName", metadata.getServiceName());
		model.put("webServerName", webServerName);
		String earProjectName = DSWSProjectUtil.getEarProjectName(metadata);
		IProject earProject = DSWSProjectUtil.getProject(earProjectName);
		model.put("oldEarProjectName", earProjectName);
		
		String ejbProjectName = DSWSProjectUtil.getEjbProjectName(metadata);
		IProject ejbProject = DSWSProjectUtil.getProject(ejbProjectName);
		model.put("oldEjbProjectName", ejbProjectName);
		
		String jmsProjectName = DSWSProjectUtil.getJmsProjectName(metadata);
		IProject jmsProject = DSWSProjectUtil.getProject(jmsProjectName);
		model.put("oldJmsProjectName", jmsProjectName);
		
		boolean isTomcat = metadata.isTypeTomcat();
		
		// Stop, remove, and republish
		ArrayList<Object> jobs = new ArrayList<Object>();
		
		// The job is added even when no server is named, so it may carry no commands, and the jobs
		// list is never empty at the check below.
		DSWSChainedJob job = new DSWSActionJob(taskName, 3, model);
		jobs.add(job);		
		// With Tomcat and server "srv" the commands are Stop, Remove, Publish, Start; with another
		// server type they are Remove, Publish; with a null or empty name there are none.
		if (webServerName != null && webServerName.length() > 0) {		
			if(isTomcat) {
				job.getCommands().add(new StopWebServerCommand());
			}
			job.getCommands().add(new RemoveWebServiceCommand());
			job.getCommands().add(new PublishWebServiceCommand());
		}
		if (webServerName != null && webServerName.length() > 0 && isTomcat) {
			job.getCommands().add(new StartWebServerCommand());
		}
		
		// Delete resources		
		if (webProject.exists() || earProject.exists() || ejbProject.exists() || jmsProject.exists()) {
			// This job is created only when one of the four projects exists.
			DSWSChainedUIJob uiJob = new DSWSActionUIJob(taskName, 3, model);
			jobs.add(uiJob);
			uiJob.getCommands().add(new DeleteWebProjectCommand());
		}
				
		// Start job
		if (!jobs.isEmpty()) {
			Object[] ja = jobs.toArray();
			DSWSJob.startJobs(ja);
		}
		
		// status is never reassigned, so OK is returned whatever the jobs later do.
		return status;
	}
}
