package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a list of index keys. 
 *
 */
public interface IAKeys {
	
	/**
	 * Get the number of keys 
	 * 
	 * @return number of keys
	 */
	public int size();
	
	/**
	 * Return an iterator to traverse through the keys. 
	 * 
	 * @return iterator to access the keys
	 */
	public IAKeyIterator iterator();

}
