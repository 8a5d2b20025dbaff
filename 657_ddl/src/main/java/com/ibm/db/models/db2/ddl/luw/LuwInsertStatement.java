package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DDLStatement;

/**
 * A representation of the model object '<em><b>LuwInsertStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwInsertStatement extends DDLStatement {
} // LuwInsertStatement
