package com.ibm.datatools.dsoe.ia.luw;

/**
 * Iterator to traverse a list of tables. 
 *
 */
public interface IATableIterator {

	/**
	 * 
	 * Return whether there is another table, then hasNext() is true, else it returns false.
	 */
	public boolean hasNext();

	/**
	 * Get next table.
	 * 
	 * @return next table
	 */
	public IATable next();

}
