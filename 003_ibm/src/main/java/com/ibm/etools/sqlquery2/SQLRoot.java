package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLRoot</b></em>'.
 * @model
 * @generated
 */
public interface SQLRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Statement</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLStatement#getRoot() <em>Root</em>}'.
	 * @generated
	 */
	SQLStatement getStatement();

	/**
	 * Sets the value of the '{@link #getStatement() <em>Statement</em>}' reference.
	 * @generated
	 */
	void setStatement(SQLStatement value);
} // SQLRoot
