package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Constraints</code> is a collection of <code>Constraint</code>.
 * <P>
 * 
 * 
 *
 */
public interface Constraints {
	/**
	 * return the number of Constraints
	 */
	public int size();
	/**
	 * get the iterator of Constraints
	 */
	public ConstraintIterator iterator();
}
