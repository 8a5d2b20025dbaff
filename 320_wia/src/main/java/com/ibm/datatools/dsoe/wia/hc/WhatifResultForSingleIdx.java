package com.ibm.datatools.dsoe.wia.hc;

/**
 * What-if costs for removing one existing index, with separate drop recommendations based on total
 * cost and on CPU cost.
 */
public interface WhatifResultForSingleIdx {
	/**
	 * Return the original total cost
	 * @return
	 */
	public double getOriginalTotalCost();
	
	/**
	 * Return the actual total cost
	 * @return
	 */
	public double getActualTotalCost();
	
	/**
	 * Return the original cpu cost
	 * @return
	 */
	public double getOriginalCPUCost();

	/**
	 * Return the actual cpu cost
	 * @return
	 */
	public double getActualCPUCost();

	/**
	 * Return the identifier of the existing index this object
	 * represents
	 * 
	 * @return
	 */
	public int getExistingIdxID();

	/**
	 * Return the name of the table this whatif index represents
	 * @return
	 */
	public String getTableName();
	
	/**
	 * Return the creator of the table this whatif index represents
	 * @return
	 */
	public String getTableCreator();
	
	/**
	 * Return true if the existing index this object represents
	 * is recommended to drop based on total cost
	 * @return
	 */
	public boolean isRecommendToBeDeletedByTotal();
	
	/**
	 * Return true if the existing index this object represents
	 * is recommended to drop based on CPU cost
	 * @return
	 */
	public boolean isRecommendToBeDeletedByCPU();
	
	/**
	 * Return the name of the index represented this whatif index
	 * @return
	 */
	public String getExistingIndexName();
	
	/**
	 * Return the creator of the index represented this what if index
	 * @return
	 */
	public String getExistingIndexCreator();
	
	/**
	 * Return the size of the index this whatif index represents
	 * 
	 * @return
	 */
	public int getIndexSize();
	
	/** 
	 * set the size of the index this whatif index represents
	 * 
	 * @param indexSize
	 */
	public void setIndexSize(int indexSize);
}
