package com.ibm.datatools.dsoe.ia.zos;

/**
 * IAKey represents a key of index
 */
public interface IAKey {

	/**
	 * return the name of the Key
	 * 
	 * @return
	 */
	public String getName();

	/**
	 * return the ordering of the Key
	 * 
	 * @return IAKeyOrder
	 */
	public IAKeyOrder getOrdering();

	/**
	 * return the sequence number of the Key
	 * 
	 * @return
	 */
	public int getSequence();

}
