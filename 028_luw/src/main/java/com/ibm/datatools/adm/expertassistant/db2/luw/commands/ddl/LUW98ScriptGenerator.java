/*
 * Picks the script builder for four kinds of command, for a generator one level above its parent.
 * Start and stop commands get a specialised builder only when the command is the newer subtype,
 * and otherwise fall back to the parent's choice. Reorg and new-database commands are resolved
 * here without asking the parent.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.createdatabase.LUW98NewDatabaseCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97FP1ReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW98FP4StartInstanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopDatabaseManagerPureScaleCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW98ScriptGenerator extends LUW97ScriptGenerator
{
	@Override
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStartInstanceCommand command)
	{
		// A plain start command fails this subtype check and gets whatever builder the parent
		// picks.
		if (command instanceof LUW98FP4StartInstanceCommand)
		{
			return new LUW98FP4StartInstanceCommandScriptBuilder();
		}
		else
		{
			return super.getCommandScriptBuilder(command);
		}
	}

	@Override
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStopInstanceCommand command)
	{
		// Only the pureScale stop subtype is handled here; other stop commands defer to the
		// parent.
		if (command instanceof LUWStopDatabaseManagerPureScaleCommand)
		{
			return new LUWStopDatabaseManagerPureScaleCommandScriptBuilder();
		}
		else
		{
			return super.getCommandScriptBuilder(command);
		}
	}

	@Override
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgTableCommand command)
	{
		// Unlike the start and stop hooks, this one never calls super, so the parent's reorg
		// choice is bypassed for every reorg command.
		if (command instanceof LUW97FP1ReorgTableCommand)
		{
			return new LUW97FP1ReorgTableCommandScriptBuilder();
		}
		else
		{
			// Any reorg command that is not the FP1 subtype gets this builder.
			return new LUW97ReorgTableCommandScriptBuilder();
		}
	}

	@Override
	protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWNewDatabaseCommand command)
	{
		// Every new-database command gets this builder, whatever its runtime subtype.
		return new LUW98NewDatabaseCommandScriptBuilder();
	}

    @SuppressWarnings("nls")
	public static String copyright()
    {
        return "Licensed Materials - Property of IBM " +
               "5724-L29 " +
               "\ufffd Copyright IBM Corp. 2005, 2013. " +
               "All Rights Reserved. US Government Users Restricted Rights - " +
               "Use, duplication or disclosure restricted by GSA ADP Schedule " +
               "Contract with IBM Corp.";
    }
}
