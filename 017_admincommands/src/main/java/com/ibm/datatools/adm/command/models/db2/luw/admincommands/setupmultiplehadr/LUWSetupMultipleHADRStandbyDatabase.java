package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRStandbyDatabase</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRStandbyDatabase extends LUWSetupMultipleHADRDatabase {
	/**
	 * Returns the value of the '<em><b>TargetList</b></em>' reference list.
	 * @generated
	 */
	EList<LUWSetupMultipleHADRDatabase> getTargetList();

	/**
	 * Returns the value of the '<em><b>CreateNewDatabase</b></em>' attribute.
	 * @generated
	 */
	boolean isCreateNewDatabase();

	/**
	 * Sets the value of the '{@link #isCreateNewDatabase() <em>CreateNewDatabase</em>}' attribute.
	 * @generated
	 */
	void setCreateNewDatabase(boolean value);

	/**
	 * Returns the value of the '<em><b>LoadObjects</b></em>' containment reference list.
	 * @generated
	 */
	EList<LUWSetupMultipleHADRLoadObject> getLoadObjects();

	/**
	 * Returns the value of the '<em><b>ValidConnectionProfile</b></em>' attribute.
	 * @generated
	 */
	boolean isValidConnectionProfile();

	/**
	 * Sets the value of the '{@link #isValidConnectionProfile() <em>ValidConnectionProfile</em>}' attribute.
	 * @generated
	 */
	void setValidConnectionProfile(boolean value);
} // LUWSetupMultipleHADRStandbyDatabase
