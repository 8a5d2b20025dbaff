package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBNamedGroup</b></em>'.
 * @model
 * @generated
 */
public interface RDBNamedGroup extends EObject {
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
	 * Returns the value of the '<em><b>Members</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBMember#getGroup() <em>Group</em>}'.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>OwningTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getNamedGroup() <em>NamedGroup</em>}'.
	 * @generated
	 */
	RDBTable getOwningTable();

	/**
	 * Sets the value of the '{@link #getOwningTable() <em>OwningTable</em>}' reference.
	 * @generated
	 */
	void setOwningTable(RDBTable value);
} // RDBNamedGroup
