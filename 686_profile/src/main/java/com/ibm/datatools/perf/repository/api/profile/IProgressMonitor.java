package com.ibm.datatools.perf.repository.api.profile;

/**
 * Follows a long profile service operation: its task with the number of its sub tasks, each sub task begun and
 * done, and whether the caller asked to cancel.
 */
public interface IProgressMonitor
{
	public void beginning(String name, int totalWork);

	public void beginningSubTask(String name);

	public void workedSubTasks(int value);

	public boolean isCanceled();

	public void setCanceled(boolean value);

	public void done();
}
