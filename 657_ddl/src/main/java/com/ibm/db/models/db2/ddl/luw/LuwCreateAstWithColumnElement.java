package com.ibm.db.models.db2.ddl.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwCreateAstWithColumnElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreateAstWithColumnElement extends SQLObject {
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
} // LuwCreateAstWithColumnElement
