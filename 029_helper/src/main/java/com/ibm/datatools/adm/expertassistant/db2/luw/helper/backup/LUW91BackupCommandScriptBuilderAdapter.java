/*
 * Builds the statements of a partitioned backup for DB2 V9.1, where one BACKUP text cannot name
 * its partitions. The base adapter's generateStatements builds that text. When partitions are
 * chosen, it calls one of the two overrides here. Each override repeats the text once per
 * partition, each time after a SET CLIENT that names the partition to connect to. For an offline
 * backup with quiesce, the repeats sit between the quiesce and unquiesce steps.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Backups of a partitioned DB2 V9.1 database: one BACKUP a partition, each from a connection to
 * that partition (SET CLIENT CONNECT_DBPARTITIONNUM; the catalog partition for the catalog group's).
 */
public class LUW91BackupCommandScriptBuilderAdapter extends LUWBackupCommandScriptBuilderAdapter {

	public LUW91BackupCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	/**
	 * Appends a SET CLIENT and the same BACKUP text for each partition, in list order. For
	 * example, partitions 0 (in IBMCATGROUP), 1 and 2 give six statements: the first SET names
	 * CATALOG_DBPARTITIONNUM and the others name 1 and 2.
	 */
	private void addPartitionBackups(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		for (Iterator<LUWDatabasePartition> partitions = backupCommand.getPartitions().iterator(); partitions.hasNext();) {
			LUWDatabasePartition partition = partitions.next();
			// A partition with no group is taken by its number.
			if (partition.getGroup() != null && "IBMCATGROUP".equals(partition.getGroup().getName())) { //$NON-NLS-1$
				scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"); //$NON-NLS-1$
			} else {
				scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM " + partition.getNumber()); //$NON-NLS-1$
			}
			// The text is identical for every partition, since this class adds no partitions
			// clause to it; the preceding SET CLIENT alone decides which partition is backed up.
			scriptStatements.add(command.toString());
		}
	}

	@Override
	public void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		// QUIESCE and UNQUIESCE act through a connection, so each is wrapped in CONNECT TO and
		// CONNECT RESET.
		String database = delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile());
		scriptStatements.add("CONNECT TO " + database); //$NON-NLS-1$
		scriptStatements.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"); //$NON-NLS-1$
		scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
		scriptStatements.add("DEACTIVATE DATABASE " + database); //$NON-NLS-1$
		addPartitionBackups(backupCommand, scriptStatements, command);
		scriptStatements.add("CONNECT TO " + database); //$NON-NLS-1$
		scriptStatements.add("UNQUIESCE DATABASE"); //$NON-NLS-1$
		scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
	}

	@Override
	public void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		addPartitionBackups(backupCommand, scriptStatements, command);
	}
}
