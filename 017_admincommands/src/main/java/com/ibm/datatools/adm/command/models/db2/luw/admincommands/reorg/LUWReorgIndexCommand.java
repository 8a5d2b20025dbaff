package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWReorgIndexCommand</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface LUWReorgIndexCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>AccessType</b></em>' attribute.
	 * @generated
	 */
	LUWReorgAccessType getAccessType();

	/**
	 * Sets the value of the '{@link #getAccessType() <em>AccessType</em>}' attribute.
	 * @generated
	 */
	void setAccessType(LUWReorgAccessType value);
} // LUWReorgIndexCommand
