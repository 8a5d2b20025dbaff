package com.ibm.etools.rdbschema;

/**
 * A representation of the model object '<em><b>RDBIndex</b></em>'.
 * @model
 * @generated
 */
public interface RDBIndex extends RDBNamedGroup {
	/**
	 * Returns the value of the '<em><b>Contraint</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLConstraint#getIndex() <em>Index</em>}'.
	 * @generated
	 */
	SQLConstraint getContraint();

	/**
	 * Sets the value of the '{@link #getContraint() <em>Contraint</em>}' reference.
	 * @generated
	 */
	void setContraint(SQLConstraint value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RDBTable#getIndex() <em>Index</em>}'.
	 * @generated
	 */
	RDBTable getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(RDBTable value);
} // RDBIndex
