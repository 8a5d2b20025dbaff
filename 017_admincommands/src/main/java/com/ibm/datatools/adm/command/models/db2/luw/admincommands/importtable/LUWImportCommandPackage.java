package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWImportCommandPackage extends EPackage {
	String eNAME = "importtable";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable";

	String eNS_PREFIX = "LUWImportTable";

	LUWImportCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl.init();

	int LUW_IMPORT_COMMAND = 0;

	int LUW_IMPORT_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_IMPORT_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_IMPORT_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_IMPORT_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_IMPORT_COMMAND__FILE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_IMPORT_COMMAND__FILE_FORMAT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_IMPORT_COMMAND__LOB_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_IMPORT_COMMAND__XML_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_IMPORT_COMMAND__METHOD = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_IMPORT_COMMAND__XML_PARSE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_IMPORT_COMMAND__XML_VALIDATE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_IMPORT_COMMAND__ACCESS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_IMPORT_COMMAND__COMMIT_COUNT_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_IMPORT_COMMAND__COMMIT_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_IMPORT_COMMAND__SKIP_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_IMPORT_COMMAND__ROW_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_IMPORT_COMMAND__WARNING_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_IMPORT_COMMAND__NO_TIMEOUT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_IMPORT_COMMAND__IMPORT_MODE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_IMPORT_COMMAND__CREATE_TABLE_NAME = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 15;

	int LUW_IMPORT_COMMAND__CREATE_TABLE_SCHEMA = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 16;

	int LUW_IMPORT_COMMAND__TABLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 17;

	int LUW_IMPORT_COMMAND__INSERT_COLUMNS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 18;

	int LUW_IMPORT_COMMAND__DATA_TABLESPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 19;

	int LUW_IMPORT_COMMAND__INDEX_TABLESPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 20;

	int LUW_IMPORT_COMMAND__LONG_TABLESPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 21;

	int LUW_IMPORT_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 22;

	int LUW_IMPORT_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 23;

	int LUW_IMPORT_COMMAND_ATTRIBUTES = 1;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_IMPORT_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_IMPORT_MODIFIERS_MAP_ENTRY = 2;

	int LUW_IMPORT_MODIFIERS_MAP_ENTRY__KEY = 0 + 0;

	int LUW_IMPORT_MODIFIERS_MAP_ENTRY__VALUE = 0 + 1;

	int LUW_IMPORT_MODIFIERS_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int LUW_IMPORT_FILE_FORMAT_ENUM = 3;

	int LUW_IMPORT_ACCESS_TYPE_ENUM = 4;

	int LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM = 5;

	int LUW_IMPORT_MODE_ENUM = 6;

	int LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = 7;

	int LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT = 8;

	int LUW_IMPORT_IXF_MODIFIER_CONSTANT = 9;

	EClass getLUWImportCommand();

	EAttribute getLUWImportCommand_FileName();

	EAttribute getLUWImportCommand_FileFormat();

	EAttribute getLUWImportCommand_LobPaths();

	EAttribute getLUWImportCommand_XmlPaths();

	EReference getLUWImportCommand_Method();

	EAttribute getLUWImportCommand_XmlParse();

	EReference getLUWImportCommand_XmlValidate();

	EAttribute getLUWImportCommand_AccessType();

	EAttribute getLUWImportCommand_CommitCountType();

	EAttribute getLUWImportCommand_CommitCount();

	EAttribute getLUWImportCommand_SkipCount();

	EAttribute getLUWImportCommand_RowCount();

	EAttribute getLUWImportCommand_WarningCount();

	EAttribute getLUWImportCommand_NoTimeout();

	EAttribute getLUWImportCommand_ImportMode();

	EAttribute getLUWImportCommand_CreateTableName();

	EReference getLUWImportCommand_CreateTableSchema();

	EReference getLUWImportCommand_Table();

	EReference getLUWImportCommand_InsertColumns();

	EReference getLUWImportCommand_DataTablespace();

	EReference getLUWImportCommand_IndexTablespace();

	EReference getLUWImportCommand_LongTablespace();

	EReference getLUWImportCommand_ImportLoadCommanFeatures();

	EClass getLUWImportCommandAttributes();

	EReference getLUWImportCommandAttributes_XmlSchemaInformation();

	EClass getLUWImportModifiersMapEntry();

	EAttribute getLUWImportModifiersMapEntry_Key();

	EAttribute getLUWImportModifiersMapEntry_Value();

	EEnum getLUWImportFileFormatEnum();

	EEnum getLUWImportAccessTypeEnum();

	EEnum getLUWImportCommitCountTypeEnum();

	EEnum getLUWImportModeEnum();

	EEnum getLUWImportGenericModifierConstant();

	EEnum getLUWImportASCDELModifierConstant();

	EEnum getLUWImportIXFModifierConstant();

	LUWImportCommandFactory getLUWImportCommandFactory();

	interface Literals {
		EClass LUW_IMPORT_COMMAND = eINSTANCE.getLUWImportCommand();

		EAttribute LUW_IMPORT_COMMAND__FILE_NAME = eINSTANCE.getLUWImportCommand_FileName();

		EAttribute LUW_IMPORT_COMMAND__FILE_FORMAT = eINSTANCE.getLUWImportCommand_FileFormat();

		EAttribute LUW_IMPORT_COMMAND__LOB_PATHS = eINSTANCE.getLUWImportCommand_LobPaths();

		EAttribute LUW_IMPORT_COMMAND__XML_PATHS = eINSTANCE.getLUWImportCommand_XmlPaths();

		EReference LUW_IMPORT_COMMAND__METHOD = eINSTANCE.getLUWImportCommand_Method();

		EAttribute LUW_IMPORT_COMMAND__XML_PARSE = eINSTANCE.getLUWImportCommand_XmlParse();

		EReference LUW_IMPORT_COMMAND__XML_VALIDATE = eINSTANCE.getLUWImportCommand_XmlValidate();

		EAttribute LUW_IMPORT_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWImportCommand_AccessType();

		EAttribute LUW_IMPORT_COMMAND__COMMIT_COUNT_TYPE = eINSTANCE.getLUWImportCommand_CommitCountType();

		EAttribute LUW_IMPORT_COMMAND__COMMIT_COUNT = eINSTANCE.getLUWImportCommand_CommitCount();

		EAttribute LUW_IMPORT_COMMAND__SKIP_COUNT = eINSTANCE.getLUWImportCommand_SkipCount();

		EAttribute LUW_IMPORT_COMMAND__ROW_COUNT = eINSTANCE.getLUWImportCommand_RowCount();

		EAttribute LUW_IMPORT_COMMAND__WARNING_COUNT = eINSTANCE.getLUWImportCommand_WarningCount();

		EAttribute LUW_IMPORT_COMMAND__NO_TIMEOUT = eINSTANCE.getLUWImportCommand_NoTimeout();

		EAttribute LUW_IMPORT_COMMAND__IMPORT_MODE = eINSTANCE.getLUWImportCommand_ImportMode();

		EAttribute LUW_IMPORT_COMMAND__CREATE_TABLE_NAME = eINSTANCE.getLUWImportCommand_CreateTableName();

		EReference LUW_IMPORT_COMMAND__CREATE_TABLE_SCHEMA = eINSTANCE.getLUWImportCommand_CreateTableSchema();

		EReference LUW_IMPORT_COMMAND__TABLE = eINSTANCE.getLUWImportCommand_Table();

		EReference LUW_IMPORT_COMMAND__INSERT_COLUMNS = eINSTANCE.getLUWImportCommand_InsertColumns();

		EReference LUW_IMPORT_COMMAND__DATA_TABLESPACE = eINSTANCE.getLUWImportCommand_DataTablespace();

		EReference LUW_IMPORT_COMMAND__INDEX_TABLESPACE = eINSTANCE.getLUWImportCommand_IndexTablespace();

		EReference LUW_IMPORT_COMMAND__LONG_TABLESPACE = eINSTANCE.getLUWImportCommand_LongTablespace();

		EReference LUW_IMPORT_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = eINSTANCE.getLUWImportCommand_ImportLoadCommanFeatures();

		EClass LUW_IMPORT_COMMAND_ATTRIBUTES = eINSTANCE.getLUWImportCommandAttributes();

		EReference LUW_IMPORT_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = eINSTANCE.getLUWImportCommandAttributes_XmlSchemaInformation();

		EClass LUW_IMPORT_MODIFIERS_MAP_ENTRY = eINSTANCE.getLUWImportModifiersMapEntry();

		EAttribute LUW_IMPORT_MODIFIERS_MAP_ENTRY__KEY = eINSTANCE.getLUWImportModifiersMapEntry_Key();

		EAttribute LUW_IMPORT_MODIFIERS_MAP_ENTRY__VALUE = eINSTANCE.getLUWImportModifiersMapEntry_Value();

		EEnum LUW_IMPORT_FILE_FORMAT_ENUM = eINSTANCE.getLUWImportFileFormatEnum();

		EEnum LUW_IMPORT_ACCESS_TYPE_ENUM = eINSTANCE.getLUWImportAccessTypeEnum();

		EEnum LUW_IMPORT_COMMIT_COUNT_TYPE_ENUM = eINSTANCE.getLUWImportCommitCountTypeEnum();

		EEnum LUW_IMPORT_MODE_ENUM = eINSTANCE.getLUWImportModeEnum();

		EEnum LUW_IMPORT_GENERIC_MODIFIER_CONSTANT = eINSTANCE.getLUWImportGenericModifierConstant();

		EEnum LUW_IMPORT_ASCDEL_MODIFIER_CONSTANT = eINSTANCE.getLUWImportASCDELModifierConstant();

		EEnum LUW_IMPORT_IXF_MODIFIER_CONSTANT = eINSTANCE.getLUWImportIXFModifierConstant();
	}

} //LUWImportCommandPackage
