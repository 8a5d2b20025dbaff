package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * WIA Query weight policy class.
 */
public class QueryWeightPolicy
{
	/**
	 * Query weight is accumulated elapsed time of the SQL statement. 
	 */
	public static final QueryWeightPolicy ACCUM_ELAPSED_TIME = new QueryWeightPolicy(
			1, "Accumulated elapsed time");

	/**
	 * Query weight is average elapsed time of the SQL statement. 
	 */
	public static final QueryWeightPolicy AVERAGE_ELAPSED_TIME = new QueryWeightPolicy(
			2, "Average elapsed time");

	/**
	 * Query weight is accumulated CPU time of the SQL statement. 
	 */
	public static final QueryWeightPolicy ACCUM_CPU_TIME = new QueryWeightPolicy(
			3, "Accumulated CPU time");

	/**
	 * Query weight is average CPU time of the SQL statement. 
	 */
	public static final QueryWeightPolicy AVERAGE_CPU_TIME = new QueryWeightPolicy(
			4, "Average CPU time");

	/**
	 * Query weight is execution times of the SQL statement. 
	 */
	public static final QueryWeightPolicy EXECUTION_TIMES = new QueryWeightPolicy(
			5, "Execution times");

	/**
	 * Estimated cost is considered as a portion of the weight of the SQL statement.
	 * Estimated cost can be either TOTAL_COST or CPU_COST.
	 */
	public static final QueryWeightPolicy ESTIMATED_COST = new QueryWeightPolicy(
			101, "query frequency * estimated cost");

	/**
	 * Sum of table cardinalities involved in the SQL statement is considered as a portion of the weight of the SQL statement. 
	 */
	public static final QueryWeightPolicy CATALOG_STATISTICS = new QueryWeightPolicy(
			102, "query frequency * sum(table cardinality)");

	/**
	 * Used only to tag trace output from valueOf, so the logged source names this class.
	 */
	private static final String CLASS_NAME = QueryWeightPolicy.class.getName();

	/** policy integer value */
	private int policyNumber;

	/** descriptive string */
	private String description;

	/** 
	 * Constructor
	 * 
	 * @param nPolicy policy number
	 * @param desc description string
	 */
	private QueryWeightPolicy(int nPolicy, String desc)
	{
		// The private constructor keeps the constants above as the only instances; their numbers
		// fall in two groups, 1 to 5 and 101 to 102.
		policyNumber = nPolicy;
		description = desc;
	}

	/**
	 * Return an integer value corresponding to this policy instance
	 * 
	 * @return policy integer value
	 */
	public int toInteger()
	{
		return policyNumber;
	}

	/**
	 * Get descriptive string
	 * 
	 * @return output string
	 */
	public String toString()
	{
		return description;
	}

	/**
	 * Return the policy corresponding to the given policy integer
	 * 
	 * @param nPolicy integer policy value
	 * 
	 * @return the policy, or <code>null</code> if the value is invalid
	 */
	public static QueryWeightPolicy valueOf(int nPolicy)
	{
		final String METHOD_NAME = "valueOf(int)";

		// check integer value

		if (nPolicy == QueryWeightPolicy.AVERAGE_CPU_TIME.toInteger())
		{
			return QueryWeightPolicy.AVERAGE_CPU_TIME;
		}

		if (nPolicy == QueryWeightPolicy.ACCUM_ELAPSED_TIME.toInteger())
		{
			return QueryWeightPolicy.ACCUM_ELAPSED_TIME;
		}

		if (nPolicy == QueryWeightPolicy.AVERAGE_ELAPSED_TIME.toInteger())
		{
			return QueryWeightPolicy.AVERAGE_ELAPSED_TIME;
		}

		if (nPolicy == QueryWeightPolicy.ACCUM_CPU_TIME.toInteger())
		{
			return QueryWeightPolicy.ACCUM_CPU_TIME;
		}

		if (nPolicy == QueryWeightPolicy.EXECUTION_TIMES.toInteger())
		{
			return QueryWeightPolicy.EXECUTION_TIMES;
		}

		// Numbers from 101 up combine query frequency with another measure, as their descriptions
		// say, rather than measuring a single runtime value.
		if (nPolicy == QueryWeightPolicy.ESTIMATED_COST.toInteger())
		{
			return QueryWeightPolicy.ESTIMATED_COST;
		}

		if (nPolicy == QueryWeightPolicy.CATALOG_STATISTICS.toInteger())
		{
			return QueryWeightPolicy.CATALOG_STATISTICS;
		}

		// invalid integer value
		if (WIATraceLogger.isTraceEnabled())
		{
			// An unknown number is logged only when tracing is on; the caller sees just the null
			// return.
			WIATraceLogger
					.traceExit(
							QueryWeightPolicy.CLASS_NAME,
							METHOD_NAME,
							"Error: Invalid value for query weight policy: "
									+ nPolicy);
		}
		// Callers must check for null, since no exception is thrown for an unknown number.
		return null;
	}
}
