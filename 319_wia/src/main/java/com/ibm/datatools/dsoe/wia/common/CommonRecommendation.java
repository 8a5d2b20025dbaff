package com.ibm.datatools.dsoe.wia.common;

import java.util.Collection;

/**
 * A change the index advisor recommends (or recommended and discarded): its DDL, its reasons and
 * its estimated benefit.
 */
public interface CommonRecommendation extends CommonIndex {
	public String getDDL();

	public Collection<WIAIndexRecommendReason> getReasons();

	/** Whether the index is used in the access plan of a statement after the change. */
	public boolean isUsedInPlan();

	/** The estimated cost of maintaining the index on insert, update and delete. */
	public double getIUDCost();

	public double getCPUCostSaving();

	/** The estimated cost saving of the statements the index serves. */
	public double getBenefit();

	public double getPerformanceImprovement();

	/**
	 * Whether the index is one the advisor recommends creating (as its what-if run marked it).
	 */
	public boolean isRecommend();
}
