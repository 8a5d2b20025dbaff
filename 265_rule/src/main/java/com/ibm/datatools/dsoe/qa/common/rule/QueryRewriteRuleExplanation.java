package com.ibm.datatools.dsoe.qa.common.rule;

/**
 * The explanations of the common query rewrite rules. An explanation's string form is the key of
 * its text, which the user interface and reports look up. Platforms add their own explanations in
 * subclasses.
 */
public class QueryRewriteRuleExplanation {

	public static final QueryRewriteRuleExplanation STAR_IN_SELECT_LIST = new QueryRewriteRuleExplanation("STAR_IN_SELECT_LIST");

	public static final QueryRewriteRuleExplanation AMBIGUOUS_CURSOR = new QueryRewriteRuleExplanation("AMBIGUOUS_CURSOR");

	public static final QueryRewriteRuleExplanation CARTESIAN_JOIN = new QueryRewriteRuleExplanation("CARTESIAN_JOIN");

	public static final QueryRewriteRuleExplanation MISSING_RI_JOIN_PRED = new QueryRewriteRuleExplanation("MISSING_RI_JOIN_PRED");

	public static final QueryRewriteRuleExplanation FETCH_FIRST_ONLY = new QueryRewriteRuleExplanation("FETCH_FIRST_ONLY");

	public static final QueryRewriteRuleExplanation MULTI_DISTINCT_AGG = new QueryRewriteRuleExplanation("MULTI_DISTINCT_AGG");

	public static final QueryRewriteRuleExplanation NO_OP_PRED = new QueryRewriteRuleExplanation("NO_OP_PRED");

	private final String key;

	protected QueryRewriteRuleExplanation(String key) {
		this.key = key;
	}

	public String toString() {
		return key;
	}
}
