package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;

/**
 * A representation of the model object '<em><b>TeradataJoinIndex</b></em>'.
 * @model
 * @generated
 */
public interface TeradataJoinIndex extends DerivedTable {
} // TeradataJoinIndex
