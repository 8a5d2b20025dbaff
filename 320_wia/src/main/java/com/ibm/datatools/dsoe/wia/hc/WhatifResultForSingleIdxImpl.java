/*
 * A mutable holder for one existing index: its ID, creator and name, its table's creator and name,
 * its size, an original and an actual CPU cost and total cost, and two deletion-recommendation
 * flags. Callers fill it through the setters and read it back through the getters. No method
 * derives one value from another, so costs and flags stay independent unless the caller keeps them
 * consistent.
 */
package com.ibm.datatools.dsoe.wia.hc;

public class WhatifResultForSingleIdxImpl implements WhatifResultForSingleIdx
{
	/**
	 * Every numeric field starts at -1 and keeps it until its setter runs, so a getter returns -1
	 * for any value never set.
	 */
	private double actualCPUCost = -1.0d;

	private double actualTotalCost = -1.0d;

	private int existingIdxID = -1;

	/**
	 * The string fields start null and the getters return null until set.
	 */
	private String existingIndexCreator = null;

	private String existingIndexName = null;

	private String tableCreator = null;

	private String tableName = null;

	private double originalCPUCost = -1.0d;

	private double originalTotalCost = -1.0d;

	/**
	 * Both flags start false and have no method to clear them, so once turned on they stay on for
	 * the life of this object.
	 */
	private boolean recommendToBeDeletedByCPU = false;

	private boolean recommendToBeDeletedByTotal = false;

	private int idxSize = -1;

	public double getActualCPUCost()
	{
		return actualCPUCost;
	}

	public double getActualTotalCost()
	{
		return actualTotalCost;
	}

	public int getExistingIdxID()
	{
		return existingIdxID;
	}

	public String getExistingIndexCreator()
	{
		return existingIndexCreator;
	}

	public String getExistingIndexName()
	{
		return existingIndexName;
	}

	public double getOriginalCPUCost()
	{
		return originalCPUCost;
	}

	public double getOriginalTotalCost()
	{
		return originalTotalCost;
	}

	public String getTableCreator()
	{
		return tableCreator;
	}

	public String getTableName()
	{
		return tableName;
	}

	public boolean isRecommendToBeDeletedByCPU()
	{
		return recommendToBeDeletedByCPU;
	}

	public boolean isRecommendToBeDeletedByTotal()
	{
		return recommendToBeDeletedByTotal;
	}

	/**
	 * Setters store the value as given, with no range check and no effect on the recommendation
	 * flags.
	 */
	public void setActualCPUCost(double actCPUCost)
	{
		this.actualCPUCost = actCPUCost;
	}

	public void setActualTotalCost(double actTotalCost)
	{
		this.actualTotalCost = actTotalCost;
	}

	public void setOriginalCPUCost(double orgCPUCost)
	{
		this.originalCPUCost = orgCPUCost;
	}

	public void setOriginalTotalCost(double orgTotalCost)
	{
		this.originalTotalCost = orgTotalCost;
	}

	/**
	 * Only sets the flag to true; calling it again changes nothing.
	 */
	public void recommendToBeDeletedByCPU()
	{
		this.recommendToBeDeletedByCPU = true;
	}

	public void recommendToBeDeletedByTotal()
	{
		this.recommendToBeDeletedByTotal = true;
	}

	public void setExistingIdxID(int idxID)
	{
		this.existingIdxID = idxID;
	}

	public void setExistingIndexCreator(String idxCreator)
	{
		this.existingIndexCreator = idxCreator;
	}

	public void setExistingIndexName(String idxName)
	{
		this.existingIndexName = idxName;
	}

	public void setTableCreator(String tbCreator)
	{
		this.tableCreator = tbCreator;
	}

	public void setTableName(String tbName)
	{
		this.tableName = tbName;
	}

	public int getIndexSize()
	{
		return idxSize;
	}

	public void setIndexSize(int size)
	{
		this.idxSize = size;
	}
}
