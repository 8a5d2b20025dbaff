package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>DeclareStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DeclareStatement extends DDLStatement {
} // DeclareStatement
