package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ColGroup;

/**
 * Iterator can be used to get <code>ColGroup</code> one by one
 * <P>
 * 
 * 
 *
 */
public interface ColGroupIterator {
	/**
	 * return true if more ColGroups exist
	 */
	public boolean hasNext();
	/**
	 * get one ColGroup
	 */
	public ColGroup next();
}
