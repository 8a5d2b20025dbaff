/*
 * Declares checks for a keyed entry that pairs a String key with configuration parameter
 * attributes: one check for each part and validate for the whole entry.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributesList}.
 */
public interface LUWConfigurationParameterAttributesListValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(LUWConfigurationParameterAttributes value);
}
