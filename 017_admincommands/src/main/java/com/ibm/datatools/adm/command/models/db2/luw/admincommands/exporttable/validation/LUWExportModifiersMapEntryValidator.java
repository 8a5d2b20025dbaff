/*
 * Declares boolean checks for a modifiers map entry: validate() for the entry, plus one each for
 * its String key and value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportModifiersMapEntry}.
 */
public interface LUWExportModifiersMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
