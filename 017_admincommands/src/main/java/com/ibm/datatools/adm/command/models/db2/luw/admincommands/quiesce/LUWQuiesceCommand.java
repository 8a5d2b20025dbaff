package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>LUW Quiesce Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getAccessType <em>Access Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getGroupName <em>Group Name</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getActionType <em>Action Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getTimeoutMinutes <em>Timeout Minutes</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#isForceConnections <em>Force Connections</em>}</li>
 * </ul>
 *
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand()
 * @model
 * @generated
 */
public interface LUWQuiesceCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Instance Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Instance Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instance Name</em>' attribute.
	 * @see #setInstanceName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_InstanceName()
	 * @model default=""
	 * @generated
	 */
	String getInstanceName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getInstanceName <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Instance Name</em>' attribute.
	 * @see #getInstanceName()
	 * @generated
	 */
	void setInstanceName(String value);

	/**
	 * Returns the value of the '<em><b>Access Type</b></em>' attribute.
	 * The default value is <code>"NONE"</code>.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Access Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType
	 * @see #setAccessType(LUWQuiesceAccessType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_AccessType()
	 * @model default="NONE"
	 * @generated
	 */
	LUWQuiesceAccessType getAccessType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getAccessType <em>Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Access Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceAccessType
	 * @see #getAccessType()
	 * @generated
	 */
	void setAccessType(LUWQuiesceAccessType value);

	/**
	 * Returns the value of the '<em><b>User Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>User Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User Name</em>' attribute.
	 * @see #setUserName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_UserName()
	 * @model default=""
	 * @generated
	 */
	String getUserName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getUserName <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>User Name</em>' attribute.
	 * @see #getUserName()
	 * @generated
	 */
	void setUserName(String value);

	/**
	 * Returns the value of the '<em><b>Group Name</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Group Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Group Name</em>' attribute.
	 * @see #setGroupName(String)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_GroupName()
	 * @model default=""
	 * @generated
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getGroupName <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Group Name</em>' attribute.
	 * @see #getGroupName()
	 * @generated
	 */
	void setGroupName(String value);

	/**
	 * Returns the value of the '<em><b>Action Type</b></em>' attribute.
	 * The default value is <code>"NONE"</code>.
	 * The literals are from the enumeration {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Action Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType
	 * @see #setActionType(LUWQuiesceActionType)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_ActionType()
	 * @model default="NONE"
	 * @generated
	 */
	LUWQuiesceActionType getActionType();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getActionType <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action Type</em>' attribute.
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType
	 * @see #getActionType()
	 * @generated
	 */
	void setActionType(LUWQuiesceActionType value);

	/**
	 * Returns the value of the '<em><b>Timeout Minutes</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Timeout Minutes</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Timeout Minutes</em>' attribute.
	 * @see #setTimeoutMinutes(int)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_TimeoutMinutes()
	 * @model default="-1"
	 * @generated
	 */
	int getTimeoutMinutes();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#getTimeoutMinutes <em>Timeout Minutes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Timeout Minutes</em>' attribute.
	 * @see #getTimeoutMinutes()
	 * @generated
	 */
	void setTimeoutMinutes(int value);

	/**
	 * Returns the value of the '<em><b>Force Connections</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Force Connections</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Force Connections</em>' attribute.
	 * @see #setForceConnections(boolean)
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage#getLUWQuiesceCommand_ForceConnections()
	 * @model default="false"
	 * @generated
	 */
	boolean isForceConnections();

	/**
	 * Sets the value of the '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand#isForceConnections <em>Force Connections</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Force Connections</em>' attribute.
	 * @see #isForceConnections()
	 * @generated
	 */
	void setForceConnections(boolean value);

} // LUWQuiesceCommand
