/*
 * Picks the DDL builders for backup, automatic maintenance configuration and index reorg commands,
 * overriding LUWGenericCommandGenerator. Index reorg reuses the LUW91 builder. Configure and
 * logging configuration are not overridden, so they use the generic generator's builders, not the
 * LUW91 ones.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW95BackupCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;

public class LUW95CommandGenerator extends LUWGenericCommandGenerator {

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWBackupCommand adminCommand) {
		return new LUW95BackupCommandBuilder();
	}

	/**
	 * A new maintenance builder is created on each call, so no builder state carries over between
	 * commands.
	 */
	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWConfigureAutomaticMaintenanceCommand command) {
		return new LUW95ConfigureAutomaticMaintenanceCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWReorgIndexCommand adminCommand) {
		return new LUW91ReorgIndexCommandBuilder();
	}
}
