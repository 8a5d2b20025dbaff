/*
 * Writes the action clause of a REORG INDEXES command string from an LUW97ReorgIndexCommand and
 * extends LUWReorgIndexCommandScriptBuilder. LUW101ReorgIndexCommandScriptBuilder extends this
 * class and replaces these CLEANUP ONLY clauses with plain CLEANUP ones.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;

public class LUW97ReorgIndexCommandScriptBuilder extends LUWReorgIndexCommandScriptBuilder {

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW97ReorgIndexCommandScriptBuilder() {
		super();
	}

	// ///////////////////////////////////////
	// ////////////STRING SQL BUILDER METHODS//
	// ///////////////////////////////////////
	@Override
	protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		// The caller must pass an LUW97ReorgIndexCommand; any other index command type fails the
		// cast with ClassCastException.
		LUW97ReorgIndexCommand reorgIndex97Command = (LUW97ReorgIndexCommand) reorgIndexCommand;
		// Action-type literals 1, 3 and 2 map to CLEANUP ONLY, CLEANUP ONLY ALL and CLEANUP ONLY
		// PAGES, matched by identity. Any other value leaves the buffer unchanged.
		if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(1)) {
			command.append(" CLEANUP ONLY"); //$NON-NLS-1$
		} else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(3)) {
			command.append(" CLEANUP ONLY ALL"); //$NON-NLS-1$
		} else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(2)) {
			command.append(" CLEANUP ONLY PAGES"); //$NON-NLS-1$
		}
	}
}
