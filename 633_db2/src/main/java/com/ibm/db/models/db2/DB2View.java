package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * A representation of the model object '<em><b>DB2View</b></em>'.
 * @model
 * @generated
 */
public interface DB2View extends ViewTable {
	/**
	 * Returns the value of the '<em><b>Operative</b></em>' attribute.
	 * @generated
	 */
	boolean isOperative();

	/**
	 * Sets the value of the '{@link #isOperative() <em>Operative</em>}' attribute.
	 * @generated
	 */
	void setOperative(boolean value);
} // DB2View
