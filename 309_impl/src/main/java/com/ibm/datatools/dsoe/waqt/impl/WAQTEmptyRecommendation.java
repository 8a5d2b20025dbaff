package com.ibm.datatools.dsoe.waqt.impl;

/**
 * WAQTEmptyRecommendation helps construct the reason for an empty Recommendation
 *
 */
public class WAQTEmptyRecommendation
{
	public static int reason;

	public static int getReason()
	{
		return reason;
	}

	/**
	 * static method to set the empty recommendation reason; reasons are combined as bit flags
	 * 
	 * @param reason
	 */
	public static void setReason(int reason)
	{
		// Reasons accumulate with bitwise OR, e.g. 1 then 4 gives 5. The value is static and
		// shared by all callers, and only resetReason clears it.
		WAQTEmptyRecommendation.reason = WAQTEmptyRecommendation.reason | reason;

	}

	/**
	 * static method to reset the empty recommendation reason
	 * 
	 */
	public static void resetReason()
	{
		WAQTEmptyRecommendation.reason = 0;
	}
}
