/*
 * A mutable bean behind the QueryRewriteWarning interface. Its setters are filled one at a time;
 * for example, QueryRewriteLUWAnalysisInfo.load sets each field from a saved XML element. Each
 * getter returns the stored reference as it is.
 */
package com.ibm.datatools.dsoe.qa.common.warning.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleExplanation;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRuleType;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;

public class QueryRewriteWarningImpl implements QueryRewriteWarning
{
	/**
	 * load uses this name to look up the rule in the LUW repository.
	 */
	private String ruleName;
	/**
	 * This stays null when load finds no rule under the stored name.
	 */
	private QueryRewriteRuleType ruleType;
	private QueryRewriteRuleExplanation explanation;
	/**
	 * This stays null when a loaded Severity attribute matches none of HIGH, MEDIUM and LOW; such
	 * a warning then falls into no severity filter.
	 */
	private QueryRewriteWarningSeverity warningSeverity;
	private OSCMessage message;
	/**
	 * Holds the first and last line. save writes the value only when the array has exactly two
	 * entries, and load rebuilds it from the text "first,last".
	 */
	private int[] lineNumbers;

	public String getRuleName()
	{
		return ruleName;
	}

	public void setRuleName(String ruleName)
	{
		this.ruleName = ruleName;
	}

	public QueryRewriteRuleType getRuleType()
	{
		return ruleType;
	}

	public void setRuleType(QueryRewriteRuleType ruleType)
	{
		this.ruleType = ruleType;
	}

	public QueryRewriteRuleExplanation getExplanation()
	{
		return explanation;
	}

	public void setExplanation(QueryRewriteRuleExplanation explanation)
	{
		this.explanation = explanation;
	}

	public QueryRewriteWarningSeverity getWarningSeverity()
	{
		return warningSeverity;
	}

	public void setWarningSeverity(QueryRewriteWarningSeverity warningSeverity)
	{
		this.warningSeverity = warningSeverity;
	}

	public OSCMessage getMessage()
	{
		return message;
	}

	public void setMessage(OSCMessage message)
	{
		this.message = message;
	}

	public int[] getLineNumbers()
	{
		return lineNumbers;
	}

	public void setLineNumbers(int[] lineNumbers)
	{
		this.lineNumbers = lineNumbers;
	}
}
