package com.ibm.datatools.adm.expertassistant.db2.luw.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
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
		return null;
	}

}
