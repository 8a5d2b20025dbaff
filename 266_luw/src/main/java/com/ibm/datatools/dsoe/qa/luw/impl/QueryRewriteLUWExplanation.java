/*
 * Adds three explanations that only LUW has to the common ones. Each key matches its constant's
 * name, and the private constructor means no instances exist beyond these three.
 */
package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleExplanation;

/** The explanations of the query rewrite rules only LUW has. */
public class QueryRewriteLUWExplanation extends QueryRewriteRuleExplanation
{
	public static final QueryRewriteLUWExplanation JOIN_KEY = new QueryRewriteLUWExplanation("JOIN_KEY");
	public static final QueryRewriteLUWExplanation PRED_EXPRESSION = new QueryRewriteLUWExplanation("PRED_EXPRESSION");
	public static final QueryRewriteLUWExplanation PRED_EXPR_COL = new QueryRewriteLUWExplanation("PRED_EXPR_COL");

	private QueryRewriteLUWExplanation(String key)
	{
		super(key);
	}
}
