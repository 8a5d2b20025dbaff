/*
 * Sized collection of ParallelTask elements, walked through a ParallelTaskIterator from
 * iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface ParallelTasks {
	public int size();

	public ParallelTaskIterator iterator();
}
