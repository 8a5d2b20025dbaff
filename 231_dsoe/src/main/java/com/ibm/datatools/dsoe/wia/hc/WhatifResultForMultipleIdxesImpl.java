/*
 * Holds the outcome of a what-if cost evaluation over several existing indexes together: the
 * original and actual CPU and total costs, plus the IDs of those indexes. It only stores and
 * returns values. Each cost reads -1, and the ID list is an empty array, until a setter runs.
 */
package com.ibm.datatools.dsoe.wia.hc;

public class WhatifResultForMultipleIdxesImpl implements WhatifResultForMultipleIdxes
{

	
	private double actualCPUCost = -1;
	private double actualTotalCost = -1;
	private double originalCPUCost = -1;
	private double originalTotalCost = -1;
	private int[] existingIdxID = new int[0];


	/**
	 * Constructor 
	 */
	public WhatifResultForMultipleIdxesImpl()
	{
	}

	public double getActualCPUCost() {
		return actualCPUCost;
	}

	public double getActualTotalCost() {
		return actualTotalCost;
	}



	/**
	 * Get existing index IDs
	 */
	public int[] getExistingIdxIDs() {
		return existingIdxID;
	}



	public double getOriginalCPUCost() {
		return originalCPUCost;
	}

	public double getOriginalTotalCost() {
		return originalTotalCost;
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

	public void setExistingIdxIDs(int[] ids)
	{
		// Keeps the given array itself, not a copy, so later edits to it show through the getter.
		this.existingIdxID = ids;
	}

	

}
