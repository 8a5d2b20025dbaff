package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWUnQuiesceCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWUnQuiesceCommand extends LUWGenericCommand {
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
} // LUWUnQuiesceCommand
