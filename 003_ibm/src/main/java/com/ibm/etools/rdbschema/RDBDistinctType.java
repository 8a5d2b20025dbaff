package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBDistinctType</b></em>'.
 * @model
 * @generated
 */
public interface RDBDistinctType extends RDBUserDefinedType {
	/**
	 * Returns the value of the '<em><b>SourceType</b></em>' reference.
	 * @generated
	 */
	RDBPredefinedType getSourceType();

	/**
	 * Sets the value of the '{@link #getSourceType() <em>SourceType</em>}' reference.
	 * @generated
	 */
	void setSourceType(RDBPredefinedType value);
} // RDBDistinctType
