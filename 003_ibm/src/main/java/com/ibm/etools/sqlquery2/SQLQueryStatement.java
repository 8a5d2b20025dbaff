package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLQueryStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLQueryStatement extends SQLStatement {
	/**
	 * Returns the value of the '<em><b>QueryExtended</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQueryExtended#getQueryStatement() <em>QueryStatement</em>}'.
	 * @generated
	 */
	SQLQueryExtended getQueryExtended();

	/**
	 * Sets the value of the '{@link #getQueryExtended() <em>QueryExtended</em>}' reference.
	 * @generated
	 */
	void setQueryExtended(SQLQueryExtended value);

	/**
	 * Returns the value of the '<em><b>OrderByClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLOrderByExpression#getQueryStatement() <em>QueryStatement</em>}'.
	 * @generated
	 */
	EList getOrderByClause();
} // SQLQueryStatement
