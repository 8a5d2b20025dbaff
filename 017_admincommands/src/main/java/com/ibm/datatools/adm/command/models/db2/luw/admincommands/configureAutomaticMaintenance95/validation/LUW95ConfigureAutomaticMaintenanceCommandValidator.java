/*
 * Declares one no-argument check that reports a command's validity as a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.validation;

public interface LUW95ConfigureAutomaticMaintenanceCommandValidator {

	public boolean validate();

}
