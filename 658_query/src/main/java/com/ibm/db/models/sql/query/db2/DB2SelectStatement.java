package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2SelectStatement</b></em>'.
 * @model
 * @generated
 */
public interface DB2SelectStatement extends QuerySelectStatement {
	/**
	 * Returns the value of the '<em><b>RowExprList</b></em>' containment reference list.
	 * @generated
	 */
	EList getRowExprList();
} // DB2SelectStatement
