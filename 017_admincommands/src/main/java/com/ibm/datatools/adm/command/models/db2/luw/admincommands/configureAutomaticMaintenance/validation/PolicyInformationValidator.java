/*
 * Declares validate() and a boolean check for the create-policy flag.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.validation;

public interface PolicyInformationValidator {
	boolean validate();

	boolean validateCreatePolicy(boolean value);
}
