package com.ibm.datatools.dsoe.wia.hc;

/**
 * Cost totals for one combination of existing indexes, together with the ids making up that
 * combination.
 */
public interface WhatifResultForMultipleIdxes {
	/**
	 * get the original total cost when pick the solition specified in the method parameters
	 * @return
	 */
	public double getOriginalTotalCost();
	
	/**
	 * get the actual total cost when pick the solition specified in the method parameters
	 * @return
	 */
	public double getActualTotalCost();
	
	/**
	 * get the original cpu cost when pick the solition specified in the method parameters
	 * @return
	 */
	public double getOriginalCPUCost();
	
	/**
	 * get the actual cpu cost when pick the solition specified in the method parameters
	 * @return
	 */
	public double getActualCPUCost();
	
	/**
	 * get the existing index IDs
	 * @return the index IDs of this result as an array
	 */
	public int[] getExistingIdxIDs();
}
