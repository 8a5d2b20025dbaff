package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>SQLFloat</b></em>'.
 * @model
 * @generated
 */
public interface SQLFloat extends SQLApproximateNumeric {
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
} // SQLFloat
