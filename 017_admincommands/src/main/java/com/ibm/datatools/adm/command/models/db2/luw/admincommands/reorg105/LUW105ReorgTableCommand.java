package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;

/**
 * A representation of the model object '<em><b>LUW105ReorgTableCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105ReorgTableCommand extends LUW97FP1ReorgTableCommand {
	/**
	 * Returns the value of the '<em><b>CleanupOverflows</b></em>' attribute.
	 * @generated
	 */
	boolean isCleanupOverflows();

	/**
	 * Sets the value of the '{@link #isCleanupOverflows() <em>CleanupOverflows</em>}' attribute.
	 * @generated
	 */
	void setCleanupOverflows(boolean value);
} // LUW105ReorgTableCommand
