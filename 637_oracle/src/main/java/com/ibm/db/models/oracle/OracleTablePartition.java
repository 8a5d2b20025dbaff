package com.ibm.db.models.oracle;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleTablePartition</b></em>'.
 * @model
 * @generated
 */
public interface OracleTablePartition extends OracleStorageElement {
	/**
	 * Returns the value of the '<em><b>Elements</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OraclePartitionElement#getTablePartition() <em>TablePartition</em>}'.
	 * @generated
	 */
	EList getElements();

	/**
	 * Returns the value of the '<em><b>LOBItems</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleLOBItem#getTablePartition() <em>TablePartition</em>}'.
	 * @generated
	 */
	EList getLOBItems();

	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>LOBTablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getLOBTablespace();

	/**
	 * Sets the value of the '{@link #getLOBTablespace() <em>LOBTablespace</em>}' reference.
	 * @generated
	 */
	void setLOBTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OraclePartitionableTable#getTablePartition() <em>TablePartition</em>}'.
	 * @generated
	 */
	OraclePartitionableTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(OraclePartitionableTable value);

	/**
	 * Returns the value of the '<em><b>Subpartition</b></em>' containment reference list.
	 * @generated
	 */
	EList getSubpartition();
} // OracleTablePartition
