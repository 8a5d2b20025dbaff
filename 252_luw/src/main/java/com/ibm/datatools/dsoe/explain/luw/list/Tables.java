package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Tables</code> is a collection of <code>Table</code>.
 * <P>
 * 
 * 
 *
 */
public interface Tables {
	/**
	 * return the number of Tables
	 */
	public int size();
	/**
	 * get the iterator of Tables
	 */
	public TableIterator iterator();
	
}
