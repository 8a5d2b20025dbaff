/*
 * Declares two boolean checks for import command attributes: an overall validate, and one that
 * takes an EList of XML schema information entries.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;

import org.eclipse.emf.common.util.EList;

public interface LUWImportCommandAttributesValidator {
	boolean validate();

	boolean validateXmlSchemaInformation(EList<LUWImportLoadXMLSchemaInformation> xmlSchemaInformation);
}
