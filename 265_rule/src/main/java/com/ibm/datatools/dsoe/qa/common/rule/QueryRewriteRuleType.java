package com.ibm.datatools.dsoe.qa.common.rule;

/**
 * The kinds of query rewrite rules: a best practice to follow, or a rewrite that transforms the
 * query.
 */
public class QueryRewriteRuleType {

	public static final QueryRewriteRuleType BEST_PRACTICE = new QueryRewriteRuleType("BEST_PRACTICE");

	public static final QueryRewriteRuleType TRANFORM_RULE = new QueryRewriteRuleType("TRANFORM_RULE");

	private final String type;

	private QueryRewriteRuleType(String type) {
		this.type = type;
	}

	public String toString() {
		return type;
	}
}
