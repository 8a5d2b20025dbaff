/*
 * Declares a whole-object validate() plus one boolean check per feature shared by import and load
 * commands. The argument types show the shape of each feature: string lists for LOB and XML paths,
 * string-to-string maps for each modifier group, a method-details object, two int counts, a table
 * and a column list.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures}.
 */
public interface LUWImportLoadCommonFeaturesValidator {
	boolean validate();

	boolean validateLobPaths(EList<String> value);
	boolean validateXmlPaths(EList<String> value);
	/**
	 * All five modifier checks take the same EMap type, so only the method name tells the generic,
	 * ASC/DEL, ASC, DEL and IXF groups apart.
	 */
	boolean validateModifiersGeneric(EMap<String, String> value);
	boolean validateModifiersASCDEL(EMap<String, String> value);
	boolean validateModifiersASC(EMap<String, String> value);
	boolean validateModifiersDEL(EMap<String, String> value);
	boolean validateModifiersIXF(EMap<String, String> value);
	boolean validateMethod(LUWImportLoadMethodDetails value);
	boolean validateRowCount(int value);
	boolean validateWarningCount(int value);
	boolean validateTable(Table value);
	boolean validateInsertColumns(EList<LUWColumn> value);
}
