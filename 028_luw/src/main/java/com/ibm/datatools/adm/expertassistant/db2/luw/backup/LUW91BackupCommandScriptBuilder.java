/*
 * Script builder variant that sends the generation of quiesce-related client statements to a
 * version-specific adapter. createScriptBuilderHelper builds that adapter from the admin command
 * and this builder. The two overridden methods pass their command, statement list and buffer
 * straight to the inherited scriptBuilderHelper, which must be non-null when they run.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUW91BackupCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandScriptBuilderAdapter;

import java.util.ArrayList;

public class LUW91BackupCommandScriptBuilder extends LUWBackupCommandScriptBuilder{
	public LUWBackupCommandScriptBuilderAdapter createScriptBuilderHelper(AdminCommand adminCommand) {
		return new LUW91BackupCommandScriptBuilderAdapter(adminCommand, this);
	}

	/**
	 * The adapter appends to scriptStatements and command in place, and nothing is returned.
	 */
	protected void generateSetClientWithQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements, StringBuffer command) {
		scriptBuilderHelper.generateSetClientWithQuiesceStatements(backupCommand, scriptStatements, command);
	}
	protected void generateSetClientWithoutQuiesceStatements(LUWBackupCommand backupCommand, ArrayList<String> scriptStatements,StringBuffer command) {
		scriptBuilderHelper.generateSetClientWithoutQuiesceStatements(backupCommand, scriptStatements, command);
	}

}
