package com.ibm.datatools.appmgmt.analysis.sourcepattern;

/**
 * The value of a method argument found in source: its text and the kind of the literal ('S' a
 * string, 'U' unknown, or the kind the source pattern names).
 */
public class ArgumentValue {

	private final String expression;
	private final char expressionType;

	public ArgumentValue(String expression, char expressionType) {
		this.expression = expression;
		this.expressionType = expressionType;
	}

	public String getExpression() {
		return expression;
	}

	public char getExpressionType() {
		return expressionType;
	}

	public String toString() {
		return expression;
	}
}
