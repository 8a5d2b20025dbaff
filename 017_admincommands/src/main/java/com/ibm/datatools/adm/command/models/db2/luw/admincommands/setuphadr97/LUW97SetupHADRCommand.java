package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommand;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>LUW97 Setup HADR Command</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> <p> The following features are supported: <ul>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandby
 * <em>Reads On Standby</em>}</li>
 * <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandbyValue
 * <em>Reads On Standby Value</em>}</li> </ul>
 * </p> <!-- end-model-doc -->
 * 
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage#getLUW97SetupHADRCommand()
 * @model
 * @generated NOT
 */
public interface LUW97SetupHADRCommand extends LUW95SetupHADRCommand {
	/**
	 * Returns the value of the '<em><b>Reads On Standby</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Reads On Standby</em>' attribute.
	 * @see #setReadsOnStandby(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage#getLUW97SetupHADRCommand_ReadsOnStandby()
	 * @generated
	 */
	boolean isReadsOnStandby();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandby <em>Reads On Standby</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Reads On Standby</em>' attribute.
	 * @see #isReadsOnStandby()
	 * @generated
	 */
	void setReadsOnStandby(boolean value);

	/**
	 * Returns the value of the '<em><b>Reads On Standby Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Reads On Standby Value</em>' attribute.
	 * @see #setReadsOnStandbyValue(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage#getLUW97SetupHADRCommand_ReadsOnStandbyValue()
	 * @generated
	 */
	boolean isReadsOnStandbyValue();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommand#isReadsOnStandbyValue <em>Reads On Standby Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Reads On Standby Value</em>' attribute.
	 * @see #isReadsOnStandbyValue()
	 * @generated
	 */
	void setReadsOnStandbyValue(boolean value);

} // LUW97SetupHADRCommand
