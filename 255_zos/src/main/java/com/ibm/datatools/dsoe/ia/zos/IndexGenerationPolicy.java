/*
 * Fixed set of index generation policies, each pairing an integer code with a text description.
 * The codes are 0, 1, 2, 3, 5 and 9, so 4, 6, 7 and 8 map to no policy. toInteger gives the code
 * stored in configuration, and valueOf maps a code back to its constant.
 */
package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class IndexGenerationPolicy {

	public static final IndexGenerationPolicy MATCHING = new IndexGenerationPolicy(0, "matching");

	public static final IndexGenerationPolicy CONSERVATIVE = new IndexGenerationPolicy(1,
			"conservative");

	public static final IndexGenerationPolicy MATCHING_SCREENING = new IndexGenerationPolicy(2,
			"matching and screening");

	public static final IndexGenerationPolicy MILD = new IndexGenerationPolicy(3, "mild");

	public static final IndexGenerationPolicy AGGRESSIVE = new IndexGenerationPolicy(5, "aggressive");

	public static final IndexGenerationPolicy SIGNIFICANCE_CONTROLLED = new IndexGenerationPolicy(9,
			"significance controlled");

	/**
	 * name of class
	 */
	private static final String CLASS_NAME = IndexGenerationPolicy.class.getName();

	private int policyNumber;

	private String description;

	/**
	 * The constructor is private, so the six constants declared here are the only instances and
	 * can be compared with ==.
	 */
	private IndexGenerationPolicy(int nPolicy, String desc) {
		this.policyNumber = nPolicy;
		this.description = desc;
	}

	public int toInteger() {
		return this.policyNumber;
	}

	public String toString() {
		return this.description;
	}

	/**
	 * Compares the code against each constant in turn. For example, 5 returns AGGRESSIVE, while 4
	 * matches none: it is traced when tracing is on and yields null, so callers must handle a null
	 * result.
	 */
	public static IndexGenerationPolicy valueOf(int nPolicy) {
		final String METHOD_NAME = "valueOf(int)";
		if (nPolicy == CONSERVATIVE.toInteger())
			return CONSERVATIVE;
		if (nPolicy == SIGNIFICANCE_CONTROLLED.toInteger())
			return SIGNIFICANCE_CONTROLLED;
		if (nPolicy == MILD.toInteger())
			return MILD;
		if (nPolicy == AGGRESSIVE.toInteger())
			return AGGRESSIVE;
		if (nPolicy == MATCHING.toInteger())
			return MATCHING;
		if (nPolicy == MATCHING_SCREENING.toInteger())
			return MATCHING_SCREENING;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Error: Invalid value for index generation policy: " + nPolicy);
		return null;
	}

}
