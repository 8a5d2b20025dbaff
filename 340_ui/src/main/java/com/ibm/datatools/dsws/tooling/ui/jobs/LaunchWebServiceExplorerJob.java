/*
 * Runs in the UI thread and, only when the tooling service metadata in the shared model asks for
 * it, executes LaunchWebServiceExplorerCommand with that model and the progress monitor. The
 * inherited combined rule is set as the job's scheduling rule, held with beginRule during the body
 * and released with endRule before returning.
 */
package com.ibm.datatools.dsws.tooling.ui.jobs;

import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.commands.LaunchWebServiceExplorerCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.Status;

/**
 * LaunchWebServiceExplorerJob calls LaunchWebServiceExplorerCommand to launch the
 * Web Services Explorer, if launching it was selected in the service metadata.
 */

public class LaunchWebServiceExplorerJob extends DSWSChainedUIJob {

    public LaunchWebServiceExplorerJob(DSWSDataModel model) {
        super(DSWSToolingMessages.TASK_LABEL_DSWS_LAUNCH_WEB_SERVICE_EXPLORER, 5, model);
	    // Setting the rule lets the job manager hold this job back while a conflicting rule is in
	    // use.
	    setRule(combinedRule);
    }

    public IStatus runInUIThread(IProgressMonitor monitor) {
        Job.getJobManager().beginRule(combinedRule, monitor );
        // Cast without a null check, so the model must hold a ToolingServiceMetadata under this
        // key before the job runs.
        ToolingServiceMetadata metadata = (ToolingServiceMetadata)model.get("toolingServiceMetadata");

        IStatus status = Status.OK_STATUS;

        String msg = DSWSToolingMessages.PROGRESS_INFO_DSWS_LAUNCH_WEB_SERVICE_EXPLORER;
         monitor.subTask(msg);
         
         if (metadata.isLaunchWebServicesExplorer()) {
        	 LaunchWebServiceExplorerCommand command = new LaunchWebServiceExplorerCommand();
        	 command.setModel(model);
             command.setName(msg);

             status = command.execute(monitor);
         } 
         
         // Progress is reported whether or not the command ran, and when launching is not selected
         // the job returns OK_STATUS.
         monitor.worked(100);
        Job.getJobManager().endRule(combinedRule);
        return status;
    }

}
