package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/** 
 * WIA index generation policy class.
 */

public class IndexGenerationPolicy
{

	/**
	 * Index matching policy. An index is recommended to address a SQL statement if all the first few columns 
	 * match predicates. If an index does not contain all columns that appear in predicates, then WIA tries to 
	 * create a minimal index address all predicates. 
	 */
	public static final IndexGenerationPolicy MATCHING = new IndexGenerationPolicy(
			0, "matching");

	/**
	 * Conservative policy. At most one index is recommended for each table appears in a SQL statement.
	 */
	public static final IndexGenerationPolicy CONSERVATIVE = new IndexGenerationPolicy(
			1, "conservative");

	/**
	 * Index matching and screening policy. In addition to matching conditions, index matching screening 
	 * policy considers predicates whose filtering factors are less than or equal to 40%.
	 */
	public static final IndexGenerationPolicy MATCHING_SCREENING = new IndexGenerationPolicy(
			2, "matching and screening");

	/**
	 * Mild policy. WIA generates indexes based on index matching policy and considers join, order by, and group by 
	 * columns. It generates indexes for all possible permutations of predicate and join columns.
	 */
	public static final IndexGenerationPolicy MILD = new IndexGenerationPolicy(
			3, "mild");

	/**
	 * Aggressive policy. WIA generates indexes based on index matching policy and considers join, order by, and 
	 * group by columns. It is the complete index permutation of predicate and join columns.
	 */
	public static final IndexGenerationPolicy AGGRESSIVE = new IndexGenerationPolicy(
			5, "aggressive");

	/**
	 * Index generation policy is determined by the total significance of SQL statements. 
	 * For samples with low significance, Matching policy is used.  
	 * For samples with medium significance, Matching and Screening Policy is used. 
	 * For samples with high significance, Aggressive policy is used
	 */
	public static final IndexGenerationPolicy SIGNIFICANCE_CONTROLLED = new IndexGenerationPolicy(
			9, "significance controlled");

	/**
	 * Used only to tag trace output from valueOf, so the logged source names this class.
	 */
	private static final String CLASS_NAME = IndexGenerationPolicy.class
			.getName();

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
	private IndexGenerationPolicy(int nPolicy, String desc)
	{
		// The private constructor and the fixed constants above are the only instances, so
		// policies can be compared with == as well as by number.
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
	public static IndexGenerationPolicy valueOf(int nPolicy)
	{
		// Used only in the trace message logged for a value that matches no policy.
		final String METHOD_NAME = "valueOf(int)";

		// check integer value

		if (nPolicy == IndexGenerationPolicy.CONSERVATIVE.toInteger())
		{
			return IndexGenerationPolicy.CONSERVATIVE;
		}

		// The numbers are not contiguous: 4 and 6 to 8 belong to no policy, so a plain range check
		// or array lookup would accept invalid values.
		if (nPolicy == IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED
				.toInteger())
		{
			return IndexGenerationPolicy.SIGNIFICANCE_CONTROLLED;
		}

		if (nPolicy == IndexGenerationPolicy.MILD.toInteger())
		{
			return IndexGenerationPolicy.MILD;
		}

		if (nPolicy == IndexGenerationPolicy.AGGRESSIVE.toInteger())
		{
			return IndexGenerationPolicy.AGGRESSIVE;
		}

		// Checks run in a different order from the declarations; order does not matter because
		// every policy number is distinct.
		if (nPolicy == IndexGenerationPolicy.MATCHING.toInteger())
		{
			return IndexGenerationPolicy.MATCHING;
		}

		if (nPolicy == IndexGenerationPolicy.MATCHING_SCREENING.toInteger())
		{
			return IndexGenerationPolicy.MATCHING_SCREENING;
		}

		// invalid integer value
		if (WIATraceLogger.isTraceEnabled())
		{
			// An unknown number is logged only when tracing is on; otherwise the null return is
			// the only sign of it.
			WIATraceLogger
					.traceExit(
							IndexGenerationPolicy.CLASS_NAME,
							METHOD_NAME,
							"Error: Invalid value for index generation policy: "
									+ nPolicy);
		}
		// Callers must check for null, since no exception is thrown for an unknown number.
		return null;
	}

}
