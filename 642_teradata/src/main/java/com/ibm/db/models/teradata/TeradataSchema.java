package com.ibm.db.models.teradata;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A representation of the model object '<em><b>TeradataSchema</b></em>'.
 * @model
 * @generated
 */
public interface TeradataSchema extends Schema {
} // TeradataSchema
