package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>OracleCharacterStringType</b></em>'.
 * @model
 * @generated
 */
public interface OracleCharacterStringType extends SQLCharacterStringType {
	/**
	 * Returns the value of the '<em><b>LengthSemantics</b></em>' attribute.
	 * @generated
	 */
	String getLengthSemantics();

	/**
	 * Sets the value of the '{@link #getLengthSemantics() <em>LengthSemantics</em>}' attribute.
	 * @generated
	 */
	void setLengthSemantics(String value);
} // OracleCharacterStringType
