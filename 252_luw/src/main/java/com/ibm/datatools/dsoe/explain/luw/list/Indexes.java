package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Indexes</code> is a collection of <code>Index</code>.
 * <P>
 * 
 * 
 *
 */
public interface Indexes {
	/**
	 * return the number of Indexes
	 */
	public int size();
	/**
	 * get the iterator of Indexes
	 */
	public IndexIterator iterator();
}
