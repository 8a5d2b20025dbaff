package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;

/**
 * A representation of the model object '<em><b>LUWTemporaryTable</b></em>'.
 * @model
 * @generated
 */
public interface LUWTemporaryTable extends TemporaryTable, LUWTemporaryStorageTable {
	/**
	 * Returns the value of the '<em><b>LogOption</b></em>' attribute.
	 * @generated
	 */
	LUWTemporaryTableLoggingOption getLogOption();

	/**
	 * Sets the value of the '{@link #getLogOption() <em>LogOption</em>}' attribute.
	 * @generated
	 */
	void setLogOption(LUWTemporaryTableLoggingOption value);

	/**
	 * Returns the value of the '<em><b>DeleteOnCommit</b></em>' attribute.
	 * @generated
	 */
	boolean isDeleteOnCommit();

	/**
	 * Sets the value of the '{@link #isDeleteOnCommit() <em>DeleteOnCommit</em>}' attribute.
	 * @generated
	 */
	void setDeleteOnCommit(boolean value);

	/**
	 * Returns the value of the '<em><b>UserTemporaryTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getUserTemporaryTableSpace();

	/**
	 * Sets the value of the '{@link #getUserTemporaryTableSpace() <em>UserTemporaryTableSpace</em>}' reference.
	 * @generated
	 */
	void setUserTemporaryTableSpace(LUWTableSpace value);
} // LUWTemporaryTable
