package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>OracleTimestamp</b></em>'.
 * @model
 * @generated
 */
public interface OracleTimestamp extends SQLTimestamp {
	/**
	 * Returns the value of the '<em><b>LocalTimezone</b></em>' attribute.
	 * @generated
	 */
	boolean isLocalTimezone();

	/**
	 * Sets the value of the '{@link #isLocalTimezone() <em>LocalTimezone</em>}' attribute.
	 * @generated
	 */
	void setLocalTimezone(boolean value);
} // OracleTimestamp
