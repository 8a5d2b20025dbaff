package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

/**
 * Command builder for QUIESCE INSTANCE and QUIESCE DATABASE commands.
 *
 *
 */
public class LUWQuiesceCommandBuilder extends LUWGenericCommandBuilder {

	public LUWQuiesceCommandBuilder() {
	}

	public ArrayList<ChangeCommand> generateChangeCommands(AdminCommand adminCommand) {
		LUWQuiesceCommand quiesceCommand = (LUWQuiesceCommand)adminCommand;
		ArrayList<ChangeCommand> chgCommands = new ArrayList<ChangeCommand>();
		StringBuffer buffer = new StringBuffer();
		
		/* ***************************************
		 * Always start with "QUIESCE DATABASE" or "QUIESCE INSTANCE" depending on if any listed command objects 
		 */
		buffer.append("QUIESCE");
		// An instance is quiesced when the command names one (its model helper sets the name when
		// opened on an instance); a database, or any selected database object, gives QUIESCE DATABASE.
		if (quiesceCommand.getCommandObjects().size() == 0 && quiesceCommand.getInstanceName().length() > 0) {
			// Command is for the instance
			buffer.append(" ");
			buffer.append("INSTANCE");
			buffer.append(" ");
			// Names are passed through delimitedIdentifier, so a user, group or instance name is
			// quoted as an identifier rather than inserted raw.
			buffer.append(delimitedIdentifier(quiesceCommand.getInstanceName()));
			
			// First, add instance "access" information
			if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.USER) {
				// USER clause
				buffer.append(" ");
				buffer.append("USER");
				buffer.append(" ");
				buffer.append(delimitedIdentifier(quiesceCommand.getUserName()));
			} else if (quiesceCommand.getAccessType() == LUWQuiescedInstanceAccessType.GROUP) {
				buffer.append(" ");
				buffer.append("GROUP");
				buffer.append(" ");
				buffer.append(delimitedIdentifier(quiesceCommand.getGroupName()));
			}
			
		} else {
			// Command is for databases
			buffer.append(" ");
			buffer.append("DATABASE");
		}
		
		/* *****************************************
		 * Now add action type (IMMEDIATE / DEFER WITH TIMEOUT / DEFER)
		 */
		if (quiesceCommand.getActionType() == LUWQuiesceActionType.IMMEDIATE) {
			buffer.append(" ");
			buffer.append("IMMEDIATE");
		} else if (quiesceCommand.getActionType() == LUWQuiesceActionType.DEFER) {
			buffer.append(" ");
			buffer.append("DEFER");
		} else if (quiesceCommand.getActionType() == LUWQuiesceActionType.DEFER_WITH_TIMEOUT){
			// A negative timeout drops the whole action clause, so the command ends up with no
			// IMMEDIATE or DEFER keyword at all.
			if (quiesceCommand.getTimeoutMinutes() >= 0) {
				buffer.append(" ");
				buffer.append("DEFER WITH TIMEOUT");
				buffer.append(" ");
				buffer.append(quiesceCommand.getTimeoutMinutes());
			}
		}
		
		/* ******************************************
		 * Check if Force Connections is specified
		 */
		if (quiesceCommand.isForceConnections()) {
			buffer.append(" ");
			// FORCE CONNECTIONS is always appended last, after the action clause, for both the
			// instance and the database form.
			buffer.append("FORCE CONNECTIONS");
		}
		
		// The builder always returns exactly one change command holding the full statement text.
		chgCommands.add(new LuwQuiesceChgCommand(buffer.toString()));
		
		return chgCommands;
	}

}
