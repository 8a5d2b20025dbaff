package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A representation of the model object '<em><b>CACSchema</b></em>'.
 * @model
 * @generated
 */
public interface CACSchema extends Schema {
} // CACSchema
