package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A representation of the model object '<em><b>TeradataDatabase</b></em>'.
 * @model
 * @generated
 */
public interface TeradataDatabase extends Database {
} // TeradataDatabase
