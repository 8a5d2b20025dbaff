/*
 * Declares a whole-object check plus one check per configuration parameter field. These cover the
 * name, its parameter type, the current and deferred values with their flag strings, and the
 * dirty, valid and immediate booleans.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter}.
 */
public interface LUWConfigurationParameterValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateParameterType(LUWConfigurationParameterType value);
	boolean validateValue(String value);
	boolean validateValue_flags(String value);
	boolean validateDeferred_value(String value);
	boolean validateDeferred_value_flags(String value);
	boolean validateDirty(boolean value);
	boolean validateValid(boolean value);
	boolean validateImmediate(boolean value);
}
