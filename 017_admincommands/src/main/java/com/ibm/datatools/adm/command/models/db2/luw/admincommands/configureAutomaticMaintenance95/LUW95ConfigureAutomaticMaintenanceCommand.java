/*
 * Declares a command type that adds no members beyond LUWConfigureAutomaticMaintenanceCommand,
 * which it extends.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;

public interface LUW95ConfigureAutomaticMaintenanceCommand extends LUWConfigureAutomaticMaintenanceCommand {
}
