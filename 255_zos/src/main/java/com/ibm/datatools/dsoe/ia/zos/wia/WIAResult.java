package com.ibm.datatools.dsoe.ia.zos.wia;

import java.util.HashMap;

/**
 * The row cost and index cost calculation result.
 * 
 */
public interface WIAResult {

	/**
	 * Get the aggregated cost for a statement.
	 * 
	 * @return The statement cost.
	 */
	public double getStmtCost();

	/**
	 * Get the {@link WiaTableRef TableRef} info for a statement. It
	 * returns a map in format of {@link java.util.HashMap HashMap} , the key is the string value of
	 * {qblockNo}.{tabRefNo}
	 * 
	 * @return The <code>TableRef</code> data for a statement.
	 */
	public HashMap getTableRefsMap();

	/**
	 * Get statistic for a table.
	 * 
	 * @param qblockNo
	 *            The query block number of the table.
	 * @param tabRefNo
	 *            The table reference number of the table.
	 * @return The statistic for the table.
	 */
	public WiaTableRef getTableRef(int qblockNo, int tabRefNo);

	/**
	 * The session of the HealthStmt fetched.
	 * 
	 * @return the session
	 */
	public int getSessionID();

	/**
	 * Returns the statement ID whose cost is calculated.
	 * 
	 * @return the stmtID
	 */
	public int getStmtID();

	/**
	 * Cleans up the collected statistics, all the statistics of the result object will be reset
	 * in this method.
	 */
	public void dispose();

	/**
	 * Convert the result to a string.
	 * 
	 * @return the statistic results in String format.
	 */
	public String toString();

	/**
	 * Get the aggregated CPUCost for a statement.
	 * 
	 * @return The statement CPU cost.
	 */
	public double getCPUCost();

	/**
	 * Get the improvement of index for current statement. Percentage = (oldCostBase -
	 * stmtCost)/oldCostBase* 100
	 * 
	 * @return the improvement of current statement.
	 */
	public double getCostBenefit();

	/**
	 * Set the improvement percentage of index.
	 * 
	 * @param costBenefit
	 *            percentage of improvement
	 */
	public void setCostBenefit(double costBenefit);

	/**
	 * Return the cost of statement with other existing redundant index.
	 * 
	 * @return the cost of statement with other existing redundant index.
	 */
	public double getOldCostBase();

	/**
	 * Return the cost of statement with redundant index.
	 * 
	 * @return the cost of statement with redundant index.
	 */
	public double getOldEstCost1();

	/**
	 * Return the cost of statement with original index.
	 * 
	 * @return the cost of statement with original index.
	 */
	public double getOldOriginalCost();

}
