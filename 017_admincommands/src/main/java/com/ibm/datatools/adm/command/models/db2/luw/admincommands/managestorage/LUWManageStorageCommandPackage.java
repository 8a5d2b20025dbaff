package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl.LUWManageStorageCommandPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Feature IDs are per class, and inherited features come before the class's own.
 */
public interface LUWManageStorageCommandPackage extends EPackage {
	
	String eNAME = "managestorage";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage";

	String eNS_PREFIX = "LUWManageStorage";

	/**
	 * Package init runs when this interface is first loaded; the Literals below read from it.
	 */
	LUWManageStorageCommandPackage eINSTANCE = LUWManageStorageCommandPackageImpl.init();

	/**
	 * Classifier IDs are 0 to 2 and must stay unique within this package.
	 */
	int LUW_MANAGE_STORAGE_COMMAND = 0;

	int LUW_MANAGE_STORAGE_COMMAND__ANNOTATIONS = 0;

	int LUW_MANAGE_STORAGE_COMMAND__COMMAND_OBJECTS = 1;

	int LUW_MANAGE_STORAGE_COMMAND__PARTITIONS = 3;

	/**
	 * The command's own references start at 4; lower IDs are inherited.
	 */
	int LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS = 4;

	int LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS = 5;

	/**
	 * Equals the highest feature ID plus one: IDs 0 to 5 give 6.
	 */
	int LUW_MANAGE_STORAGE_COMMAND_FEATURE_COUNT = 6;

	int LUW_STORAGE_PATH_DETAILS = 1;

	int LUW_STORAGE_PATH_DETAILS__PATH = 0;

	int LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER = 1;

	int LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE = 2;

	int LUW_STORAGE_PATH_DETAILS__USED_SPACE = 3;

	int LUW_STORAGE_PATH_DETAILS__FREE_SPACE = 4;

	/**
	 * Five features of its own, IDs 0 to 4, none inherited.
	 */
	int LUW_STORAGE_PATH_DETAILS_FEATURE_COUNT = 5;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES = 2;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__NAME = 0;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__TITLE = 1;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	/**
	 * The one attribute this class adds; IDs 0 to 3 come from the inherited attributes.
	 */
	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE = 4;

	int LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES_FEATURE_COUNT = 5;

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

	/**
	 * Each constant is fetched from eINSTANCE, so using any literal initializes the package.
	 */
	interface Literals {
		
		EClass LUW_MANAGE_STORAGE_COMMAND = LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommand();

		EReference LUW_MANAGE_STORAGE_COMMAND__NEW_STORAGE_PATHS = LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommand_NewStoragePaths();

		EReference LUW_MANAGE_STORAGE_COMMAND__CURRENT_STORAGE_PATHS = LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommand_CurrentStoragePaths();

		EClass LUW_STORAGE_PATH_DETAILS = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails();

		EAttribute LUW_STORAGE_PATH_DETAILS__PATH = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails_Path();

		EAttribute LUW_STORAGE_PATH_DETAILS__PARTITION_NUMBER = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails_PartitionNumber();

		EAttribute LUW_STORAGE_PATH_DETAILS__TOTAL_SPACE = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails_TotalSpace();

		EAttribute LUW_STORAGE_PATH_DETAILS__USED_SPACE = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails_UsedSpace();

		EAttribute LUW_STORAGE_PATH_DETAILS__FREE_SPACE = LUWManageStorageCommandPackage.eINSTANCE.getLUWStoragePathDetails_FreeSpace();

		EClass LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES = LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommandAttributes();

		EAttribute LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES__MEMORY_INFORMATION_FROM_DATABASE_AVAILABLE = LUWManageStorageCommandPackage.eINSTANCE.getLUWManageStorageCommandAttributes_MemoryInformationFromDatabaseAvailable();

	}

}
