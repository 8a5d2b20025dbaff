package com.ibm.datatools.dsoe.eia.zos;

/**
 * A collection of the TableRef.
 * 
 *
 */
public interface TableRefs {
	
	/**
	 * Returns the number of TableRef objects in this collection.
	 * 
	 * @return
	 */
	public int size();
	
	/**
	 * Returns an iterator over this collection.
	 * 
	 * @return
	 */
	public TableRefIterator iterator();

}
