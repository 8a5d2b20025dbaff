package com.ibm.db.models.db2.iSeries;

import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;

/**
 * A representation of the model object '<em><b>ISeriesTemporaryTable</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesTemporaryTable extends TemporaryTable, ISeriesStorageTable {
} // ISeriesTemporaryTable
