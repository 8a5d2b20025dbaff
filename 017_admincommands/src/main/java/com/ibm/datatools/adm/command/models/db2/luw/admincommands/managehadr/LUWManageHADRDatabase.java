package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import org.eclipse.emf.ecore.EObject;

public interface LUWManageHADRDatabase extends EObject {
	/**
	 * Returns the value of the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Name</em>' attribute.
	 * @see #setInstanceName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRDatabase_InstanceName()
	 * @model
	 * @generated
	 */
	String getInstanceName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#getInstanceName <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Name</em>' attribute.
	 * @see #getInstanceName()
	 * @generated
	 */
	void setInstanceName(String value);

	/**
	 * Returns the value of the '<em><b>Start HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Start HADR</em>' attribute.
	 * @see #setStartHADR(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRDatabase_StartHADR()
	 * @model
	 * @generated
	 */
	boolean isStartHADR();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStartHADR <em>Start HADR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start HADR</em>' attribute.
	 * @see #isStartHADR()
	 * @generated
	 */
	void setStartHADR(boolean value);

	/**
	 * Returns the value of the '<em><b>Stop HADR</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stop HADR</em>' attribute.
	 * @see #setStopHADR(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRDatabase_StopHADR()
	 * @model
	 * @generated
	 */
	boolean isStopHADR();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isStopHADR <em>Stop HADR</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stop HADR</em>' attribute.
	 * @see #isStopHADR()
	 * @generated
	 */
	void setStopHADR(boolean value);

	/**
	 * Returns the value of the '<em><b>Manage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Manage</em>' attribute.
	 * @see #setManage(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRDatabase_Manage()
	 * @model
	 * @generated
	 */
	boolean isManage();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase#isManage <em>Manage</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Manage</em>' attribute.
	 * @see #isManage()
	 * @generated
	 */
	void setManage(boolean value);

} // LUWManageHADRDatabase
