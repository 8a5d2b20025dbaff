/*
 * Holds the costed result for one statement in one session: the statement and CPU cost, older cost
 * figures, a cost threshold and a map of table references. setStmtCost also derives costBenefit
 * from oldCostBase, so the base must be set first. dispose readies the object for another
 * statement.
 */
package com.ibm.datatools.dsoe.wia.wia;

import java.util.HashMap;
import java.util.Iterator;

class WIAResultImpl implements WIAResult {

	private HashMap tableRefsMap = new HashMap(10);

	/**
	 * -1 marks the costs and IDs as not yet set, while the older costs and costBenefit start at 0.
	 */
	private double stmtCost = -1;

	/**
	 * CPU cost.
	 */
	private double cpuCost = -1;

	private int sessionID = -1;

	private int stmtID = -1;

	private double oldOriginalCost;

	/**
	 * Old original cpu cost.
	 */
	private double oldOriginalCPUCost;

	private double oldCostBase;

	private double oldEstCost1;

	private double costBenefit;

	private int costImprovThresh;

	public double getStmtCost() {
		return stmtCost;
	}

	void setStmtCost(double stmtCost) {
		this.stmtCost = stmtCost;
		// Uses whatever oldCostBase holds now. With a base of 200 and a cost of 150, the benefit
		// is (200 - 150) / 200 * 100 = 25, and a cost of 250 gives -25. A base of 0, including one
		// never set, gives negative infinity instead of a division by zero.
		if (oldCostBase != 0) {
			costBenefit = ((oldCostBase - stmtCost) / oldCostBase) * 100;
		} else {
			costBenefit = Double.NEGATIVE_INFINITY;
		}
	}

	public HashMap getTableRefsMap() {
		return tableRefsMap;
	}

	void setTableRefsMap(HashMap tableRefsMap) {
		// The given map replaces the default one and is kept by reference, so a later dispose also
		// clears the caller's map.
		this.tableRefsMap = tableRefsMap;
	}

	public WiaTableRef getTableRef(int qBlockNo, int tabRefNo) {
		// Keys are strings of the form block-dot-reference: query block 1 with table reference 3
		// looks up "1.3", and a missing key gives null.
		return (WiaTableRef) tableRefsMap.get(qBlockNo + "." + tabRefNo);
	}

	public int getSessionID() {
		return sessionID;
	}

	void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public int getStmtID() {
		return stmtID;
	}

	void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}

	public void dispose() {
		// Only the session ID, statement ID and statement cost go back to -1, and the map is
		// emptied in place; the CPU cost, older costs, costBenefit and threshold keep their
		// values.
		sessionID = -1;
		stmtCost = -1;
		stmtID = -1;
		tableRefsMap.clear();
	}

	public String toString() {
		StringBuffer retValue = new StringBuffer("sessionID: ").append(sessionID).append(
				", stmtID: ");
		retValue.append(stmtID).append(", stmtCost: ").append(stmtCost);
		retValue.append(", cpuCost: ").append(cpuCost);
		retValue.append(", oldCostBase: ").append(oldCostBase);
		retValue.append(", oldEstCost1: ").append(oldEstCost1);
		retValue.append(", oldOriginalCost: ").append(oldOriginalCost);
		retValue.append(", oldOriginalCPUCost: ").append(oldOriginalCPUCost);
		retValue.append(", costBenefit: ").append(costBenefit);

		Iterator iter = tableRefsMap.values().iterator();
		retValue.append("\nTable references: ");
		while (iter.hasNext()) {
			WiaTableRef tabRef = (WiaTableRef) iter.next();
			retValue.append("\n  ");
			retValue.append(tabRef.toString());
		}
		return retValue.toString();
	}

	/**
	 * @return the cpuCost
	 */
	public double getCPUCost() {
		return cpuCost;
	}

	/**
	 * @param cpuCost
	 *            the cpuCost to set
	 */
	void setCPUCost(double cpuCost) {
		this.cpuCost = cpuCost;
	}

	/**
	 * @return the costBenefit
	 */
	public double getCostBenefit() {
		return costBenefit;
	}

	/**
	 * @param costBenefit
	 *            the costBenefit to set
	 */
	public void setCostBenefit(double costBenefit) {
		// Overwrites the value derived in setStmtCost; a later setStmtCost call replaces it again.
		this.costBenefit = costBenefit;
	}

	/**
	 * @return the oldCostBase
	 */
	public double getOldCostBase() {
		return oldCostBase;
	}

	/**
	 * @param oldCostBase
	 *            the oldCostBase to set
	 */
	void setOldCostBase(double oldCostBase) {
		this.oldCostBase = oldCostBase;
	}

	/**
	 * @return the oldEstCost1
	 */
	public double getOldEstCost1() {
		return oldEstCost1;
	}

	/**
	 * @param oldEstCost1
	 *            the oldEstCost1 to set
	 */
	void setOldEstCost1(double oldEstCost1) {
		this.oldEstCost1 = oldEstCost1;
	}

	/**
	 * @return the oldOriginalCost
	 */
	public double getOldOriginalCost() {
		return oldOriginalCost;
	}

	/**
	 * @param oldOriginalCost
	 *            the oldOriginalCost to set
	 */
	void setOldOriginalCost(double oldOriginalCost) {
		this.oldOriginalCost = oldOriginalCost;
	}

	/**
	 * @return the oldOriginalCPUCost
	 */
	public double getOldOriginalCPUCost() {
		return oldOriginalCPUCost;
	}

	/**
	 * @param oldOriginalCPUCost
	 *            the oldOriginalCPUCost to set
	 */
	public void setOldOriginalCPUCost(double oldOriginalCPUCost) {
		this.oldOriginalCPUCost = oldOriginalCPUCost;
	}

	public int getCostImprovThresh() {
		return costImprovThresh;
	}

	/**
	 * @param costImprovThresh
	 *            the costImprovThresh to set
	 */
	public void setCostImprovThresh(int costImprovThresh) {
		this.costImprovThresh = costImprovThresh;
	}
}
