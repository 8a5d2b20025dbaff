package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>DB2RowExpression</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DB2RowExpression extends SQLQueryObject {
} // DB2RowExpression
