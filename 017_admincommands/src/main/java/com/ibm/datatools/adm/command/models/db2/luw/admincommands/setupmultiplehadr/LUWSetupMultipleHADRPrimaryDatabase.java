package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRPrimaryDatabase</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRPrimaryDatabase extends LUWSetupMultipleHADRDatabase {
	/**
	 * Returns the value of the '<em><b>CopyObjects</b></em>' containment reference list.
	 * @generated
	 */
	EList<LUWSetupMultipleHADRCopyObject> getCopyObjects();

	/**
	 * Returns the value of the '<em><b>DatabaseName</b></em>' attribute.
	 * @generated
	 */
	String getDatabaseName();

	/**
	 * Sets the value of the '{@link #getDatabaseName() <em>DatabaseName</em>}' attribute.
	 * @generated
	 */
	void setDatabaseName(String value);
} // LUWSetupMultipleHADRPrimaryDatabase
