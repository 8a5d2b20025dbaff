package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLUpdateStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLUpdateStatement extends SQLStatement {
	/**
	 * Returns the value of the '<em><b>AssignmentClause</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLAssignmentExpression#getUpdateStatement() <em>UpdateStatement</em>}'.
	 * @generated
	 */
	EList getAssignmentClause();

	/**
	 * Returns the value of the '<em><b>WhereCurrentOfClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLCursorReference#getUpdateStatement() <em>UpdateStatement</em>}'.
	 * @generated
	 */
	SQLCursorReference getWhereCurrentOfClause();

	/**
	 * Sets the value of the '{@link #getWhereCurrentOfClause() <em>WhereCurrentOfClause</em>}' reference.
	 * @generated
	 */
	void setWhereCurrentOfClause(SQLCursorReference value);

	/**
	 * Returns the value of the '<em><b>WhereClause</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getUpdateStatement() <em>UpdateStatement</em>}'.
	 * @generated
	 */
	SQLSearchCondition getWhereClause();

	/**
	 * Sets the value of the '{@link #getWhereClause() <em>WhereClause</em>}' reference.
	 * @generated
	 */
	void setWhereClause(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>UpdateTable</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLTable#getUpdateStatement() <em>UpdateStatement</em>}'.
	 * @generated
	 */
	SQLTable getUpdateTable();

	/**
	 * Sets the value of the '{@link #getUpdateTable() <em>UpdateTable</em>}' reference.
	 * @generated
	 */
	void setUpdateTable(SQLTable value);
} // SQLUpdateStatement
