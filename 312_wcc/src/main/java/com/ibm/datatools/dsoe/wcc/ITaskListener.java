package com.ibm.datatools.dsoe.wcc;

/**
 * The interface is used as notification mechanism when a running task fails.
 */
public interface ITaskListener {

	/**
	 * Is called when the task stops on an exception
	 * 
	 * @param task
	 *            the failed task
	 */
	public void handleTaskException(Task task);
}
