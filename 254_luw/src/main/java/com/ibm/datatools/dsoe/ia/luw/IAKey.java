package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a key of an index. 
 *
 */
public interface IAKey {
	/**
	 * Gets the name of the key
	 * 
	 * @return key name
	 */
	public String getName();
	
	/**
	 * Gets the ordering of the key
	 * 
	 * @return key ordering
	 */
	public IAKeyOrder getOrdering();
	
	/**
	 * Returns position of the key in a composite key.  
	 * 
	 * @return position of the key
	 */
	public int getSequence();

}
