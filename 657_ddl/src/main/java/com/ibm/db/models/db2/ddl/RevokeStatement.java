package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>RevokeStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface RevokeStatement extends DDLStatement {
} // RevokeStatement
