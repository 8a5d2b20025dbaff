package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;

/**
 * A representation of the model object '<em><b>ZSeriesMaterializedQueryTable</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesMaterializedQueryTable extends DB2MaterializedQueryTable {
	/**
	 * Returns the value of the '<em><b>TableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesTableSpace#getMQTs() <em>MQTs</em>}'.
	 * @generated
	 */
	ZSeriesTableSpace getTableSpace();

	/**
	 * Sets the value of the '{@link #getTableSpace() <em>TableSpace</em>}' reference.
	 * @generated
	 */
	void setTableSpace(ZSeriesTableSpace value);
} // ZSeriesMaterializedQueryTable
