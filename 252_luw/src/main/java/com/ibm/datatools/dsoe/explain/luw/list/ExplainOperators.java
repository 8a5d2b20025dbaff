package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ExplainOperators</code> is a collection of <code>ExplainOperator</code>.
 * <P>
 * 
 * 
 *
 */
public interface ExplainOperators {
	/**
	 * return the number of operators
	 */
	public int size();
	
	/**
	 * iterator for <code>ExplainOperator</code>
	 */
	public ExplainOperatorIterator iterator();
}
