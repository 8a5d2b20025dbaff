package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCombined</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCombined extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>CombinedOperator</b></em>' attribute.
	 * @generated
	 */
	SQLValueExpressionCombinedOperator getCombinedOperator();

	/**
	 * Sets the value of the '{@link #getCombinedOperator() <em>CombinedOperator</em>}' attribute.
	 * @generated
	 */
	void setCombinedOperator(SQLValueExpressionCombinedOperator value);

	/**
	 * Returns the value of the '<em><b>LeftExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getCombinedLeft() <em>CombinedLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>RightExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getCombinedRight() <em>CombinedRight</em>}'.
	 * @generated
	 */
	SQLValueExpression getRightExpression();

	/**
	 * Sets the value of the '{@link #getRightExpression() <em>RightExpression</em>}' reference.
	 * @generated
	 */
	void setRightExpression(SQLValueExpression value);
} // SQLValueExpressionCombined
