package com.ibm.datatools.dsws.tooling.ui.tasks;

/**
 * A task on a data web service (deploy, undeploy, delete, rename), by the name its actions and factory use: the
 * UI action task that fills the model with what its commands read and runs them, or starts the jobs that run them.
 */
public abstract class DSWSActionTask extends DSWSUIActionTask {

	public DSWSActionTask(String taskName) {
		super(taskName);
	}
}
