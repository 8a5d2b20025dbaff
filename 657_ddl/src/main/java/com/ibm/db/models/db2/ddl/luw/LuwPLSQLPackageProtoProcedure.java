package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwPLSQLPackageProtoProcedure</b></em>'.
 * @model
 * @generated
 */
public interface LuwPLSQLPackageProtoProcedure extends SQLObject {
	/**
	 * Returns the value of the '<em><b>ProcedureStmt</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateProcedureStatement getProcedureStmt();

	/**
	 * Sets the value of the '{@link #getProcedureStmt() <em>ProcedureStmt</em>}' reference.
	 * @generated
	 */
	void setProcedureStmt(LuwCreateProcedureStatement value);
} // LuwPLSQLPackageProtoProcedure
