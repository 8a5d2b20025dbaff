/*
 * Declares a single no-argument check of a command object, returning a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.validation;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand}.
 */
public interface LUWVerifyDB2PureClusterStatusCommandValidator {
	boolean validate();
}
