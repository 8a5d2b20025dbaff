package com.ibm.etools.sqlquery;

/**
 * A representation of the model object '<em><b>SQLQuery</b></em>'.
 * @model
 * @generated
 */
public interface SQLQuery extends SQLStatement {
} // SQLQuery
