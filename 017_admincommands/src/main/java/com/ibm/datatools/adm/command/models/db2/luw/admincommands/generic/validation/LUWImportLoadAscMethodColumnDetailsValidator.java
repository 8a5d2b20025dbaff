/*
 * Boolean checks for ASC method column details: validate() for the whole object, one check on the
 * list of L-column number entries, and one on the null-indicators flag.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails}.
 */
public interface LUWImportLoadAscMethodColumnDetailsValidator {
	boolean validate();

	boolean validateColumnNumbers(EList<LUWImportLoadMethodLColumnNumbers> value);
	/**
	 * The two feature checks have the same names and argument types as those on the L-column
	 * details validator.
	 */
	boolean validateNullIndicatorsSpecified(boolean value);
}
