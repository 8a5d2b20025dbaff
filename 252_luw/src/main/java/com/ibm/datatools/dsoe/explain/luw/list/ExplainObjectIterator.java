package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ExplainObject;

/**
 * Iterator can be used to get <code>ExplainObject</code> one by one
 * <P>
 * 
 * 
 *
 */
public interface ExplainObjectIterator {
	/**
	 * return true if more explain objects exist
	 */
	public boolean hasNext();
	/**
	 * get one explain object
	 */
	public ExplainObject next();
	
}
