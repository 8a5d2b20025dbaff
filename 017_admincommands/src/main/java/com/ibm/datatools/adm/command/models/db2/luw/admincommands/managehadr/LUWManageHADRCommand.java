package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Manage HADR Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getPrimaryDatabase <em>Primary Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getStandbyDatabase <em>Standby Database</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommand()
 * @model
 * @generated
 */
public interface LUWManageHADRCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Primary Database</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Primary Database</em>' reference.
	 * @see #setPrimaryDatabase(LUWManageHADRPrimaryDatabase)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommand_PrimaryDatabase()
	 * @model
	 * @generated
	 */
	LUWManageHADRPrimaryDatabase getPrimaryDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getPrimaryDatabase <em>Primary Database</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Primary Database</em>' reference.
	 * @see #getPrimaryDatabase()
	 * @generated
	 */
	void setPrimaryDatabase(LUWManageHADRPrimaryDatabase value);

	/**
	 * Returns the value of the '<em><b>Standby Database</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Standby Database</em>' reference.
	 * @see #setStandbyDatabase(LUWManageHADRStandbyDatabase)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommand_StandbyDatabase()
	 * @model
	 * @generated
	 */
	LUWManageHADRStandbyDatabase getStandbyDatabase();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand#getStandbyDatabase <em>Standby Database</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Standby Database</em>' reference.
	 * @see #getStandbyDatabase()
	 * @generated
	 */
	void setStandbyDatabase(LUWManageHADRStandbyDatabase value);

} // LUWManageHADRCommand
