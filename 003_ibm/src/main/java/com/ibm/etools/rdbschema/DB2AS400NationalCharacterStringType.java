package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>DB2AS400NationalCharacterStringType</b></em>'.
 * @model
 * @generated
 */
public interface DB2AS400NationalCharacterStringType extends SQLNationalCharacterStringType {
	/**
	 * Returns the value of the '<em><b>Ccsid</b></em>' attribute.
	 * @generated
	 */
	String getCcsid();

	/**
	 * Sets the value of the '{@link #getCcsid() <em>Ccsid</em>}' attribute.
	 * @generated
	 */
	void setCcsid(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasCcsid();
} // DB2AS400NationalCharacterStringType
