/*
 * Declares boolean checks for a set of automatic maintenance switches: validate() takes no
 * argument, and each of the seven other methods checks one switch's value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;

public interface ConfigureAutomaticMaintenanceParametersValidator {
	boolean validate();

	/**
	 * All seven checks take ParameterValues, so the type alone does not stop a value meant for one
	 * switch from reaching another switch's check.
	 */
	boolean validateAutomaticMaintenance(ParameterValues value);
	boolean validateAutomaticDatabaseBackup(ParameterValues value);
	boolean validateAutomaticTableMaintenance(ParameterValues value);
	boolean validateAutomaticRunstats(ParameterValues value);
	boolean validateAutomaticReorganization(ParameterValues value);
	boolean validateAutomaticStatisticsProfiling(ParameterValues value);
	boolean validateAutomaticProfileUpdate(ParameterValues value);
}
