package com.ibm.etools.sqlquery2;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SQLCallStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLCallStatement extends SQLStatement {
	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getCallStatement() <em>CallStatement</em>}'.
	 * @generated
	 */
	EList getParameters();

	/**
	 * Returns the value of the '<em><b>Procedure</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLRLStoredProcedure#getCallStatement() <em>CallStatement</em>}'.
	 * @generated
	 */
	SQLRLStoredProcedure getProcedure();

	/**
	 * Sets the value of the '{@link #getProcedure() <em>Procedure</em>}' reference.
	 * @generated
	 */
	void setProcedure(SQLRLStoredProcedure value);
} // SQLCallStatement
