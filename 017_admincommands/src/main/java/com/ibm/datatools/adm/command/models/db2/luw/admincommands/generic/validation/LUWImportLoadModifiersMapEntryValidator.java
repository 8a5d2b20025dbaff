/*
 * Boolean checks for one modifiers map entry: validate() for the entry as a whole, plus one String
 * check each for its key and its value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadModifiersMapEntry}.
 */
public interface LUWImportLoadModifiersMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
