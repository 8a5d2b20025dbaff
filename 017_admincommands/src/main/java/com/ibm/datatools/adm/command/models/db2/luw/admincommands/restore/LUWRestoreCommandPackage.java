package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWRestoreCommandPackage extends EPackage {
	String eNAME = "restore";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore";

	String eNS_PREFIX = "LUWRestore";

	LUWRestoreCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl.LUWRestoreCommandPackageImpl.init();

	int LUW_RESTORE_COMMAND = 0;

	int LUW_RESTORE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RESTORE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RESTORE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RESTORE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_RESTORE_COMMAND__OBJECT_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_RESTORE_COMMAND__DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_RESTORE_COMMAND__TABLE_SPACES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_RESTORE_COMMAND__BACKUP_IMAGES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_RESTORE_COMMAND__LOG_TARGET = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_RESTORE_COMMAND__NEW_LOG_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_RESTORE_COMMAND__RESTORE_ONLINE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_RESTORE_COMMAND__TARGET_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_RESTORE_COMMAND__SOURCE_DATABASE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 15;

	int LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 16;

	int LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 17;

	int LUW_RESTORE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 18;

	int LUW_RESTORE_COMMAND_ATTRIBUTES = 1;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__MANUALLY_SPECIFIED_BACKUP_IMAGE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGE_SELECTION_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__CATALOG_PARTITION_NUMBER = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__TARGET_CONNECTION_PROFILE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__OVERWRITE_REMOTE_BACKUP_IMAGES = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__CREATE_DB_ON_PATH = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_RESTORE_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 9;

	int LUW_BACKUP_IMAGE = 2;

	int LUW_BACKUP_IMAGE__TIME_STAMP = 0 + 0;

	int LUW_BACKUP_IMAGE__MEDIA = 0 + 1;

	int LUW_BACKUP_IMAGE__ENTIRE_DATABASE_BACKUP = 0 + 2;

	int LUW_BACKUP_IMAGE__NUMBER_OF_TABLE_SPACES = 0 + 3;

	int LUW_BACKUP_IMAGE__TABLE_SPACE_NAMES = 0 + 4;

	int LUW_BACKUP_IMAGE__BACKUP_TYPE = 0 + 5;

	int LUW_BACKUP_IMAGE__DATABASE_AVAILABILITY_TYPE = 0 + 6;

	int LUW_BACKUP_IMAGE__PARTITION_NUMBER = 0 + 7;

	int LUW_BACKUP_IMAGE__CREATED_BY_MERGE_BACKUP = 0 + 8;

	int LUW_BACKUP_IMAGE_FEATURE_COUNT = 0 + 9;

	int LUW_RESTORE_TARGET_DATABASE = 3;

	int LUW_RESTORE_TARGET_DATABASE__DATABASE_DIRECTORY = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 0;

	int LUW_RESTORE_TARGET_DATABASE_FEATURE_COUNT = EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT + 1;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY = 4;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__KEY = 0 + 0;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__VALUE = 0 + 1;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int LUW_RESTORE105_FP5_COMMAND = 5;

	int LUW_RESTORE105_FP5_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_RESTORE105_FP5_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_RESTORE105_FP5_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_RESTORE105_FP5_COMMAND__PARTITIONS = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__PARTITIONS;

	int LUW_RESTORE105_FP5_COMMAND__OBJECT_TYPE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__OBJECT_TYPE;

	int LUW_RESTORE105_FP5_COMMAND__DATABASE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__TABLE_SPACES = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__TABLE_SPACES;

	int LUW_RESTORE105_FP5_COMMAND__BACKUP_IMAGES = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__BACKUP_IMAGES;

	int LUW_RESTORE105_FP5_COMMAND__WITHOUT_ROLLING_FORWARD = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD;

	int LUW_RESTORE105_FP5_COMMAND__REPLACE_HISTORY_FILE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE;

	int LUW_RESTORE105_FP5_COMMAND__LOG_TARGET = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__LOG_TARGET;

	int LUW_RESTORE105_FP5_COMMAND__NEW_LOG_PATH = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__NEW_LOG_PATH;

	int LUW_RESTORE105_FP5_COMMAND__RESTORE_ONLINE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__RESTORE_ONLINE;

	int LUW_RESTORE105_FP5_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION;

	int LUW_RESTORE105_FP5_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION;

	int LUW_RESTORE105_FP5_COMMAND__RESTORE_TARGET_DATABASE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__TARGET_DATABASE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__TARGET_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__USE_SOURCE_DATABASE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__SOURCE_DATABASE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__SOURCE_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__REDIRECTED_TABLESPACES = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES;

	int LUW_RESTORE105_FP5_COMMAND__SHOW_ROLLFORWARD_OPTIONS = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS;

	int LUW_RESTORE105_FP5_COMMAND__DEACTIVATE_BEFORE_RESTORE = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE;

	int LUW_RESTORE105_FP5_COMMAND__DB2_ENCRYPT_OPTIONS = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND_FEATURE_COUNT + 0;

	int LUW_RESTORE105_FP5_COMMAND__ENCRLIB = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND_FEATURE_COUNT + 1;

	int LUW_RESTORE105_FP5_COMMAND__NEW_DB_ENCRYPT_OPTIONS = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND_FEATURE_COUNT + 2;

	int LUW_RESTORE105_FP5_COMMAND__ENCRYPTED = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND_FEATURE_COUNT + 3;

	int LUW_RESTORE105_FP5_COMMAND_FEATURE_COUNT = LUWRestoreCommandPackage.LUW_RESTORE_COMMAND_FEATURE_COUNT + 4;

	int LUW_BACKUP_IMAGE_SELECTION_TYPE = 6;

	int LUW_RESTORE_OBJECT_TYPE_ENUM = 7;

	int LUW_RESTORE_ENCRYPTED_ENUM = 8;

	EClass getLUWRestoreCommand();

	EAttribute getLUWRestoreCommand_ObjectType();

	EReference getLUWRestoreCommand_Database();

	EReference getLUWRestoreCommand_TableSpaces();

	EReference getLUWRestoreCommand_BackupImages();

	EAttribute getLUWRestoreCommand_WithoutRollingForward();

	EAttribute getLUWRestoreCommand_ReplaceHistoryFile();

	EAttribute getLUWRestoreCommand_LogTarget();

	EAttribute getLUWRestoreCommand_NewLogPath();

	EAttribute getLUWRestoreCommand_RestoreOnline();

	EAttribute getLUWRestoreCommand_UseRemoteBackupImageLocation();

	EAttribute getLUWRestoreCommand_RemoteBackupImageLocation();

	EAttribute getLUWRestoreCommand_RestoreTargetDatabase();

	EReference getLUWRestoreCommand_TargetDatabase();

	EAttribute getLUWRestoreCommand_UseSourceDatabase();

	EAttribute getLUWRestoreCommand_SourceDatabase();

	EReference getLUWRestoreCommand_RedirectedTablespaces();

	EAttribute getLUWRestoreCommand_ShowRollforwardOptions();

	EAttribute getLUWRestoreCommand_DeactivateBeforeRestore();

	EClass getLUWRestoreCommandAttributes();

	EAttribute getLUWRestoreCommandAttributes_LastBackupTime();

	EReference getLUWRestoreCommandAttributes_BackupImages();

	EReference getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage();

	EAttribute getLUWRestoreCommandAttributes_DatabaseLoggingType();

	EAttribute getLUWRestoreCommandAttributes_BackupImageSelectionType();

	EAttribute getLUWRestoreCommandAttributes_CatalogPartitionNumber();

	EAttribute getLUWRestoreCommandAttributes_TargetConnectionProfile();

	EAttribute getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages();

	EAttribute getLUWRestoreCommandAttributes_CreateDbOnPath();

	EClass getLUWBackupImage();

	EAttribute getLUWBackupImage_TimeStamp();

	EReference getLUWBackupImage_Media();

	EAttribute getLUWBackupImage_EntireDatabaseBackup();

	EAttribute getLUWBackupImage_NumberOfTableSpaces();

	EAttribute getLUWBackupImage_TableSpaceNames();

	EAttribute getLUWBackupImage_BackupType();

	EAttribute getLUWBackupImage_DatabaseAvailabilityType();

	EAttribute getLUWBackupImage_PartitionNumber();

	EAttribute getLUWBackupImage_CreatedByMergeBackup();

	EClass getLUWRestoreTargetDatabase();

	EAttribute getLUWRestoreTargetDatabase_DatabaseDirectory();

	EClass getLUWRedirectedTablespacesMapEntry();

	EAttribute getLUWRedirectedTablespacesMapEntry_Key();

	EReference getLUWRedirectedTablespacesMapEntry_Value();

	EClass getLUWRestore105FP5Command();

	EReference getLUWRestore105FP5Command_Db2EncryptOptions();

	EAttribute getLUWRestore105FP5Command_Encrlib();

	EReference getLUWRestore105FP5Command_NewDBEncryptOptions();

	EAttribute getLUWRestore105FP5Command_Encrypted();

	EEnum getLUWBackupImageSelectionType();

	EEnum getLUWRestoreObjectTypeEnum();

	EEnum getLUWRestoreEncryptedEnum();

	LUWRestoreCommandFactory getLUWRestoreCommandFactory();

	interface Literals {
		EClass LUW_RESTORE_COMMAND = eINSTANCE.getLUWRestoreCommand();

		EAttribute LUW_RESTORE_COMMAND__OBJECT_TYPE = eINSTANCE.getLUWRestoreCommand_ObjectType();

		EReference LUW_RESTORE_COMMAND__DATABASE = eINSTANCE.getLUWRestoreCommand_Database();

		EReference LUW_RESTORE_COMMAND__TABLE_SPACES = eINSTANCE.getLUWRestoreCommand_TableSpaces();

		EReference LUW_RESTORE_COMMAND__BACKUP_IMAGES = eINSTANCE.getLUWRestoreCommand_BackupImages();

		EAttribute LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD = eINSTANCE.getLUWRestoreCommand_WithoutRollingForward();

		EAttribute LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE = eINSTANCE.getLUWRestoreCommand_ReplaceHistoryFile();

		EAttribute LUW_RESTORE_COMMAND__LOG_TARGET = eINSTANCE.getLUWRestoreCommand_LogTarget();

		EAttribute LUW_RESTORE_COMMAND__NEW_LOG_PATH = eINSTANCE.getLUWRestoreCommand_NewLogPath();

		EAttribute LUW_RESTORE_COMMAND__RESTORE_ONLINE = eINSTANCE.getLUWRestoreCommand_RestoreOnline();

		EAttribute LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation();

		EAttribute LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation();

		EAttribute LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE = eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase();

		EReference LUW_RESTORE_COMMAND__TARGET_DATABASE = eINSTANCE.getLUWRestoreCommand_TargetDatabase();

		EAttribute LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE = eINSTANCE.getLUWRestoreCommand_UseSourceDatabase();

		EAttribute LUW_RESTORE_COMMAND__SOURCE_DATABASE = eINSTANCE.getLUWRestoreCommand_SourceDatabase();

		EReference LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES = eINSTANCE.getLUWRestoreCommand_RedirectedTablespaces();

		EAttribute LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS = eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions();

		EAttribute LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE = eINSTANCE.getLUWRestoreCommand_DeactivateBeforeRestore();

		EClass LUW_RESTORE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWRestoreCommandAttributes();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = eINSTANCE.getLUWRestoreCommandAttributes_LastBackupTime();

		EReference LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGES = eINSTANCE.getLUWRestoreCommandAttributes_BackupImages();

		EReference LUW_RESTORE_COMMAND_ATTRIBUTES__MANUALLY_SPECIFIED_BACKUP_IMAGE = eINSTANCE.getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWRestoreCommandAttributes_DatabaseLoggingType();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGE_SELECTION_TYPE = eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__CATALOG_PARTITION_NUMBER = eINSTANCE.getLUWRestoreCommandAttributes_CatalogPartitionNumber();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__TARGET_CONNECTION_PROFILE = eINSTANCE.getLUWRestoreCommandAttributes_TargetConnectionProfile();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__OVERWRITE_REMOTE_BACKUP_IMAGES = eINSTANCE.getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__CREATE_DB_ON_PATH = eINSTANCE.getLUWRestoreCommandAttributes_CreateDbOnPath();

		EClass LUW_BACKUP_IMAGE = eINSTANCE.getLUWBackupImage();

		EAttribute LUW_BACKUP_IMAGE__TIME_STAMP = eINSTANCE.getLUWBackupImage_TimeStamp();

		EReference LUW_BACKUP_IMAGE__MEDIA = eINSTANCE.getLUWBackupImage_Media();

		EAttribute LUW_BACKUP_IMAGE__ENTIRE_DATABASE_BACKUP = eINSTANCE.getLUWBackupImage_EntireDatabaseBackup();

		EAttribute LUW_BACKUP_IMAGE__NUMBER_OF_TABLE_SPACES = eINSTANCE.getLUWBackupImage_NumberOfTableSpaces();

		EAttribute LUW_BACKUP_IMAGE__TABLE_SPACE_NAMES = eINSTANCE.getLUWBackupImage_TableSpaceNames();

		EAttribute LUW_BACKUP_IMAGE__BACKUP_TYPE = eINSTANCE.getLUWBackupImage_BackupType();

		EAttribute LUW_BACKUP_IMAGE__DATABASE_AVAILABILITY_TYPE = eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType();

		EAttribute LUW_BACKUP_IMAGE__PARTITION_NUMBER = eINSTANCE.getLUWBackupImage_PartitionNumber();

		EAttribute LUW_BACKUP_IMAGE__CREATED_BY_MERGE_BACKUP = eINSTANCE.getLUWBackupImage_CreatedByMergeBackup();

		EClass LUW_RESTORE_TARGET_DATABASE = eINSTANCE.getLUWRestoreTargetDatabase();

		EAttribute LUW_RESTORE_TARGET_DATABASE__DATABASE_DIRECTORY = eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory();

		EClass LUW_REDIRECTED_TABLESPACES_MAP_ENTRY = eINSTANCE.getLUWRedirectedTablespacesMapEntry();

		EAttribute LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__KEY = eINSTANCE.getLUWRedirectedTablespacesMapEntry_Key();

		EReference LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__VALUE = eINSTANCE.getLUWRedirectedTablespacesMapEntry_Value();

		EClass LUW_RESTORE105_FP5_COMMAND = eINSTANCE.getLUWRestore105FP5Command();

		EReference LUW_RESTORE105_FP5_COMMAND__DB2_ENCRYPT_OPTIONS = eINSTANCE.getLUWRestore105FP5Command_Db2EncryptOptions();

		EAttribute LUW_RESTORE105_FP5_COMMAND__ENCRLIB = eINSTANCE.getLUWRestore105FP5Command_Encrlib();

		EReference LUW_RESTORE105_FP5_COMMAND__NEW_DB_ENCRYPT_OPTIONS = eINSTANCE.getLUWRestore105FP5Command_NewDBEncryptOptions();

		EAttribute LUW_RESTORE105_FP5_COMMAND__ENCRYPTED = eINSTANCE.getLUWRestore105FP5Command_Encrypted();

		EEnum LUW_BACKUP_IMAGE_SELECTION_TYPE = eINSTANCE.getLUWBackupImageSelectionType();

		EEnum LUW_RESTORE_OBJECT_TYPE_ENUM = eINSTANCE.getLUWRestoreObjectTypeEnum();

		EEnum LUW_RESTORE_ENCRYPTED_ENUM = eINSTANCE.getLUWRestoreEncryptedEnum();
	}

} //LUWRestoreCommandPackage
