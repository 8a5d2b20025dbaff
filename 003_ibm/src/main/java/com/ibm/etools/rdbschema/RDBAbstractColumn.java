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
	 * Returns the value of the '<em><b>OwningTable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBAbstractTable#getColumns() <em>Columns</em>}'.
	 * @generated
	 */
	RDBAbstractTable getOwningTable();

	/**
	 * Sets the value of the '{@link #getOwningTable() <em>OwningTable</em>}' reference.
	 * @generated
	 */
	void setOwningTable(RDBAbstractTable value);
} // RDBAbstractColumn
