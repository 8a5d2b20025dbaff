package com.ibm.datatools.dsws.tooling.ui.tasks;

/**
 * The task the factory hands back when a task cannot be made (a database connection that could not be registered
 * with the service): running it does nothing.
 */
public class NullTask extends DSWSActionTask {

	public NullTask(String taskName) {
		super(taskName);
	}
}
