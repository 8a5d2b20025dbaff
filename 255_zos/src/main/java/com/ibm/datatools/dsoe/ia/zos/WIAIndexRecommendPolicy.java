package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

/**
 * Enumeration of the policy to decide whether or not an index should be recommended.
 */
public class WIAIndexRecommendPolicy {
	/**
	 * Automatically determine the policy to recommend indexes
	 */
	public static final WIAIndexRecommendPolicy AUTOMATIC = new WIAIndexRecommendPolicy(0, "automatic");

	/**
	 * Recommend indexes based on the estimated index gain.
	 */
	public static final WIAIndexRecommendPolicy INDEX_GAIN = new WIAIndexRecommendPolicy(1, "index gain");

	/**
	 * Recommend indexes aware of estimated query gains.
	 */
	public static final WIAIndexRecommendPolicy QUERY_GAIN = new WIAIndexRecommendPolicy(2, "query gain");

	/**
	 * Recommend indexes based on estimated index gain relative to estimated index space.
	 */
	public static final WIAIndexRecommendPolicy INDEX_GAIN_RATE = new WIAIndexRecommendPolicy(3,
			"index gain / estimated index space");

	/**
	 * Integer code stored in configuration; IAConfiguration writes QUERY_GAIN's code 2 as the
	 * default, matching the documented default of '2'.
	 */
	private int recommendPolicyNumber;

	private String description;

	/**
	 * name of class
	 */
	private static final String CLASS_NAME = WIAIndexRecommendPolicy.class.getName();

	/**
	 * @param nPolicy
	 * @param desc
	 */
	private WIAIndexRecommendPolicy(int nPolicy, String desc) {
		this.recommendPolicyNumber = nPolicy;
		this.description = desc;
	}

	/**
	 * get the description of this Recommend Policy
	 * 
	 * @return
	 */
	public String toString() {
		return this.description;
	}

	/**
	 * get the recommendPolicyNumber of this Recommend Policy.
	 * 
	 * @return
	 */
	public int toInteger() {
		return this.recommendPolicyNumber;
	}
	/**
	 * return recommend policy by its number
	 * 
	 * @param policyNumber
	 * @return
	 */
	public static WIAIndexRecommendPolicy valueOf(int policyNumber) {
		final String METHOD_NAME = "valueOf(int)";

		switch (policyNumber) {
		case 0:
			return AUTOMATIC;
		case 1:
			return INDEX_GAIN;
		case 2:
			return QUERY_GAIN;
		case 3:
			return INDEX_GAIN_RATE;
		default:
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Error: Invalid value for index recommend policy: " + policyNumber);

			}
		}
		return null;
	}
}
