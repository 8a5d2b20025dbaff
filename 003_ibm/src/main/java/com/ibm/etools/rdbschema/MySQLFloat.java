package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>MySQLFloat</b></em>'.
 * @model
 * @generated
 */
public interface MySQLFloat extends RDBFloat {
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
} // MySQLFloat
