package com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

/**
 * Builds the DB2 UNQUIESCE statement for an unquiesce admin command, either for an instance or for
 * the connected database.
 */
public class LUWUnQuiesceCommandBuilder extends LUWGenericCommandBuilder {

	public ArrayList<ChangeCommand> generateChangeCommands(AdminCommand adminCommand) {
		LUWUnQuiesceCommand luwUnQuiesceCommand = (LUWUnQuiesceCommand) adminCommand;
		ArrayList<ChangeCommand> commands = new ArrayList<ChangeCommand>();

		StringBuffer commandText = new StringBuffer("UNQUIESCE");

		// The instance form when the command names an instance (set in initializeModel when opened
		// on one); opened on a database, it names none and the database form is generated.
		if (luwUnQuiesceCommand.getCommandObjects().size() == 0 && luwUnQuiesceCommand.getInstanceName().length() > 0) {
			commandText.append(" ");
			commandText.append("INSTANCE");
			commandText.append(" ");
			commandText.append(delimitedIdentifier(luwUnQuiesceCommand.getInstanceName()));
		} else {
			// The database form names no database; it acts on the database of the connection.
			commandText.append(" ");
			commandText.append("DATABASE");
		}
		commands.add(new LuwUnQuiesceChgCommand(commandText.toString()));
		return commands;
	}
}
