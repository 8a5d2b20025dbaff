/*
 * Defines a contract with one parameterless check that returns a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.validation;

/**
 * Validator for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand}.
 */
public interface LUWStartDatabaseCommandValidator {

	/**
	 * Takes no arguments, so an implementation must check state it already holds.
	 */
	boolean validate();

}
