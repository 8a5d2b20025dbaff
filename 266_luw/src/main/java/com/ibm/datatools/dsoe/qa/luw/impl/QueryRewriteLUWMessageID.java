package com.ibm.datatools.dsoe.qa.luw.impl;

/**
 * Resource IDs of the messages of the LUW query rewrite analysis: the warnings of the rules and
 * the problems of the analysis itself.
 */
public enum QueryRewriteLUWMessageID
{
	STAR_IN_SELECT_LIST, CARTESIAN_JOIN, MISSING_RI_JOIN, FETCH_FIRST, MULTI_DISTINCT_AGG, NO_OP_PRED_1, NO_OP_PRED_2,
	JOIN_KEY, PREDICATE_EXPR, PRED_EXPR_COL, CONFIG_NOT_FOUND, INVALID_CONFIG, PARSE_INFO_NOT_FOUND,
	RULE_IMPL_CANNOT_INSTAN_WARN, RULE_FAILED_WARN
}
