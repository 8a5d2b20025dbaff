/*
 * Declares boolean checks for configure-logging attributes: one overall check, plus separate
 * checks for an archive method value, a flag and a new log path string.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWLogArchMeth1;

public interface LUWConfigureLoggingCommandAttributesValidator {
	boolean validate();

	boolean validateCurrentLogArchMeth1(LUWLogArchMeth1 value);
	boolean validateHADR(boolean value);
	boolean validateCurrentNewLogPath(String value);
}
