/*
 * Builds the action clause of a REORG INDEXES command string from an LUW97ReorgIndexCommand by
 * overriding the generateActionTypeOption hook of LUW97ReorgIndexCommandScriptBuilder. It writes
 * the CLEANUP clauses without the ONLY keyword that the parent class adds.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;

public class LUW101ReorgIndexCommandScriptBuilder extends LUW97ReorgIndexCommandScriptBuilder {

	// ///////////////////////////////////////
	// /////////////////////////STATIC METHODS//
	// ///////////////////////////////////////
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	// ///////////////////////////////////////
	// ///////////////////////////CONSTRUCTORS//
	// ///////////////////////////////////////
	public LUW101ReorgIndexCommandScriptBuilder() {
		super();
	}

	// ///////////////////////////////////////
	// ////////////STRING SQL BUILDER METHODS//
	// ///////////////////////////////////////
	@Override
	protected void generateActionTypeOption(LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		// The caller must pass an LUW97ReorgIndexCommand; any other LUWReorgIndexCommand fails the
		// cast with ClassCastException.
		LUW97ReorgIndexCommand reorgIndex97Command = (LUW97ReorgIndexCommand) reorgIndexCommand;
		// Action-type literals are compared by identity. Values 1, 3 and 2 append CLEANUP, CLEANUP
		// ALL and CLEANUP PAGES; any other action type leaves the buffer unchanged.
		if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(1)) {
			command.append(" CLEANUP");
		} else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(3)) {
			command.append(" CLEANUP ALL");
		} else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(2)) {
			command.append(" CLEANUP PAGES");
		}
	}
}
