package com.ibm.etools.sqlquery2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLHostVariable</b></em>'.
 * @model
 * @generated
 */
public interface SQLHostVariable extends EObject {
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
	 * Returns the value of the '<em><b>QuerySelect</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuerySelect#getIntoClause() <em>IntoClause</em>}'.
	 * @generated
	 */
	SQLQuerySelect getQuerySelect();

	/**
	 * Sets the value of the '{@link #getQuerySelect() <em>QuerySelect</em>}' reference.
	 * @generated
	 */
	void setQuerySelect(SQLQuerySelect value);
} // SQLHostVariable
