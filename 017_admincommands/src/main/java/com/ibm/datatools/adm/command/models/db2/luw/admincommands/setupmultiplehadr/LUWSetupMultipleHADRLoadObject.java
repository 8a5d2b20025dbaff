package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LUWSetupMultipleHADRLoadObject</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetupMultipleHADRLoadObject extends EObject {
	/**
	 * Returns the value of the '<em><b>PrimaryObject</b></em>' reference.
	 * @generated
	 */
	LUWSetupMultipleHADRCopyObject getPrimaryObject();

	/**
	 * Sets the value of the '{@link #getPrimaryObject() <em>PrimaryObject</em>}' reference.
	 * @generated
	 */
	void setPrimaryObject(LUWSetupMultipleHADRCopyObject value);

	/**
	 * Returns the value of the '<em><b>StandbyDirectoryLocation</b></em>' attribute.
	 * @generated
	 */
	String getStandbyDirectoryLocation();

	/**
	 * Sets the value of the '{@link #getStandbyDirectoryLocation() <em>StandbyDirectoryLocation</em>}' attribute.
	 * @generated
	 */
	void setStandbyDirectoryLocation(String value);

	/**
	 * Returns the value of the '<em><b>ValidStandbyDirectoryLocation</b></em>' attribute.
	 * @generated
	 */
	boolean isValidStandbyDirectoryLocation();

	/**
	 * Sets the value of the '{@link #isValidStandbyDirectoryLocation() <em>ValidStandbyDirectoryLocation</em>}' attribute.
	 * @generated
	 */
	void setValidStandbyDirectoryLocation(boolean value);

	/**
	 * Returns the value of the '<em><b>StandbyDatabase</b></em>' reference.
	 * @generated
	 */
	LUWSetupMultipleHADRStandbyDatabase getStandbyDatabase();

	/**
	 * Sets the value of the '{@link #getStandbyDatabase() <em>StandbyDatabase</em>}' reference.
	 * @generated
	 */
	void setStandbyDatabase(LUWSetupMultipleHADRStandbyDatabase value);

	/**
	 * Returns the value of the '<em><b>Selected</b></em>' attribute.
	 * @generated
	 */
	boolean isSelected();

	/**
	 * Sets the value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * @generated
	 */
	void setSelected(boolean value);
} // LUWSetupMultipleHADRLoadObject
