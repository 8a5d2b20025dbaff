package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.AlterStatement;

/**
 * A representation of the model object '<em><b>LuwAlterTableStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwAlterTableStatement extends AlterStatement {
	/**
	 * Returns the value of the '<em><b>TableName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getTableName();

	/**
	 * Sets the value of the '{@link #getTableName() <em>TableName</em>}' reference.
	 * @generated
	 */
	void setTableName(LuwTwoPartNameElement value);
} // LuwAlterTableStatement
