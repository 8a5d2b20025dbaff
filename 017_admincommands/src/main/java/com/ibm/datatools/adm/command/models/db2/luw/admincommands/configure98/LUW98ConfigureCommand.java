package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;

/**
 * The configure command of the configure98 model.
 */
public interface LUW98ConfigureCommand extends LUWConfigureCommand {
} // LUW98ConfigureCommand
