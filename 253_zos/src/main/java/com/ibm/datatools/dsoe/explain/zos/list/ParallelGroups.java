/*
 * Sized collection of ParallelGroup elements, walked through a ParallelGroupIterator from
 * iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface ParallelGroups {
	public int size();

	public ParallelGroupIterator iterator();
}
