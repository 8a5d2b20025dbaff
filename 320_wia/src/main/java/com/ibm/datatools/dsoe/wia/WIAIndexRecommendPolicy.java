package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * WIA index recommendation policy class.
 */
public class WIAIndexRecommendPolicy
{
	/**
	 * Policy number 0: WIA Automatic indexes suggestion policy.
	 */
	public static final WIAIndexRecommendPolicy AUTOMATIC = new WIAIndexRecommendPolicy(
			0, "automatic");

	/** Policy 1: Index gain index suggestion policy */
	public static final WIAIndexRecommendPolicy INDEX_GAIN = new WIAIndexRecommendPolicy(
			1, "index gain");

	/** Policy 2: Query gain index suggestion policy */
	public static final WIAIndexRecommendPolicy QUERY_GAIN = new WIAIndexRecommendPolicy(
			2, "query gain");

	/** Policy 3: Index gain / estimated index space index suggestion policy */
	public static final WIAIndexRecommendPolicy INDEX_GAIN_RATE = new WIAIndexRecommendPolicy(
			3, "index gain / estimated index space");

	/**
	 * The policy numbers run from 0 to 3 with no gaps, which is why the switch in valueOf covers
	 * them directly.
	 */
	private int recommendPolicyNumber;

	private String description;

	/**
	 * Used only to tag trace output from valueOf.
	 */
	private static final String CLASS_NAME = WIAIndexRecommendPolicy.class
			.getName();

	/**
	 * Constructs a WIAIndexRecommendPolicy object
	 * 
	 * @param nPolicy WIA index recommendation policy
	 * @param desc description of the WIA index recommendation policy
	 */
	private WIAIndexRecommendPolicy(int nPolicy, String desc)
	{
		recommendPolicyNumber = nPolicy;
		description = desc;
	}

	/**
	 * Get the string value of this WIA recommendation policy
	 * 
	 * @return returns the string value of this WIA recommendation policy
	 */
	public String toString()
	{
		return description;
	}

	/**
	 * 
	 * @return return the integer value of this WIA recommendation policy
	 */
	public int toInteger()
	{
		return recommendPolicyNumber;
	}

	/**
	 * Returns the policy corresponding to the given integer value
	 * 
	 * @param policyNumber the given integer policy
	 * @return the corresponding policy, or <code>null</code> if the value is invalid
	 */
	public static WIAIndexRecommendPolicy valueOf(int policyNumber)
	{
		final String METHOD_NAME = "valueOf(int)";

		// Each case must stay in step with the number passed to its constant's constructor; adding
		// a constant without adding a case here makes valueOf return null for it.
		switch (policyNumber)
		{
		case 0:
			return WIAIndexRecommendPolicy.AUTOMATIC;

		case 1:
			return WIAIndexRecommendPolicy.INDEX_GAIN;

		case 2:
			return WIAIndexRecommendPolicy.QUERY_GAIN;

		case 3:
			return WIAIndexRecommendPolicy.INDEX_GAIN_RATE;

		default:
			// invalid index recommend policy value
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(
								WIAIndexRecommendPolicy.CLASS_NAME,
								METHOD_NAME,
								"Error: Invalid value for index recommend policy: "
										+ policyNumber);
			}
			// Callers must check for null, since no exception is thrown for an unknown number.
			return null;
		}
	}

}
