package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;

/**
 * A representation of the model object '<em><b>LUWManageStorageCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWManageStorageCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>MemoryInformationFromDatabaseAvailable</b></em>' attribute.
	 * @generated
	 */
	boolean isMemoryInformationFromDatabaseAvailable();

	/**
	 * Sets the value of the '{@link #isMemoryInformationFromDatabaseAvailable() <em>MemoryInformationFromDatabaseAvailable</em>}' attribute.
	 * @generated
	 */
	void setMemoryInformationFromDatabaseAvailable(boolean value);
} // LUWManageStorageCommandAttributes
