package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ExplainStreams</code> is a collection of <code>ExplainStream</code>.
 * <P>
 * 
 * 
 *
 */
public interface ExplainStreams {
	/**
	 * return the number of ExplainStreams
	 */
	public int size();
	/**
	 * get the iterator of ExplainStreams
	 */
	public ExplainStreamIterator iterator();
}
