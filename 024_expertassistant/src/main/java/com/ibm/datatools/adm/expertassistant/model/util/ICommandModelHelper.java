package com.ibm.datatools.adm.expertassistant.model.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 **************************************************************************
 * Interface that all task model helper classes implement.
 *
 **************************************************************************
 */
public interface ICommandModelHelper {

	/**
	 * List of properties that, if altered, require a restart
	 */
	public static ArrayList<String> propertiesThatRequireRestart = new ArrayList<String>();

	/**
	 * Creates the command model
	 * 
	 * @param selection - Selection the task was invoked on
	 */
	public AdminCommand createAdminCommand(IStructuredSelection selection);

	/**
	 * Gets the propertiesThatRequireRestart
	 * 
	 * @return propertiesThatRequireRestart - a list of the properties that require restart
	 */
	public ArrayList<String> getPropertiesThatRequireRestart();

}
