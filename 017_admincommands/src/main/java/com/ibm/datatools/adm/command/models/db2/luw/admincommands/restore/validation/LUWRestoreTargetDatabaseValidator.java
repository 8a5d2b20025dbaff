/*
 * Declares a whole-object validate() and a database directory string check.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.validation;

public interface LUWRestoreTargetDatabaseValidator {
	boolean validate();

	boolean validateDatabaseDirectory(String value);
}
