package com.ibm.db.models.db2.ddl;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;

/**
 * A representation of the model object '<em><b>DDLStatement</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DDLStatement extends SQLStatementDefault {
	/**
	 * Returns the value of the '<em><b>SqlSourceInfo</b></em>' containment reference.
	 * @generated
	 */
	SQLSourceInfo getSqlSourceInfo();

	/**
	 * Sets the value of the '{@link #getSqlSourceInfo() <em>SqlSourceInfo</em>}' reference.
	 * @generated
	 */
	void setSqlSourceInfo(SQLSourceInfo value);
} // DDLStatement
