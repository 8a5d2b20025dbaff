package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>GrantStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface GrantStatement extends DDLStatement {
} // GrantStatement
