package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLCharacterStringType</b></em>'.
 * @model
 * @generated
 */
public interface SQLCharacterStringType extends RDBPredefinedType {
	/**
	 * Returns the value of the '<em><b>CharacterSet</b></em>' attribute.
	 * @generated
	 */
	String getCharacterSet();

	/**
	 * Sets the value of the '{@link #getCharacterSet() <em>CharacterSet</em>}' attribute.
	 * @generated
	 */
	void setCharacterSet(String value);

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
	boolean hasCharacterSet();
} // SQLCharacterStringType
