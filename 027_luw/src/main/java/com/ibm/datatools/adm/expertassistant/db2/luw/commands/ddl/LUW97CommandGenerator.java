/*
 * Picks the DDL builders for backup, index reorg, rebind and automatic maintenance configuration
 * commands, overriding LUWGenericCommandGenerator directly. Backup and maintenance reuse the LUW95
 * builders, while reorg and rebind use LUW97 builders. Commands not overridden here, such as
 * configure, get the generic generator's builders.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW95BackupCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;

public class LUW97CommandGenerator extends LUWGenericCommandGenerator {

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWBackupCommand adminCommand) {
		return new LUW95BackupCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWReorgIndexCommand adminCommand) {
		return new LUW97ReorgIndexCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWRebindCommand adminCommand) {
		// Rebind is overridden here but not in the LUW91 or LUW95 generators, which leave it to
		// the generic generator.
		return new LUW97RebindCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWConfigureAutomaticMaintenanceCommand command) {
		return new LUW95ConfigureAutomaticMaintenanceCommandBuilder();
	}
	
}
