package com.ibm.datatools.dsoe.qa.luw.impl;

import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;

/**
 * A interface to define the methods that all concrete classes which attempts to perform rewrite
 * rule analysis must implement.
 */
public interface QueryRewriteLUWRuleAnalyzer
{

	/**
	 * Parameterize the rule analyzer with the query rewrite rule
	 * 
	 * @param qrRule
	 *            the rule to be checked
	 */
	public void setQueryRewriteRule(QueryRewriteRule qrRule);

	/**
	 * Analyze the select or delete statement for the specified rewrite rule
	 * 
	 * @param parseInfo
	 *            the parse info contains the diagnostic information of the select statements or
	 *            delete statement
	 * @param qrInfo
	 *            the query rewrite analysis info that the detected warnings will be appended
	 * @return the warnings for the specified rule
	 * @throws QueryRewriteLUWException
	 *             if errors occur during the analysis
	 */
	public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrInfo) throws QueryRewriteLUWException;

}
