package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.DB2Table;

/**
 * A representation of the model object '<em><b>ISeriesTable</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesTable extends DB2Table, ISeriesStorageTable {
	/**
	 * Returns the value of the '<em><b>HashPartitionQuantity</b></em>' attribute.
	 * @generated
	 */
	int getHashPartitionQuantity();

	/**
	 * Sets the value of the '{@link #getHashPartitionQuantity() <em>HashPartitionQuantity</em>}' attribute.
	 * @generated
	 */
	void setHashPartitionQuantity(int value);
} // ISeriesTable
