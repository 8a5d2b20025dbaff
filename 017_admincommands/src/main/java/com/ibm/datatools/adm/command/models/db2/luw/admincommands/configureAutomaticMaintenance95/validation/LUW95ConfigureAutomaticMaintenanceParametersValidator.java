/*
 * Declares two boolean checks: one with no input, and one over given parameter values.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;

public interface LUW95ConfigureAutomaticMaintenanceParametersValidator {

	public boolean validate();

	/**
	 * Unlike validate(), this check receives the values to check as its argument.
	 */
	public boolean validateAutomaticStatementStatistics(ParameterValues parameterValues);


}
