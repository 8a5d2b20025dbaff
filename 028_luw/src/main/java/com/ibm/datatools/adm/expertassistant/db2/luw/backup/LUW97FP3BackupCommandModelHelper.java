/*
 * Model helper variant for LUW97FP3BackupCommand. getAdminCommand creates that command type, and
 * createSharedModelHelper returns the matching adapter, which the inherited getSharedModelHelper
 * builds once and caches. getSupportedRunners narrows the runner list for online backups.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUW97FP3BackupCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.backup.LUWBackupCommandModelHelperAdapter;

public class LUW97FP3BackupCommandModelHelper extends LUWBackupCommandModelHelper {
	public LUWBackupCommandModelHelperAdapter createSharedModelHelper() {
		return new LUW97FP3BackupCommandModelHelperAdapter(adminCommand, this);
	}

	/**
	 * Casts adminCommand, so it must be a LUW97FP3BackupCommand. An ONLINE availability type
	 * yields the JDBC and CLP runners. Any other value, including null, falls back to the
	 * superclass list.
	 */
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		LUW97FP3BackupCommand backupCommand = (LUW97FP3BackupCommand) adminCommand;
		if (LUWBackupDatabaseAvailabilityType.ONLINE.equals(backupCommand.getDatabaseAvailabilityType())) {
			return new AdminCommandExecutionRunner[] { AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP };
		} else {
			return super.getSupportedRunners();
		}		
	}

	protected AdminCommand getAdminCommand() {
		return LUW97FP3BackupCommandFactory.eINSTANCE.createLUW97FP3BackupCommand();
	}
}
