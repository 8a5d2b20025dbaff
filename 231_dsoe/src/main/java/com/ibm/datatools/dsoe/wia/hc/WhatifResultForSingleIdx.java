package com.ibm.datatools.dsoe.wia.hc;

/**
 * Whatif Result Class
 */
public interface WhatifResultForSingleIdx
{

	/**
	 * Get original CPU Cost
	 * @return
	 */
	public double getOriginalCPUCost();

	/**
	 * Get original Total Cost
	 * @return
	 */
	public double getOriginalTotalCost();

	/**
	 * Get actual CPU Cost
	 * @return
	 */
	public double getActualCPUCost();

	/**
	 * Get actual Total Cost
	 * @return
	 */
	public double getActualTotalCost();

	/**
	 * Identifies the existing index this result describes, both by ID and by creator and name.
	 */
	public int getExistingIdxID();

	public String getExistingIndexCreator();

	public String getExistingIndexName();

	/**
	 * Creator and name of the table that owns that index.
	 */
	public String getTableCreator();

	public String getTableName();

	/**
	 * Whether recommend to be deleted, by considering CPU improvement
	 * @return
	 */
	public boolean isRecommendToBeDeletedByCPU();

	/**
	 * Whether recommend to be deleted, by considering Total improvement
	 * @return
	 */
	public boolean isRecommendToBeDeletedByTotal();
	
	/**
	 * Return the size of this index
	 * @return
	 */
	public int getIndexSize();
	/**
	 * Set the size of the index
	 * @param size
	 */
	public void setIndexSize(int size);
	
}
