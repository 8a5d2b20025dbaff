/*
 * Mutable holder behind WhatifResultForMultipleIdxes: setters store four costs and an ID array
 * that the getters return as they are.
 */
package com.ibm.datatools.dsoe.wia.hc;

public class WhatifResultForMultipleIdxesImpl implements WhatifResultForMultipleIdxes{

	/**
	 * -1.0 marks a cost not yet set; all four cost fields start there.
	 */
	private double actualCPUCost = -1.0;
	
	private double actualTotalCost = -1.0;
	
	private double originalCPUCost = -1.0;
	
	private double originalTotalCost = -1.0;
	
	/**
	 * Empty rather than null, so getExistingIdxIDs returns null only after
	 * setExistingIdxIDs(null).
	 */
	private int[] existingIdxID = new int[0];
	
	public WhatifResultForMultipleIdxesImpl()
	{
		
	}
	
	
	@Override
	public double getActualCPUCost() {
		return this.actualCPUCost;
	}

	@Override
	public double getActualTotalCost() {
		return this.actualTotalCost;
	}

	@Override
	public int[] getExistingIdxIDs() {
		return this.existingIdxID;
	}

	@Override
	public double getOriginalCPUCost() {
		return this.originalCPUCost;
	}

	@Override
	public double getOriginalTotalCost() {
		return this.originalTotalCost;
	}
	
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
	 * Keeps the caller's array itself, not a copy, so later changes to it show through the getter.
	 */
	public void setExistingIdxIDs(int[] ids)
	{
		this.existingIdxID = ids;
	}

}
