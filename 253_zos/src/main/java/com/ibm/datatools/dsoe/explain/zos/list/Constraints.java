/*
 * Sized collection of Constraint elements, walked through a ConstraintIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Constraints {
	public int size();

	public ConstraintIterator iterator();
}
