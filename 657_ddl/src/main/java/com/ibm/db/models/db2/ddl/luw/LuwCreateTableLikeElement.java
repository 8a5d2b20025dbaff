package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwCreateTableLikeElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateTableLikeElement extends SQLObject {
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
} // LuwCreateTableLikeElement
