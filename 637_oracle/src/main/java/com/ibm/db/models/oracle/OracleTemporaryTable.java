package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;

/**
 * A representation of the model object '<em><b>OracleTemporaryTable</b></em>'.
 * @model
 * @generated
 */
public interface OracleTemporaryTable extends TemporaryTable {
} // OracleTemporaryTable
