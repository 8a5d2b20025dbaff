package com.ibm.db.models.sqlserver;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * A representation of the model object '<em><b>SQLServerView</b></em>'.
 * @model
 * @generated
 */
public interface SQLServerView extends ViewTable {
	/**
	 * Returns the value of the '<em><b>SchemaBinding</b></em>' attribute.
	 * @generated
	 */
	boolean isSchemaBinding();

	/**
	 * Sets the value of the '{@link #isSchemaBinding() <em>SchemaBinding</em>}' attribute.
	 * @generated
	 */
	void setSchemaBinding(boolean value);
} // SQLServerView
