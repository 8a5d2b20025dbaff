package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.IndexPart;

/**
 * Iterator can be used to get <code>IndexPart</code> one by one
 * <P>
 * 
 * 
 *
 */
public interface IndexPartIterator {
	/**
	 * return true if more IndexPart exist
	 */
	public boolean hasNext();
	/**
	 * get one IndexPart
	 */
	public IndexPart next();
	
}
