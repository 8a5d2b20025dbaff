package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>IndexParts</code> is a collection of <code>IndexPart</code>.
 * <P>
 * 
 * 
 *
 */
public interface IndexParts {
	/**
	 * return the number of IndexParts
	 */
	public int size();
	/**
	 * get the iterator of IndexParts
	 */
	public IndexPartIterator iterator();
	
}
