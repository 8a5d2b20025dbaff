/*
 * Declares two boolean checks for a rebind command: one for the whole command, and one for a
 * single LUWApReuseType value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUWApReuseType;

public interface LUW97RebindCommandValidator {
	boolean validate();

	boolean validateApReuseType(LUWApReuseType value);
}
