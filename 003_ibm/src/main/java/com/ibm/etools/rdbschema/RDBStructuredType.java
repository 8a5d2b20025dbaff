package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>RDBStructuredType</b></em>'.
 * @model
 * @generated
 */
public interface RDBStructuredType extends RDBUserDefinedType {
	/**
	 * Returns the value of the '<em><b>Child</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBStructuredType#getParent() <em>Parent</em>}'.
	 * @generated
	 */
	EList getChild();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBStructuredType#getChild() <em>Child</em>}'.
	 * @generated
	 */
	RDBStructuredType getParent();

	/**
	 * Sets the value of the '{@link #getParent() <em>Parent</em>}' reference.
	 * @generated
	 */
	void setParent(RDBStructuredType value);

	/**
	 * Returns the value of the '<em><b>Members</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RDBMember#getStructuredType() <em>StructuredType</em>}'.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getStructuredTypeGroup() <em>StructuredTypeGroup</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);

	/**
	 * Returns the value of the '<em><b>StructuredTypeImplementation</b></em>' containment reference list.
	 * @generated
	 */
	EList getStructuredTypeImplementation();

	/**
	 * Returns the value of the '<em><b>OidType</b></em>' containment reference.
	 * @generated
	 */
	RDBPredefinedType getOidType();

	/**
	 * Sets the value of the '{@link #getOidType() <em>OidType</em>}' reference.
	 * @generated
	 */
	void setOidType(RDBPredefinedType value);

	/**
	 * Returns the value of the '<em><b>TypeTable</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getTypeStructure() <em>TypeStructure</em>}'.
	 * @generated
	 */
	EList getTypeTable();
} // RDBStructuredType
