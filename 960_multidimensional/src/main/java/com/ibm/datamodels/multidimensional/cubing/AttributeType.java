package com.ibm.datamodels.multidimensional.cubing;

/**
 * A representation of the model object '<em><b>AttributeType</b></em>'.
 * @model
 * @generated
 */
public interface AttributeType extends ObjectType {
	/**
	 * Returns the value of the '<em><b>SqlExpression</b></em>' containment reference.
	 * @generated
	 */
	SqlExpressionType1 getSqlExpression();

	/**
	 * Sets the value of the '{@link #getSqlExpression() <em>SqlExpression</em>}' reference.
	 * @generated
	 */
	void setSqlExpression(SqlExpressionType1 value);
} // AttributeType
