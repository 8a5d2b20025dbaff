package com.ibm.datatools.dsoe.ia.luw;

/**
 * Iterator to traverse a list of index keys. 
 *
 */
public interface IAKeyIterator {

	/**
	 * 
	 * Return whether there is another index key, then hasNext() is true, else it returns false.
	 */
	public boolean hasNext();

	/**
	 * Get next index key.
	 * 
	 * @return next index key
	 */
	public IAKey next();

}
