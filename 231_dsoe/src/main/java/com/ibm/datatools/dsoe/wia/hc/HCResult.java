package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.WIAIndexHCPolicy;

/**
 * <p>
 * This interface represents the result of a heuristic algorithm.
 * </p>
 */
public interface HCResult {

	/**
	 * Get the recommended index IDs
	 * 
	 * @return the recommended index IDs
	 */
	public int[] getRecommendIndexIDs();

	/**
	 * Get the total size of the recommended indexes
	 * 
	 * @return the total size of the recommended indexes
	 */
	public int getTotalIndexSpace();

	/**
	 * Get the performance impact according to recommended indexes
	 * 
	 * @return the performance impact of the recommended index set.
	 */
	public double getPerformanceImpact();

	/**
	 * Return original CPU cost of whole workload(excluding of avarage cost
	 * statement)
	 * 
	 * @return original CPU cost of whole workload.
	 */
	public double getOriginalCPUCost();

	/**
	 * Return original total cost of whole workload(excluding of avarage cost
	 * statement)
	 * 
	 * @return original total cost of whole workload.
	 */
	public double getOriginalTotalCost();

	/**
	 * Return after index creation
	 * 
	 * @return actual CPU cost(excluding of avarage cost statement)
	 */
	public double getActualCPUCost();

	/**
	 * Return after index creation
	 * 
	 * @return actual total cost of whole workload(excluding of avarage cost
	 *         statement)
	 */
	public double getActualTotalCost();

	/**
	 * Return the policy that was used to generate current result set.
	 * 
	 * @return the policy that was used to generate current result set.
	 */
	public WIAIndexHCPolicy getHCPolicy();

	/**
	 * Returns the warning message.
	 * 
	 * @return the warning message
	 */
	public OSCMessage getWarningMessage();

}
