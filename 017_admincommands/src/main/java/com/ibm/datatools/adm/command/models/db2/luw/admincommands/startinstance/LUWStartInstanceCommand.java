package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Start Instance Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getAdminModeAccessType <em>Admin Mode Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getUserNameWithAdminModeAccess <em>User Name With Admin Mode Access</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getGroupNameWithAdminModeAccess <em>Group Name With Admin Mode Access</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#isStartInAdminMode <em>Start In Admin Mode</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceCommand()
 * @model
 * @generated
 */
public interface LUWStartInstanceCommand extends LUWGenericCommand {

	/**
	 * Returns the value of the '<em><b>Admin Mode Access Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Admin Mode Access Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Admin Mode Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType
	 * @see #setAdminModeAccessType(LUWQuiescedInstanceAccessType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceCommand_AdminModeAccessType()
	 * @model
	 * @generated
	 */
	LUWQuiescedInstanceAccessType getAdminModeAccessType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getAdminModeAccessType <em>Admin Mode Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Admin Mode Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType
	 * @see #getAdminModeAccessType()
	 * @generated
	 */
	void setAdminModeAccessType(LUWQuiescedInstanceAccessType value);

	/**
	 * Returns the value of the '<em><b>User Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Name With Admin Mode Access</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Name With Admin Mode Access</em>' attribute.
	 * @see #setUserNameWithAdminModeAccess(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceCommand_UserNameWithAdminModeAccess()
	 * @model
	 * @generated
	 */
	String getUserNameWithAdminModeAccess();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getUserNameWithAdminModeAccess <em>User Name With Admin Mode Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Name With Admin Mode Access</em>' attribute.
	 * @see #getUserNameWithAdminModeAccess()
	 * @generated
	 */
	void setUserNameWithAdminModeAccess(String value);

	/**
	 * Returns the value of the '<em><b>Group Name With Admin Mode Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Group Name With Admin Mode Access</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Group Name With Admin Mode Access</em>' attribute.
	 * @see #setGroupNameWithAdminModeAccess(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceCommand_GroupNameWithAdminModeAccess()
	 * @model
	 * @generated
	 */
	String getGroupNameWithAdminModeAccess();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#getGroupNameWithAdminModeAccess <em>Group Name With Admin Mode Access</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Group Name With Admin Mode Access</em>' attribute.
	 * @see #getGroupNameWithAdminModeAccess()
	 * @generated
	 */
	void setGroupNameWithAdminModeAccess(String value);

	/**
	 * Returns the value of the '<em><b>Start In Admin Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Start In Admin Mode</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Start In Admin Mode</em>' attribute.
	 * @see #setStartInAdminMode(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage#getLUWStartInstanceCommand_StartInAdminMode()
	 * @model
	 * @generated
	 */
	boolean isStartInAdminMode();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand#isStartInAdminMode <em>Start In Admin Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Start In Admin Mode</em>' attribute.
	 * @see #isStartInAdminMode()
	 * @generated
	 */
	void setStartInAdminMode(boolean value);

} // LUWStartInstanceCommand
