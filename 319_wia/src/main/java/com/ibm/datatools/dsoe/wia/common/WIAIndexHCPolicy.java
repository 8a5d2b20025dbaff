/*
 * Holds exactly two policies, CPU cost (0) and total cost (1). The private constructor limits
 * instances to these two, so identity comparison is enough. valueOf accepts either the numeric
 * code or its decimal string.
 */
package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WIAIndexHCPolicy {
	public final static WIAIndexHCPolicy CPU_COST = new WIAIndexHCPolicy(0, "CPU cost");
	public final static WIAIndexHCPolicy TOTAL_COST = new WIAIndexHCPolicy(1, "Total cost");

	private int recommendPolicyNumber;
	private String description;
	private static final String CLASS_NAME = WIAIndexHCPolicy.class.getName();

	private WIAIndexHCPolicy(int nPolicy, String desc) {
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
	 * Only the exact strings "0" and "1" match. Null, " 1" or "01" return null, after a trace
	 * entry if tracing is enabled.
	 */
	public static WIAIndexHCPolicy valueOf(String policyNumber) {
		final String METHOD_NAME = "valueOf(int)";

		if ("0".equals(policyNumber))
			return CPU_COST;
		else if ("1".equals(policyNumber))
			return TOTAL_COST;
		else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Error: Invalid value for index HC recommend policy: " + policyNumber);
			}
			return null;
		}
	}

	/**
	 * Uses the same mapping for an int code, and any other number returns null.
	 */
	public static WIAIndexHCPolicy valueOf(int policyNumber) {
		final String METHOD_NAME = "valueOf(int)";

		switch (policyNumber) {
		case 0:
			return CPU_COST;
		case 1:
			return TOTAL_COST;
		default:
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Error: Invalid value for index HC recommend policy: " + policyNumber);
			}
			return null;
		}
	}
}
