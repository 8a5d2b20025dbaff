/*
 * Declares boolean validation checks for the start-instance command: an overall validate, plus one
 * check each for admin-mode access type, user name, group name and the start-in-admin-mode flag.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;

public interface LUWStartInstanceCommandValidator {
	boolean validate();

	boolean validateAdminModeAccessType(LUWQuiescedInstanceAccessType value);

	boolean validateUserNameWithAdminModeAccess(String value);

	boolean validateGroupNameWithAdminModeAccess(String value);

	boolean validateStartInAdminMode(boolean value);
}
