/*
 * Turns a rebind command into a script of SQL statements. The script opens with a CONNECT TO
 * statement for the profile's database. It then has one REBIND PACKAGE statement per command
 * object and closes with CONNECT RESET. Each optional clause is appended only when its setting is
 * not NOT_SPECIFIED. Subclasses can add an APREUSE clause through the generateApreuseClause hook,
 * which runs between the VERSION and RESOLVE clauses.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rebind;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWReoptType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWResolveType;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;

import java.util.ArrayList;
import java.util.Iterator;

public class LUWRebindCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
	
		/**
		 * With no command objects, the result is just the CONNECT TO and CONNECT RESET statements.
		 */
		protected ArrayList<String> generateScriptStatements(AdminCommand command) {
			
			LUWRebindCommand rebindCommand = (LUWRebindCommand)command;
			
			ArrayList<String> scriptStatements = new ArrayList<String>();
				
			String connectionName = connectionUtilities.getDatabaseNameFromProfile();
			
			StringBuffer connectBuffer = new StringBuffer("CONNECT TO ");
			connectBuffer.append(delimitedIdentifier(connectionName));
			
			scriptStatements.add(connectBuffer.toString());

			
			// The RESOLVE and REOPT settings are read from the command, not from the package, so
			// every package in one script gets the same clauses.
			for (Iterator<CommandObject> iterator = rebindCommand.getCommandObjects().iterator(); iterator.hasNext();) {
				
				StringBuffer stringBuffer = new StringBuffer("REBIND PACKAGE");
				
				// Each command object must wrap an LUWDatabasePackage, or this cast fails.
				LUWDatabasePackage databasePackage = (LUWDatabasePackage) iterator.next().getSqlObject();
				
				stringBuffer.append(" ");
				stringBuffer.append(delimitedIdentifier(databasePackage.getSchema().getName()));
				stringBuffer.append(".");
				stringBuffer.append(delimitedIdentifier(databasePackage.getName()));
				
				// An empty version string leaves out the VERSION clause. For schema S, package P,
				// version V1 and resolve type ANY, the statement reads REBIND PACKAGE S.P VERSION
				// V1 RESOLVE ANY, with each identifier passed through delimitedIdentifier.
				if (databasePackage.getVersion().length() != 0){
					stringBuffer.append(" ");
					stringBuffer.append("VERSION");
					stringBuffer.append(" ");
					stringBuffer.append(delimitedIdentifier(databasePackage.getVersion()));
				}
				
				generateApreuseClause(rebindCommand, stringBuffer);

				if (rebindCommand.getResolveType() != LUWResolveType.NOT_SPECIFIED){
					stringBuffer.append(" ");
					stringBuffer.append("RESOLVE");
					stringBuffer.append(" ");
					stringBuffer.append(rebindCommand.getResolveType().getLiteral());
				}

				if (rebindCommand.getReoptType() != LUWReoptType.NOT_SPECIFIED){
					stringBuffer.append(" ");
					stringBuffer.append("REOPT");
					stringBuffer.append(" ");
					stringBuffer.append(rebindCommand.getReoptType().getLiteral());
				}
				
				scriptStatements.add(stringBuffer.toString());
								
			}
			
			scriptStatements.add("CONNECT RESET");
			
			return (scriptStatements);
			
		}
		
		// Hook for version-specific subclasses; adds nothing by default
		protected void generateApreuseClause(LUWRebindCommand rebindCommand, StringBuffer stringBuffer) {
		}
		
}
