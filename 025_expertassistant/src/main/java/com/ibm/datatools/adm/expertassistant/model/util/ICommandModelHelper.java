package com.ibm.datatools.adm.expertassistant.model.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This interface provides the ability to be contribute model logic on a per command basis
 * to the main general model creation code.
 * 
 */
public interface ICommandModelHelper 
{
	/**
	 * Shared list of the properties that require a restart of the execution of the
	 * command (if it is running) when they change.
	 */
	public static ArrayList<String> propertiesThatRequireRestart = new ArrayList<String>();
	
	
	/**
	 * Creates and returns the command model for the given selection.
	 * 
	 * @param selection
	 * @return the created admin command
	 */
	public AdminCommand createAdminCommand(IStructuredSelection selection);
	
	/**
	 * Returns the configuration attributes that should result in a prompt
	 * for a restart of the command if the attribute changes and the command is currently executing.
	 * Typically this will be the properties that change the host, port number or database.  
	 * 
	 * @return the properties that require a restart
	 */
	public ArrayList<String> getPropertiesThatRequireRestart();

}
