package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Keys</code> is a collection of <code>Key</code>.
 * <P>
 * 
 * 
 *
 */
public interface Keys {
	/**
	 * return the number of Keys
	 */
	public int size();
	/**
	 * get the iterator of Keys
	 */
	public KeyIterator iterator();
}
