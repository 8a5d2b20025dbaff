package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwCreateTableAsQueryElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateTableAsQueryElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>SummaryTable</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateSummaryWithColumnElement getSummaryTable();

	/**
	 * Sets the value of the '{@link #getSummaryTable() <em>SummaryTable</em>}' reference.
	 * @generated
	 */
	void setSummaryTable(LuwCreateSummaryWithColumnElement value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference.
	 * @generated
	 */
	LuwCreateAstWithColumnElement getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(LuwCreateAstWithColumnElement value);
} // LuwCreateTableAsQueryElement
