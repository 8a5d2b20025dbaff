/*
 * Shows the start-instance partitions section only for an LUWStartInstanceCommand whose model
 * helper reports a partitioned database; any other object, null included, is rejected. The helper
 * found for the command is cast to LUWGenericCommandModelHelper, so any other helper type throws
 * ClassCastException.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.startinstance.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import org.eclipse.jface.viewers.IFilter;

public class LUWStartInstanceDatabasePartitionsSectionFilter implements IFilter
{
	public boolean select(Object toTest)
	{
		boolean rc = false;
		if (toTest instanceof LUWStartInstanceCommand)
		{
			LUWGenericCommandModelHelper helper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities
			    .getAdminCommandModelHelper((LUWStartInstanceCommand) toTest);
			rc = helper.isDatabasePartitioned();
		}
		return rc;
	}
}
