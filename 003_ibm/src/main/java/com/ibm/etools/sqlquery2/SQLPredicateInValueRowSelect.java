package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLPredicateInValueRowSelect</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateInValueRowSelect extends SQLPredicateIn {
	/**
	 * Returns the value of the '<em><b>LeftExpressions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getInRowLeft() <em>InRowLeft</em>}'.
	 * @generated
	 */
	EList getLeftExpressions();

	/**
	 * Returns the value of the '<em><b>RightQuery</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryCombined#getInRowRight() <em>InRowRight</em>}'.
	 * @generated
	 */
	SQLQueryCombined getRightQuery();

	/**
	 * Sets the value of the '{@link #getRightQuery() <em>RightQuery</em>}' reference.
	 * @generated
	 */
	void setRightQuery(SQLQueryCombined value);
} // SQLPredicateInValueRowSelect
