package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Manage HADR Command Attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPairState <em>Pair State</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getSynchronizationMode <em>Synchronization Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionStatus <em>Connection Status</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionChangedTime <em>Connection Changed Time</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getLogGap <em>Log Gap</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPrimaryDatabaseAttributes <em>Primary Database Attributes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getStandbyDatabaseAttributes <em>Standby Database Attributes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#isHadrSetup <em>Hadr Setup</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes()
 * @model
 * @generated
 */
public interface LUWManageHADRCommandAttributes
		extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Pair State</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pair State</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
	 * @see #setPairState(LUWHADRPairStateEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_PairState()
	 * @model
	 * @generated
	 */
	LUWHADRPairStateEnum getPairState();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPairState <em>Pair State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pair State</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRPairStateEnum
	 * @see #getPairState()
	 * @generated
	 */
	void setPairState(LUWHADRPairStateEnum value);

	/**
	 * Returns the value of the '<em><b>Synchronization Mode</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Synchronization Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode
	 * @see #setSynchronizationMode(LUWHADRSynchronizationMode)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_SynchronizationMode()
	 * @model
	 * @generated
	 */
	LUWHADRSynchronizationMode getSynchronizationMode();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getSynchronizationMode <em>Synchronization Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Synchronization Mode</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode
	 * @see #getSynchronizationMode()
	 * @generated
	 */
	void setSynchronizationMode(LUWHADRSynchronizationMode value);

	/**
	 * Returns the value of the '<em><b>Connection Status</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection Status</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
	 * @see #setConnectionStatus(LUWHADRConnectionStatusEnum)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_ConnectionStatus()
	 * @model
	 * @generated
	 */
	LUWHADRConnectionStatusEnum getConnectionStatus();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionStatus <em>Connection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection Status</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWHADRConnectionStatusEnum
	 * @see #getConnectionStatus()
	 * @generated
	 */
	void setConnectionStatus(LUWHADRConnectionStatusEnum value);

	/**
	 * Returns the value of the '<em><b>Connection Changed Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection Changed Time</em>' attribute.
	 * @see #setConnectionChangedTime(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_ConnectionChangedTime()
	 * @model
	 * @generated
	 */
	String getConnectionChangedTime();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getConnectionChangedTime <em>Connection Changed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection Changed Time</em>' attribute.
	 * @see #getConnectionChangedTime()
	 * @generated
	 */
	void setConnectionChangedTime(String value);

	/**
	 * Returns the value of the '<em><b>Log Gap</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Log Gap</em>' attribute.
	 * @see #setLogGap(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_LogGap()
	 * @model
	 * @generated
	 */
	String getLogGap();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getLogGap <em>Log Gap</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Log Gap</em>' attribute.
	 * @see #getLogGap()
	 * @generated
	 */
	void setLogGap(String value);

	/**
	 * Returns the value of the '<em><b>Primary Database Attributes</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Primary Database Attributes</em>' reference.
	 * @see #setPrimaryDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_PrimaryDatabaseAttributes()
	 * @model
	 * @generated
	 */
	LUWManageHADRCommandDatabaseAttributes getPrimaryDatabaseAttributes();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getPrimaryDatabaseAttributes <em>Primary Database Attributes</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Primary Database Attributes</em>' reference.
	 * @see #getPrimaryDatabaseAttributes()
	 * @generated
	 */
	void setPrimaryDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes value);

	/**
	 * Returns the value of the '<em><b>Standby Database Attributes</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Standby Database Attributes</em>' reference.
	 * @see #setStandbyDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_StandbyDatabaseAttributes()
	 * @model
	 * @generated
	 */
	LUWManageHADRCommandDatabaseAttributes getStandbyDatabaseAttributes();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#getStandbyDatabaseAttributes <em>Standby Database Attributes</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Standby Database Attributes</em>' reference.
	 * @see #getStandbyDatabaseAttributes()
	 * @generated
	 */
	void setStandbyDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes value);

	/**
	 * Returns the value of the '<em><b>Hadr Setup</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hadr Setup</em>' attribute.
	 * @see #setHadrSetup(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandAttributes_HadrSetup()
	 * @model
	 * @generated
	 */
	boolean isHadrSetup();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes#isHadrSetup <em>Hadr Setup</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hadr Setup</em>' attribute.
	 * @see #isHadrSetup()
	 * @generated
	 */
	void setHadrSetup(boolean value);

} // LUWManageHADRCommandAttributes
