package com.ibm.datatools.dsoe.qa.common.warning;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleExplanation;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleType;

/** A warning of a query rewrite rule on a statement: the lines it is about and its message. */
public interface QueryRewriteWarning
{
	String getRuleName();

	QueryRewriteRuleType getRuleType();

	QueryRewriteRuleExplanation getExplanation();

	QueryRewriteWarningSeverity getWarningSeverity();

	OSCMessage getMessage();

	/** the first and last line of the formatted statement the warning is about */
	int[] getLineNumbers();
}
