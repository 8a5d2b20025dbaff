package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLPredicateInValueList</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateInValueList extends SQLPredicateIn {
	/**
	 * Returns the value of the '<em><b>RightExpressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getInListRight() <em>InListRight</em>}'.
	 * @generated
	 */
	EList getRightExpressions();

	/**
	 * Returns the value of the '<em><b>LeftExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getInListLeft() <em>InListLeft</em>}'.
	 * @generated
	 */
	SQLValueExpression getLeftExpression();

	/**
	 * Sets the value of the '{@link #getLeftExpression() <em>LeftExpression</em>}' reference.
	 * @generated
	 */
	void setLeftExpression(SQLValueExpression value);
} // SQLPredicateInValueList
