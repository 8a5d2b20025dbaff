package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Produces ChangeCommands from expert assistant commands or single base AdminCommands.
 */
public interface ICommandGenerator {

	/**
	 * Generates ChangeCommands for ExpertAssistantCommand and its supporting
	 * AdminCommands
	 * 
	 * @param expertAssistantCommand
	 * @param monitor
	 * @return ArrayList collection of ChangeCommands
	 */
	public ArrayList<ChangeCommand> generateExpertAssistantCommandChangeCommands(
			ExpertAssistantCommand expertAssistantCommand, IProgressMonitor monitor);

	/**
	 * Generates ChangeCommands for base AdminCommand
	 * 
	 * @param baseAdminCommand
	 * @param monitor
	 * @return ArrayList collection of ChangeCommands
	 */
	public ArrayList<ChangeCommand> generateBaseAdminCommandChangeCommands(AdminCommand baseAdminCommand, IProgressMonitor monitor); 



}
