package com.ibm.datatools.dsoe.wcc.luw.task;

/**
 * Runs the scheduled tasks of LUW workloads in the client, each in its own thread; a task waits
 * there for its previous task and its start time itself.
 */
public class TaskManager {

	public static void schedule(TaskLUWImpl task) {
		Thread thread = new Thread(task, "LUW workload task " + task.getId());
		thread.setDaemon(true);
		thread.start();
	}
}
