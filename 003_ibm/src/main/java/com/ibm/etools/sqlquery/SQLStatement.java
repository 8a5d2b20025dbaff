package com.ibm.etools.sqlquery;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLStatement</b></em>'.
 * @model
 * @generated
 */
public interface SQLStatement extends EObject {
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
	 * Returns the value of the '<em><b>SQLText</b></em>' attribute.
	 * @generated
	 */
	String getSQLText();

	/**
	 * Sets the value of the '{@link #getSQLText() <em>SQLText</em>}' attribute.
	 * @generated
	 */
	void setSQLText(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	String generateStatementString();
} // SQLStatement
