package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>LUWTemporaryStorageTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWTemporaryStorageTable extends Table {
	/**
	 * Returns the value of the '<em><b>PartitionKey</b></em>' containment reference.
	 * @generated
	 */
	LUWPartitionKey getPartitionKey();

	/**
	 * Sets the value of the '{@link #getPartitionKey() <em>PartitionKey</em>}' reference.
	 * @generated
	 */
	void setPartitionKey(LUWPartitionKey value);
} // LUWTemporaryStorageTable
