package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>ExplainObjects</code> is a collection of explain objects.
 * <P>
 * 
 * 
 *
 */
public interface ExplainObjects {
	/**
	 * return the number of explain objects
	 */
	public int size();
	/**
	 * get the iterator of explain objects
	 */
	public ExplainObjectIterator iterator();
	
}
