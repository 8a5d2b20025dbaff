package com.ibm.datatools.adm.expertassistant.db2.luw.helper;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.ArrayList;

/**
 * The part of a command's script builder that the builders of several database versions share: a
 * script builder of its own (identifiers, partition clauses, the ADMIN_CMD call ...) on the
 * connection of the command it is made for, which its version's builder hands the statements to.
 */
public class LUWGenericCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilder {

	/** the command the adapter builds statements for */
	protected AdminCommand adminCommand;

	/** the version's script builder that hands the statements to the adapter */
	protected AbstractCommandScriptBuilder scriptBuilder;

	public LUWGenericCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		this.adminCommand = adminCommand;
		this.scriptBuilder = scriptBuilder;
		// the connection of the command's model helper, as the script builders have it
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		connectionUtilities = helper != null && helper.getConnectionProfileUtilities() != null ? helper.getConnectionProfileUtilities()
				: new ConnectionProfileUtilities(adminCommand);
	}

	/** The statements of the command's script; none unless the command's adapter says. */
	@Override
	public ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		return new ArrayList<String>();
	}
}
