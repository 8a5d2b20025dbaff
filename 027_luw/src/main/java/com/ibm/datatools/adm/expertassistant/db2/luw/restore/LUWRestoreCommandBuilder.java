package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.restore.LUWRestoreCommandScriptBuilderAdapter;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwRestoreDBChgCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

/**
 * Restore specialization of the generic LUW command builder; it overrides only the change-command
 * generation hook.
 */
public class LUWRestoreCommandBuilder extends LUWGenericCommandBuilder 
{
   
	protected ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command)
	{
		// The restore's statements as its model gives them (the script builder's adapter), each a
		// restore command into the database of the profile.
		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		for (String statement : new LUWRestoreCommandScriptBuilderAdapter(command, new LUWRestoreCommandScriptBuilder()).generateStatements()) {
			changeCommands.add(new LuwRestoreDBChgCommand(statement, connectionUtilities.getDatabaseNameFromProfile()));
		}
		return changeCommands;
	}

}
