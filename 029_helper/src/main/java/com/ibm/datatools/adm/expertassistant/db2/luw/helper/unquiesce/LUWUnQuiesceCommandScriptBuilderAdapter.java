/*
 * Builds the unquiesce statement from the command's referenced object. An Instance yields
 * UNQUIESCE INSTANCE with the command's instance name delimited. Any other object yields a plain
 * UNQUIESCE DATABASE, which is passed through addConnectCommands.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.ArrayList;

/**
 * The UNQUIESCE statement: UNQUIESCE INSTANCE name for an instance, UNQUIESCE DATABASE (on a
 * connection to it) for a database.
 */
public class LUWUnQuiesceCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	public LUWUnQuiesceCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	@Override
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		LUWUnQuiesceCommand unquiesceCommand = (LUWUnQuiesceCommand) adminCommand;
		ArrayList<String> statements = new ArrayList<String>();
		// The instance branch returns its single statement directly, without connect commands. The
		// database form names no database of its own and goes to addConnectCommands.
		if (ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand) instanceof Instance) {
			statements.add("UNQUIESCE INSTANCE " + delimitedIdentifier(unquiesceCommand.getInstanceName())); //$NON-NLS-1$
			return statements;
		}
		statements.add("UNQUIESCE DATABASE"); //$NON-NLS-1$
		return addConnectCommands(statements);
	}
}
