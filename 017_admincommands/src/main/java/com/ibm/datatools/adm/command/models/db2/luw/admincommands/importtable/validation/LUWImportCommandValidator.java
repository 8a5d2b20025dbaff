/*
 * Declares the boolean checks for an import command: an overall validate and one check per
 * attribute. Each per-attribute check takes that attribute's value in its model type: strings for
 * file and table names, ELists for paths, columns and modifiers, and EMaps for keyed modifier
 * groups. Enums cover format, access, commit type and mode, ints cover counts, and schema, table
 * and tablespace model objects cover the rest.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public interface LUWImportCommandValidator {
	/**
	 * Checks the whole command; the methods below each take a single attribute value, so one
	 * attribute can be checked without supplying the others.
	 */
	boolean validate();

	boolean validateFileName(String fileName);

	boolean validateFileFormat(LUWImportFileFormatEnum fileFormat);

	boolean validateLobPaths(EList<String> lobPaths);

	boolean validateXmlPaths(EList<String> xmlPaths);

	/**
	 * The keyed modifier checks come in five groups (generic, ASCDEL, ASC, DEL and IXF), each an
	 * EMap from string key to string value, while validateModifiers takes a plain string list.
	 */
	boolean validateModifiersGeneric(EMap<String, String> modifiersGeneric);

	boolean validateModifiersASCDEL(EMap<String, String> modifiersASCDEL);

	boolean validateModifiersASC(EMap<String, String> modifiersASC);

	boolean validateModifiersDEL(EMap<String, String> modifiersDEL);

	boolean validateModifiersIXF(EMap<String, String> modifiersIXF);

	boolean validateModifiers(EList<String> modifiers);

	boolean validateMethod(LUWImportLoadMethodDetails method);

	boolean validateXmlParse(LUWImportLoadXMLParseEnum xmlParse);

	boolean validateXmlValidate(LUWImportLoadXMLValidationDetails xmlValidate);

	boolean validateAccessType(LUWImportAccessTypeEnum accessType);

	boolean validateCommitCountType(LUWImportCommitCountTypeEnum commitCountType);

	/**
	 * Counts are primitive ints, so implementations receive zero or negative numbers rather than
	 * null and must decide those cases themselves.
	 */
	boolean validateCommitCount(int commitCount);

	boolean validateSkipCount(int skipCount);

	boolean validateRowCount(int rowCount);

	boolean validateWarningCount(int warningCount);

	boolean validateNoTimeout(boolean noTimeout);

	boolean validateMessageFile(String messageFile);

	boolean validateImportMode(LUWImportModeEnum importMode);

	boolean validateCreateTableName(String createTableName);

	boolean validateCreateTableSchema(DB2Schema createTableSchema);

	boolean validateTable(Table table);

	boolean validateInsertColumns(EList<LUWColumn> insertColumns);

	/**
	 * Data, index and long tablespaces each get their own check, all taking an LUWTableSpace.
	 */
	boolean validateDataTablespace(LUWTableSpace dataTablespace);

	boolean validateIndexTablespace(LUWTableSpace indexTablespace);

	boolean validateLongTablespace(LUWTableSpace longTablespace);

	boolean validateImportLoadCommanFeatures(LUWImportLoadCommonFeatures importLoadCommanFeatures);
}
