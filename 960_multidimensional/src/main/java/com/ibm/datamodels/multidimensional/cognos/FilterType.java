package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>FilterType</b></em>'.
 * @model
 * @generated
 */
public interface FilterType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * @generated
	 */
	ExpressionType getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(ExpressionType value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	StatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(StatusType value);
} // FilterType
