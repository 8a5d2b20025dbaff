/*
 * Builds the statements of a partitioned backup for DB2 V9.5 and later, where a single BACKUP
 * names its partitions. generateDatabasePartitionDDL writes that clause into the text built by the
 * base adapter's generateStatements. The two overrides below then issue the text once, after a SET
 * CLIENT to the catalog partition, with or without the quiesce steps around it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Backups of a partitioned database from DB2 V9.5: one BACKUP of the chosen partitions (ON ALL
 * DBPARTITIONNUMS or ON DBPARTITIONNUMS (n, ...)), from the catalog partition.
 */
public class LUW95BackupCommandScriptBuilderAdapter extends LUWBackupCommandScriptBuilderAdapter {

	public LUW95BackupCommandScriptBuilderAdapter(AdminCommand adminCommand, AbstractCommandScriptBuilder scriptBuilder) {
		super(adminCommand, scriptBuilder);
	}

	@Override
	public void generateDatabasePartitionDDL(LUWBackupCommand backupCommand, StringBuffer command) {
		// Only the counts are compared. With 4 partitions in the database and 0 and 2 chosen, the
		// clause is ON DBPARTITIONNUMS ( 0, 2 ); with all 4 chosen, it is ON ALL DBPARTITIONNUMS.
		if (backupCommand.getPartitions().size() == getTotalNumberOfDatabasePartitions(backupCommand)) {
			command.append("ON ALL DBPARTITIONNUMS "); //$NON-NLS-1$
		} else {
			command.append("ON DBPARTITIONNUMS ( "); //$NON-NLS-1$
			for (Iterator<LUWDatabasePartition> partitions = backupCommand.getPartitions().iterator(); partitions.hasNext();) {
				command.append(partitions.next().getNumber());
				if (partitions.hasNext()) command.append(", "); //$NON-NLS-1$
			}
			// The trailing space keeps the next clause, which is appended directly, apart from
			// this one.
			command.append(" ) "); //$NON-NLS-1$
		}
	}

	@Override
	public void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		String database = delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile());
		scriptStatements.add("CONNECT TO " + database); //$NON-NLS-1$
		scriptStatements.add("QUIESCE DATABASE IMMEDIATE FORCE CONNECTIONS"); //$NON-NLS-1$
		scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
		scriptStatements.add("DEACTIVATE DATABASE " + database); //$NON-NLS-1$
		// One connection target serves every partition, since the BACKUP text itself already names
		// them.
		scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"); //$NON-NLS-1$
		scriptStatements.add(command.toString());
		scriptStatements.add("CONNECT TO " + database); //$NON-NLS-1$
		scriptStatements.add("UNQUIESCE DATABASE"); //$NON-NLS-1$
		scriptStatements.add("CONNECT RESET"); //$NON-NLS-1$
	}

	@Override
	public void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM"); //$NON-NLS-1$
		scriptStatements.add(command.toString());
	}
}
