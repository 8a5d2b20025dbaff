package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBMemberType</b></em>'.
 * @model
 * @generated
 */
public interface RDBMemberType extends EObject {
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
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>DefaultValue</b></em>' attribute.
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link #getDefaultValue() <em>DefaultValue</em>}' attribute.
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>JdbcEnumType</b></em>' attribute.
	 * @generated
	 */
	int getJdbcEnumType();

	/**
	 * Sets the value of the '{@link #getJdbcEnumType() <em>JdbcEnumType</em>}' attribute.
	 * @generated
	 */
	void setJdbcEnumType(int value);

	/**
	 * Returns the value of the '<em><b>TargetToCast</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLCast#getTargetMemberType() <em>TargetMemberType</em>}'.
	 * @generated
	 */
	EList getTargetToCast();

	/**
	 * Returns the value of the '<em><b>SourceToCast</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLCast#getSourceMemberType() <em>SourceMemberType</em>}'.
	 * @generated
	 */
	EList getSourceToCast();

	/**
	 * Returns the value of the '<em><b>OriginatingType</b></em>' reference.
	 * @generated
	 */
	RDBMemberType getOriginatingType();

	/**
	 * Sets the value of the '{@link #getOriginatingType() <em>OriginatingType</em>}' reference.
	 * @generated
	 */
	void setOriginatingType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>Routine</b></em>' reference list.
	 * @generated
	 */
	EList getRoutine();

	/**
	 * Returns the value of the '<em><b>Parm</b></em>' reference list.
	 * @generated
	 */
	EList getParm();

	/**
	 * Returns the value of the '<em><b>Field</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBField#getType() <em>Type</em>}'.
	 * @generated
	 */
	RDBField getField();

	/**
	 * Sets the value of the '{@link #getField() <em>Field</em>}' reference.
	 * @generated
	 */
	void setField(RDBField value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasExternalName();
} // RDBMemberType
