package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;

/**
 * A representation of the model object '<em><b>OracleExternalTable</b></em>'.
 * @model
 * @generated
 */
public interface OracleExternalTable extends PersistentTable {
	/**
	 * Returns the value of the '<em><b>DefaultDirectory</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link OracleDirectory#getExternalTables() <em>ExternalTables</em>}'.
	 * @generated
	 */
	OracleDirectory getDefaultDirectory();

	/**
	 * Sets the value of the '{@link #getDefaultDirectory() <em>DefaultDirectory</em>}' reference.
	 * @generated
	 */
	void setDefaultDirectory(OracleDirectory value);

	/**
	 * Returns the value of the '<em><b>AccessParameters</b></em>' attribute.
	 * @generated
	 */
	String getAccessParameters();

	/**
	 * Sets the value of the '{@link #getAccessParameters() <em>AccessParameters</em>}' attribute.
	 * @generated
	 */
	void setAccessParameters(String value);

	/**
	 * Returns the value of the '<em><b>Location</b></em>' attribute.
	 * @generated
	 */
	String getLocation();

	/**
	 * Sets the value of the '{@link #getLocation() <em>Location</em>}' attribute.
	 * @generated
	 */
	void setLocation(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	OracleExternalTableType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(OracleExternalTableType value);
} // OracleExternalTable
