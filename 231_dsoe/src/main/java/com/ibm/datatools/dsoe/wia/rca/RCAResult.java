package com.ibm.datatools.dsoe.wia.rca;

/**
 * Result of index selection, given as the IDs of its basic indexes.
 */
public interface RCAResult
{

	/**
	 * Get the basic indexes which will be the results of index selection.
	 * 
	 * @return basic index IDs
	 * 
	 */
	public int[] getBasicIndexIDs();
	

	
	public void dispose();


}
