package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>Synonym</b></em>'.
 * @model
 * @generated
 */
public interface Synonym extends Table {
	/**
	 * Returns the value of the '<em><b>Object</b></em>' reference.
	 * @generated
	 */
	SQLObject getObject();

	/**
	 * Sets the value of the '{@link #getObject() <em>Object</em>}' reference.
	 * @generated
	 */
	void setObject(SQLObject value);

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * @generated
	 */
	Table getTable();

	/**
	 * Sets the value of the '{@link #getTable() <em>Table</em>}' reference.
	 * @generated
	 */
	void setTable(Table value);

	/**
	 * Returns the value of the '<em><b>Public</b></em>' attribute.
	 * @generated
	 */
	boolean isPublic();

	/**
	 * Sets the value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * @generated
	 */
	void setPublic(boolean value);
} // Synonym
