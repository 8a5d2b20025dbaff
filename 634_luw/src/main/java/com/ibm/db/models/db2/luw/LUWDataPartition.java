package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWDataPartition</b></em>'.
 * @model
 * @generated
 */
public interface LUWDataPartition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>RegularDataTableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getRegularDataPartition() <em>RegularDataPartition</em>}'.
	 * @generated
	 */
	LUWTableSpace getRegularDataTableSpace();

	/**
	 * Sets the value of the '{@link #getRegularDataTableSpace() <em>RegularDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setRegularDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>LOBDataTableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWTableSpace#getLOBDataPartition() <em>LOBDataPartition</em>}'.
	 * @generated
	 */
	LUWTableSpace getLOBDataTableSpace();

	/**
	 * Sets the value of the '{@link #getLOBDataTableSpace() <em>LOBDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setLOBDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>IndexDataTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getIndexDataTableSpace();

	/**
	 * Sets the value of the '{@link #getIndexDataTableSpace() <em>IndexDataTableSpace</em>}' reference.
	 * @generated
	 */
	void setIndexDataTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>PartitionElements</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWPartitionElement#getPartition() <em>Partition</em>}'.
	 * @generated
	 */
	EList getPartitionElements();

	/**
	 * Returns the value of the '<em><b>LowInclusive</b></em>' attribute.
	 * @generated
	 */
	boolean isLowInclusive();

	/**
	 * Sets the value of the '{@link #isLowInclusive() <em>LowInclusive</em>}' attribute.
	 * @generated
	 */
	void setLowInclusive(boolean value);

	/**
	 * Returns the value of the '<em><b>HighInclusive</b></em>' attribute.
	 * @generated
	 */
	boolean isHighInclusive();

	/**
	 * Sets the value of the '{@link #isHighInclusive() <em>HighInclusive</em>}' attribute.
	 * @generated
	 */
	void setHighInclusive(boolean value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWStorageTable#getDataPartitions() <em>DataPartitions</em>}'.
	 * @generated
	 */
	LUWStorageTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(LUWStorageTable value);
} // LUWDataPartition
