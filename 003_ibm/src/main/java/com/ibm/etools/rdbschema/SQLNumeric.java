package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLNumeric</b></em>'.
 * @model
 * @generated
 */
public interface SQLNumeric extends SQLExactNumeric {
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
	 * Returns the value of the '<em><b>Scale</b></em>' attribute.
	 * @generated
	 */
	String getScale();

	/**
	 * Sets the value of the '{@link #getScale() <em>Scale</em>}' attribute.
	 * @generated
	 */
	void setScale(String value);

	/**
	 * @model
	 * @generated NOT
	 */
	boolean hasScale();
} // SQLNumeric
