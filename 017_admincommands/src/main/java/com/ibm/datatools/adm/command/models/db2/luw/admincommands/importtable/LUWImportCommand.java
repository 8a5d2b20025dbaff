/*
 * Describes an import command as accessors for the source file and its format, the LOB and XML
 * paths, the load method and XML handling, the commit, skip, row and warning counts, and the
 * target table with its tablespaces. Single-valued features have a getter and a setter. The list
 * features, meaning LOB paths, XML paths and insert columns, have only a getter, so their contents
 * change through the returned EList.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Extends LUWGenericCommand, so general command features come from there and only import-specific
 * ones are declared here.
 */
public interface LUWImportCommand extends LUWGenericCommand {
	
	String getFileName();

	void setFileName(String value);

	LUWImportFileFormatEnum getFileFormat();

	void setFileFormat(LUWImportFileFormatEnum value);

	EList<String> getLobPaths();

	EList<String> getXmlPaths();

	LUWImportLoadMethodDetails getMethod();

	void setMethod(LUWImportLoadMethodDetails value);

	LUWImportLoadXMLParseEnum getXmlParse();

	void setXmlParse(LUWImportLoadXMLParseEnum value);

	LUWImportLoadXMLValidationDetails getXmlValidate();

	void setXmlValidate(LUWImportLoadXMLValidationDetails value);

	LUWImportAccessTypeEnum getAccessType();

	void setAccessType(LUWImportAccessTypeEnum value);

	LUWImportCommitCountTypeEnum getCommitCountType();

	void setCommitCountType(LUWImportCommitCountTypeEnum value);

	int getCommitCount();

	void setCommitCount(int value);

	int getSkipCount();

	void setSkipCount(int value);

	int getRowCount();

	void setRowCount(int value);

	int getWarningCount();

	void setWarningCount(int value);

	boolean isNoTimeout();

	void setNoTimeout(boolean value);

	LUWImportModeEnum getImportMode();

	void setImportMode(LUWImportModeEnum value);

	/**
	 * A table to be created is named by a plain string and a DB2Schema, while getTable returns a
	 * Table model object.
	 */
	String getCreateTableName();

	void setCreateTableName(String value);

	DB2Schema getCreateTableSchema();

	void setCreateTableSchema(DB2Schema value);

	Table getTable();

	void setTable(Table value);

	EList<LUWColumn> getInsertColumns();

	LUWTableSpace getDataTablespace();

	void setDataTablespace(LUWTableSpace value);

	LUWTableSpace getIndexTablespace();

	void setIndexTablespace(LUWTableSpace value);

	LUWTableSpace getLongTablespace();

	void setLongTablespace(LUWTableSpace value);

	LUWImportLoadCommonFeatures getImportLoadCommanFeatures();

	void setImportLoadCommanFeatures(LUWImportLoadCommonFeatures value);
} // LUWImportCommand
