package com.ibm.datatools.dsoe.wcc;

/**
 * The interface is used as notification mechanism when the status of a task changes.
 */
public interface ITaskStatusChangedListener {

	/**
	 * Is called whenever the status of the task is changed
	 * 
	 * @param task
	 *            the task been changed
	 * @param status
	 *            its new status
	 */
	public void handleTaskStatusChanged(Task task, EventStatusType status);
}
