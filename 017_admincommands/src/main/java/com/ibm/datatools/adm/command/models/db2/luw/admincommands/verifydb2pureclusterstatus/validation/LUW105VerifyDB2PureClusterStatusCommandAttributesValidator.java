/*
 * Declares checks for an attributes object, each answering with a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes}.
 */
public interface LUW105VerifyDB2PureClusterStatusCommandAttributesValidator {
	boolean validate();

	/**
	 * Checks a candidate value passed in as an EList of strings, apart from the no-argument
	 * whole-object check.
	 */
	boolean validateCfsFileSystemList(EList<String> value);
}
