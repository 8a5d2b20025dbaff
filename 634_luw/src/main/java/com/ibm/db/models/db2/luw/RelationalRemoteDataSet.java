package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>RelationalRemoteDataSet</b></em>'.
 * @model
 * @generated
 */
public interface RelationalRemoteDataSet extends RemoteDataSet {
	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * @generated
	 */
	Table getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(Table value);
} // RelationalRemoteDataSet
