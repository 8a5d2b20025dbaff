/*
 * Declares boolean validation checks for the pureScale start command: an overall check, plus one
 * each for a scope value and the start flag.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceScopeEnum;

public interface LUWStartDatabaseManagerPureScaleCommandValidator {
	boolean validate();

	boolean validateScopeOnPureScale(LUWStartInstanceScopeEnum value);

	boolean validateStartPureScaleInstance(boolean value);
}
