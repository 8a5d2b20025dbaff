/*
 * Runs its queued commands one by one on the UI thread, all against the shared data model.
 */
package com.ibm.datatools.dsws.tooling.ui.jobs;

import com.ibm.datatools.dsws.tooling.DSWSToolingMessages;
import com.ibm.datatools.dsws.tooling.commands.DSWSCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;

import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class DSWSActionUIJob extends DSWSChainedUIJob {

	public DSWSActionUIJob(String jobName, int jobId, DSWSDataModel model) {		
		super(jobName,jobId, model);
	}
			
	public IStatus runInUIThread(IProgressMonitor monitor) {
		// Takes the data-project rule that DSWSChainedUIJob built. That class's jobDone releases
		// it.
		Job.getJobManager().beginRule(combinedRule, monitor);

		monitor.subTask(NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DEPLOY_TO_SERVER, (String)model.get("webServiceName"), (String)model.get("webServerName"))); //$NON-NLS-1$

		IStatus status = Status.OK_STATUS;
		Iterator i = commands.iterator();
		// Stops after the first ERROR status. WARNING or CANCEL results let later commands run,
		// and the last status is returned.
		while (i.hasNext() && status.getSeverity() != IStatus.ERROR)  {
			DSWSCommand command = (DSWSCommand) i.next();
			// Each command is given the shared model before it executes.
			command.setModel(model);
			status = command.execute(monitor);
		}		
		
		return status;

	}	
	

}
