package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBReferenceColumn</b></em>'.
 * @model
 * @generated
 */
public interface RDBReferenceColumn extends RDBColumn {
	/**
	 * Returns the value of the '<em><b>TargetTable</b></em>' reference.
	 * @generated
	 */
	RDBTable getTargetTable();

	/**
	 * Sets the value of the '{@link #getTargetTable() <em>TargetTable</em>}' reference.
	 * @generated
	 */
	void setTargetTable(RDBTable value);

	/**
	 * Returns the value of the '<em><b>TargetColumn</b></em>' reference.
	 * @generated
	 */
	RDBColumn getTargetColumn();

	/**
	 * Sets the value of the '{@link #getTargetColumn() <em>TargetColumn</em>}' reference.
	 * @generated
	 */
	void setTargetColumn(RDBColumn value);
} // RDBReferenceColumn
