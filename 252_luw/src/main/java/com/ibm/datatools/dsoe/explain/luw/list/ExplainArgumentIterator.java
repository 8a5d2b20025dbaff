package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;

/**
 * Iterator can be used to get <code>ExplainArgument</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface ExplainArgumentIterator {
	/**
	 * return true if more ExplainArgument exist
	 */
	public boolean hasNext();
	/**
	 * get one ExplainArgument
	 */
	public ExplainArgument next();
}
