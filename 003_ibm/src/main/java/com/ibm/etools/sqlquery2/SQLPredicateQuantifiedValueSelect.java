package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicateQuantifiedValueSelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateQuantifiedValueSelect extends SQLPredicateQuantified {
	/**
	 * Returns the value of the '<em><b>QuantifiedType</b></em>' attribute.
	 * @generated
	 */
	SQLPredicateQuantifiedType getQuantifiedType();

	/**
	 * Sets the value of the '{@link #getQuantifiedType() <em>QuantifiedType</em>}' attribute.
	 * @generated
	 */
	void setQuantifiedType(SQLPredicateQuantifiedType value);

	/**
	 * Returns the value of the '<em><b>ComparisonOperator</b></em>' attribute.
	 * @generated
	 */
	SQLPredicateComparisonOperator getComparisonOperator();

	/**
	 * Sets the value of the '{@link #getComparisonOperator() <em>ComparisonOperator</em>}' attribute.
	 * @generated
	 */
	void setComparisonOperator(SQLPredicateComparisonOperator value);

	/**
	 * Returns the value of the '<em><b>RightQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getQuantifiedValueRight() <em>QuantifiedValueRight</em>}'.
	 * @generated
	 */
	SQLQueryCombined getRightQuery();

	/**
	 * Sets the value of the '{@link #getRightQuery() <em>RightQuery</em>}' reference.
	 * @generated
	 */
	void setRightQuery(SQLQueryCombined value);

	/**
	 * Returns the value of the '<em><b>LeftExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getQuantifiedValueLeft() <em>QuantifiedValueLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);
} // SQLPredicateQuantifiedValueSelect
