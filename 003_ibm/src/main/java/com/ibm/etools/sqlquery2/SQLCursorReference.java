package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLCursorReference</b></em>'.
 * @model
 * @generated
 */
public interface SQLCursorReference extends EObject {
	/**
	 * Returns the value of the '<em><b>UpdateStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLUpdateStatement#getWhereCurrentOfClause() <em>WhereCurrentOfClause</em>}'.
	 * @generated
	 */
	SQLUpdateStatement getUpdateStatement();

	/**
	 * Sets the value of the '{@link #getUpdateStatement() <em>UpdateStatement</em>}' reference.
	 * @generated
	 */
	void setUpdateStatement(SQLUpdateStatement value);

	/**
	 * Returns the value of the '<em><b>DeleteStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLDeleteStatement#getWhereCurrentOfClause() <em>WhereCurrentOfClause</em>}'.
	 * @generated
	 */
	SQLDeleteStatement getDeleteStatement();

	/**
	 * Sets the value of the '{@link #getDeleteStatement() <em>DeleteStatement</em>}' reference.
	 * @generated
	 */
	void setDeleteStatement(SQLDeleteStatement value);
} // SQLCursorReference
