/*
 * Turns a backup command into an ordered list of change commands, issuing one SET CLIENT plus one
 * backup command for each selected partition. Both methods override hooks of the parent builder
 * and append to the caller's list, so list order is execution order. The inner backup text arrives
 * already built and is reused unchanged for every partition. The quiesce variant surrounds the
 * per-partition loop with quiesce, disconnect and deactivate steps before it, and reconnect and
 * unquiesce steps after it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.DB2LuwConnectChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwActivateChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwSetClientChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwUnQuiesceChgCommand;
import com.ibm.datatools.changecmd.db2.luw.fe.v9.LuwBackupCommandV9;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;
import java.util.Iterator;

public class LUW91BackupCommandBuilder  extends LUWBackupCommandBuilder {

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandBuilder#generateSetClientWithQuiesceStatements(com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand, java.util.ArrayList, java.lang.StringBuffer)
	 */
	protected void generateSetClientWithQuiesceStatements(
			LUWBackupCommand backupCommand, ArrayList<ChangeCommand> changeCommands,
			StringBuffer innerCommandText) 
	{
		// Quiesces while still connected, then disconnects before deactivating;
		// the final CONNECT TO restores the connection.
		changeCommands.add(new LuwQuiesceChgCommand("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"));
		changeCommands.add(new DB2LuwConnectChangeCommand("CONNECT RESET"));
		changeCommands.add(new LuwActivateChangeCommand("DEACTIVATE DATABASE " + this.delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())));
		// Each partition gets its own SET CLIENT right before its backup, so that backup runs on
		// that partition; for example, partitions 1 and 3 outside IBMCATGROUP yield SET CLIENT 1,
		// BACKUP, SET CLIENT 3, BACKUP.
		Iterator<LUWDatabasePartition> backupPartitionsList = backupCommand.getPartitions().iterator();
		while (backupPartitionsList.hasNext()) 
			{
				LUWDatabasePartition backupPartition = backupPartitionsList.next();
				//If the partition group is IBMCATGROUP, connect to the catalog partition
				if("IBMCATGROUP".equals(backupPartition.getGroup().getName())){
					changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"));
				}else{
					changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM " + backupPartition.getNumber()));
				}
	  		changeCommands.add(new LuwBackupCommandV9(innerCommandText.toString(),null));
	  	}
		// Runs only after every backup is queued. With an empty partition list it directly follows
		// DEACTIVATE, so the database is still reconnected and unquiesced.
		changeCommands.add(new DB2LuwConnectChangeCommand("CONNECT TO " + this.delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())));
		changeCommands.add(new LuwUnQuiesceChgCommand("UNQUIESCE DATABASE"));
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandBuilder#generateSetClientWithoutQuiesceStatements(com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand, java.util.ArrayList, java.lang.StringBuffer)
	 */
	protected void generateSetClientWithoutQuiesceStatements(
			LUWBackupCommand backupCommand, ArrayList<ChangeCommand> changeCommands,
			StringBuffer innerCommandText) 
	{
		// Same partition choice as the quiesce variant, but with no quiesce, disconnect or
		// reconnect steps around it; an empty partition list adds nothing to the list.
		Iterator<LUWDatabasePartition> backupPartitionsList = backupCommand.getPartitions().iterator();
		while(backupPartitionsList.hasNext()) 
		{
			LUWDatabasePartition backupPartition = backupPartitionsList.next();
			if("IBMCATGROUP".equals(backupPartition.getGroup().getName())){
				changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"));
			}else{
				changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM " + backupPartition.getNumber()));
			}
			changeCommands.add(new LuwBackupCommandV9(innerCommandText.toString(),null));
	  	}
	}
}
