package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ColGroups</code> is a collection of <code>ColGroup</code>.
 * <P>
 * 
 * 
 *
 */
public interface ColGroups {
	/**
	 * return the number of ColGroups
	 */
	public int size();
	/**
	 * get the iterator of ColGroups
	 */
	public ColGroupIterator iterator();
}
