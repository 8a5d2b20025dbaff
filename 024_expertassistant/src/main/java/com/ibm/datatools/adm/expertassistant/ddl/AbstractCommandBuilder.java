/*
 * Base for builders that turn one admin command into change commands: the public entry point first
 * stores the connection profile utilities from the command's model helper annotation, then calls
 * the subclass's generateChangeCommands, which can therefore use connectionUtilities.
 */
package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

public abstract class AbstractCommandBuilder {

	protected static final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$
	protected static final String TAB = "\t"; //$NON-NLS-1$
	protected static final String SPACE = " "; //$NON-NLS-1$
	protected static final String EMPTY = ""; //$NON-NLS-1$
	protected static final String PERIOD = "."; //$NON-NLS-1$
	
	protected ConnectionProfileUtilities connectionUtilities = null;
	protected abstract ArrayList<ChangeCommand> generateChangeCommands(AdminCommand baseAdminCommand);
	
	public ArrayList<ChangeCommand> generateBaseAdminCommandChangeCommands(
			AdminCommand baseAdminCommand) {
		
		// The command must carry a model helper annotation; otherwise the lookup returns null and
		// this call throws.
		connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(baseAdminCommand).getConnectionProfileUtilities();
		return generateChangeCommands(baseAdminCommand);
		
	}

}
