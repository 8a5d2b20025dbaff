/*
 * Builds backups in which one statement covers several partitions: the partition list is written
 * into the backup text itself, and a single backup is issued through the catalog partition.
 * generateDatabasePartitionDDL appends a USER clause and an ON ... DBPARTITIONNUMS clause to the
 * shared inner text. The two set-client methods read that text with toString when they run, so it
 * must be complete before either is called. Each set-client method adds exactly one backup command
 * rather than one per partition.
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
import com.ibm.dbtools.common.ConnectionService;

import java.util.ArrayList;
import java.util.Iterator;

public class LUW95BackupCommandBuilder  extends LUWBackupCommandBuilder 
{

	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandBuilder#generateDatabasePartitionDDL(com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand, java.lang.StringBuffer)
	 */
	protected void generateDatabasePartitionDDL(LUWBackupCommand backupCommand, StringBuffer innerCommandText) 
	{
		// A null user name adds no USER clause at all. The password is never taken from the
		// profile; a fixed mask is written in its place.
		String userName = ConnectionService.getUserName(this.connectionUtilities.getConnectionProfileName());
		if (userName != null) 
			innerCommandText.append("USER " + userName + " USING ******** ");
		// The choice depends only on counts, not on which partitions are chosen: 4 selected out of
		// 4 gives ON ALL DBPARTITIONNUMS. An empty list with a nonzero total matches neither
		// branch and adds no partition clause.
		if (backupCommand.getPartitions().size() == this.getTotalNumberOfDatabasePartitions()) 
		{
		 innerCommandText.append(" ON ALL DBPARTITIONNUMS ");
		}
	  else if (backupCommand.getPartitions().size() > 0) 
	  {
		 // Commas go only between numbers: partitions 0, 1 and 3 give "ON DBPARTITIONNUMS ( 0, 1,
		 // 3 ) ".
		 innerCommandText.append("ON DBPARTITIONNUMS ( ");	    
		 Iterator<LUWDatabasePartition> partitionListI = backupCommand.getPartitions().iterator();
		 while (partitionListI.hasNext()) 
		 {
		  	LUWDatabasePartition partition = partitionListI.next();
		    innerCommandText.append(partition.getNumber());
		    if (partitionListI.hasNext())  
		    	innerCommandText.append(", ");
		 }
		 innerCommandText.append(" ) ");
	  }
	}
	
	/**
	 * @see com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandBuilder#generateSetClientWithQuiesceStatements(com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand, java.util.ArrayList, java.lang.StringBuffer)
	 */
	protected void generateSetClientWithQuiesceStatements(
			LUWBackupCommand backupCommand, ArrayList<ChangeCommand> changeCommands,
			StringBuffer innerCommandText) 
	{
		changeCommands.add(new LuwQuiesceChgCommand("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"));
		changeCommands.add(new DB2LuwConnectChangeCommand("CONNECT RESET"));
		changeCommands.add(new LuwActivateChangeCommand("DEACTIVATE DATABASE " + this.delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())));
		// One SET CLIENT to the catalog partition and one backup take the place of a per-partition
		// loop, because the partition clause is already inside the backup text.
		changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"));
		changeCommands.add(new LuwBackupCommandV9(innerCommandText.toString(),null));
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
		// Same single catalog-partition backup, without the quiesce, deactivate or reconnect
		// steps.
		changeCommands.add(new LuwSetClientChangeCommand("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM") );
  		changeCommands.add(new LuwBackupCommandV9(innerCommandText.toString(),null));
	}
}
