/*
 * Builds one DEACTIVATE DATABASE statement for the connection profile's database, with a member
 * list when pureScale members are chosen and FORCE when the command's flag is set. The statement
 * is returned as the only element of a list.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.stopdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWMember;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The statement that stops a database: DEACTIVATE DATABASE name, on the chosen members of a
 * pureScale cluster (MEMBER (n, ...)), with FORCE when connections are to be forced off.
 */
public class LUWStopDatabaseCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

	public LUWStopDatabaseCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	@Override
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		LUWStopDatabaseCommand stopDatabaseCommand = (LUWStopDatabaseCommand) adminCommand;
		StringBuilder statement = new StringBuilder("DEACTIVATE DATABASE "); //$NON-NLS-1$
		statement.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
		// With no members chosen the MEMBER clause is left out entirely. Member ids are appended
		// undelimited: members 0 and 2 give MEMBER (0, 2).
		if (!stopDatabaseCommand.getPureScaleNodes().isEmpty()) {
			statement.append(" MEMBER ("); //$NON-NLS-1$
			for (Iterator<LUWMember> members = stopDatabaseCommand.getPureScaleNodes().iterator(); members.hasNext();) {
				statement.append(members.next().getId());
				if (members.hasNext()) statement.append(", "); //$NON-NLS-1$
			}
			statement.append(")"); //$NON-NLS-1$
		}
		// When both are present, FORCE is placed after the member list.
		if (stopDatabaseCommand.isGenerateForceOption()) {
			statement.append(" FORCE"); //$NON-NLS-1$
		}
		ArrayList<String> statements = new ArrayList<String>();
		statements.add(statement.toString());
		return statements;
	}
}
