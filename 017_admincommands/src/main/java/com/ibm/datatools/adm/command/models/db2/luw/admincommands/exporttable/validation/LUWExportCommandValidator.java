/*
 * Declares boolean checks for an export command model: one whole-object validate() plus one check
 * per feature value, each taking the candidate value as its argument. Nothing here fixes an order
 * of calls or an implementation.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand}.
 */
public interface LUWExportCommandValidator {
	boolean validate();

	boolean validateFilePath(String value);
	boolean validateFileFormat(LUWExportFileFormatEnum value);
	boolean validateSelectStatement(String value);
	boolean validateLobPaths(EList<String> value);
	boolean validateLobFiles(EList<String> value);
	boolean validateXmlPaths(EList<String> value);
	boolean validateXmlFiles(EList<String> value);
	boolean validateModifiersGeneric(EMap<String, String> value);
	boolean validateWsfModifier(LUWExportWSFModifierEnum value);
	/**
	 * Takes a primitive boolean, so no null can be passed for this feature.
	 */
	boolean validateXmlSaveSchema(boolean value);
	/**
	 * Overloaded with the next method; the declared type of the argument picks which one runs at
	 * compile time, so passing a bare null needs a cast.
	 */
	boolean validateMethodNDetails(LUWExportMethodDetails value);
        boolean validateMethodNDetails(LUWImportLoadMethodDetails value); 
        boolean validateModifiersDEL(EMap<String,String> value);
}
