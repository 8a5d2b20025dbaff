package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBSchema</b></em>'.
 * @model
 * @generated
 */
public interface RDBSchema extends RDBDocumentRoot {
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
	 * Returns the value of the '<em><b>Triggers</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBTrigger#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getTriggers();

	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBDatabase#getSchemata() <em>Schemata</em>}'.
	 * @generated
	 */
	RDBDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(RDBDatabase value);

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>UserDefinedTypes</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBUserDefinedType#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getUserDefinedTypes();

	/**
	 * Returns the value of the '<em><b>Routines</b></em>' reference list.
	 * @generated
	 */
	EList getRoutines();

	/**
	 * Returns the value of the '<em><b>Members</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBMember#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getMembers();

	/**
	 * Returns the value of the '<em><b>Tables</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getSchema() <em>Schema</em>}'.
	 * @generated
	 */
	EList getTables();

	/**
	 * Returns the value of the '<em><b>Jar</b></em>' reference list.
	 * @generated
	 */
	EList getJar();
} // RDBSchema
