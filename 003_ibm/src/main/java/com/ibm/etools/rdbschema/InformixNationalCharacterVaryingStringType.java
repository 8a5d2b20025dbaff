package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InformixNationalCharacterVaryingStringType</b></em>'.
 * @model
 * @generated
 */
public interface InformixNationalCharacterVaryingStringType extends SQLNationalCharacterStringType {
	/**
	 * Returns the value of the '<em><b>MinSpace</b></em>' attribute.
	 * @generated
	 */
	String getMinSpace();

	/**
	 * Sets the value of the '{@link #getMinSpace() <em>MinSpace</em>}' attribute.
	 * @generated
	 */
	void setMinSpace(String value);
} // InformixNationalCharacterVaryingStringType
