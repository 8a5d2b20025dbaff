package com.ibm.db.models.db2.luw;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWHBaseTable</b></em>'.
 * @model
 * @generated
 */
public interface LUWHBaseTable extends LUWBaseHadoopTable {
	/**
	 * Returns the value of the '<em><b>ColumnMappings</b></em>' containment reference list.
	 * @generated
	 */
	EList getColumnMappings();

	/**
	 * Returns the value of the '<em><b>HBaseTableName</b></em>' attribute.
	 * @generated
	 */
	String getHBaseTableName();

	/**
	 * Sets the value of the '{@link #getHBaseTableName() <em>HBaseTableName</em>}' attribute.
	 * @generated
	 */
	void setHBaseTableName(String value);

	/**
	 * Returns the value of the '<em><b>ForceKeyUnique</b></em>' attribute.
	 * @generated
	 */
	boolean isForceKeyUnique();

	/**
	 * Sets the value of the '{@link #isForceKeyUnique() <em>ForceKeyUnique</em>}' attribute.
	 * @generated
	 */
	void setForceKeyUnique(boolean value);
} // LUWHBaseTable
