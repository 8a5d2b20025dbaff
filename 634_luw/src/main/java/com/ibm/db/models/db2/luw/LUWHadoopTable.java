package com.ibm.db.models.db2.luw;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWHadoopTable</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopTable extends LUWBaseHadoopTable {
	/**
	 * Returns the value of the '<em><b>PartitionColumns</b></em>' containment reference list.
	 * @generated
	 */
	EList getPartitionColumns();

	/**
	 * Returns the value of the '<em><b>StorageHandler</b></em>' containment reference.
	 * @generated
	 */
	LUWHadoopStorageHandler getStorageHandler();

	/**
	 * Sets the value of the '{@link #getStorageHandler() <em>StorageHandler</em>}' reference.
	 * @generated
	 */
	void setStorageHandler(LUWHadoopStorageHandler value);

	/**
	 * Returns the value of the '<em><b>FileFormat</b></em>' containment reference.
	 * @generated
	 */
	LUWHadoopFileFormat getFileFormat();

	/**
	 * Sets the value of the '{@link #getFileFormat() <em>FileFormat</em>}' reference.
	 * @generated
	 */
	void setFileFormat(LUWHadoopFileFormat value);

	/**
	 * Returns the value of the '<em><b>RowFormat</b></em>' containment reference.
	 * @generated
	 */
	LUWHadoopRowFormat getRowFormat();

	/**
	 * Sets the value of the '{@link #getRowFormat() <em>RowFormat</em>}' reference.
	 * @generated
	 */
	void setRowFormat(LUWHadoopRowFormat value);
} // LUWHadoopTable
