package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Manage HADR Command Database Attributes</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getConnectionProfile <em>Connection Profile</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getHostName <em>Host Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getRole <em>Role</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPosition <em>Log Position</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPage <em>Log Page</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes()
 * @model
 * @generated
 */
public interface LUWManageHADRCommandDatabaseAttributes extends EObject {
	/**
	 * Returns the value of the '<em><b>Connection Profile</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection Profile</em>' attribute.
	 * @see #setConnectionProfile(Object)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes_ConnectionProfile()
	 * @model
	 * @generated
	 */
	Object getConnectionProfile();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getConnectionProfile <em>Connection Profile</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection Profile</em>' attribute.
	 * @see #getConnectionProfile()
	 * @generated
	 */
	void setConnectionProfile(Object value);

	/**
	 * Returns the value of the '<em><b>Host Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Host Name</em>' attribute.
	 * @see #setHostName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes_HostName()
	 * @model
	 * @generated
	 */
	String getHostName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getHostName <em>Host Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Host Name</em>' attribute.
	 * @see #getHostName()
	 * @generated
	 */
	void setHostName(String value);

	/**
	 * Returns the value of the '<em><b>Role</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Role</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole
	 * @see #setRole(LUWHADRDatabaseRole)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes_Role()
	 * @model
	 * @generated
	 */
	LUWHADRDatabaseRole getRole();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getRole <em>Role</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Role</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole
	 * @see #getRole()
	 * @generated
	 */
	void setRole(LUWHADRDatabaseRole value);

	/**
	 * Returns the value of the '<em><b>Log Position</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Log Position</em>' attribute.
	 * @see #setLogPosition(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes_LogPosition()
	 * @model
	 * @generated
	 */
	String getLogPosition();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPosition <em>Log Position</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Log Position</em>' attribute.
	 * @see #getLogPosition()
	 * @generated
	 */
	void setLogPosition(String value);

	/**
	 * Returns the value of the '<em><b>Log Page</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Log Page</em>' attribute.
	 * @see #setLogPage(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage#getLUWManageHADRCommandDatabaseAttributes_LogPage()
	 * @model
	 * @generated
	 */
	String getLogPage();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes#getLogPage <em>Log Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Log Page</em>' attribute.
	 * @see #getLogPage()
	 * @generated
	 */
	void setLogPage(String value);

} // LUWManageHADRCommandDatabaseAttributes
