/*
 * Runs the deploy-to-server step as a background job, reporting the web service and server names
 * from the shared data model as a subtask. It then executes the inherited command list in order,
 * giving each command the same model and progress monitor, and returns the last status produced.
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

/**
 * DSWSActionJob extends DSWSChainedJob and handles deploying the web service
 * to the server by running its commands in order until one fails.
 */
public class DSWSActionJob extends DSWSChainedJob {

    public DSWSActionJob(String name, int jobId, DSWSDataModel model) {
        super(name, jobId, model);
    }

    public IStatus run(IProgressMonitor monitor) {
        Job.getJobManager().beginRule(combinedRule, monitor );
        String webServiceName = (String) model.get("webServiceName");
        String webServerName = (String) model.get("webServerName");

        String msg = NLS.bind(DSWSToolingMessages.PROGRESS_INFO_DSWS_DEPLOY_TO_SERVER, new Object[]{webServiceName, webServerName});
        monitor.subTask(msg);
        IStatus status = Status.OK_STATUS;
    	// The severity check sits in the loop condition, so a command returning ERROR is the last
    	// one run, while warnings let the chain continue; an empty list yields OK_STATUS.
    	for (Iterator commandIterator = commands.iterator(); commandIterator.hasNext() && status.getSeverity()!= IStatus.ERROR;) {
    	    DSWSCommand command = (DSWSCommand)commandIterator.next();
    	    command.setModel(model);
    	    status = command.execute(monitor);
    	}

        return status;
    }
}
