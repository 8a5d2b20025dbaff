package com.ibm.datatools.dsoe.qa.common.warning;

/**
 * The severity of a query rewrite warning, which the rule that raises it carries. Callers compare
 * severities by identity.
 */
public class QueryRewriteWarningSeverity {

	public static final QueryRewriteWarningSeverity HIGH = new QueryRewriteWarningSeverity("HIGH");

	public static final QueryRewriteWarningSeverity MEDIUM = new QueryRewriteWarningSeverity("MEDIUM");

	public static final QueryRewriteWarningSeverity LOW = new QueryRewriteWarningSeverity("LOW");

	private final String severity;

	private QueryRewriteWarningSeverity(String severity) {
		this.severity = severity;
	}

	public String toString() {
		return severity;
	}
}
