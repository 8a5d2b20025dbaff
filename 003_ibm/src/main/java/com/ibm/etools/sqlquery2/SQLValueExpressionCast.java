package com.ibm.etools.sqlquery2;

import com.ibm.etools.rdbschema.SQLDefinedType;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCast</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCast extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>CastType</b></em>' attribute.
	 * @generated
	 */
	SQLDefinedType getCastType();

	/**
	 * Sets the value of the '{@link #getCastType() <em>CastType</em>}' attribute.
	 * @generated
	 */
	void setCastType(SQLDefinedType value);

	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	String getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(String value);

	/**
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	String getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(String value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getCast() <em>Cast</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);
} // SQLValueExpressionCast
