/*
 * Turns a rebind admin command into one REBIND PACKAGE statement per command object, and wraps
 * each statement in its own change command. The package name and VERSION come from each command
 * object's SQL object. The RESOLVE and REOPT choices come from the command itself, so every
 * statement shares them. Subclasses insert extra text through the generateApreuseClause hook,
 * which runs between the VERSION and RESOLVE clauses so the clause order stays fixed.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWReoptType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWResolveType;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwLpgDB2CmdChangeCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

public class LUWRebindCommandBuilder extends LUWGenericCommandBuilder {

	protected ArrayList<ChangeCommand> generateChangeCommands(AdminCommand command) {
		LUWRebindCommand rebindCommand =  (LUWRebindCommand) command;

		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();

		Iterator<CommandObject> commandObjectsIt = rebindCommand.getCommandObjects().iterator();
		while (commandObjectsIt.hasNext()) {
			
			// A fresh buffer per package keeps each statement independent. For package P in schema
			// S with version V1 and RESOLVE set, the result is REBIND PACKAGE S.P VERSION V1
			// RESOLVE followed by the literal, with S and P in their delimited forms.
			StringBuffer stringBuffer = new StringBuffer("REBIND PACKAGE");
			
			// Each command object must hold an LUWDatabasePackage, or the cast throws.
			LUWDatabasePackage databasePackage = (LUWDatabasePackage) commandObjectsIt.next().getSqlObject();
			
			stringBuffer.append(" ");
			stringBuffer.append(delimitedIdentifier(databasePackage.getSchema().getName()));
			stringBuffer.append(".");
			stringBuffer.append(delimitedIdentifier(databasePackage.getName()));
			
			// An empty version string omits the clause. The version itself is appended as is,
			// without delimiting.
			if (databasePackage.getVersion().length() != 0) {
				stringBuffer.append(" ");
				stringBuffer.append("VERSION");
				stringBuffer.append(" ");
				stringBuffer.append(databasePackage.getVersion());				
			}
			
			this.generateApreuseClause(rebindCommand, stringBuffer);
			
			if (rebindCommand.getResolveType() != LUWResolveType.NOT_SPECIFIED) {
				stringBuffer.append(" ");
				stringBuffer.append("RESOLVE");
				stringBuffer.append(" ");
				stringBuffer.append(rebindCommand.getResolveType().getLiteral());
			}
			
			if (rebindCommand.getReoptType() != LUWReoptType.NOT_SPECIFIED) {
				stringBuffer.append(" ");
				stringBuffer.append("REOPT");
				stringBuffer.append(" ");
				stringBuffer.append(rebindCommand.getReoptType().getLiteral());
			}

			changeCommands.add(new LuwLpgDB2CmdChangeCommand(stringBuffer.toString(), null));			
		}
		

		return changeCommands;
	}
	
	
	/**
	 * Left empty so base-level rebind statements carry no APREUSE clause;
	 * LUW97RebindCommandBuilder overrides it.
	 */
	protected void generateApreuseClause(LUWRebindCommand rebindCommand, StringBuffer stringBuffer) {
	}

}
