package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBAbstractColumn</b></em>'.
 * @model
 * @generated
 */
public interface RDBAbstractColumn extends RDBMember {
	/**
	 * Returns the value of the '<em><b>Comments</b></em>' attribute.
	 * @generated
	 */
	String getComments();

	/**
	 * Sets the value of the '{@link #getComments() <em>Comments</em>}' attribute.
	 * @generated
	 */
	void setComments(String value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getColumns() <em>Columns</em>}'.
	 * @generated
	 */
	RDBAbstractTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBAbstractTable value);
} // RDBAbstractColumn
