package com.ibm.datatools.dsoe.qa.common.rule;

import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningSeverity;

/**
 * A query rewrite rule: its ID, the explanation, type and severity of the warnings it raises, the
 * analyzer class that applies it, and whether it is enabled. A rule is enabled until a
 * configuration disables it.
 */
public class QueryRewriteRule {

	private final QueryRewriteRuleID id;

	private final QueryRewriteRuleExplanation explanation;

	private final QueryRewriteRuleType ruleType;

	private final QueryRewriteWarningSeverity warningSeverity;

	private String ruleAnalyzerName;

	private boolean enable = true;
	private Object[] supportedDataServerVersions;

	public QueryRewriteRule(QueryRewriteRuleID id, QueryRewriteRuleExplanation explanation, QueryRewriteRuleType ruleType,
			QueryRewriteWarningSeverity warningSeverity) {
		this.id = id;
		this.explanation = explanation;
		this.ruleType = ruleType;
		this.warningSeverity = warningSeverity;
	}

	/**
	 * The rule's name, its ID's string form.
	 */
	public String getName() {
		return id.toString();
	}

	public QueryRewriteRuleExplanation getExplanation() {
		return explanation;
	}

	public QueryRewriteRuleType getRuleType() {
		return ruleType;
	}

	public QueryRewriteWarningSeverity getWarningSeverity() {
		return warningSeverity;
	}

	/**
	 * The fully qualified name of the class that analyzes a query for this rule.
	 */
	public String getRuleAnalyzerName() {
		return ruleAnalyzerName;
	}

	public void setRuleAnalyzerName(String ruleAnalyzerName) {
		this.ruleAnalyzerName = ruleAnalyzerName;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/** the data server versions the rule applies to (versions of the platform's own kind) */
	public Object[] getSupportedDataServerVersions() {
		return supportedDataServerVersions;
	}

	public void setSupportedDataServerVersions(Object[] versions) {
		this.supportedDataServerVersions = versions;
	}

	public String toString() {
		return getName();
	}
}
