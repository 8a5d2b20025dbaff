package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import org.eclipse.jface.viewers.IFilter;

/**
 * 
 * Filter class that determines when the Database Partitions section will appear in the Stop
 * Instance properties tabs. This is only visible when the database is in DPF mode.
 * 
 */
public class LUWStopInstanceDatabasePartitionsSectionFilter implements IFilter {

	/**
	 * Shows the section only for a LUWStopInstanceCommand whose model helper reports a partitioned
	 * database. Any other object, including null, hides it.
	 */
	public boolean select(Object toTest) {
		if (toTest instanceof LUWStopInstanceCommand){
		    LUWStopInstanceCommand stopInstanceCommand = (LUWStopInstanceCommand) toTest;
		    // The cast requires the helper for this command to be a LUWGenericCommandModelHelper.
		    return ((LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(stopInstanceCommand)).isDatabasePartitioned();
		}
		return false;
	}
}
