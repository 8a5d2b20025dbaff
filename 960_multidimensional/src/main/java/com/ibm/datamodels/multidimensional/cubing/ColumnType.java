package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ColumnType</b></em>'.
 * @model
 * @generated
 */
public interface ColumnType extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>TableName</b></em>' attribute.
	 * @generated
	 */
	String getTableName();

	/**
	 * Sets the value of the '{@link #getTableName() <em>TableName</em>}' attribute.
	 * @generated
	 */
	void setTableName(String value);

	/**
	 * Returns the value of the '<em><b>TableSchema</b></em>' attribute.
	 * @generated
	 */
	String getTableSchema();

	/**
	 * Sets the value of the '{@link #getTableSchema() <em>TableSchema</em>}' attribute.
	 * @generated
	 */
	void setTableSchema(String value);
} // ColumnType
