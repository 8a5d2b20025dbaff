package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwPLSQLPackageBodyFunction</b></em>'.
 * @model
 * @generated
 */
public interface LuwPLSQLPackageBodyFunction extends SQLObject {
	/**
	 * Returns the value of the '<em><b>FunctionStmt</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateFunctionStatement getFunctionStmt();

	/**
	 * Sets the value of the '{@link #getFunctionStmt() <em>FunctionStmt</em>}' reference.
	 * @generated
	 */
	void setFunctionStmt(LuwCreateFunctionStatement value);
} // LuwPLSQLPackageBodyFunction
