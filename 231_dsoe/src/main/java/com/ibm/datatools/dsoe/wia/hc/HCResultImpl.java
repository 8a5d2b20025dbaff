package com.ibm.datatools.dsoe.wia.hc;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.common.WIAIndexHCPolicy;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Default implementation of {@link HCResult}.
 */

public class HCResultImpl implements HCResult
{
	private static final String CLASS_NAME = HCResultImpl.class.getName();

	/**
	 * warning message
	 */
	private OSCMessage msg;

	double performanceImpact;

	/**
	 * Starts as an empty array, and setRecommendIndexID maps null to empty, so this field is never
	 * null.
	 */
	int[] recommendIndexIDs = new int[0];

	int totalIndexSpace = 0;

	// workload cost information
	private double actualCPUCost = -1;

	/**
	 * Like actualCPUCost, all four costs hold -1 until their setter runs, and the getters return
	 * that -1 as is.
	 */
	private double actualTotalCost = -1;

	private double originalCPUCost = -1;

	private double originalTotalCost = -1;

	/**
	 * The policy that was used to generate current set.
	 */
	private WIAIndexHCPolicy policy = WIAIndexHCPolicy.TOTAL_COST;

	public void setWarningMessage(OSCMessage msg)
	{
		this.msg = msg;
	}

	public OSCMessage getWarningMessage()
	{
		return msg;
	}

	public double getPerformanceImpact()
	{
		return performanceImpact;
	}

	public int[] getRecommendIndexIDs()
	{
		return recommendIndexIDs;
	}

	public int getTotalIndexSpace()
	{
		return totalIndexSpace;
	}

	public void setPerformanceImpact(double performanceImprovement)
	{
		this.performanceImpact = performanceImprovement;
	}

	public void addRecommendIndexID(int indexID)
	{
		final String methodName = "addRecommendIndexID";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, methodName,
					"Start to add recommend index: " + indexID);
		}
		// Each call copies the whole array into one a slot longer; adding 4 IDs one by one copies
		// 0+1+2+3 = 6 elements.
		int[] temp = new int[recommendIndexIDs.length + 1];
		System.arraycopy(recommendIndexIDs, 0, temp, 0, recommendIndexIDs.length);
		temp[recommendIndexIDs.length] = indexID;
		recommendIndexIDs = temp;

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, methodName, "Finished to add recommend index.");
		}
	}

	/**
	 * Appends the given index IDs to the recommended index IDs.
	 */
	public void appendRecommendIndexID(int[] indexIDs)
	{
		final String methodName = "appendRecommendIndexID";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, methodName, "Start to append recommend indexes. ");
		}
		// indexIDs must not be null; its IDs go after the current ones in their given order, and
		// duplicates are kept.
		int[] temp = new int[recommendIndexIDs.length + indexIDs.length];
		System.arraycopy(recommendIndexIDs, 0, temp, 0, recommendIndexIDs.length);
		System.arraycopy(indexIDs, 0, temp, recommendIndexIDs.length, indexIDs.length);
		recommendIndexIDs = temp;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, methodName, "Finished to append recommend indexes. ");
		}
	}

	public void setRecommendIndexID(int[] indexIDs)
	{
		// A non-null array is stored without copying, so later changes to it show up in
		// getRecommendIndexIDs.
		if (indexIDs == null)
			recommendIndexIDs = new int[0];
		else
			recommendIndexIDs = indexIDs;
	}

	public void setTotalIndexSpace(int totalIndexSpace)
	{
		this.totalIndexSpace = totalIndexSpace;
	}

	public void setActualCPUCost(double actCPUCost)
	{
		actualCPUCost = actCPUCost;
	}

	public void setActualTotalCost(double actTotalCost)
	{
		actualTotalCost = actTotalCost;
	}

	public void setOriginalCPUCost(double orgCPUCost)
	{
		originalCPUCost = orgCPUCost;
	}

	public void setOriginalTotalCost(double orgTotalCost)
	{
		originalTotalCost = orgTotalCost;
	}

	public double getActualCPUCost()
	{
		return actualCPUCost;
	}

	public double getActualTotalCost()
	{
		return actualTotalCost;
	}

	public double getOriginalCPUCost()
	{
		return originalCPUCost;
	}

	public double getOriginalTotalCost()
	{
		return originalTotalCost;
	}

	/**
	 * Return the policy that was used to generate current result set.
	 * 
	 * @return the policy that was used to generate current result set.
	 */
	public WIAIndexHCPolicy getHCPolicy()
	{
		return policy;
	}

	/**
	 * Set the policy that is used to generate the result to the parameter hcPolicy
	 * 
	 * @param hcPolicy
	 *            the hc policy used to generate the result.
	 */
	public void setHCPolicy(WIAIndexHCPolicy hcPolicy)
	{
		// Passing null makes getHCPolicy return null instead of the TOTAL_COST default.
		this.policy = hcPolicy;
	}
}
