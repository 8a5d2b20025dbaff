package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A representation of the model object '<em><b>DB2Alias</b></em>'.
 * @model
 * @generated
 */
public interface DB2Alias extends Table {
	/**
	 * Returns the value of the '<em><b>AliasedTable</b></em>' reference.
	 * @generated
	 */
	Table getAliasedTable();

	/**
	 * Sets the value of the '{@link #getAliasedTable() <em>AliasedTable</em>}' reference.
	 * @generated
	 */
	void setAliasedTable(Table value);
} // DB2Alias
