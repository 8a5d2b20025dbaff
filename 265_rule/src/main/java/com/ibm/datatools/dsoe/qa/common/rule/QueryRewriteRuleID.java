package com.ibm.datatools.dsoe.qa.common.rule;

/**
 * The IDs of the query rewrite rules common to all platforms. An ID's string form is the rule's
 * name: the repositories key their rules by it, a configuration names a rule by it, and a
 * platform's analyzer class is named after it (rule "X" is analyzed by "XLUWAnalyzer").
 * Platforms add their own IDs in subclasses.
 */
public class QueryRewriteRuleID {

	public static final QueryRewriteRuleID STAR_IN_SELECT_LIST = new QueryRewriteRuleID("Select");

	public static final QueryRewriteRuleID AMBIGUOUS_CURSOR = new QueryRewriteRuleID("AmbiguousCursor");

	public static final QueryRewriteRuleID CARTESIAN_JOIN = new QueryRewriteRuleID("CartesianJoin");

	public static final QueryRewriteRuleID MISSING_RI_JOIN_PRED = new QueryRewriteRuleID("MissingRIJoin");

	public static final QueryRewriteRuleID FETCH_FIRST_ONLY = new QueryRewriteRuleID("FetchFirstOnly");

	public static final QueryRewriteRuleID MULTI_DISTINCT_AGG = new QueryRewriteRuleID("MultiDistinctAgg");

	public static final QueryRewriteRuleID NO_OP_PRED = new QueryRewriteRuleID("NoOpPred");

	private final String name;

	protected QueryRewriteRuleID(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
