/*
 * Declares checks for a configuration parameter range: the restricted-type flag, lower and upper
 * limits passed as strings, the list of restricted string values, and validate for the whole
 * range.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange}.
 */
public interface LUWConfigurationParameterRangeValidator {
	boolean validate();

	boolean validateRestricted_type(boolean value);
	boolean validateLower_limit(String value);
	boolean validateUpper_limit(String value);
	boolean validateRestricted_values(EList<String> value);
}
