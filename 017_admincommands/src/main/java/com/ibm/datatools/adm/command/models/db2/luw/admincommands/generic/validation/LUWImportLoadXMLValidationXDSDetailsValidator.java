/*
 * Boolean checks for XDS details: validate() for the whole object, one for the default schema
 * string, one for the list of schemas to ignore, and one for the string-to-string schema map.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails}.
 */
public interface LUWImportLoadXMLValidationXDSDetailsValidator {
	boolean validate();

	boolean validateDefaultSchema(String value);
	boolean validateIgnoreSchemas(EList<String> value);
	boolean validateMapSchemas(EMap<String, String> value);
}
