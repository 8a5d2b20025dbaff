/*
 * Declares boolean checks for a quiesce command: one that takes no argument, and one for each
 * setting (instance name, access type, user, group, action, timeout, defer flag), with timeout
 * minutes checkable as either an int or a String.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;

public interface LUWQuiesceCommandValidator {
	boolean validate();

	boolean validateInstanceName(String value);
	boolean validateAccessType(LUWQuiescedInstanceAccessType value);
	boolean validateUserName(String value);
	boolean validateGroupName(String value);
	boolean validateActionType(LUWQuiesceActionType value);
	boolean validateTimeoutMinutes(int value);
	boolean validateTimeoutMinutes(String value);
	boolean validateDeferWithTimeout(boolean value);
}
