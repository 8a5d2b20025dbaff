package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCase</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLValueExpressionCase extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>ExpressionCaseElse</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseElse#getCase() <em>Case</em>}'.
	 * @generated
	 */
	SQLValueExpressionCaseElse getExpressionCaseElse();

	/**
	 * Sets the value of the '{@link #getExpressionCaseElse() <em>ExpressionCaseElse</em>}' reference.
	 * @generated
	 */
	void setExpressionCaseElse(SQLValueExpressionCaseElse value);
} // SQLValueExpressionCase
