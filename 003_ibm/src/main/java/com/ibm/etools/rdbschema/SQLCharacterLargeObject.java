package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLCharacterLargeObject</b></em>'.
 * @model
 * @generated
 */
public interface SQLCharacterLargeObject extends SQLCharacterStringType {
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
} // SQLCharacterLargeObject
