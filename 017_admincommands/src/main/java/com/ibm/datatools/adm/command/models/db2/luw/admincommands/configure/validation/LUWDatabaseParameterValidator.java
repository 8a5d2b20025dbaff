/*
 * Declares a whole-object check and a check of a database parameter's string partition id.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter}.
 */
public interface LUWDatabaseParameterValidator {
	boolean validate();

	boolean validatePartitionId(String value);
}
