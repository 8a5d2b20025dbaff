package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>DB2AS400Datalink</b></em>'.
 * @model
 * @generated
 */
public interface DB2AS400Datalink extends SQLDatalink {
	/**
	 * Returns the value of the '<em><b>Ccsid</b></em>' attribute.
	 * @generated
	 */
	String getCcsid();

	/**
	 * Sets the value of the '{@link #getCcsid() <em>Ccsid</em>}' attribute.
	 * @generated
	 */
	void setCcsid(String value);
} // DB2AS400Datalink
