package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACDB2Table</b></em>'.
 * @model
 * @generated
 */
public interface CACDB2Table extends CACTable {
	/**
	 * Returns the value of the '<em><b>Db2SubsystemId</b></em>' attribute.
	 * @generated
	 */
	String getDb2SubsystemId();

	/**
	 * Sets the value of the '{@link #getDb2SubsystemId() <em>Db2SubsystemId</em>}' attribute.
	 * @generated
	 */
	void setDb2SubsystemId(String value);

	/**
	 * Returns the value of the '<em><b>Db2TableType</b></em>' attribute.
	 * @generated
	 */
	String getDb2TableType();

	/**
	 * Sets the value of the '{@link #getDb2TableType() <em>Db2TableType</em>}' attribute.
	 * @generated
	 */
	void setDb2TableType(String value);

	/**
	 * Returns the value of the '<em><b>Db2Creator</b></em>' attribute.
	 * @generated
	 */
	String getDb2Creator();

	/**
	 * Sets the value of the '{@link #getDb2Creator() <em>Db2Creator</em>}' attribute.
	 * @generated
	 */
	void setDb2Creator(String value);

	/**
	 * Returns the value of the '<em><b>Db2Plan</b></em>' attribute.
	 * @generated
	 */
	String getDb2Plan();

	/**
	 * Sets the value of the '{@link #getDb2Plan() <em>Db2Plan</em>}' attribute.
	 * @generated
	 */
	void setDb2Plan(String value);

	/**
	 * Returns the value of the '<em><b>Db2TableName</b></em>' attribute.
	 * @generated
	 */
	String getDb2TableName();

	/**
	 * Sets the value of the '{@link #getDb2TableName() <em>Db2TableName</em>}' attribute.
	 * @generated
	 */
	void setDb2TableName(String value);
} // CACDB2Table
