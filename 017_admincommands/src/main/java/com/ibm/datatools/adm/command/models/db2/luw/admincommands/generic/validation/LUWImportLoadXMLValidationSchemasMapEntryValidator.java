/*
 * Boolean checks for one XML validation schemas map entry: validate() for the entry, plus one
 * String check each for its key and its value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationSchemasMapEntry}.
 */
public interface LUWImportLoadXMLValidationSchemasMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
