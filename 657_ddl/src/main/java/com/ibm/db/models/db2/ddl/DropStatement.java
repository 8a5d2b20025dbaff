package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>DropStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DropStatement extends DDLStatement {
} // DropStatement
