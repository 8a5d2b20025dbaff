/*
 * Extends the 95 script builder with a dedup device option and keeps all of its forwarding
 * generators. The adapter returned by createScriptBuilderHelper is the version-specific one, and
 * generateDedupDeviceOption passes the command and buffer straight to it.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUW97FP3BackupCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandScriptBuilderAdapter;

public class LUW97FP3BackupCommandScriptBuilder  extends LUW95BackupCommandScriptBuilder {
	public LUWBackupCommandScriptBuilderAdapter createScriptBuilderHelper(AdminCommand adminCommand) {
		return new LUW97FP3BackupCommandScriptBuilderAdapter(adminCommand, this);
	}
	
	protected void generateDedupDeviceOption(LUWBackupCommand backupCommand, StringBuffer command) {
		scriptBuilderHelper.generateDedupDeviceOption(backupCommand, command);
	}
}
