package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWReorgCommandPackage extends EPackage {
	String eNAME = "reorg";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg";

	String eNS_PREFIX = "LUWReorg";

	LUWReorgCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandPackageImpl.init();

	int LUW_REORG_TABLE_COMMAND = 0;

	int LUW_REORG_TABLE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_REORG_TABLE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_REORG_TABLE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_REORG_TABLE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_REORG_TABLE_COMMAND__INDEX = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_REORG_TABLE_COMMAND__METHOD_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_REORG_TABLE_COMMAND__ACCESS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_REORG_TABLE_COMMAND__ACTION_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_REORG_TABLE_COMMAND__USE_TABLE_SPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_REORG_TABLE_COMMAND__INDEX_SCAN = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_REORG_TABLE_COMMAND__LONG_LOB_DATA = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_REORG_TABLE_COMMAND__TRUNCATE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_REORG_TABLE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_REORG_COMMAND_ATTRIBUTES = 1;

	int LUW_REORG_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_REORG_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_REORG_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_REORG_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_REORG_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_REORG_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES = 2;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__MDC_TABLES = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__TABLE_PARTITIONS = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_REORG_TABLE_COMMAND_ATTRIBUTES_FEATURE_COUNT = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_REORG_INDEX_COMMAND = 3;

	int LUW_REORG_INDEX_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_REORG_INDEX_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_REORG_INDEX_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_REORG_INDEX_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_REORG_INDEX_COMMAND__ACCESS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_REORG_INDEX_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES = 4;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__MDC_TABLES = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES__TABLE_PARTITIONS = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS;

	int LUW_REORG_INDEX_COMMAND_ATTRIBUTES_FEATURE_COUNT = LUWReorgCommandPackage.LUW_REORG_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_REORG_METHOD_TYPE = 5;

	int LUW_REORG_ACCESS_TYPE = 6;

	int LUW_REORG_TABLE_ACTION_TYPE = 7;

	int LUW_REORG_DICTIONARY_ACTION_TYPE = 8;

	EClass getLUWReorgTableCommand();

	EReference getLUWReorgTableCommand_Index();

	EAttribute getLUWReorgTableCommand_MethodType();

	EAttribute getLUWReorgTableCommand_AccessType();

	EAttribute getLUWReorgTableCommand_ActionType();

	EReference getLUWReorgTableCommand_UseTableSpace();

	EAttribute getLUWReorgTableCommand_IndexScan();

	EAttribute getLUWReorgTableCommand_LongLobData();

	EReference getLUWReorgTableCommand_UseLongTableSpace();

	EAttribute getLUWReorgTableCommand_DictionaryActionType();

	EAttribute getLUWReorgTableCommand_Truncate();

	EClass getLUWReorgCommandAttributes();

	EReference getLUWReorgCommandAttributes_MdcTables();

	EReference getLUWReorgCommandAttributes_TablePartitions();

	EClass getLUWReorgTableCommandAttributes();

	EReference getLUWReorgTableCommandAttributes_SystemTempTableSpaces();

	EReference getLUWReorgTableCommandAttributes_LargeTableSpaces();

	EClass getLUWReorgIndexCommand();

	EAttribute getLUWReorgIndexCommand_AccessType();

	EClass getLUWReorgIndexCommandAttributes();

	EEnum getLUWReorgMethodType();

	EEnum getLUWReorgAccessType();

	EEnum getLUWReorgTableActionType();

	EEnum getLUWReorgDictionaryActionType();

	LUWReorgCommandFactory getLUWReorgCommandFactory();

	interface Literals {
		EClass LUW_REORG_TABLE_COMMAND = eINSTANCE.getLUWReorgTableCommand();

		EReference LUW_REORG_TABLE_COMMAND__INDEX = eINSTANCE.getLUWReorgTableCommand_Index();

		EAttribute LUW_REORG_TABLE_COMMAND__METHOD_TYPE = eINSTANCE.getLUWReorgTableCommand_MethodType();

		EAttribute LUW_REORG_TABLE_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWReorgTableCommand_AccessType();

		EAttribute LUW_REORG_TABLE_COMMAND__ACTION_TYPE = eINSTANCE.getLUWReorgTableCommand_ActionType();

		EReference LUW_REORG_TABLE_COMMAND__USE_TABLE_SPACE = eINSTANCE.getLUWReorgTableCommand_UseTableSpace();

		EAttribute LUW_REORG_TABLE_COMMAND__INDEX_SCAN = eINSTANCE.getLUWReorgTableCommand_IndexScan();

		EAttribute LUW_REORG_TABLE_COMMAND__LONG_LOB_DATA = eINSTANCE.getLUWReorgTableCommand_LongLobData();

		EReference LUW_REORG_TABLE_COMMAND__USE_LONG_TABLE_SPACE = eINSTANCE.getLUWReorgTableCommand_UseLongTableSpace();

		EAttribute LUW_REORG_TABLE_COMMAND__DICTIONARY_ACTION_TYPE = eINSTANCE.getLUWReorgTableCommand_DictionaryActionType();

		EAttribute LUW_REORG_TABLE_COMMAND__TRUNCATE = eINSTANCE.getLUWReorgTableCommand_Truncate();

		EClass LUW_REORG_COMMAND_ATTRIBUTES = eINSTANCE.getLUWReorgCommandAttributes();

		EReference LUW_REORG_COMMAND_ATTRIBUTES__MDC_TABLES = eINSTANCE.getLUWReorgCommandAttributes_MdcTables();

		EReference LUW_REORG_COMMAND_ATTRIBUTES__TABLE_PARTITIONS = eINSTANCE.getLUWReorgCommandAttributes_TablePartitions();

		EClass LUW_REORG_TABLE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWReorgTableCommandAttributes();

		EReference LUW_REORG_TABLE_COMMAND_ATTRIBUTES__SYSTEM_TEMP_TABLE_SPACES = eINSTANCE.getLUWReorgTableCommandAttributes_SystemTempTableSpaces();

		EReference LUW_REORG_TABLE_COMMAND_ATTRIBUTES__LARGE_TABLE_SPACES = eINSTANCE.getLUWReorgTableCommandAttributes_LargeTableSpaces();

		EClass LUW_REORG_INDEX_COMMAND = eINSTANCE.getLUWReorgIndexCommand();

		EAttribute LUW_REORG_INDEX_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWReorgIndexCommand_AccessType();

		EClass LUW_REORG_INDEX_COMMAND_ATTRIBUTES = eINSTANCE.getLUWReorgIndexCommandAttributes();

		EEnum LUW_REORG_METHOD_TYPE = eINSTANCE.getLUWReorgMethodType();

		EEnum LUW_REORG_ACCESS_TYPE = eINSTANCE.getLUWReorgAccessType();

		EEnum LUW_REORG_TABLE_ACTION_TYPE = eINSTANCE.getLUWReorgTableActionType();

		EEnum LUW_REORG_DICTIONARY_ACTION_TYPE = eINSTANCE.getLUWReorgDictionaryActionType();
	}

} //LUWReorgCommandPackage
