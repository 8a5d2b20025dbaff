/*
 * Holds four index recommendation policies numbered 0 to 3. The private constructor keeps these as
 * the only instances. toString yields the description and toInteger the code.
 */
package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WIAIndexRecommendPolicy {
	public final static WIAIndexRecommendPolicy AUTOMATIC = new WIAIndexRecommendPolicy(0, "automatic");
	public final static WIAIndexRecommendPolicy INDEX_GAIN = new WIAIndexRecommendPolicy(1, "index gain");
	public final static WIAIndexRecommendPolicy QUERY_GAIN = new WIAIndexRecommendPolicy(2, "query gain");
	public final static WIAIndexRecommendPolicy INDEX_GAIN_RATE = new WIAIndexRecommendPolicy(3, "index gain / estimated index space");

	private int recommendPolicyNumber;
	private String description;
	private static final String CLASS_NAME = WIAIndexRecommendPolicy.class.getName();

	private WIAIndexRecommendPolicy(int nPolicy, String desc) {
		this.recommendPolicyNumber = nPolicy;
		this.description = desc;
	}

	public String toString() {
		return description;
	}

	public int toInteger() {
		return recommendPolicyNumber;
	}

	/**
	 * The switch maps codes 0 to 3 onto the constants. Any other code, for example 4 or -1, is
	 * traced when tracing is enabled and returns null, so callers must check for null. A new
	 * constant needs a matching case here.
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
			return null;
		}
	}
}
