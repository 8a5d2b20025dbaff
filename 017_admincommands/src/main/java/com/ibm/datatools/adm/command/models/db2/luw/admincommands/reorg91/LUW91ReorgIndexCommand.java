package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;

/**
 * A representation of the model object '<em><b>LUW91ReorgIndexCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW91ReorgIndexCommand extends LUWReorgIndexCommand {
	/**
	 * Returns the value of the '<em><b>ActionType</b></em>' attribute.
	 * @generated
	 */
	LUW91ReorgIndexActionType getActionType();

	/**
	 * Sets the value of the '{@link #getActionType() <em>ActionType</em>}' attribute.
	 * @generated
	 */
	void setActionType(LUW91ReorgIndexActionType value);
} // LUW91ReorgIndexCommand
