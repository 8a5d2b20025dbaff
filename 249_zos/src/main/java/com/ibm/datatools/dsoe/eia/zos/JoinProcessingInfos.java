package com.ibm.datatools.dsoe.eia.zos;

/**
 * A collection of the JoinProcessingInfo.
 * 
 *
 */
public interface JoinProcessingInfos {
	
	/**
	 * Returns the number of JoinProcessingInfo objects in this collection.
	 * 
	 * @return
	 */
	public int size();
	
	/**
	 * Returns an iterator over this collection.
	 * 
	 * @return
	 */
	public JoinProcessingInfoIterator iterator();

}
