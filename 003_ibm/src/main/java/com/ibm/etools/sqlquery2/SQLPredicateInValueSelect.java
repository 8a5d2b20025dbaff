package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicateInValueSelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateInValueSelect extends SQLPredicateIn {
	/**
	 * Returns the value of the '<em><b>RightQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getInValueRight() <em>InValueRight</em>}'.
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
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getInValueLeft() <em>InValueLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);
} // SQLPredicateInValueSelect
