package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBField</b></em>'.
 * @model
 * @generated
 */
public interface RDBField extends EObject {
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
	 * Returns the value of the '<em><b>Type</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link RDBMemberType#getField() <em>Field</em>}'.
	 * @generated
	 */
	RDBMemberType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' reference.
	 * @generated
	 */
	void setType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>RowType</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBRowType#getFields() <em>Fields</em>}'.
	 * @generated
	 */
	RDBRowType getRowType();

	/**
	 * Sets the value of the '{@link #getRowType() <em>RowType</em>}' reference.
	 * @generated
	 */
	void setRowType(RDBRowType value);
} // RDBField
