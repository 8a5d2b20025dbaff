package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * Class for an reason of index recommendation by workload index analysis.
 */
public class WIAIndexRecommendReason
{
	/** Basic index */
	public static final WIAIndexRecommendReason BASIC_INDEX = new WIAIndexRecommendReason(
			"BASIC");

	/** Used to filter candidate rows locally or whole table */
	public static final WIAIndexRecommendReason LOCAL_FILTERING = new WIAIndexRecommendReason(
			"LOCAL_FILTERING");

	/** Index is used to optimize join processing */
	public static final WIAIndexRecommendReason JOIN_PROCESSING = new WIAIndexRecommendReason(
			"JOIN_PROCESSING");

	/** Index is used to avoid sorting */
	public static final WIAIndexRecommendReason SORT_AVOIDANCE = new WIAIndexRecommendReason(
			"SORT_AVOIDANCE");

	/** Unknown. For existing index, existing index usage collection is not enabled */
	public static final WIAIndexRecommendReason UNKNOWN = new WIAIndexRecommendReason(
			"UNKNOWN");

	/**
	 * Used only to tag trace output from valueOf.
	 */
	private static final String CLASS_NAME = WIAIndexRecommendReason.class
			.getName();

	/** recommendation reason string */
	private String recommendReason;

	/**
	 * Constructor
	 * 
	 * @param reason recommendation reason
	 * 
	 */
	private WIAIndexRecommendReason(String reason)
	{
		// The reason string is the only key valueOf matches against, so each constant's string
		// must be unique.
		this.recommendReason = reason;
	}

	/**
	 * Return a string present of the recommendation reason
	 * 
	 * @return A string presentation of recommendation reason
	 * 
	 */
	public String toString()
	{
		return recommendReason;
	}

	/**
	 * Convert a string to index recommendation reason
	 * 
	 * @param reason A string presentation of recommendation reason
	 * @return an enumerated recommendation reason, or <code>null</code> if the string is invalid
	 * 
	 */
	public static WIAIndexRecommendReason valueOf(String reason)
	{
		// Matching is exact and case-sensitive; for example, "basic" returns null and not
		// BASIC_INDEX.
		final String METHOD_NAME = "valueOf(String)";

		// A null reason throws a NullPointerException here, because equals is called on the
		// argument itself.
		if (reason.equals(WIAIndexRecommendReason.BASIC_INDEX.toString()))
		{
			return WIAIndexRecommendReason.BASIC_INDEX;
		}
		if (reason.equals(WIAIndexRecommendReason.LOCAL_FILTERING.toString()))
		{
			return WIAIndexRecommendReason.LOCAL_FILTERING;
		}
		if (reason.equals(WIAIndexRecommendReason.JOIN_PROCESSING.toString()))
		{
			return WIAIndexRecommendReason.JOIN_PROCESSING;
		}
		if (reason.equals(WIAIndexRecommendReason.SORT_AVOIDANCE.toString()))
		{
			return WIAIndexRecommendReason.SORT_AVOIDANCE;
		}
		if (reason.equals(WIAIndexRecommendReason.UNKNOWN.toString()))
		{
			return WIAIndexRecommendReason.UNKNOWN;
		}
		// An unknown string is logged only when tracing is on; the caller sees just the null
		// return.
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(WIAIndexRecommendReason.CLASS_NAME,
					METHOD_NAME, "Invalid recommend reason: " + reason);
		}

		return null;
	}
}
