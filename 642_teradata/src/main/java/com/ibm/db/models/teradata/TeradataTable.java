package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 * A representation of the model object '<em><b>TeradataTable</b></em>'.
 * @model
 * @generated
 */
public interface TeradataTable extends PersistentTable {
} // TeradataTable
