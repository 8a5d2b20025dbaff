/*
 * Declares a no-argument validate() and one boolean check for a filter condition string.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

public interface AutoRunstatsPolicyInformationValidator {
	boolean validate();

	boolean validateFilterCondition(String value);
}
