package com.ibm.datatools.dsoe.ia.luw;

/**
 * Iterator to traverse a list of statements. 
 *
 */
public interface IAStatementIterator {

	/**
	 * 
	 * Return whether there is another statement, then hasNext() is true, else it returns false.
	 */
	public boolean hasNext();

	/**
	 * Get next statement.
	 * 
	 * @return next statement
	 */
	public IAStatement next();

}
