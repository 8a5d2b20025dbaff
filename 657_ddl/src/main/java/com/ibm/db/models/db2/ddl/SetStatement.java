package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>SetStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SetStatement extends DDLStatement {
} // SetStatement
