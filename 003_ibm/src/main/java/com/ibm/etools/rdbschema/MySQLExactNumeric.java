package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>MySQLExactNumeric</b></em>'.
 * @model
 * @generated
 */
public interface MySQLExactNumeric extends SQLExactNumeric {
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
	 * Returns the value of the '<em><b>Unsigned</b></em>' attribute.
	 * @generated
	 */
	boolean isUnsigned();

	/**
	 * Sets the value of the '{@link #isUnsigned() <em>Unsigned</em>}' attribute.
	 * @generated
	 */
	void setUnsigned(boolean value);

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
} // MySQLExactNumeric
