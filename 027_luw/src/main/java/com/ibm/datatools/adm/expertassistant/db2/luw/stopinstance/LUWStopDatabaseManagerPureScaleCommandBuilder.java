/*
 * Turns a pureScale stop-instance command into db2stop change commands. generateChangeCommands
 * compares the number of selected nodes with the inherited total, and selecting all of them gives
 * one db2stop FORCE. A subset goes either to a helper that stops whole hosts or to one that stops
 * each member or CF, and both append to the list passed in. Members can be quiesced with an
 * optional timeout, while CFs are always forced.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.eclipse.emf.common.util.EList;

public class LUWStopDatabaseManagerPureScaleCommandBuilder extends LUWStopInstanceCommandBuilder 
{
	
	public ArrayList generateChangeCommands(AdminCommand command)
	{
		LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand = (LUWStopDatabaseManagerPureScaleCommand) command;	
		ArrayList changeCommands = new ArrayList();
		
		// The else below pairs with the inner size check, so a null or empty node list returns an
		// empty list and stops nothing.
		if (stopInstanceCommand.getPureScaleNodes() != null && stopInstanceCommand.getPureScaleNodes().size() > 0)
			if (stopInstanceCommand.getPureScaleNodes().size() < getTotalNumberOfPureScaleNodes())
			{
				if (stopInstanceCommand.isStopPureScaleInstance())
					generateCommandsToStopPureScaleInstance(stopInstanceCommand, changeCommands);
				else
					generateCommandToStopPureScaleHosts(stopInstanceCommand, changeCommands);
			}
			else
				changeCommands.add(new LuwInstStartStopChangeCommand("db2stop FORCE"));

		return changeCommands;
	}


	private void generateCommandToStopPureScaleHosts(
			LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand, ArrayList changeCommands) 
	{
		EList<LUWPureScaleNode> pureScaleNodes = stopInstanceCommand.getPureScaleNodes();
		
		for(LUWPureScaleNode pureScaleNode: pureScaleNodes)
		{
			// Any node that is not a member is treated as a CF and always stopped with FORCE,
			// because the quiesce option is read only for members.
			String nodeType = ((pureScaleNode instanceof LUWPureScaleMember) ? "MEMBER" : "CF");			
			
			String db2stopCommandString = new String("");
			if (nodeType.equals("MEMBER"))
			{
				if (stopInstanceCommand.isDeferStopMemberWithTimeout())
				{
					db2stopCommandString += "db2stop MEMBER " + pureScaleNode.getId() + " " + "QUIESCE";
					// A timeout of -1 or below is left off. Member 2 with timeout 5 gives db2stop
					// MEMBER 2 QUIESCE 5, while with -1 it gives just db2stop MEMBER 2 QUIESCE.
					if (stopInstanceCommand.getTimeoutInMinutes() > -1)
						db2stopCommandString += " " + stopInstanceCommand.getTimeoutInMinutes();
				}
				else
					db2stopCommandString += "db2stop FORCE MEMBER " + pureScaleNode.getId();
			}
			else
				db2stopCommandString += "db2stop FORCE CF " + pureScaleNode.getId();
			
			changeCommands.add(new LuwInstStartStopChangeCommand(db2stopCommandString));
		}
	}


	private void generateCommandsToStopPureScaleInstance(LUWStopDatabaseManagerPureScaleCommand stopInstanceCommand, ArrayList changeCommands) 
	{
		EList<LUWPureScaleNode> pureScaleNodes = stopInstanceCommand.getPureScaleNodes();
		// Host names go into a LinkedHashSet, so a host holding several selected nodes is stopped
		// only once, in the order its first node appears.
		LinkedHashSet<String> pureScaleMachineNames = new LinkedHashSet<String>();
		for(LUWPureScaleNode pureScaleNode: pureScaleNodes)
			pureScaleMachineNames.add(pureScaleNode.getHostName());

		for(String pureScaleMachineName: pureScaleMachineNames)
			changeCommands.add(new LuwInstStartStopChangeCommand("db2stop FORCE INSTANCE ON " + pureScaleMachineName));
	}
	
	// Returns a copyright notice.
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
