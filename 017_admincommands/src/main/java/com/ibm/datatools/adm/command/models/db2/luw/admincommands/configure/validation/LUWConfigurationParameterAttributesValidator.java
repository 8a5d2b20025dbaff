/*
 * Declares a whole-object validate plus one boolean check per configuration parameter attribute.
 * Each check takes the candidate value in its own type: strings for names, defaults, units and
 * hints, booleans for the automatic, immediate and read-only flags, an int for the datatype size,
 * and a range object.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes}.
 */
public interface LUWConfigurationParameterAttributesValidator {
	boolean validate();

	boolean validateId(String value);
	boolean validateName(String value);
	boolean validateCategory(String value);
	boolean validateDefaultValue(String value);
	boolean validatePerformanceImpact(String value);
	boolean validateSupportsAutomatic(boolean value);
	boolean validateUnits(String value);
	boolean validateRead_only(boolean value);
	boolean validateDescription(String value);
	boolean validateHint(String value);
	/**
	 * The range is checked here as one object; its limits and restricted values have their own
	 * checks in the range validator interface.
	 */
	boolean validateRange(LUWConfigurationParameterRange value);
	boolean validateDatatype(String value);
	boolean validateSupportsImmediate(boolean value);
	boolean validateDefaultImmediate(boolean value);
	boolean validateImmediate(boolean value);
	boolean validateDefaultValueFlags(String value);
	boolean validateDatatypeSize(int value);
	boolean validateUserSetDeferredValue(String value);
	boolean validateInfoLink(String value);
}
