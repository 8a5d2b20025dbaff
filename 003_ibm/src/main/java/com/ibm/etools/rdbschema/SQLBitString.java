package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLBitString</b></em>'.
 * @model
 * @generated
 */
public interface SQLBitString extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>Length</b></em>' attribute.
	 * @generated
	 */
	String getLength();

	/**
	 * Sets the value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @generated
	 */
	void setLength(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasLength();
} // SQLBitString
