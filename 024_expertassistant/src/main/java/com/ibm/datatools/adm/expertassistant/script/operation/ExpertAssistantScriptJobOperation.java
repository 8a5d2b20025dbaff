package com.ibm.datatools.adm.expertassistant.script.operation;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;

/**
 * A script operation done by a job (copying files between hosts ...): the operation schedules the
 * job its subclass creates and waits for it; the job sets the execution status.
 */
public abstract class ExpertAssistantScriptJobOperation extends ExpertAssistantScriptOperation {

	protected ExpertAssistantScriptJobOperation(String name) {
		super(name);
	}

	/** The job that does the operation's work for the admin command. */
	protected abstract Job createJob(AdminCommand adminCommand);

	@Override
	protected void executeOperation(AdminCommand adminCommand) {
		Job job = createJob(adminCommand);
		job.schedule();
		try {
			job.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			executionStatus = IStatus.CANCEL;
		}
	}
}
