package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>ConnectStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface ConnectStatement extends DDLStatement {
} // ConnectStatement
