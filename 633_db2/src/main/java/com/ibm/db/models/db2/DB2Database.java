package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A representation of the model object '<em><b>DB2Database</b></em>'.
 * @model
 * @generated
 */
public interface DB2Database extends Database {
	/**
	 * Returns the value of the '<em><b>Partitioned</b></em>' attribute.
	 * @generated
	 */
	boolean isPartitioned();

	/**
	 * Sets the value of the '{@link #isPartitioned() <em>Partitioned</em>}' attribute.
	 * @generated
	 */
	void setPartitioned(boolean value);

	/**
	 * Returns the value of the '<em><b>DefaultOrganizeByRow</b></em>' attribute.
	 * @generated
	 */
	boolean isDefaultOrganizeByRow();

	/**
	 * Sets the value of the '{@link #isDefaultOrganizeByRow() <em>DefaultOrganizeByRow</em>}' attribute.
	 * @generated
	 */
	void setDefaultOrganizeByRow(boolean value);
} // DB2Database
