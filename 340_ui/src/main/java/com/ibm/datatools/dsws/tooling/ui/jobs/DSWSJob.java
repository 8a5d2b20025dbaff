package com.ibm.datatools.dsws.tooling.ui.jobs;

/** Runs the jobs of a task one after the other: each job, ending well, schedules the next. */
public class DSWSJob {

	/** Chains the jobs (background DSWSChainedJob or display DSWSChainedUIJob) in their order and schedules the first. */
	public static void startJobs(Object[] jobs) {
		if (jobs == null || jobs.length == 0) {
			return;
		}
		for (int i = 0; i + 1 < jobs.length; i++) {
			if (jobs[i] instanceof DSWSChainedJob) {
				((DSWSChainedJob) jobs[i]).setNextJob(jobs[i + 1]);
			} else if (jobs[i] instanceof DSWSChainedUIJob) {
				((DSWSChainedUIJob) jobs[i]).setNextJob(jobs[i + 1]);
			}
		}
		((org.eclipse.core.runtime.jobs.Job) jobs[0]).schedule();
	}
}
