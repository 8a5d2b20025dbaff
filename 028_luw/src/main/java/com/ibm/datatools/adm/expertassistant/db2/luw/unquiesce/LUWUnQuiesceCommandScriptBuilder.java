/*
 * Generates the unquiesce script statements. For each command passed in, it builds a new adapter
 * bound to that command and this builder. It then returns the statement list that adapter
 * produces.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.unquiesce.LUWUnQuiesceCommandScriptBuilderAdapter;

import java.util.ArrayList;

public class LUWUnQuiesceCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	LUWUnQuiesceCommandScriptBuilderAdapter sharedScriptBuilder;
	
	/**
	 * Protected so a subclass can supply another adapter; each call returns a new instance tied to
	 * the given command.
	 */
	protected LUWUnQuiesceCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
		return new LUWUnQuiesceCommandScriptBuilderAdapter(adminCommand, this);
	}

    public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {

    	// The field is overwritten on every call, so it only ever refers to the adapter of the
    	// most recent command.
    	sharedScriptBuilder = createSharedScriptBuilder(adminCommand);

    	return sharedScriptBuilder.generateScriptStatements(adminCommand);

   }

}
