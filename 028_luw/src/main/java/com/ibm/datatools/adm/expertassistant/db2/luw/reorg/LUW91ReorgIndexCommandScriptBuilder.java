/*
 * Chooses the action clause of a REORG INDEXES command string from an LUW91ReorgIndexCommand and
 * extends LUWReorgIndexCommandScriptBuilder directly. Unlike the other index builders here, it
 * also handles a CONVERT action.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;

public class LUW91ReorgIndexCommandScriptBuilder extends LUWReorgIndexCommandScriptBuilder {

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW91ReorgIndexCommandScriptBuilder() {
		super();
	}

	// ///////////////////////////////////////
	// ////////////STRING SQL BUILDER METHODS//
	// ///////////////////////////////////////
	@Override
	protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		// The caller must pass an LUW91ReorgIndexCommand; any other index command type fails the
		// cast with ClassCastException.
		LUW91ReorgIndexCommand reorgIndex91Command = (LUW91ReorgIndexCommand) reorgIndexCommand;
		// Checks the action type by identity against the literals: 4 gives CONVERT, 1 gives
		// CLEANUP ONLY, 3 gives CLEANUP ONLY ALL and 2 gives CLEANUP ONLY PAGES. Any other value
		// appends nothing.
		if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(4)) {
			command.append(" CONVERT"); //$NON-NLS-1$
		} else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(1)) {
			command.append(" CLEANUP ONLY"); //$NON-NLS-1$
		} else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(3)) {
			command.append(" CLEANUP ONLY ALL"); //$NON-NLS-1$
		} else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(2)) {
			command.append(" CLEANUP ONLY PAGES"); //$NON-NLS-1$
		}
	}
}
