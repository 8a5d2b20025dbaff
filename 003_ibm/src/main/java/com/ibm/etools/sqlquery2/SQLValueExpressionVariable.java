package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionVariable</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionVariable extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	SQLValueExpressionVariableType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(SQLValueExpressionVariableType value);
} // SQLValueExpressionVariable
