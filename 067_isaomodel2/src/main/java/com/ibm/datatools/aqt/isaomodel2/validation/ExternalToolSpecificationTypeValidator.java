/*
 * Declares boolean checks for an external tool specification: validate() for the whole object,
 * then one method each for two boolean flags and two strings.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.ExternalToolSpecificationType}.
 */
public interface ExternalToolSpecificationTypeValidator {
	boolean validate();

	boolean validateEnforceTableLoadSequence(boolean value);
	boolean validateLoadAppend(boolean value);
	boolean validateName(String value);
	boolean validateUtilityNamePrefix(String value);
}
