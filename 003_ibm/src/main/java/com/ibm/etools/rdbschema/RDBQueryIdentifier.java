package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBQueryIdentifier</b></em>'.
 * @model
 * @generated
 */
public interface RDBQueryIdentifier extends EObject {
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
	 * Returns the value of the '<em><b>Alias</b></em>' reference.
	 * @generated
	 */
	RDBAlias getAlias();

	/**
	 * Sets the value of the '{@link #getAlias() <em>Alias</em>}' reference.
	 * @generated
	 */
	void setAlias(RDBAlias value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getIdentifies() <em>Identifies</em>}'.
	 * @generated
	 */
	RDBTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBTable value);
} // RDBQueryIdentifier
