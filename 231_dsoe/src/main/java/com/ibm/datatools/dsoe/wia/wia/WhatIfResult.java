package com.ibm.datatools.dsoe.wia.wia;

import com.ibm.datatools.dsoe.wia.util.HashHashSet;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifResult;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;

import java.util.Collection;

/**
 * This class extends CommonWhatifResult with the statement id, the old costs
 * and the winner indexes of each table reference.
 *
 */
public class WhatIfResult extends CommonWhatifResult {
	/* id of the statement */
	private int stmtID = -1;

	/* old original cost */
	private double oldOriginalCost;
	
	/* old original CPU cost */
	private double oldOriginalCPUCost;

	/* old base cost */
	private double oldCostBase;

	/* old estimated cost 1 */
	private double oldEstCost1;
	
	// cost improvement threshold
	private int costImprovThresh;

	/*
	 * contains table references with the index id recommended by wia for each table reference in this statement
	 */
	private HashHashSet<CommonWhatifTableRef, Integer> winnerIxIdMap = null;

	/**
	 * Only total cost, CPU cost and the table references come from the common result. The old
	 * costs stay 0 and stmtID stays -1 until their setters run. The winner map always starts empty
	 * here, never null.
	 */
	WhatIfResult(CommonWhatifResult commonResult) {
		totalCost = commonResult.getTotalCost();
		cpuCost = commonResult.getCpuCost();
		tabRefList.addAll(commonResult.getTabRefList());
		winnerIxIdMap = new HashHashSet<CommonWhatifTableRef, Integer>();
	}

	@Override
	public String toString() {
		// The cost improvement threshold and the winner index ids are not part of this text.
		StringBuffer retValue = new StringBuffer("stmtID: "+stmtID+", totalCost: "+totalCost+", cpuCost: "+cpuCost+
			", oldCostBase: "+oldCostBase+", oldEstCost1: "+oldEstCost1+", oldOriginalCost: "+oldOriginalCost+
			", oldOriginalCPUCost: "+oldOriginalCPUCost);
		retValue.append("\nTable references: ");
		for (CommonWhatifTableRef tabRef : tabRefList) {
			retValue.append("\n  ");
			retValue.append(tabRef.toString());
		}
		return retValue.toString();
	}

	/**
	 * Get the percentage cost reduction for this statement
	 * estimated by the What-if mode, in comparison to the base cost.
	 * 
	 * @return the cost benefit in percent, or negative infinity if the base cost is 0
	 */
	public double getCostBenefit() {
		double costBenefit;
		// For example, a base of 200 and a total of 150 give (200 - 150) / 200 * 100 = 25.0. A
		// total above the base gives a negative value. A base of 0 gives negative infinity, which
		// compares below every finite benefit.
		if (oldCostBase != 0) costBenefit = (oldCostBase - this.totalCost) / oldCostBase * 100.0d;
		else costBenefit = Double.NEGATIVE_INFINITY;
		return costBenefit;
	}
	
	/**
	 * @return the oldCostBase
	 */
	public double getOldCostBase() {
		return oldCostBase;
	}

	/**
	 * @param oldCostBase the oldCostBase to set
	 */
	public void setOldCostBase(double oldCostBase) {
		this.oldCostBase = oldCostBase;
	}

	/**
	 * @return the oldEstCost1
	 */
	public double getOldEstCost1() {
		return oldEstCost1;
	}

	/**
	 * @param oldEstCost1 the oldEstCost1 to set
	 */
	public void setOldEstCost1(double oldEstCost1) {
		this.oldEstCost1 = oldEstCost1;
	}

	/**
	 * @return the oldOriginalCost
	 */
	public double getOldOriginalCost() {
		return oldOriginalCost;
	}

	/**
	 * @param oldOriginalCost the oldOriginalCost to set
	 */
	public void setOldOriginalCost(double oldOriginalCost) {
		this.oldOriginalCost = oldOriginalCost;
	}

	/**
	 * @return the oldOriginalCPUCost
	 */
	public double getOldOriginalCPUCost() {
		return oldOriginalCPUCost;
	}

	/**
	 * @param oldOriginalCPUCost the oldOriginalCPUCost to set
	 */
	public void setOldOriginalCPUCost(double oldOriginalCPUCost) {
		this.oldOriginalCPUCost = oldOriginalCPUCost;
	}

	/**
	 * Get the cost improvement threshold
	 * @return the costImprovThresh
	 */
	public int getCostImprovThresh() {
		return costImprovThresh;
	}

	/**
	 * @param costImprovThresh the costImprovThresh to set
	 */
	public void setCostImprovThresh(int costImprovThresh) {
		this.costImprovThresh = costImprovThresh;
	}

	/**
	 * @return the stmtID
	 */
	public int getStmtID() {
		return stmtID;
	}

	/**
	 * @param stmtID the stmtID to set
	 */
	public void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}
	
	/**
	 * Add the winner index for the specified table reference
	 * 
	 * @param tabRef
	 * @param id
	 */
	public void addWinnerIndexId(CommonWhatifTableRef tabRef, Integer id) {
		// A table reference can collect several winner ids, which is why the getters return
		// collections.
		winnerIxIdMap.put(tabRef, id);
	}
	
	/**
	 * Get the winner index for the specified table reference
	 * 
	 * @param tabRef
	 * @return the winner index ids of the table reference
	 */
	public Collection<Integer> getWinnerIndexId(CommonWhatifTableRef tabRef) {
		return winnerIxIdMap.get(tabRef);
	}
	
	/**
	 * Get all index id recommended by wia for this statement
	 * 
	 * @return all winner index ids
	 */
	public Collection<Integer> getAllWinnerIndexId() {
		return winnerIxIdMap.getAllValues();
	}
	
	/**
	 * Remove the winner index for the specified table reference
	 * 
	 * @param tabRef
	 */
	public void removeWinnerIndexId(CommonWhatifTableRef tabRef) {
		// The containment check makes removing an unknown table reference a no-op.
		if (winnerIxIdMap.containsKey(tabRef)) {
			winnerIxIdMap.remove(tabRef);
		}
	}
}
