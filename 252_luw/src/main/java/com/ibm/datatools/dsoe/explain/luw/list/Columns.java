package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Columns</code> is a collection of <code>Column</code>.
 * <P>
 * 
 * 
 *
 */
public interface Columns {
	/**
	 * return the number of Columns
	 */
	public int size();
	/**
	 * get the iterator of Columns
	 */
	public ColumnIterator iterator();
}
