package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Builds the db2stop commands for a non-pureScale instance, always using FORCE.
 */
public class LUWStopInstanceCommandBuilder extends LUWGenericCommandBuilder 
{	
	
	public ArrayList generateChangeCommands(AdminCommand command) 
	{
		LUWStopInstanceCommand stopInstanceCommand = (LUWStopInstanceCommand) command;	
		ArrayList<LuwInstStartStopChangeCommand> changeCommands = new ArrayList<LuwInstStartStopChangeCommand>();
		
		LUWGenericCommandModelHelper genericModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(stopInstanceCommand);
		// A non-partitioned database always gets one "db2stop FORCE", whatever partitions are set
		// on the command.
		if (genericModelHelper.isDatabasePartitioned())
		{
			EList<LUWDatabasePartition> partitions = stopInstanceCommand.getPartitions();
			// On a partitioned database with no partitions selected, no command is produced.
			if (partitions != null && partitions.size() > 0) 
			{
				// For example, partition 3 out of 4 gives "db2stop FORCE DBPARTITIONNUM 3";
				// selecting all 4 gives one "db2stop FORCE".
				if (partitions.size() < getTotalNumberOfDatabasePartitions())
					for (Iterator iter = partitions.iterator(); iter.hasNext();) 
					{
						LUWDatabasePartition partition = (LUWDatabasePartition) iter.next();
						changeCommands.add(new LuwInstStartStopChangeCommand("db2stop FORCE DBPARTITIONNUM " + partition.getNumber()));
					}
				else
					changeCommands.add(new LuwInstStartStopChangeCommand("db2stop FORCE"));
			}
		}
		else
			changeCommands.add(new LuwInstStartStopChangeCommand("db2stop FORCE"));
		
		return changeCommands;
	}
	
	// Returns a copyright notice.
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


}
