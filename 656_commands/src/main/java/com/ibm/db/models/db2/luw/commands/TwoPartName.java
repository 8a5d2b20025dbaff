package com.ibm.db.models.db2.luw.commands;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>TwoPartName</b></em>'.
 * @model
 * @generated
 */
public interface TwoPartName extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Schema</b></em>' attribute.
	 * @generated
	 */
	String getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * @generated
	 */
	void setSchema(String value);
} // TwoPartName
