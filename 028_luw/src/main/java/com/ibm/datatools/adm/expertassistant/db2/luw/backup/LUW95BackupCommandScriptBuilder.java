/*
 * Script builder variant that sends partition clause, quiesce client statement and media option
 * generation to a version-specific adapter. createScriptBuilderHelper builds the adapter from the
 * command and this builder. Each overridden generator forwards its arguments unchanged to the
 * inherited scriptBuilderHelper, so the output depends entirely on that adapter.
 * LUW97FP3BackupCommandScriptBuilder extends this class and inherits these forwards.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUW95BackupCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandScriptBuilderAdapter;

import java.util.ArrayList;

public class LUW95BackupCommandScriptBuilder extends LUWBackupCommandScriptBuilder{
	public LUWBackupCommandScriptBuilderAdapter createScriptBuilderHelper(AdminCommand adminCommand) {
		return new LUW95BackupCommandScriptBuilderAdapter(adminCommand, this);
	}
	
	/**
	 * Writes the partition part of the backup command into command through the adapter.
	 */
	protected void generateDatabasePartitionDDL(LUWBackupCommand backupCommand, StringBuffer command) {
		scriptBuilderHelper.generateDatabasePartitionDDL(backupCommand, command);
	}
	
	protected void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		scriptBuilderHelper.generateSetClientWithQuiesceStatements(backupCommand, scriptStatements, command);
	}
	protected void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements,StringBuffer command) {
		scriptBuilderHelper.generateSetClientWithoutQuiesceStatements(backupCommand, scriptStatements, command);
	}
	
	/**
	 * Appends the media options and open clause for luwBackupMedia to stringBuffer through the
	 * adapter.
	 */
	protected void appendOptionsAndOpenClause(StringBuffer stringBuffer, LUWBackupMedia luwBackupMedia) {
		scriptBuilderHelper.appendOptionsAndOpenClause(stringBuffer, luwBackupMedia);
	}
}
