package com.ibm.db.models.db2.ddl;

/**
 * A representation of the model object '<em><b>CommentOnStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface CommentOnStatement extends DDLStatement {
} // CommentOnStatement
