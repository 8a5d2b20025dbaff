/*
 * Declares checks for a command object: one whole-object check and one check per candidate value,
 * each returning a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand}.
 */
public interface LUW105VerifyDB2PureClusterStatusCommandValidator {
	boolean validate();

	/**
	 * These four flag checks each take a plain boolean candidate, while the list check below takes
	 * strings.
	 */
	boolean validateCmVerifyResources(boolean value);
	boolean validateCmVerifyMaintenance(boolean value);
	boolean validateCfsVerifyConfiguration(boolean value);
	boolean validateCfsVerifyMaintenance(boolean value);
	boolean validateCfsFileSystemList(EList<String> value);
}
