package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLRLStoredProcedure</b></em>'.
 * @model
 * @generated
 */
public interface SQLRLStoredProcedure extends EObject {
	/**
	 * Returns the value of the '<em><b>CallStatement</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLCallStatement#getProcedure() <em>Procedure</em>}'.
	 * @generated
	 */
	SQLCallStatement getCallStatement();

	/**
	 * Sets the value of the '{@link #getCallStatement() <em>CallStatement</em>}' reference.
	 * @generated
	 */
	void setCallStatement(SQLCallStatement value);
} // SQLRLStoredProcedure
