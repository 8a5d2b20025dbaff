package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLReferenceType</b></em>'.
 * @model
 * @generated
 */
public interface SQLReferenceType extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>TargetType</b></em>' reference.
	 * @generated
	 */
	RDBStructuredType getTargetType();

	/**
	 * Sets the value of the '{@link #getTargetType() <em>TargetType</em>}' reference.
	 * @generated
	 */
	void setTargetType(RDBStructuredType value);
} // SQLReferenceType
