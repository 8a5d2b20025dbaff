/*
 * Sized collection of Plan elements, walked through a PlanIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Plans {
	public int size();

	public PlanIterator iterator();
}
