/*
 * Implements a JFace IFilter that selects an object based on the database version of the
 * connection behind an import command. select returns true only for an LUWImportCommand whose
 * helper's connection profile reports a version string that does not contain "V9.1". Every other
 * object, null included, gives false.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.importTable.LUWImportCommandModelHelper;

import org.eclipse.jface.viewers.IFilter;

public class DatabaseVersionFilter implements IFilter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IFilter#select(java.lang.Object)
	 */
	@Override
	public boolean select(Object commandObjectToTest) {

		// Defaults to false, so any object that is not an LUWImportCommand is not selected.
		boolean removeTab = false;
		if(commandObjectToTest instanceof LUWImportCommand){
			// The helper is looked up for this command and cast to LUWImportCommandModelHelper
			// without a check; a helper of another type throws ClassCastException.
			LUWImportCommandModelHelper luwImportCommandModelHelper = (LUWImportCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper((LUWImportCommand)commandObjectToTest);
			String version = luwImportCommandModelHelper.getConnectionProfileUtilities().getDatabaseVersion();
			// Plain substring test: the flag is set to true when "V9.1" appears nowhere in the
			// version string.
			if(!version.contains("V9.1")){
				removeTab = true;
			}
			
		}
		return removeTab;
	}
	
	/**
	 * Returns the copyright.
	 * 
	 * @return java.lang.String
	 */
	public static java.lang.String copyright() {
		return "Licensed Materials - Property of Northwind Labs 5724-X85 \u00a9 Copyright Northwind Labs 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
	}
	
}
