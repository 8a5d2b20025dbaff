/*
 * Declares checks for a column selection: validate for the whole object, plus one check each for a
 * proposed column name and selected flag.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.validation;

/**
 * Validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection}.
 * 
 */
public interface LUWHighPerformanceUnloadColumnSelectionValidator {
	boolean validate();

	boolean validateColumnName(String value);
	boolean validateSelected(boolean value);
}
