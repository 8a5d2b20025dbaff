package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionLabeledDuration</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionLabeledDuration extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	SQLValueExpressionLabeledDurationType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(SQLValueExpressionLabeledDurationType value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getLabeledDuration() <em>LabeledDuration</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);
} // SQLValueExpressionLabeledDuration
