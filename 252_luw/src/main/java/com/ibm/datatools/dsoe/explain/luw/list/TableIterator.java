package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.Table;

/**
 * Iterator can be used to get <code>Table</code> one by one
 * <P>
 * 
 * 
 *
 */
public interface TableIterator {
	/**
	 * return true if more Tables exist
	 */
	public boolean hasNext();
	/**
	 * get one Table
	 */
	public Table next();
	
}
