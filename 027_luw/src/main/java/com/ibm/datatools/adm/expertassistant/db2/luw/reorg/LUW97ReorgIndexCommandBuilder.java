/*
 * Overrides the action-type hook of LUWReorgIndexCommandBuilder for LUW97 commands, appending at
 * most one CLEANUP ONLY form after the access clause.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgIndexCommand;

public class LUW97ReorgIndexCommandBuilder extends LUWReorgIndexCommandBuilder {
	protected void generateActionTypeOption(
			LUWReorgIndexCommand reorgIndexCommand, StringBuffer command) {
		
		LUW97ReorgIndexCommand reorgIndex97Command = (LUW97ReorgIndexCommand) reorgIndexCommand;
		
		// Values 1, 3 and 2 map to CLEANUP ONLY, CLEANUP ONLY ALL and CLEANUP ONLY PAGES. Unlike
		// the LUW91 builder there is no CONVERT branch, so other values add nothing.
		if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(1)) {
			command.append(" CLEANUP ONLY");
		} 
		else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(3)) {
			command.append(" CLEANUP ONLY ALL");
		}	
		else if (reorgIndex97Command.getActionType() == LUW97ReorgIndexActionType.get(2)) {
			command.append(" CLEANUP ONLY PAGES");
		}
	}
}
