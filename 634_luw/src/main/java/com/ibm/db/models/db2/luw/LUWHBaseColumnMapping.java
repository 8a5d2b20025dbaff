package com.ibm.db.models.db2.luw;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWHBaseColumnMapping</b></em>'.
 * @model
 * @generated
 */
public interface LUWHBaseColumnMapping extends EObject {
	/**
	 * Returns the value of the '<em><b>ColumnFamily</b></em>' attribute.
	 * @generated
	 */
	String getColumnFamily();

	/**
	 * Sets the value of the '{@link #getColumnFamily() <em>ColumnFamily</em>}' attribute.
	 * @generated
	 */
	void setColumnFamily(String value);

	/**
	 * Returns the value of the '<em><b>ColumnName</b></em>' attribute.
	 * @generated
	 */
	String getColumnName();

	/**
	 * Sets the value of the '{@link #getColumnName() <em>ColumnName</em>}' attribute.
	 * @generated
	 */
	void setColumnName(String value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' attribute.
	 * @generated
	 */
	boolean isKey();

	/**
	 * Sets the value of the '{@link #isKey() <em>Key</em>}' attribute.
	 * @generated
	 */
	void setKey(boolean value);
} // LUWHBaseColumnMapping
