package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * A representation of the model object '<em><b>LUWNewDatabaseCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWNewDatabaseCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>OperatingSystemName</b></em>' attribute.
	 * @generated
	 */
	String getOperatingSystemName();

	/**
	 * Sets the value of the '{@link #getOperatingSystemName() <em>OperatingSystemName</em>}' attribute.
	 * @generated
	 */
	void setOperatingSystemName(String value);

	/**
	 * Returns the value of the '<em><b>CreateDBOnPath</b></em>' attribute.
	 * @generated
	 */
	boolean isCreateDBOnPath();

	/**
	 * Sets the value of the '{@link #isCreateDBOnPath() <em>CreateDBOnPath</em>}' attribute.
	 * @generated
	 */
	void setCreateDBOnPath(boolean value);

	/**
	 * Returns the value of the '<em><b>DatabaseLocationIsValid</b></em>' attribute.
	 * @generated
	 */
	boolean isDatabaseLocationIsValid();

	/**
	 * Sets the value of the '{@link #isDatabaseLocationIsValid() <em>DatabaseLocationIsValid</em>}' attribute.
	 * @generated
	 */
	void setDatabaseLocationIsValid(boolean value);
} // LUWNewDatabaseCommandAttributes
