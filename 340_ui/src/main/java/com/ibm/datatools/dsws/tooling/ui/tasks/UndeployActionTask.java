package com.ibm.datatools.dsws.tooling.ui.tasks;

import com.ibm.datatools.dsws.tooling.commands.StartWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.StopWebServerCommand;
import com.ibm.datatools.dsws.tooling.commands.UndeployWebServiceCommand;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSActionJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSChainedJob;
import com.ibm.datatools.dsws.tooling.ui.jobs.DSWSJob;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Undeploys a web service: in a job, its module is taken off its server and the server published (a Tomcat server
 * stopped first and started after); the service's projects stay, and it is no longer marked deployed.
 */
public class UndeployActionTask extends DSWSActionTask {

	public UndeployActionTask(String taskName) {
		super(taskName);
	}

	@Override
	public IStatus doTask(IProgressMonitor monitor) {
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata"); //$NON-NLS-1$
		String webServerName = (String) model.get("webServerName"); //$NON-NLS-1$
		if (webServerName == null || webServerName.length() == 0) {
			return Status.OK_STATUS;
		}
		boolean isTomcat = metadata.isTypeTomcat();
		DSWSChainedJob job = new DSWSActionJob(taskName, 2, model);
		if (isTomcat) {
			job.getCommands().add(new StopWebServerCommand());
		}
		job.getCommands().add(new UndeployWebServiceCommand());
		if (isTomcat) {
			job.getCommands().add(new StartWebServerCommand());
		}
		metadata.setDeployed(false);
		metadata.writeGeneratorConfig();
		DSWSJob.startJobs(new Object[] { job });
		return Status.OK_STATUS;
	}
}
