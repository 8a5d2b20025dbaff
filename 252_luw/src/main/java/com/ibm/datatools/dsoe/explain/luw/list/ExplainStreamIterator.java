package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ExplainStream;

/**
 * Iterator can be used to get <code>ExplainStream</code> one by one.
 * <P>
 * 
 * 
 *
 */
public interface ExplainStreamIterator {
	/**
	 * return true if more ExplainStreams exist
	 */
	public boolean hasNext();
	/**
	 * get one ExplainStream
	 */
	public ExplainStream next();
}
