package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>AlterStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface AlterStatement extends DDLStatement {
} // AlterStatement
