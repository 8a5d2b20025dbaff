package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.TableRef;

/**
 * Iterator can be used to get <code>TableRef</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface TableRefIterator {
	/**
	 * return true if more TableRefs exist
	 */
	public boolean hasNext();
	/**
	 * get one TableRef
	 */
	public TableRef next();
}
