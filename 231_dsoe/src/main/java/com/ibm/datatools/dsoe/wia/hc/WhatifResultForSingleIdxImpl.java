/*
 * Carries the what-if result for one existing index: its identity (ID, creator, name and owning
 * table), its original and actual CPU and total costs, its size and two deletion recommendation
 * flags. The class is a plain value holder filled through setters. Numbers read -1 and strings
 * null until set, and it computes nothing from the costs itself.
 */
package com.ibm.datatools.dsoe.wia.hc;

public class WhatifResultForSingleIdxImpl implements WhatifResultForSingleIdx
{
	// CPU & Total costs after dropping index
	private double actualCPUCost = -1;

	private double actualTotalCost = -1;

	private int existingIdxID = -1;
	private String existingIndexCreator = null;
	private String existingIndexName = null;
	private String tableCreator = null;
	private String tableName = null;
	private double originalCPUCost = -1;
	private double originalTotalCost = -1;

	/**
	 * The two flags start false and can only be raised: recommendToBeDeletedByCPU and
	 * recommendToBeDeletedByTotal set them true, and no method here clears them.
	 */
	private boolean recommendToBeDeletedByCPU = false;

	private boolean recommendToBeDeletedByTotal = false;
	
	/**
	 * Stays -1 until setIndexSize runs, and the getter passes that value back unchanged.
	 */
	private int idxSize = -1;
	/**
	 * Constructor
	 */
	public WhatifResultForSingleIdxImpl()
	{
	}

	public double getActualCPUCost() {
		return actualCPUCost;
	}

	public double getActualTotalCost() {
		return actualTotalCost;
	}

	public int getExistingIdxID() {
		return existingIdxID;
	}

	public String getExistingIndexCreator() {
		return existingIndexCreator;
	}


	public String getExistingIndexName() {
		return existingIndexName;
	}

	public double getOriginalCPUCost() {
		return originalCPUCost;
	}

	public double getOriginalTotalCost() {
		return originalTotalCost;
	}

	public String getTableCreator() {
		return tableCreator;
	}

	public String getTableName()  {
		return tableName;
	}

	public boolean isRecommendToBeDeletedByCPU()
	{
		return recommendToBeDeletedByCPU;
	}

	public boolean isRecommendToBeDeletedByTotal() {
		return recommendToBeDeletedByTotal;
	}

	public void setActualCPUCost(double actCPUCost) {
		this.actualCPUCost = actCPUCost;
	}

	public void setActualTotalCost(double actTotalCost)  {
		this.actualTotalCost = actTotalCost;
	}

	public void setOriginalCPUCost(double orgCPUCost){
		this.originalCPUCost = orgCPUCost;
	}

	public void setOriginalTotalCost(double orgTotalCost)  {
		this.originalTotalCost = orgTotalCost;
	}

	/**
	 * Raises the flag without looking at any cost field, so the comparison that justifies it
	 * happens wherever this is called.
	 */
	public void recommendToBeDeletedByCPU() {
		this.recommendToBeDeletedByCPU = true;
	}

	public void recommendToBeDeletedByTotal() {
		this.recommendToBeDeletedByTotal = true;
	}

	public void setExistingIdxID(int idxID)
	{
		this.existingIdxID = idxID;
	}

	public void setExistingIndexCreator(String idxCreator)  {
		this.existingIndexCreator = idxCreator;
	}

	public void setExistingIndexName(String idxName)  {
		this.existingIndexName = idxName;
	}

	public void setTableCreator(String tbCreator){
		this.tableCreator = tbCreator;
	}

	public void setTableName(String tbName)  {
		this.tableName = tbName;
	}

	/**
	 * Return the size of this index
	 * @return
	 */
	public int getIndexSize(){
		return idxSize;
	}
	/**
	 * Set the size of the index
	 * @param size
	 */
	public void setIndexSize(int size){
		this.idxSize = size;
	}
	

}
