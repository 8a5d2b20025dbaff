package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwImportInsertColumns</b></em>'.
 * @model
 * @generated
 */
public interface LuwImportInsertColumns extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference.
	 * @generated
	 */
	TwoPartName getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(TwoPartName value);
} // LuwImportInsertColumns
