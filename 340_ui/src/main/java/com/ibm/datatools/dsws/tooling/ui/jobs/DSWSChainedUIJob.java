/*
 * A UI-thread job base for DSWS commands that can start a follow-on job. Its scheduling rule
 * covers only the data project. setNextJob attaches a one-time done listener, and jobDone uses it
 * to schedule the next job only after a non-error, non-cancelled result. jobDone also releases the
 * rule and records the job id and status in the model.
 */
package com.ibm.datatools.dsws.tooling.ui.jobs;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.commands.DSWSCommand;
import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.ui.progress.UIJob;

public abstract class DSWSChainedUIJob extends UIJob {
	// It handles relationships with other jobs 

	public static final Object DSWS_JOB_FAMILY = "com.ibm.datatools.dsws.tooling"; //$NON-NLS-1$
	
	protected ArrayList<DSWSCommand> commands = new ArrayList<DSWSCommand>();
	protected DSWSDataModel model;
	/**
	 * Holds the data-project rule. DSWSActionUIJob begins it, and jobDone ends it.
	 */
	protected ISchedulingRule combinedRule = null; 
	protected IProgressMonitor monitor;
	protected int jobId;
	
	private Object nextJob;
	private IJobChangeListener listener;
	
	public DSWSChainedUIJob(String jobName, int jobId, DSWSDataModel model) {			
		super(jobName);			
		this.jobId = jobId;
		this.model = model;			
		setUser(true);
		
		// The model must hold a ToolingServiceMetadata under this key.
		ToolingServiceMetadata metadata = (ToolingServiceMetadata) model.get("toolingServiceMetadata");
		combinedRule = DSWSSchedulingRuleFactory.addDataProjectRule(combinedRule, metadata);
		setRule(combinedRule);			
	}
	
	/**
	 * Uses the DSWSTooling family constant, not this class's own DSWS_JOB_FAMILY field.
	 */
	public boolean belongsTo(Object family) {
		return DSWSTooling.DSWS_JOB_FAMILY.equals(family);
	}	

	
	protected void createListener() {
		// Repeat calls add no second listener.
		if (listener != null)
			return;
		
		listener = new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				jobDone(event.getResult());
			}};

		addJobChangeListener(listener);
	}
	
	protected void jobDone(IStatus status) {	
		// A null listener means jobDone already ran or setNextJob was never called, so the rest is
		// skipped.
		if ( listener == null) {
			return;
		}
		
		removeJobChangeListener(listener);
		listener = null;
		
		// OK or WARNING schedules the next job, while ERROR, CANCEL or null ends the chain.
		if (nextJob != null &&
			status != null &&
			status.getSeverity() != IStatus.ERROR && 
			status.getSeverity() != IStatus.CANCEL )
			((Job)nextJob).schedule();	
		
		Job.getJobManager().endRule(combinedRule);
		
		// record the job id and status within the model
		model.put("lastJobId", new Integer(jobId));
		// Lets later jobs read this job's outcome from the model.
		model.put("lastJobStatus",status);
	}		
	
	public void setNextJob(Object job) {		
		nextJob = job;
		createListener();
	}
	
	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
		// Runs this job as 100 units of the given monitor's progress group.
		setProgressGroup(monitor, 100);	
	}	
	
	public ArrayList<DSWSCommand> getCommands() {
		return commands;
	}

}
