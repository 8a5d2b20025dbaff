package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OraclePartitionableTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface OraclePartitionableTable extends Table {
	/**
	 * Returns the value of the '<em><b>PartitionKey</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link OracleTablePartitionKey#getPartitionedTable() <em>PartitionedTable</em>}'.
	 * @generated
	 */
	OracleTablePartitionKey getPartitionKey();

	/**
	 * Sets the value of the '{@link #getPartitionKey() <em>PartitionKey</em>}' reference.
	 * @generated
	 */
	void setPartitionKey(OracleTablePartitionKey value);

	/**
	 * Returns the value of the '<em><b>SubpartitionKey</b></em>' containment reference.
	 * @generated
	 */
	OracleTablePartitionKey getSubpartitionKey();

	/**
	 * Sets the value of the '{@link #getSubpartitionKey() <em>SubpartitionKey</em>}' reference.
	 * @generated
	 */
	void setSubpartitionKey(OracleTablePartitionKey value);

	/**
	 * Returns the value of the '<em><b>TablePartition</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link OracleTablePartition#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getTablePartition();

	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleTablespace#getTables() <em>Tables</em>}'.
	 * @generated
	 */
	OracleTablespace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>OverflowTablespace</b></em>' reference.
	 * @generated
	 */
	OracleTablespace getOverflowTablespace();

	/**
	 * Sets the value of the '{@link #getOverflowTablespace() <em>OverflowTablespace</em>}' reference.
	 * @generated
	 */
	void setOverflowTablespace(OracleTablespace value);

	/**
	 * Returns the value of the '<em><b>Logging</b></em>' attribute.
	 * @generated
	 */
	boolean isLogging();

	/**
	 * Sets the value of the '{@link #isLogging() <em>Logging</em>}' attribute.
	 * @generated
	 */
	void setLogging(boolean value);

	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link #isCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(boolean value);

	/**
	 * Returns the value of the '<em><b>TablePartitionHashByQuantity</b></em>' containment reference.
	 * @generated
	 */
	OracleTablePartitionHashByQuantity getTablePartitionHashByQuantity();

	/**
	 * Sets the value of the '{@link #getTablePartitionHashByQuantity() <em>TablePartitionHashByQuantity</em>}' reference.
	 * @generated
	 */
	void setTablePartitionHashByQuantity(OracleTablePartitionHashByQuantity value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference.
	 * @generated
	 */
	OracleStorageProperties getProperties();

	/**
	 * Sets the value of the '{@link #getProperties() <em>Properties</em>}' reference.
	 * @generated
	 */
	void setProperties(OracleStorageProperties value);
} // OraclePartitionableTable
