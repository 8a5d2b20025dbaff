package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;

/**
 * A representation of the model object '<em><b>LuwCreateTableStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateTableStatement extends CreateStatement {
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

	/**
	 * Returns the value of the '<em><b>QueryTable</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateTableAsQueryElement getQueryTable();

	/**
	 * Sets the value of the '{@link #getQueryTable() <em>QueryTable</em>}' reference.
	 * @generated
	 */
	void setQueryTable(LuwCreateTableAsQueryElement value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateTableLikeElement getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(LuwCreateTableLikeElement value);
} // LuwCreateTableStatement
