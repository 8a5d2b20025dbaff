package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWDataPartitionKey</b></em>'.
 * @model
 * @generated
 */
public interface LUWDataPartitionKey extends SQLObject {
	/**
	 * Returns the value of the '<em><b>PartitionExpressions</b></em>' containment reference list.
	 * @generated
	 */
	EList getPartitionExpressions();

	/**
	 * Returns the value of the '<em><b>PartitionMethod</b></em>' attribute.
	 * @generated
	 */
	DataPartitionMethod getPartitionMethod();

	/**
	 * Sets the value of the '{@link #getPartitionMethod() <em>PartitionMethod</em>}' attribute.
	 * @generated
	 */
	void setPartitionMethod(DataPartitionMethod value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getDataPartitionKey() <em>DataPartitionKey</em>}'.
	 * @generated
	 */
	LUWStorageTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(LUWStorageTable value);
} // LUWDataPartitionKey
