/*
 * Defines a fixed set of index recommendation reasons as singleton constants, each wrapping a
 * label string. valueOf maps a label back to its constant, so callers can compare reasons by
 * identity.
 */
package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class IAIndexRecommendReason {

	public final static IAIndexRecommendReason BASIC_INDEX = new IAIndexRecommendReason("BASIC");

	public final static IAIndexRecommendReason LOCAL_FILTERING = new IAIndexRecommendReason(
			"LOCAL_FILTERING");

	public final static IAIndexRecommendReason JOIN_PROCESSING = new IAIndexRecommendReason(
			"JOIN_PROCESSING");

	public final static IAIndexRecommendReason SORT_AVOIDANCE = new IAIndexRecommendReason(
			"SORT_AVOIDANCE");

	public final static IAIndexRecommendReason UNKNOWN = new IAIndexRecommendReason("UNKNOWN");

	private String recommendReason;

	private static final String CLASS_NAME = IAIndexRecommendReason.class.getName();

	/**
	 * The constructor is private, so the five constants declared here are the only instances.
	 */
	private IAIndexRecommendReason(String reason) {
		this.recommendReason = reason;
	}

	public String toString() {
		return this.recommendReason;
	}

	/**
	 * Matching is exact and case-sensitive. For example, "BASIC" yields BASIC_INDEX, but "basic"
	 * or "BASIC_INDEX" falls through to null. A null argument throws NullPointerException at the
	 * first equals.
	 */
	public static IAIndexRecommendReason valueOf(String reason) {
		final String METHOD_NAME = "valueOf(String)";
		if (reason.equals(BASIC_INDEX.toString()))
			return BASIC_INDEX;
		if (reason.equals(LOCAL_FILTERING.toString()))
			return LOCAL_FILTERING;
		if (reason.equals(JOIN_PROCESSING.toString()))
			return JOIN_PROCESSING;
		if (reason.equals(SORT_AVOIDANCE.toString()))
			return SORT_AVOIDANCE;
		if (reason.equals(UNKNOWN.toString()))
			return UNKNOWN;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid recommend reason: " + reason);
		return null;
	}
}
