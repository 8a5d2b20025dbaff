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
	Boolean getTimezone();

	/**
	 * Sets the value of the '{@link #getTimezone() <em>Timezone</em>}' attribute.
	 * @generated
	 */
	void setTimezone(Boolean value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasPrecision();
} // SQLTimestamp
