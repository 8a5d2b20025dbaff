package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwColumnDefinition</b></em>'.
 * @model
 * @generated
 */
public interface LuwColumnDefinition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>DataType</b></em>' containment reference.
	 * @generated
	 */
	DataType getDataType();

	/**
	 * Sets the value of the '{@link #getDataType() <em>DataType</em>}' reference.
	 * @generated
	 */
	void setDataType(DataType value);

	/**
	 * Returns the value of the '<em><b>UdtDataType</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getUdtDataType();

	/**
	 * Sets the value of the '{@link #getUdtDataType() <em>UdtDataType</em>}' reference.
	 * @generated
	 */
	void setUdtDataType(LuwTwoPartNameElement value);
} // LuwColumnDefinition
