package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLValueExpressionCaseSimple</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionCaseSimple extends SQLValueExpressionCase {
	/**
	 * Returns the value of the '<em><b>Contents</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpressionCaseSimpleContent#getSimple() <em>Simple</em>}'.
	 * @generated
	 */
	EList getContents();

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getSimple() <em>Simple</em>}'.
	 * @generated
	 */
	SQLValueExpression getExpression();

	/**
	 * Sets the value of the '{@link #getExpression() <em>Expression</em>}' reference.
	 * @generated
	 */
	void setExpression(SQLValueExpression value);
} // SQLValueExpressionCaseSimple
