/*
 * Overrides generateSetClientStatements so that a partitioned database gets the logging update
 * once per partition instead of once in total. For each partition of the command, a SET CLIENT
 * CONNECT_DBPARTITIONNUM statement picks the partition, and then the shared UPDATE DATABASE
 * CONFIGURATION text is added for it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwDB2UpdateDbCfgChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * The Class LUW91ConfigureLoggingCommandBuilder.
 */
public class LUW91ConfigureLoggingCommandBuilder extends
LUWConfigureLoggingCommandBuilder
{

	/*
	 * Issues a SET CLIENT statement for each partition, followed by the
	 * database configuration update for that partition.
	 */
	protected void generateSetClientStatements(
			LUWConfigureLoggingCommand configureLoggingCommand,
			ArrayList<ChangeCommand> changeCommands, StringBuffer command) {
		EList<LUWDatabasePartition> partitions = configureLoggingCommand.getPartitions();
		Iterator<LUWDatabasePartition> partitionsIterator = partitions.iterator();
		while (partitionsIterator.hasNext()) {
			LUWDatabasePartition databasePartition = partitionsIterator.next();
			// Partitions in the IBMCATGROUP group are addressed as CATALOG_DBPARTITIONNUM rather
			// than by their number.
			if ("IBMCATGROUP".equals(databasePartition.getGroup().getName()))
			{
				changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"));
			}
			else
			{
				changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM " + databasePartition.getNumber()));
			}
			// The same update string follows every SET CLIENT. Two partitions give four commands
			// in alternating order, and an empty partition list adds none.
			changeCommands.add(new LuwDB2UpdateDbCfgChgCommand(command.toString()));
		}
	}
}
