package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.validation;

import java.util.Date;

/**
 * Each check answers with a boolean rather than throwing, so callers must test the result.
 * validate() reports whether all the conditions hold together.
 */
public interface LUWRollForwardCommandAttributesValidator {
	
	/**
	 * Validates the DatabaseState attribute.
	 * @param value the value to be validated
	 * @return a boolean indicates whether the parameter is valid
	 */
	boolean validateDatabaseState(String value);
	
	/**
	 * Validates the DatabaseLoggingType attribute.
	 * @param value the value to be validated
	 * @return a boolean indicates whether the parameter is valid
	 */
	boolean validateDatabaseLoggingType(String value);
	
	/**
	 * Validates the LastBackupDate attribute.
	 * @param value the value to be validated
	 * @return a boolean indicates whether the parameter is valid
	 */
	boolean validateLastBackupDate(Date value);
	
	/**
	 * Validates this object's constraints.
	 * @return a boolean indicates whether all validation conditions are all satisfied
	 */
	boolean validate();

}
