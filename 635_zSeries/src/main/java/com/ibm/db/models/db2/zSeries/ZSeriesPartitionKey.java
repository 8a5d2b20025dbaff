package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesPartitionKey</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesPartitionKey extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesTable#getPartitionKey() <em>PartitionKey</em>}'.
	 * @generated
	 */
	ZSeriesTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(ZSeriesTable value);

	/**
	 * Returns the value of the '<em><b>DataMembers</b></em>' containment reference list.
	 * @generated
	 */
	EList getDataMembers();
} // ZSeriesPartitionKey
