package com.ibm.datatools.dsws.tooling.ui.jobs;

/** Runs the jobs of a task one after the other: each job, ending well, schedules the next. */
public class DSWSJob {

	/**
	 * Chains the jobs (background DSWSChainedJob or display DSWSChainedUIJob) in their order and schedules the first;
	 * the last has no next job, but like the others ends the rule it began when done.
	 */
	public static void startJobs(Object[] jobs) {
		if (jobs == null || jobs.length == 0) {
			return;
		}
		for (int i = 0; i < jobs.length; i++) {
			Object next = i + 1 < jobs.length ? jobs[i + 1] : null;
			if (jobs[i] instanceof DSWSChainedJob) {
				((DSWSChainedJob) jobs[i]).setNextJob(next);
			} else if (jobs[i] instanceof DSWSChainedUIJob) {
				((DSWSChainedUIJob) jobs[i]).setNextJob(next);
			}
		}
		((org.eclipse.core.runtime.jobs.Job) jobs[0]).schedule();
	}
}
