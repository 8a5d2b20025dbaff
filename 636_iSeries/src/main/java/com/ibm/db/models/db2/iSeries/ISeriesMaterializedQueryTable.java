package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;

/**
 * A representation of the model object '<em><b>ISeriesMaterializedQueryTable</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesMaterializedQueryTable extends DB2MaterializedQueryTable, ISeriesStorageTable {
} // ISeriesMaterializedQueryTable
