/*
 * Adds the LUW91 action-type clause to the REORG INDEX statement by overriding the empty
 * generateActionTypeOption hook of LUWReorgIndexCommandBuilder.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;

public class LUW91ReorgIndexCommandBuilder extends LUWReorgIndexCommandBuilder {
	protected void generateActionTypeOption(
			LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		
		// The command must be an LUW91ReorgIndexCommand, or the cast throws.
		LUW91ReorgIndexCommand reorgIndex91Command = (LUW91ReorgIndexCommand) reorgIndexCommand;
		
		// Each branch compares against the enumerator that get returns for a value: 4 gives
		// CONVERT, and 1, 3 and 2 give the CLEANUP ONLY forms. Any other action type appends
		// nothing.
		if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(4)) {
			command.append(" CONVERT");
		} 
		else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(1)) {
			command.append(" CLEANUP ONLY");
		} 
		else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(3)) {
			command.append(" CLEANUP ONLY ALL");
		}	
		else if (reorgIndex91Command.getActionType() == LUW91ReorgIndexActionType.get(2)) {
			command.append(" CLEANUP ONLY PAGES");
		}
	}
}
