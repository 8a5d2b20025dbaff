package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>DB2OS390NationalCharacterStringType</b></em>'.
 * @model
 * @generated
 */
public interface DB2OS390NationalCharacterStringType extends SQLNationalCharacterStringType {
	/**
	 * Returns the value of the '<em><b>EncodingScheme</b></em>' attribute.
	 * @generated
	 */
	String getEncodingScheme();

	/**
	 * Sets the value of the '{@link #getEncodingScheme() <em>EncodingScheme</em>}' attribute.
	 * @generated
	 */
	void setEncodingScheme(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasEncodingScheme();
} // DB2OS390NationalCharacterStringType
