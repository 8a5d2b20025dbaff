/*
 * Holds the cost result for one statement: session and statement IDs, total and CPU cost, earlier
 * cost baselines, a derived percentage benefit, and a map of per-table references. The benefit is
 * computed inside setStmtCost from oldCostBase, so setOldCostBase must run before setStmtCost for
 * the figure to be meaningful. setCostBenefit can later overwrite that figure directly. dispose
 * resets only part of the state.
 */
package com.ibm.datatools.dsoe.ia.zos.wia;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The row cost and index cost calculation result.
 * 
 *
 */
public class WIAResultImpl implements WIAResult {
	/**
	 * Keys are built as qblockNo + "." + tabRefNo, e.g. block 2, reference 1 gives "2.1";
	 * getTableRef depends on this exact format.
	 */
	private HashMap tableRefsMap = new HashMap(10); // <qblockno>.<tabref> -> TableRef

	/**
	 * -1 marks a cost, session or ID that has not been set yet.
	 */
	private double stmtCost = -1;

	private double cpuCost = -1;
	
	private int sessionID = -1;

	private int stmtID = -1;
	
	/**
	 * These four start at 0, so calling setStmtCost before setOldCostBase yields the infinite
	 * benefit below.
	 */
	private double oldOriginalCost;
	private double oldCostBase;
	private double oldEstCost1;
	private double costBenefit;
	
	public double getStmtCost() {
		return stmtCost;
	}

	public void setStmtCost(double stmtcost) {
		this.stmtCost = stmtcost;
		if(oldCostBase!=0){
			// Example: oldCostBase 200 and stmtCost 150 give (200-150)/200*100 = 25; a stmtCost
			// above the base gives a negative benefit.
			this.costBenefit = (oldCostBase - stmtCost)/oldCostBase * 100.0;
		}else{
			// Avoids dividing by zero when no baseline has been set.
			this.costBenefit = Double.NEGATIVE_INFINITY;
		}
	}

	public HashMap getTableRefsMap() {
		return tableRefsMap;
	}

	void setTableRefsMap(HashMap tableRefsMap) {
		this.tableRefsMap = tableRefsMap;
	}

	public WiaTableRef getTableRef(int qblockno, int tabref) {
		// Returns null when no entry exists for that block and reference pair.
		return (WiaTableRef) tableRefsMap.get(qblockno + "." + tabref);
	}

	public int getSessionID() {
		return sessionID;
	}

	void setSessionID(int session_id) {
		this.sessionID = session_id;
	}

	public int getStmtID() {
		return stmtID;
	}

	void setStmtID(int stmt_id) {
		this.stmtID = stmt_id;
	}

	/**
	 * cpuCost, the old cost baselines and costBenefit are left unchanged by this reset.
	 */
	public void dispose() {
		this.sessionID = -1;
		this.stmtCost = -1;
		this.stmtID = -1;
		// Empties the map object in place, so a map that was passed to setTableRefsMap is emptied
		// for its other holders too.
		this.tableRefsMap.clear();
	}

	public String toString() {
		StringBuffer retValue = new StringBuffer();
		retValue.append("sessionID: ").append(this.sessionID).append(", ");
		retValue.append("stmtID: ").append(this.stmtID).append(", ");
		retValue.append("stmtCost: ").append(this.stmtCost).append(", ");
		retValue.append("cpuCost: ").append(this.cpuCost).append(", ");

		
		
		retValue
				.append("oldCostBase: ")
				.append(this.oldCostBase)
				.append(", ")
				.append("oldEstCost1: ")
				.append(this.oldEstCost1)
				.append(", ")
				.append("oldOriginalCost: ")
				.append(this.oldOriginalCost)
				.append(", ")
				.append("costBenefit: ")
				.append(this.costBenefit);

		// HashMap gives no defined iteration order, so table references may print in any order.
		Iterator iter = tableRefsMap.values().iterator();

		retValue.append("\nTable references: ");

		while (iter.hasNext()) {
			WiaTableRef tabRef = (WiaTableRef) iter.next();
			retValue.append("\n").append("  ").append(
					tabRef.toString());

		}

		return retValue.toString();
	}

	public double getCPUCost() {
		return cpuCost;
	}

	public void setCPUCost(double cost) {
		this.cpuCost = cost;
	}

	public double getCostBenefit() {
		return costBenefit;
	}

	/**
	 * Replaces the value derived in setStmtCost; a later setStmtCost call recomputes and
	 * overwrites it again.
	 */
	public void setCostBenefit(double costBase) {
		this.costBenefit = costBase;
	}

	public double getOldCostBase() {
		return oldCostBase;
	}

	public void setOldCostBase(double oldCostBase) {
		this.oldCostBase = oldCostBase;
	}

	public double getOldEstCost1() {
		return oldEstCost1;
	}

	public void setOldEstCost1(double oldEstCost1) {
		this.oldEstCost1 = oldEstCost1;
	}

	public double getOldOriginalCost() {
		return oldOriginalCost;
	}

	public void setOldOriginalCost(double oldOriginalCost) {
		this.oldOriginalCost = oldOriginalCost;
	}

}
