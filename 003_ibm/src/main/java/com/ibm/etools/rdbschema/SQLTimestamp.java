package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLTimestamp</b></em>'.
 * @model
 * @generated
 */
public interface SQLTimestamp extends SQLTemporalType {
	/**
	 * Returns the value of the '<em><b>Precision</b></em>' attribute.
	 * @generated
	 */
	String getPrecision();

	/**
	 * Sets the value of the '{@link #getPrecision() <em>Precision</em>}' attribute.
	 * @generated
	 */
	void setPrecision(String value);

	/**
	 * Returns the value of the '<em><b>Timezone</b></em>' attribute.
	 * @generated
	 */
	boolean isTimezone();

	/**
	 * Sets the value of the '{@link #isTimezone() <em>Timezone</em>}' attribute.
	 * @generated
	 */
	void setTimezone(boolean value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasPrecision();
} // SQLTimestamp
