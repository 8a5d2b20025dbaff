package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

import java.util.ArrayList;

/**
 * Builds the scripts of one kind of admin command. By default one script of the statements
 * generateScriptStatements gives; builders that need more (operations before or after, several
 * scripts) override generateScripts.
 */
public abstract class AbstractCommandScriptBuilder {

	/** The connection of the command being built: set before generateScripts runs. */
	protected ConnectionProfileUtilities connectionUtilities;

	/**
	 * The scripts of the admin command, built on the connection of its model helper.
	 */
	public ArrayList<ExpertAssistantScript> generateExpertAssistantScripts(AdminCommand adminCommand) {
		AbstractCommandModelHelper helper = ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand);
		connectionUtilities = helper != null && helper.getConnectionProfileUtilities() != null ? helper.getConnectionProfileUtilities()
				: new ConnectionProfileUtilities(adminCommand);
		return generateScripts(adminCommand);
	}

	protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand) {
		ArrayList<ExpertAssistantScript> scripts = new ArrayList<ExpertAssistantScript>();
		ExpertAssistantScript script = new ExpertAssistantScript();
		script.setScriptStatements(generateScriptStatements(adminCommand));
		scripts.add(script);
		return scripts;
	}

	/** The statements of the admin command's script; none unless the builder says. */
	protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {
		return new ArrayList<String>();
	}
}
