package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBDefiner</b></em>'.
 * @model
 * @generated
 */
public interface RDBDefiner extends EObject {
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
	 * Returns the value of the '<em><b>Table</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getDefiner() <em>Definer</em>}'.
	 * @generated
	 */
	EList getTable();

	/**
	 * Returns the value of the '<em><b>Constraint</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getDefiner() <em>Definer</em>}'.
	 * @generated
	 */
	EList getConstraint();

	/**
	 * Returns the value of the '<em><b>UserDefinedType</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBUserDefinedType#getDefiner() <em>Definer</em>}'.
	 * @generated
	 */
	EList getUserDefinedType();

	/**
	 * Returns the value of the '<em><b>Member</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBMember#getDefiner() <em>Definer</em>}'.
	 * @generated
	 */
	EList getMember();
} // RDBDefiner
