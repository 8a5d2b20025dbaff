package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;

/**
 * A representation of the model object '<em><b>LUWQuiesceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWQuiesceCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 */
	String getInstanceName();

	/**
	 * Sets the value of the '{@link #getInstanceName() <em>InstanceName</em>}' attribute.
	 * @generated
	 */
	void setInstanceName(String value);

	/**
	 * Returns the value of the '<em><b>AccessType</b></em>' attribute.
	 * @generated
	 */
	LUWQuiescedInstanceAccessType getAccessType();

	/**
	 * Sets the value of the '{@link #getAccessType() <em>AccessType</em>}' attribute.
	 * @generated
	 */
	void setAccessType(LUWQuiescedInstanceAccessType value);

	/**
	 * Returns the value of the '<em><b>UserName</b></em>' attribute.
	 * @generated
	 */
	String getUserName();

	/**
	 * Sets the value of the '{@link #getUserName() <em>UserName</em>}' attribute.
	 * @generated
	 */
	void setUserName(String value);

	/**
	 * Returns the value of the '<em><b>GroupName</b></em>' attribute.
	 * @generated
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link #getGroupName() <em>GroupName</em>}' attribute.
	 * @generated
	 */
	void setGroupName(String value);

	/**
	 * Returns the value of the '<em><b>ActionType</b></em>' attribute.
	 * @generated
	 */
	LUWQuiesceActionType getActionType();

	/**
	 * Sets the value of the '{@link #getActionType() <em>ActionType</em>}' attribute.
	 * @generated
	 */
	void setActionType(LUWQuiesceActionType value);

	/**
	 * Returns the value of the '<em><b>TimeoutMinutes</b></em>' attribute.
	 * @generated
	 */
	int getTimeoutMinutes();

	/**
	 * Sets the value of the '{@link #getTimeoutMinutes() <em>TimeoutMinutes</em>}' attribute.
	 * @generated
	 */
	void setTimeoutMinutes(int value);

	/**
	 * Returns the value of the '<em><b>DeferWithTimeout</b></em>' attribute.
	 * @generated
	 */
	boolean isDeferWithTimeout();

	/**
	 * Sets the value of the '{@link #isDeferWithTimeout() <em>DeferWithTimeout</em>}' attribute.
	 * @generated
	 */
	void setDeferWithTimeout(boolean value);

	boolean isForceConnections();

	void setForceConnections(boolean value);
} // LUWQuiesceCommand
