package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWManageStorageCommandPackage extends EPackage {
	String eNAME = "managestorage";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage";

	String eNS_PREFIX = "LUWManageStorage";

	LUWManageStorageCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl.LUWManageStorageCommandPackageImpl.init();

	int LUW_MANAGE_STORAGE_COMMAND = 0;

	int LUW_MANAGE_STORAGE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_MANAGE_STORAGE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_MANAGE_STORAGE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_MANAGE_STORAGE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_MANAGE_STORAGE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_STORAGE_PATH_DETAILS = 1;

	int LUW_STORAGE_PATH_DETAILS__PATH = 0 + 0;

	int LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER = 0 + 1;

	int LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE = 0 + 2;

	int LUW_STORAGE_PATH_DETAILS__USED_SPACE = 0 + 3;

	int LUW_STORAGE_PATH_DETAILS__FREE_SPACE = 0 + 4;

	int LUW_STORAGE_PATH_DETAILS_FEATURE_COUNT = 0 + 5;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES = 2;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	EClass getLUWManageStorageCommand();

	EReference getLUWManageStorageCommand_NewStoragePaths();

	EReference getLUWManageStorageCommand_CurrentStoragePaths();

	EClass getLUWStoragePathDetails();

	EAttribute getLUWStoragePathDetails_Path();

	EAttribute getLUWStoragePathDetails_PartitionNumber();

	EAttribute getLUWStoragePathDetails_TotalSpace();

	EAttribute getLUWStoragePathDetails_UsedSpace();

	EAttribute getLUWStoragePathDetails_FreeSpace();

	EClass getLUWManageStorageCommandAttributes();

	EAttribute getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable();

	LUWManageStorageCommandFactory getLUWManageStorageCommandFactory();

	interface Literals {
		EClass LUW_MANAGE_STORAGE_COMMAND = eINSTANCE.getLUWManageStorageCommand();

		EReference LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS = eINSTANCE.getLUWManageStorageCommand_NewStoragePaths();

		EReference LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS = eINSTANCE.getLUWManageStorageCommand_CurrentStoragePaths();

		EClass LUW_STORAGE_PATH_DETAILS = eINSTANCE.getLUWStoragePathDetails();

		EAttribute LUW_STORAGE_PATH_DETAILS__PATH = eINSTANCE.getLUWStoragePathDetails_Path();

		EAttribute LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER = eINSTANCE.getLUWStoragePathDetails_PartitionNumber();

		EAttribute LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE = eINSTANCE.getLUWStoragePathDetails_TotalSpace();

		EAttribute LUW_STORAGE_PATH_DETAILS__USED_SPACE = eINSTANCE.getLUWStoragePathDetails_UsedSpace();

		EAttribute LUW_STORAGE_PATH_DETAILS__FREE_SPACE = eINSTANCE.getLUWStoragePathDetails_FreeSpace();

		EClass LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWManageStorageCommandAttributes();

		EAttribute LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE = eINSTANCE.getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable();
	}

} //LUWManageStorageCommandPackage
