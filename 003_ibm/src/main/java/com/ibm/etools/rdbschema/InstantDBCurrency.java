package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>InstantDBCurrency</b></em>'.
 * @model
 * @generated
 */
public interface InstantDBCurrency extends SQLNumeric {
	/**
	 * Returns the value of the '<em><b>Symbol</b></em>' attribute.
	 * @generated
	 */
	String getSymbol();

	/**
	 * Sets the value of the '{@link #getSymbol() <em>Symbol</em>}' attribute.
	 * @generated
	 */
	void setSymbol(String value);
} // InstantDBCurrency
