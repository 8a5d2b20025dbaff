package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InstantDBDate</b></em>'.
 * @model
 * @generated
 */
public interface InstantDBDate extends SQLDate {
	/**
	 * Returns the value of the '<em><b>Format</b></em>' attribute.
	 * @generated
	 */
	String getFormat();

	/**
	 * Sets the value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * @generated
	 */
	void setFormat(String value);
} // InstantDBDate
