package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InformixSerialExactNumeric</b></em>'.
 * @model
 * @generated
 */
public interface InformixSerialExactNumeric extends SQLExactNumeric {
	/**
	 * Returns the value of the '<em><b>Start</b></em>' attribute.
	 * @generated
	 */
	String getStart();

	/**
	 * Sets the value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * @generated
	 */
	void setStart(String value);
} // InformixSerialExactNumeric
