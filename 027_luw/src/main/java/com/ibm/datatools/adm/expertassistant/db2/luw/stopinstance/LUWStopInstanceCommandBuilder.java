package com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWScriptCommandBuilder;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwInstStartStopChangeCommand;

import java.util.ArrayList;

/**
 * Builds the db2stop commands of the stop instance command: the statements of its script builder
 * (FORCE as the options say, one per selected partition, or per selected pureScale host, member or
 * cluster caching facility of the chosen scope).
 */
public class LUWStopInstanceCommandBuilder extends LUWScriptCommandBuilder 
{	
	
	public ArrayList generateChangeCommands(AdminCommand command) 
	{
		ArrayList changeCommands = new ArrayList();
		for (Object statement : super.generateChangeCommands(command))
			changeCommands.add(new LuwInstStartStopChangeCommand(statement.toString()));
		return changeCommands;
	}
	
	// Returns a copyright notice.
	public static String copyright() 
	{
		return "Licensed Materials - Property of Example Corp. 5724-L29 \u00a9 Copyright Example Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


}
