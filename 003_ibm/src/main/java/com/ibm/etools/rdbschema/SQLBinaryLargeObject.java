package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLBinaryLargeObject</b></em>'.
 * @model
 * @generated
 */
public interface SQLBinaryLargeObject extends RDBPredefinedType {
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
	 * Returns the value of the '<em><b>Multiplier</b></em>' attribute.
	 * @generated
	 */
	String getMultiplier();

	/**
	 * Sets the value of the '{@link #getMultiplier() <em>Multiplier</em>}' attribute.
	 * @generated
	 */
	void setMultiplier(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasMultiplier();
} // SQLBinaryLargeObject
