/*
 * Two boolean checks for import/load command attributes: validate() for the whole object, and
 * validateXmlSchemaInformation for its EList of XML schema information entries.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes}.
 */
public interface LUWImportLoadCommandAttributesValidator {
	boolean validate();

	boolean validateXmlSchemaInformation(EList<LUWImportLoadXMLSchemaInformation> value);
}
