package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ExplainArguments</code> is a collection of
 * <code>ExplainArgument</code>.
 * <P>
 * 
 * 
 *
 */
public interface ExplainArguments {
	/**
	 * return the number of ExplainArguments
	 */
	public int size();
	/**
	 * get the iterator of ExplainArguments
	 */
	public ExplainArgumentIterator iterator();
}
