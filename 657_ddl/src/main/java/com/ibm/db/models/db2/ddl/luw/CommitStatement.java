package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DDLStatement;

/**
 * A representation of the model object '<em><b>CommitStatement</b></em>'.
 * @model
 * @generated
 */
public interface CommitStatement extends DDLStatement {
} // CommitStatement
