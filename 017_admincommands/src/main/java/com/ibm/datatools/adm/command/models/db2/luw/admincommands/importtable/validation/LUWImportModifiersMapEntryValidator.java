/*
 * Declares three boolean checks: an overall validate, plus one for a string key and one for a
 * string value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.validation;

public interface LUWImportModifiersMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);

	boolean validateTypedValue(String value);
}
