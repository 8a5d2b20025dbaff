package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Generates ChangeCommands for expertAssistantCommands and baseAdminCommands
 * using the given builders
 *
 */
public abstract class AbstractCommandGenerator implements ICommandGenerator {
	
	/**
	 * Must be assigned by initializeDDLBuilder; it is used right after that call.
	 */
	protected AbstractCommandBuilder adminCommandChangeCommandsBuilder;
	
	protected abstract void initializeDDLBuilder(AdminCommand baseAdminCommand);

	/**
	 * Recursive: preceding commands, and their own preceding commands, come first in depth-first
	 * order, with the main command's statements last. Prerequisite changes therefore come before
	 * the changes that depend on them.
	 */
	public ArrayList<ChangeCommand> generateExpertAssistantCommandChangeCommands(
			ExpertAssistantCommand expertAssistantCommand, IProgressMonitor monitor) {

		ArrayList<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
		
		for (ExpertAssistantCommand command : expertAssistantCommand.getPrecedingCommands()) {
			changeCommands.addAll(generateExpertAssistantCommandChangeCommands(command,monitor));
		}
		changeCommands.addAll(generateBaseAdminCommandChangeCommands(expertAssistantCommand.getMainCommand(), monitor));

		return changeCommands;
	}

	public ArrayList<ChangeCommand> generateBaseAdminCommandChangeCommands(
			AdminCommand baseAdminCommand, IProgressMonitor monitor) {
		
		ArrayList<ChangeCommand> statements = new ArrayList<ChangeCommand>();
		
		// Runs before every build so the builder matches this command. Each base command may reset
		// adminCommandChangeCommandsBuilder.
		initializeDDLBuilder(baseAdminCommand);
		statements.addAll(adminCommandChangeCommandsBuilder
				.generateBaseAdminCommandChangeCommands(baseAdminCommand)); 

		
		return statements;
	}	
}
