package com.ibm.datatools.dsoe.report.luw;

/**
 * One predicate of the predicate report: its id, text, operator, when it is evaluated and its
 * filter factor.
 */
public class PredicateContent {

	int id;
	String text;
	String operator;
	String whenEvaluated;
	double filterFactor;

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getOperator() {
		return operator;
	}

	public String getWhenEvaluated() {
		return whenEvaluated;
	}

	public double getFilterFactor() {
		return filterFactor;
	}
}
