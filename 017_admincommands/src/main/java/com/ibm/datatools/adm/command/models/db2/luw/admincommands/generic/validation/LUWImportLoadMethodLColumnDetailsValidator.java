/*
 * Boolean checks for L-column details: validate() for the whole object, one check on the list of
 * column-number entries, and one on the null-indicators flag. The names and argument types match
 * those on the ASC column-details validator.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnDetails}.
 */
public interface LUWImportLoadMethodLColumnDetailsValidator {
	boolean validate();

	boolean validateColumnNumbers(EList<LUWImportLoadMethodLColumnNumbers> value);
	boolean validateNullIndicatorsSpecified(boolean value);
}
