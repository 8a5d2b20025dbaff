package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Constraint;

/**
 * Iterator can be used to get <code>Constraint</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface ConstraintIterator {
	/**
	 * return true if more Constraints exist
	 */
	public boolean hasNext();
	/**
	 * get one Constraint
	 */
	public Constraint next();
}
