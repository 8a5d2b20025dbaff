package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a list of statements. 
 *
 */
public interface IAStatements {
	
	/**
	 * Get the number of statements 
	 * 
	 * @return number of statements
	 */
	public int size();
	
	/**
	 * Return an iterator to traverse through the statements. 
	 * 
	 * @return iterator to access the statements
	 */
	public IAStatementIterator iterator();

}
