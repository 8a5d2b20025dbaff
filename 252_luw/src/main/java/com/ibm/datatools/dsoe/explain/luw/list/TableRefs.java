package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>TableRefs</code> is a collection of <code>TableRef</code>.
 * <P>
 * 
 * 
 *
 */
public interface TableRefs {
	/**
	 * return the number of TableRefs
	 */
	public int size();
	/**
	 * get the iterator of TableRefs
	 */
	public TableRefIterator iterator();
}
