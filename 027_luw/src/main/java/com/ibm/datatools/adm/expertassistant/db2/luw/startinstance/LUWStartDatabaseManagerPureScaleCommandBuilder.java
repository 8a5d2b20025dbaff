/*
 * Turns a pureScale start-instance command into db2start change commands. generateChangeCommands
 * compares how many nodes were selected with the total from the inherited
 * getTotalNumberOfPureScaleNodes. Selecting every node gives one plain db2start. Selecting only
 * some hands the work to one of two private helpers, and both append to the list passed in. The
 * parent builder's script statements are not used here.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class LUWStartDatabaseManagerPureScaleCommandBuilder extends LUWStartInstanceCommandBuilder
{	
	public ArrayList generateChangeCommands(AdminCommand command)
	{
		LUWStartDatabaseManagerPureScaleCommand startInstanceCommand = (LUWStartDatabaseManagerPureScaleCommand) command;
		ArrayList changeCommands = new ArrayList();
		
		// A null or empty node list skips every branch, so an empty list is returned and nothing
		// is started.
		if (startInstanceCommand.getPureScaleNodes() != null && startInstanceCommand.getPureScaleNodes().size() > 0) 
		{
			// With 4 nodes in total, selecting 2 leads to per-host or per-node commands, while
			// selecting all 4 falls through to the single db2start below.
			if (startInstanceCommand.getPureScaleNodes().size() < getTotalNumberOfPureScaleNodes())
			{
				if (startInstanceCommand.isStartPureScaleInstance())
					generateCommandsToStartPureScaleInstance(startInstanceCommand, changeCommands);
				else
					generateCommandToStartPureScaleHosts(startInstanceCommand, changeCommands);
			}
			else
				changeCommands.add(new LuwInstStartStopChangeCommand("db2start"));
		}
		return changeCommands;
	}

	private void generateCommandToStartPureScaleHosts(
			LUWStartDatabaseManagerPureScaleCommand startInstanceCommand,
			ArrayList changeCommands) 
	{
		EList<LUWPureScaleNode> pureScaleNodes = startInstanceCommand.getPureScaleNodes();
		for(LUWPureScaleNode pureScaleNode: pureScaleNodes)
		{
			// Any node that is not a member is written as a CF, so a non-member node with id 128
			// gives db2start CF 128.
			String nodeType = ((pureScaleNode instanceof LUWPureScaleMember) ? "MEMBER" : "CF");
			changeCommands.add(new LuwInstStartStopChangeCommand("db2start " + nodeType + " " + pureScaleNode.getId()));
		}
	}

	private void generateCommandsToStartPureScaleInstance(
			LUWStartDatabaseManagerPureScaleCommand startInstanceCommand,
			ArrayList changeCommands) 
	{
		EList<LUWPureScaleNode> pureScaleNodes = startInstanceCommand.getPureScaleNodes();
		// The LinkedHashSet drops repeated host names but keeps the order in which they first
		// appear. Members 0 and 1 on hostA plus a CF on hostB give two commands, for hostA and
		// then hostB.
		LinkedHashSet<String> pureScaleMachineNames = new LinkedHashSet<String>();
		for(LUWPureScaleNode pureScaleNode: pureScaleNodes)
			pureScaleMachineNames.add(pureScaleNode.getHostName());

		for(String pureScaleMachineName: pureScaleMachineNames)
			changeCommands.add(new LuwInstStartStopChangeCommand("db2start INSTANCE ON " + pureScaleMachineName));
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
