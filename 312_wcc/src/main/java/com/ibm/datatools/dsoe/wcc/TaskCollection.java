/*
 * Abstraction over a sized group of tasks, walked with TaskIterator.
 */
package com.ibm.datatools.dsoe.wcc;

public interface TaskCollection {
	public int size();

	public TaskIterator iterator();
}
