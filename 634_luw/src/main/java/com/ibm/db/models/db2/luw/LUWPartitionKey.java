package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWPartitionKey</b></em>'.
 * @model
 * @generated
 */
public interface LUWPartitionKey extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Columns</b></em>' reference list.
	 * @generated
	 */
	EList getColumns();

	/**
	 * Returns the value of the '<em><b>PartitionMethod</b></em>' attribute.
	 * @generated
	 */
	PartitionMethod getPartitionMethod();

	/**
	 * Sets the value of the '{@link #getPartitionMethod() <em>PartitionMethod</em>}' attribute.
	 * @generated
	 */
	void setPartitionMethod(PartitionMethod value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getPartitionKey() <em>PartitionKey</em>}'.
	 * @generated
	 */
	LUWStorageTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(LUWStorageTable value);
} // LUWPartitionKey
