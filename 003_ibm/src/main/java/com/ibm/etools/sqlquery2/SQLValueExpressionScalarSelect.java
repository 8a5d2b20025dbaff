package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionScalarSelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionScalarSelect extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>Query</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getScalarSelect() <em>ScalarSelect</em>}'.
	 * @generated
	 */
	SQLQuery getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(SQLQuery value);
} // SQLValueExpressionScalarSelect
