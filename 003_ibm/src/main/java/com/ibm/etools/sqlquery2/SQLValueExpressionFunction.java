package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLValueExpressionFunction</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionFunction extends SQLValueExpression {
	/**
	 * Returns the value of the '<em><b>SpecialRegister</b></em>' attribute.
	 * @generated
	 */
	boolean isSpecialRegister();

	/**
	 * Sets the value of the '{@link #isSpecialRegister() <em>SpecialRegister</em>}' attribute.
	 * @generated
	 */
	void setSpecialRegister(boolean value);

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
	 * Returns the value of the '<em><b>Distinct</b></em>' attribute.
	 * @generated
	 */
	boolean isDistinct();

	/**
	 * Sets the value of the '{@link #isDistinct() <em>Distinct</em>}' attribute.
	 * @generated
	 */
	void setDistinct(boolean value);

	/**
	 * Returns the value of the '<em><b>ColumnFunction</b></em>' attribute.
	 * @generated
	 */
	boolean isColumnFunction();

	/**
	 * Sets the value of the '{@link #isColumnFunction() <em>ColumnFunction</em>}' attribute.
	 * @generated
	 */
	void setColumnFunction(boolean value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getFunction() <em>Function</em>}'.
	 * @generated
	 */
	EList getParameters();
} // SQLValueExpressionFunction
