/*
 * Boolean checks for XML validation details: validate() for the whole object, one check for the
 * validation type enum, one for the nested XDS details object and one for a schema string.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails}.
 */
public interface LUWImportLoadXMLValidationDetailsValidator {
	boolean validate();

	boolean validateType(LUWImportLoadXMLValidateEnum value);
	/**
	 * The nested XDS details object has its own validator interface, with checks for its default
	 * schema, its ignored schemas and its schema map.
	 */
	boolean validateXdsDetails(LUWImportLoadXMLValidationXDSDetails value);
	boolean validateSchema(String value);
}
