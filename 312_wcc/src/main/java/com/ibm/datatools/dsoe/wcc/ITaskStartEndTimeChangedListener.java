package com.ibm.datatools.dsoe.wcc;

/**
 * The interface is used as notification mechanism when task is auto-adjusted for not-in-past.
 */
public interface ITaskStartEndTimeChangedListener {

	/**
	 * Is called whenever the task is auto-adjusted for not-in-past
	 * 
	 * @param task
	 *            the task been changed
	 */
	public void handleStartEndTimeChanged(Task task);
}
