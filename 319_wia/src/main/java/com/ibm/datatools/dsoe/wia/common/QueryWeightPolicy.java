package com.ibm.datatools.dsoe.wia.common;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * The query weight is the relative weight of a query among a set of query. It is based on a specific metric such as the response time,
 * execution frequency, etc.
 * 
 */

public class QueryWeightPolicy {
	/**
	 * These are fixed singleton instances because the constructor is private. Comparing them with
	 * == is therefore reliable. Numbers 1 to 5 are metrics read from history; 101 and 102 are
	 * estimate-based.
	 */
	public final static QueryWeightPolicy ACCUM_ELAPSED_TIME = new QueryWeightPolicy(1,
			"Accumulated elapsed time"); // based on the accumulated elapsed time of a query in DB2 history
	public final static QueryWeightPolicy AVERAGE_ELAPSED_TIME = new QueryWeightPolicy(2,
			"Average elapsed time"); // based on the average elapsed time of a query in DB2 history
	public final static QueryWeightPolicy ACCUM_CPU_TIME = new QueryWeightPolicy(3,
			"Accumulated CPU time"); // based on the accumulated cpu time of a query in DB2 history
	public final static QueryWeightPolicy AVERAGE_CPU_TIME = new QueryWeightPolicy(4,
			"Average CPU time"); // based on the average cpu time of a query in DB2 history
	public final static QueryWeightPolicy EXECUTION_TIMES = new QueryWeightPolicy(5,
			"Execution times"); // based on the number of queries found in the captures
	public final static QueryWeightPolicy ESTIMATED_COST = new QueryWeightPolicy(101,
			"query frequency * estimated cost"); // based on the estimate cost of a query
	public final static QueryWeightPolicy CATALOG_STATISTICS = new QueryWeightPolicy(102,
			"query frequency * sum(table cardinality)");// based on statistics of elements related to the target query (e.g. table cardinality)

	private static final String CLASS_NAME = QueryWeightPolicy.class.getName();

	private int policyNumber;
	private String description;

	private QueryWeightPolicy(int nPolicy, String desc) {
		this.policyNumber = nPolicy;
		this.description = desc;
	}

	public int toInteger() {
		return policyNumber;
	}

	/**
	 * Returns the description, not a name, so this text cannot be parsed back. Use toInteger and
	 * valueOf(int) to round-trip a policy.
	 */
	public String toString() {
		return description;
	}

	/**
	 * Returns null for any number outside 1 to 5, 101 and 102, for example 6 or 100. A trace entry
	 * is written only when tracing is enabled.
	 */
	public static QueryWeightPolicy valueOf(int nPolicy) {
		final String METHOD_NAME = "valueOf(int)";

		if (nPolicy == ACCUM_ELAPSED_TIME.toInteger())
			return ACCUM_ELAPSED_TIME;
		else if (nPolicy == AVERAGE_ELAPSED_TIME.toInteger())
			return AVERAGE_ELAPSED_TIME;
		else if (nPolicy == ACCUM_CPU_TIME.toInteger())
			return ACCUM_CPU_TIME;
		else if (nPolicy == AVERAGE_CPU_TIME.toInteger())
			return AVERAGE_CPU_TIME;
		else if (nPolicy == EXECUTION_TIMES.toInteger())
			return EXECUTION_TIMES;
		else if (nPolicy == ESTIMATED_COST.toInteger())
			return ESTIMATED_COST;
		else if (nPolicy == CATALOG_STATISTICS.toInteger())
			return CATALOG_STATISTICS;
		else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Error: Invalid value for query weight policy: " + nPolicy);
			}
			return null;
		}
	}
}
