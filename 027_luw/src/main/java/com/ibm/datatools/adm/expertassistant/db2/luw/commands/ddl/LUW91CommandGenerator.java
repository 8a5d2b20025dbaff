/*
 * Picks the DDL builders for backup, index reorg, configure and logging configuration commands,
 * overriding the choices of LUWGenericCommandGenerator. Each override returns a new builder on
 * every call. Command types not overridden here keep the generic generator's builders.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW91BackupCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUW91ConfigureCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUW91ConfigureLoggingCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;

public class LUW91CommandGenerator extends LUWGenericCommandGenerator {

	/**
	 * Overloads are chosen by the declared command type, so each command model class maps to
	 * exactly one builder here.
	 */
	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWBackupCommand adminCommand) {
		return new LUW91BackupCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWReorgIndexCommand adminCommand) {
		return new LUW91ReorgIndexCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWConfigureCommand adminCommand) {
		return new LUW91ConfigureCommandBuilder();
	}

	@Override
	protected AbstractCommandBuilder getDDLBuilder(LUWConfigureLoggingCommand adminCommand) {
		return new LUW91ConfigureLoggingCommandBuilder();
	}
}
