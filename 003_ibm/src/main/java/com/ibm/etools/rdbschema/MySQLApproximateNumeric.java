package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>MySQLApproximateNumeric</b></em>'.
 * @model
 * @generated
 */
public interface MySQLApproximateNumeric extends SQLApproximateNumeric {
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
	 * Returns the value of the '<em><b>Decimals</b></em>' attribute.
	 * @generated
	 */
	String getDecimals();

	/**
	 * Sets the value of the '{@link #getDecimals() <em>Decimals</em>}' attribute.
	 * @generated
	 */
	void setDecimals(String value);

	/**
	 * Returns the value of the '<em><b>Zerofill</b></em>' attribute.
	 * @generated
	 */
	boolean isZerofill();

	/**
	 * Sets the value of the '{@link #isZerofill() <em>Zerofill</em>}' attribute.
	 * @generated
	 */
	void setZerofill(boolean value);
} // MySQLApproximateNumeric
