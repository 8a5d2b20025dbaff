package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWStorageTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWStorageTable extends Table {
	/**
	 * Returns the value of the '<em><b>PartitionKey</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link LUWPartitionKey#getTable() <em>Table</em>}'.
	 * @generated
	 */
	LUWPartitionKey getPartitionKey();

	/**
	 * Sets the value of the '{@link #getPartitionKey() <em>PartitionKey</em>}' reference.
	 * @generated
	 */
	void setPartitionKey(LUWPartitionKey value);

	/**
	 * Returns the value of the '<em><b>DataPartitionKey</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link LUWDataPartitionKey#getTable() <em>Table</em>}'.
	 * @generated
	 */
	LUWDataPartitionKey getDataPartitionKey();

	/**
	 * Sets the value of the '{@link #getDataPartitionKey() <em>DataPartitionKey</em>}' reference.
	 * @generated
	 */
	void setDataPartitionKey(LUWDataPartitionKey value);

	/**
	 * Returns the value of the '<em><b>DataPartitions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWDataPartition#getTable() <em>Table</em>}'.
	 * @generated
	 */
	EList getDataPartitions();

	/**
	 * Returns the value of the '<em><b>RegularDataTableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getRegularDataTables() <em>RegularDataTables</em>}'.
	 * @generated
	 */
	LUWTableSpace getRegularDataTableSpace();

	/**
	 * Sets the value of the '{@link #getRegularDataTableSpace() <em>RegularDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setRegularDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>IndexDataTableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getIndexDataTables() <em>IndexDataTables</em>}'.
	 * @generated
	 */
	LUWTableSpace getIndexDataTableSpace();

	/**
	 * Sets the value of the '{@link #getIndexDataTableSpace() <em>IndexDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setIndexDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>LOBDataTableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getLOBDataTables() <em>LOBDataTables</em>}'.
	 * @generated
	 */
	LUWTableSpace getLOBDataTableSpace();

	/**
	 * Sets the value of the '{@link #getLOBDataTableSpace() <em>LOBDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setLOBDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>ValueCompression</b></em>' attribute.
	 * @generated
	 */
	boolean isValueCompression();

	/**
	 * Sets the value of the '{@link #isValueCompression() <em>ValueCompression</em>}' attribute.
	 * @generated
	 */
	void setValueCompression(boolean value);

	/**
	 * Returns the value of the '<em><b>RowCompression</b></em>' attribute.
	 * @generated
	 */
	boolean isRowCompression();

	/**
	 * Sets the value of the '{@link #isRowCompression() <em>RowCompression</em>}' attribute.
	 * @generated
	 */
	void setRowCompression(boolean value);

	/**
	 * Returns the value of the '<em><b>CompressionMode</b></em>' attribute.
	 * @generated
	 */
	LUWStorageTableCompressionMode getCompressionMode();

	/**
	 * Sets the value of the '{@link #getCompressionMode() <em>CompressionMode</em>}' attribute.
	 * @generated
	 */
	void setCompressionMode(LUWStorageTableCompressionMode value);

	/**
	 * Returns the value of the '<em><b>RowCompressionEmpty</b></em>' attribute.
	 * @generated
	 */
	boolean isRowCompressionEmpty();

	/**
	 * Sets the value of the '{@link #isRowCompressionEmpty() <em>RowCompressionEmpty</em>}' attribute.
	 * @generated
	 */
	void setRowCompressionEmpty(boolean value);
} // LUWStorageTable
