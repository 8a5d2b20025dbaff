package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.DropStatement;

/**
 * A representation of the model object '<em><b>LuwDropTableStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwDropTableStatement extends DropStatement {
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
} // LuwDropTableStatement
