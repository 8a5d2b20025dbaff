/*
 * Declares a whole-object check plus checks of the two string fields a registry parameter adds:
 * partition id and aggregate.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter}.
 */
public interface LUWRegistryParameterValidator {
	boolean validate();

	boolean validatePartitionId(String value);

	boolean validateAggregate(String value);
}
