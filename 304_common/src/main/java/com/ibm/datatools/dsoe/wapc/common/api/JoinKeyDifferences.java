package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * 
 * This enum lists the constants which describe the differences of a compared the two join in a table pair the different types are defined like:
 *         <li>JoinKeyDifferences.JOIN_METHOD_DIFFS: is used to describe the join method changed in between the two {@link JoinRecord}
 *         <li>JoinKeyDifferences.JOIN_TYPE_DIFFS: is used to describe the join type changed in between the two {@link JoinRecord}
 * 
 */

public enum JoinKeyDifferences {
	/**
	 * Describe both source and target has table join, however, the join method does not match
	 */
	JOIN_METHOD_DIFFS("M"),

	/**
	 * Describe both source and target has table join, however, the join types does not match
	 */
	JOIN_TYPE_DIFFS("TP"),

	/**
	 * Describe both source and target has table join, however, the joined target does not match
	 */
	JOINED_TARGET_DIFFS("T"),

	/**
	 * Describe both source and target has table join, however, the type of changes is an inner to outer join
	 */
	INNER_2_OUTER("IO"),

	/**
	 * Describe both source and target has table join, however, the type of changes is an outer to inner join
	 */
	OUTER_2_INNER("OI"),

	/**
	 * The type is used in "tableComparision" to denote that there is no matching QB pairs found. For example, the
	 * source join is "B -> A", where the {@link TableComparison#getSource()} is null and called
	 * {@link TableComparison#getTarget()} is B outer joining A;
	 */
	NO_MATCHING("NM"),

	/**
	 * Join degree differs
	 */
	JOIN_DEGREE_DIFFS("DG"),

	/**
	 * Matching columns differ
	 */
	MATCHING_COLS("MC"),

	/**
	 * Describe neither one of the previous differences case. These differences is mostly cause by the optimization
	 * technique. For example, table or index does not change at all. However, the reason of changes could be
	 * Merge column decreased or columns;
	 */
	OTHER("OTR");

	/**
	 * Acronyms are short codes that getDiffByAcronym turns back into constants. Each acronym must
	 * be unique, or only the first matching constant is returned.
	 */
	private String acronym;

	private JoinKeyDifferences(String acronym) {
		this.acronym = acronym;
	}

	public String getAcronym() {
		return acronym;
	}
	
	/**
	 * The argument is passed to equals, so a null acronym is accepted. Any code that matches no
	 * constant, null included, falls back to OTHER instead of failing.
	 */
	public static JoinKeyDifferences getDiffByAcronym(String acronym) {
		for (JoinKeyDifferences d : JoinKeyDifferences.values())
			if (d.getAcronym().equals(acronym))
				return d;
		return JoinKeyDifferences.OTHER;
	}
}
