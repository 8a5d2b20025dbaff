package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Builds the db2start commands for a non-pureScale instance, one per selected partition when only
 * some partitions are chosen.
 */
public class LUWStartInstanceCommandBuilder extends LUWGenericCommandBuilder 
{	
	
	public ArrayList generateChangeCommands(AdminCommand command) 
	{
		LUWStartInstanceCommand startInstanceCommand = (LUWStartInstanceCommand) command;
		ArrayList changeCommands = new ArrayList();
		LUWGenericCommandModelHelper genericModelHelper  = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(startInstanceCommand);

		// A non-partitioned database always gets one plain db2start, whatever partitions are set
		// on the command.
		if (genericModelHelper.isDatabasePartitioned())
		{
			EList<LUWDatabasePartition> partitions = startInstanceCommand.getPartitions();
			// On a partitioned database with no partitions selected, no command is produced at
			// all.
			if (partitions != null && partitions.size() > 0) 
			{
				// For example, partitions 0 and 2 out of 4 give "db2start DBPARTITIONNUM 0" and
				// "db2start DBPARTITIONNUM 2"; selecting all 4 gives one plain db2start.
				if (partitions.size() < getTotalNumberOfDatabasePartitions())
					for (Iterator iter = partitions.iterator(); iter.hasNext();) 
					{
						LUWDatabasePartition partition = (LUWDatabasePartition) iter.next();
						changeCommands.add(new LuwInstStartStopChangeCommand("db2start DBPARTITIONNUM " + partition.getNumber()));
					}
				else
					changeCommands.add(new LuwInstStartStopChangeCommand("db2start"));
			}
		}
		else
			changeCommands.add(new LuwInstStartStopChangeCommand("db2start"));
		
		return changeCommands;
	}
	
	// Returns a copyright notice.
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}	


}
