package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWExportCommandPackage extends EPackage {
	String eNAME = "exporttable";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable";

	String eNS_PREFIX = "LUWExportCommand";

	LUWExportCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl.LUWExportCommandPackageImpl.init();

	int LUW_EXPORT_COMMAND = 0;

	int LUW_EXPORT_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_EXPORT_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_EXPORT_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_EXPORT_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_EXPORT_COMMAND__FILE_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_EXPORT_COMMAND__FILE_FORMAT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_EXPORT_COMMAND__SELECT_STATEMENT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_EXPORT_COMMAND__LOB_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_EXPORT_COMMAND__LOB_FILES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_EXPORT_COMMAND__XML_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_EXPORT_COMMAND__XML_FILES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_EXPORT_COMMAND__MODIFIERS_GENERIC = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_EXPORT_COMMAND__WSF_MODIFIER = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_EXPORT_COMMAND__METHOD_N_DETAILS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_EXPORT_COMMAND__MODIFIERS_DEL = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_EXPORT_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_EXPORT_MODIFIERS_MAP_ENTRY = 1;

	int LUW_EXPORT_MODIFIERS_MAP_ENTRY__KEY = 0 + 0;

	int LUW_EXPORT_MODIFIERS_MAP_ENTRY__VALUE = 0 + 1;

	int LUW_EXPORT_MODIFIERS_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int LUW_EXPORT_METHOD_DETAILS = 2;

	int LUW_EXPORT_METHOD_DETAILS__DEL_TYPE = 0 + 0;

	int LUW_EXPORT_METHOD_DETAILS__IXF_TYPE = 0 + 1;

	int LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES = 0 + 2;

	int LUW_EXPORT_METHOD_DETAILS_FEATURE_COUNT = 0 + 3;

	int LUW_EXPORT_FILE_FORMAT_ENUM = 3;

	int LUW_EXPORT_WSF_MODIFIER_ENUM = 4;

	int LUW_EXPORT_GENERIC_MODIFIER_CONSTANT = 5;

	int LUW_EXPORT_DEL_MODIFIER_CONSTANT = 6;

	int LUW_EXPORT_DEL_MODIFIER_TIMESTAMP_FORMAT_ENUM = 7;

	int LUW_EXPORT_DEL_MODIFIER_COL_DEL_ENUM = 8;

	int LUW_EXPORT_DEL_MODIFIER_CHAR_DEL_ENUM = 9;

	int LUW_EXPORT_DEL_MODIFIER_DEC_PT_ENUM = 10;

	EClass getLUWExportCommand();

	EAttribute getLUWExportCommand_FilePath();

	EAttribute getLUWExportCommand_FileFormat();

	EAttribute getLUWExportCommand_SelectStatement();

	EAttribute getLUWExportCommand_LobPaths();

	EAttribute getLUWExportCommand_LobFiles();

	EAttribute getLUWExportCommand_XmlPaths();

	EAttribute getLUWExportCommand_XmlFiles();

	EReference getLUWExportCommand_ModifiersGeneric();

	EAttribute getLUWExportCommand_WsfModifier();

	EAttribute getLUWExportCommand_XmlSaveSchema();

	EReference getLUWExportCommand_MethodNDetails();

	EReference getLUWExportCommand_ModifiersDEL();

	EClass getLUWExportModifiersMapEntry();

	EAttribute getLUWExportModifiersMapEntry_Key();

	EAttribute getLUWExportModifiersMapEntry_Value();

	EClass getLUWExportMethodDetails();

	EAttribute getLUWExportMethodDetails_DelType();

	EAttribute getLUWExportMethodDetails_IxfType();

	EAttribute getLUWExportMethodDetails_MethodNColumnNames();

	EEnum getLUWExportFileFormatEnum();

	EEnum getLUWExportWSFModifierEnum();

	EEnum getLUWExportGenericModifierConstant();

	EEnum getLUWExportDELModifierConstant();

	EEnum getLUWExportDelModifierTimestampFormatEnum();

	EEnum getLUWExportDelModifierColDelEnum();

	EEnum getLUWExportDelModifierCharDelEnum();

	EEnum getLUWExportDelModifierDecPtEnum();

	LUWExportCommandFactory getLUWExportCommandFactory();

	interface Literals {
		EClass LUW_EXPORT_COMMAND = eINSTANCE.getLUWExportCommand();

		EAttribute LUW_EXPORT_COMMAND__FILE_PATH = eINSTANCE.getLUWExportCommand_FilePath();

		EAttribute LUW_EXPORT_COMMAND__FILE_FORMAT = eINSTANCE.getLUWExportCommand_FileFormat();

		EAttribute LUW_EXPORT_COMMAND__SELECT_STATEMENT = eINSTANCE.getLUWExportCommand_SelectStatement();

		EAttribute LUW_EXPORT_COMMAND__LOB_PATHS = eINSTANCE.getLUWExportCommand_LobPaths();

		EAttribute LUW_EXPORT_COMMAND__LOB_FILES = eINSTANCE.getLUWExportCommand_LobFiles();

		EAttribute LUW_EXPORT_COMMAND__XML_PATHS = eINSTANCE.getLUWExportCommand_XmlPaths();

		EAttribute LUW_EXPORT_COMMAND__XML_FILES = eINSTANCE.getLUWExportCommand_XmlFiles();

		EReference LUW_EXPORT_COMMAND__MODIFIERS_GENERIC = eINSTANCE.getLUWExportCommand_ModifiersGeneric();

		EAttribute LUW_EXPORT_COMMAND__WSF_MODIFIER = eINSTANCE.getLUWExportCommand_WsfModifier();

		EAttribute LUW_EXPORT_COMMAND__XML_SAVE_SCHEMA = eINSTANCE.getLUWExportCommand_XmlSaveSchema();

		EReference LUW_EXPORT_COMMAND__METHOD_N_DETAILS = eINSTANCE.getLUWExportCommand_MethodNDetails();

		EReference LUW_EXPORT_COMMAND__MODIFIERS_DEL = eINSTANCE.getLUWExportCommand_ModifiersDEL();

		EClass LUW_EXPORT_MODIFIERS_MAP_ENTRY = eINSTANCE.getLUWExportModifiersMapEntry();

		EAttribute LUW_EXPORT_MODIFIERS_MAP_ENTRY__KEY = eINSTANCE.getLUWExportModifiersMapEntry_Key();

		EAttribute LUW_EXPORT_MODIFIERS_MAP_ENTRY__VALUE = eINSTANCE.getLUWExportModifiersMapEntry_Value();

		EClass LUW_EXPORT_METHOD_DETAILS = eINSTANCE.getLUWExportMethodDetails();

		EAttribute LUW_EXPORT_METHOD_DETAILS__DEL_TYPE = eINSTANCE.getLUWExportMethodDetails_DelType();

		EAttribute LUW_EXPORT_METHOD_DETAILS__IXF_TYPE = eINSTANCE.getLUWExportMethodDetails_IxfType();

		EAttribute LUW_EXPORT_METHOD_DETAILS__METHOD_N_COLUMN_NAMES = eINSTANCE.getLUWExportMethodDetails_MethodNColumnNames();

		EEnum LUW_EXPORT_FILE_FORMAT_ENUM = eINSTANCE.getLUWExportFileFormatEnum();

		EEnum LUW_EXPORT_WSF_MODIFIER_ENUM = eINSTANCE.getLUWExportWSFModifierEnum();

		EEnum LUW_EXPORT_GENERIC_MODIFIER_CONSTANT = eINSTANCE.getLUWExportGenericModifierConstant();

		EEnum LUW_EXPORT_DEL_MODIFIER_CONSTANT = eINSTANCE.getLUWExportDELModifierConstant();

		EEnum LUW_EXPORT_DEL_MODIFIER_TIMESTAMP_FORMAT_ENUM = eINSTANCE.getLUWExportDelModifierTimestampFormatEnum();

		EEnum LUW_EXPORT_DEL_MODIFIER_COL_DEL_ENUM = eINSTANCE.getLUWExportDelModifierColDelEnum();

		EEnum LUW_EXPORT_DEL_MODIFIER_CHAR_DEL_ENUM = eINSTANCE.getLUWExportDelModifierCharDelEnum();

		EEnum LUW_EXPORT_DEL_MODIFIER_DEC_PT_ENUM = eINSTANCE.getLUWExportDelModifierDecPtEnum();
	}

} //LUWExportCommandPackage
