package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLCast</b></em>'.
 * @model
 * @generated
 */
public interface SQLCast extends EObject {
	/**
	 * Returns the value of the '<em><b>TargetMemberType</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBMemberType#getTargetToCast() <em>TargetToCast</em>}'.
	 * @generated
	 */
	RDBMemberType getTargetMemberType();

	/**
	 * Sets the value of the '{@link #getTargetMemberType() <em>TargetMemberType</em>}' reference.
	 * @generated
	 */
	void setTargetMemberType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>SourceMemberType</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBMemberType#getSourceToCast() <em>SourceToCast</em>}'.
	 * @generated
	 */
	RDBMemberType getSourceMemberType();

	/**
	 * Sets the value of the '{@link #getSourceMemberType() <em>SourceMemberType</em>}' reference.
	 * @generated
	 */
	void setSourceMemberType(RDBMemberType value);

	/**
	 * Returns the value of the '<em><b>CastFunction</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLSpecificRoutine#getSqlCast() <em>SqlCast</em>}'.
	 * @generated
	 */
	SQLSpecificRoutine getCastFunction();

	/**
	 * Sets the value of the '{@link #getCastFunction() <em>CastFunction</em>}' reference.
	 * @generated
	 */
	void setCastFunction(SQLSpecificRoutine value);
} // SQLCast
