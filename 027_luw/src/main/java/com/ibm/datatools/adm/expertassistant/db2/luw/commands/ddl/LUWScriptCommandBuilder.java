package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.CommandHelper;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

/**
 * Command builder of the admin commands that have no builder of their own: their change commands
 * are the statements of their scripts, as the script builder that the script generator of the
 * database's version picks for them makes them.
 */
public class LUWScriptCommandBuilder extends LUWGenericCommandBuilder {

	protected ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command) {
		LUWGenericScriptGenerator scriptGenerator = (LUWGenericScriptGenerator) CommandHelper.getScriptGenerator(
				connectionUtilities.getDatabaseVendorFromProfile(), connectionUtilities.getDatabaseVersion());
		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		for (ExpertAssistantScript script : scriptGenerator.getAdminCommandScriptBuilder(command).generateExpertAssistantScripts(command)) {
			for (String statement : script.getScriptStatements()) {
				changeCommands.add(new LuwLpgDB2CmdChangeCommand(statement, null));
			}
		}
		return changeCommands;
	}
}
