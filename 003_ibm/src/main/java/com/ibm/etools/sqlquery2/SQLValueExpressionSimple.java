package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionSimple</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionSimple extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @generated
	 */
	void setValue(String value);
} // SQLValueExpressionSimple
