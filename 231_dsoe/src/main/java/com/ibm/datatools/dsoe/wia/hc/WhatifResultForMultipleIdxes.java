package com.ibm.datatools.dsoe.wia.hc;

/**
 * <p>
 * This interface represents the WHAT-IF Analysis result of multiple existing indexes.
 * </p>
 */
public interface WhatifResultForMultipleIdxes {

	/**
	 * Returns original CPU cost of whole workload(excluding of avarage cost statement)
	 * 
	 * @return original CPU cost of whole workload
	 */
	public double getOriginalCPUCost();

	/**
	 * Returns original total cost of whole workload(excluding of avarage cost statement)
	 * 
	 * @return original total cost of whole workload
	 */
	public double getOriginalTotalCost();

	/**
	 * Returns after index creation
	 * 
	 * @return actual CPU cost(excluding of avarage cost statement)
	 */
	public double getActualCPUCost();

	/**
	 * Returns after index creation
	 * 
	 * @return actual total cost of whole workload(excluding of avarage cost statement)
	 */
	public double getActualTotalCost();

	/**
	 * get the existing index ids
	 * 
	 * @return the existing index ids
	 */
	public int[] getExistingIdxIDs();

}
