/*
 * Declares a validation contract with an overall check and a check of one boolean value, each
 * returning a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.validation;

public interface LUW97FP3BackupCommandValidator {
	boolean validate();

	boolean validateDedupDevice(boolean value);
}
