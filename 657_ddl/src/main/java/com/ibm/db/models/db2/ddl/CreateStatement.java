package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>CreateStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface CreateStatement extends DDLStatement {
} // CreateStatement
