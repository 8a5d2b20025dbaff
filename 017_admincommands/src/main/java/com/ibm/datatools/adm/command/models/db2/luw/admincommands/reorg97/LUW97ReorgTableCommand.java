package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;

/**
 * A representation of the model object '<em><b>LUW97ReorgTableCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW97ReorgTableCommand extends LUWReorgTableCommand {
	/**
	 * Returns the value of the '<em><b>ReclaimExtentsOnly</b></em>' attribute.
	 * @generated
	 */
	boolean isReclaimExtentsOnly();

	/**
	 * Sets the value of the '{@link #isReclaimExtentsOnly() <em>ReclaimExtentsOnly</em>}' attribute.
	 * @generated
	 */
	void setReclaimExtentsOnly(boolean value);
} // LUW97ReorgTableCommand
