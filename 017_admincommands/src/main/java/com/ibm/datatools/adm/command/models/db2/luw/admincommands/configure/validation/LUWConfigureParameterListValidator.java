/*
 * Declares checks for a keyed entry mapping a String key to a list of configuration parameters:
 * one for the key, one for the list, and validate for the whole entry.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureParameterList}.
 */
public interface LUWConfigureParameterListValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(EList<LUWConfigurationParameter> value);
}
