package com.ibm.datatools.dsoe.wia.wia;

import java.util.HashMap;

public interface WIAResult {

	/**
	 * @return the statement cost.
	 */
	public double getStmtCost();

	/**
	 * get all table references, keyed by query block number and table reference number
	 */
	public HashMap getTableRefsMap();

	/**
	 * get WIATableRef based on key. if there's no table reference for this key,
	 * this will return null.
	 */
	public WiaTableRef getTableRef(int qBlockNo, int tabRefNo);

	/**
	 * get session ID
	 */
	public int getSessionID();

	/**
	 * get statement ID
	 */
	public int getStmtID();

	/**
	 * Call this method to allow the object to be reused in a pool.
	 */
	public void dispose();

	public String toString();

	/**
	 * @return the cpuCost
	 */
	public double getCPUCost();

	/**
	 * @return the costBenefit
	 */
	public double getCostBenefit();

	/**
	 * @param costBenefit
	 *            the costBenefit to set
	 */
	public void setCostBenefit(double costBenefit);

	/**
	 * @return the oldCostBase
	 */
	public double getOldCostBase();

	/**
	 * @return the oldEstCost1
	 */
	public double getOldEstCost1();

	/**
	 * @return the oldOriginalCost
	 */
	public double getOldOriginalCost();

	public int getCostImprovThresh();

	/**
	 * @return the oldOriginalCPUCost
	 */
	public double getOldOriginalCPUCost();
}
