package com.ibm.db.models.db2.cac;

/**
 * A representation of the model object '<em><b>CACDatacomTable</b></em>'.
 * @model
 * @generated
 */
public interface CACDatacomTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>DatacomTableName</b></em>' attribute.
	 * @generated
	 */
	String getDatacomTableName();

	/**
	 * Sets the value of the '{@link #getDatacomTableName() <em>DatacomTableName</em>}' attribute.
	 * @generated
	 */
	void setDatacomTableName(String value);

	/**
	 * Returns the value of the '<em><b>UrtName</b></em>' attribute.
	 * @generated
	 */
	String getUrtName();

	/**
	 * Sets the value of the '{@link #getUrtName() <em>UrtName</em>}' attribute.
	 * @generated
	 */
	void setUrtName(String value);

	/**
	 * Returns the value of the '<em><b>StatusVersion</b></em>' attribute.
	 * @generated
	 */
	String getStatusVersion();

	/**
	 * Sets the value of the '{@link #getStatusVersion() <em>StatusVersion</em>}' attribute.
	 * @generated
	 */
	void setStatusVersion(String value);
} // CACDatacomTable
