/*
 * Boolean checks for one L-column number entry: validate() for the whole entry, plus int checks on
 * its start, end and null-indicator values.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers}.
 */
public interface LUWImportLoadMethodLColumnNumbersValidator {
	boolean validate();

	boolean validateStart(int value);
	boolean validateEnd(int value);
	boolean validateNullIndicator(int value);
}
