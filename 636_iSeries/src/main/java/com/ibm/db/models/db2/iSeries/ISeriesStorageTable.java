package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.luw.LUWPartitionKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ISeriesStorageTable</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ISeriesStorageTable extends Table {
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

	/**
	 * Returns the value of the '<em><b>DataPartitionKey</b></em>' containment reference.
	 * @generated
	 */
	ISeriesDataPartitionKey getDataPartitionKey();

	/**
	 * Sets the value of the '{@link #getDataPartitionKey() <em>DataPartitionKey</em>}' reference.
	 * @generated
	 */
	void setDataPartitionKey(ISeriesDataPartitionKey value);

	/**
	 * Returns the value of the '<em><b>DataPartitions</b></em>' containment reference list.
	 * @generated
	 */
	EList getDataPartitions();
} // ISeriesStorageTable
