package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleID;

/** The IDs of the query rewrite rules only LUW has (the configuration keys of the rules). */
public class QueryRewriteLUWRuleID extends QueryRewriteRuleID
{
	public static final QueryRewriteLUWRuleID JOIN_KEY = new QueryRewriteLUWRuleID("JoinKey");
	public static final QueryRewriteLUWRuleID PREDICATE_EXPRESSION = new QueryRewriteLUWRuleID("PredExpr");
	public static final QueryRewriteLUWRuleID PRED_EXPR_COL = new QueryRewriteLUWRuleID("PredExprCol");

	private QueryRewriteLUWRuleID(String name)
	{
		super(name);
	}
}
