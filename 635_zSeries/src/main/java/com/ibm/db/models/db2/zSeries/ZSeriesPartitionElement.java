package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>ZSeriesPartitionElement</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesPartitionElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>EndingLimit</b></em>' attribute.
	 * @generated
	 */
	String getEndingLimit();

	/**
	 * Sets the value of the '{@link #getEndingLimit() <em>EndingLimit</em>}' attribute.
	 * @generated
	 */
	void setEndingLimit(String value);

	/**
	 * Returns the value of the '<em><b>Partition</b></em>' reference.
	 * @generated
	 */
	ZSeriesPartition getPartition();

	/**
	 * Sets the value of the '{@link #getPartition() <em>Partition</em>}' reference.
	 * @generated
	 */
	void setPartition(ZSeriesPartition value);
} // ZSeriesPartitionElement
