package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Ecore package for the restore command model. Every int constant here is an index into an Ecore
 * list, so the values must stay in step with the model. Inserting or reordering a feature shifts
 * every later ID and every subtype offset built on them.
 */
public interface LUWRestoreCommandPackage extends EPackage {
	String eNAME = "restore"; //$NON-NLS-1$

	/**
	 * Namespace URI under which this package is registered and which stored model documents refer
	 * to. Changing it leaves already serialized models unable to resolve their types.
	 */
	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore"; //$NON-NLS-1$

	/**
	 * Prefix used for this namespace when models are written as XML.
	 */
	String eNS_PREFIX = "LUWRestore"; //$NON-NLS-1$

	/**
	 * Created through the implementation's init() when this interface is first initialized. The
	 * int constants below are compile-time constants that get inlined, so reading them alone does
	 * not create the package; touching eINSTANCE or Literals does.
	 */
	LUWRestoreCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl.LUWRestoreCommandPackageImpl.init();

	/**
	 * Classifier IDs 0 to 8 give each class and enum its index in this package's classifier list.
	 * The classes take 0 to 5 and the enums follow.
	 */
	int LUW_RESTORE_COMMAND = 0;

	/**
	 * IDs 0 to 3 have no accessor in this package, so they belong to an inherited type. The
	 * features declared here start at 4, and the numbering must follow that inherited order.
	 */
	int LUW_RESTORE_COMMAND__ANNOTATIONS = 0;

	int LUW_RESTORE_COMMAND__COMMAND_OBJECTS = 1;

	int LUW_RESTORE_COMMAND__EXECUTION_RUNNER = 2;

	int LUW_RESTORE_COMMAND__PARTITIONS = 3;

	int LUW_RESTORE_COMMAND__OBJECT_TYPE = 4;

	int LUW_RESTORE_COMMAND__DATABASE = 5;

	int LUW_RESTORE_COMMAND__TABLE_SPACES = 6;

	int LUW_RESTORE_COMMAND__BACKUP_IMAGES = 7;

	int LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD = 8;

	int LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE = 9;

	int LUW_RESTORE_COMMAND__LOG_TARGET = 10;

	int LUW_RESTORE_COMMAND__NEW_LOG_PATH = 11;

	int LUW_RESTORE_COMMAND__RESTORE_ONLINE = 12;

	int LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = 13;

	int LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = 14;

	int LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE = 15;

	int LUW_RESTORE_COMMAND__TARGET_DATABASE = 16;

	int LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE = 17;

	int LUW_RESTORE_COMMAND__SOURCE_DATABASE = 18;

	int LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES = 19;

	int LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS = 20;

	int LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE = 21;

	/**
	 * Count includes the inherited features; a subtype starts its own IDs at this value.
	 */
	int LUW_RESTORE_COMMAND_FEATURE_COUNT = 22;

	int LUW_RESTORE_COMMAND_ATTRIBUTES = 1;

	/**
	 * As with the command, IDs 0 to 3 come from an inherited type, and only 4 onward have getters
	 * below.
	 */
	int LUW_RESTORE_COMMAND_ATTRIBUTES__NAME = 0;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__TITLE = 1;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__DESCRIPTION = 2;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = 3;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = 4;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGES = 5;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__MANUALLY_SPECIFIED_BACKUP_IMAGE = 6;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = 7;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGE_SELECTION_TYPE = 8;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__CATALOG_PARTITION_NUMBER = 9;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__TARGET_CONNECTION_PROFILE = 10;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__OVERWRITE_REMOTE_BACKUP_IMAGES = 11;

	int LUW_RESTORE_COMMAND_ATTRIBUTES__CREATE_DB_ON_PATH = 12;

	int LUW_RESTORE_COMMAND_ATTRIBUTES_FEATURE_COUNT = 13;

	int LUW_BACKUP_IMAGE = 2;

	/**
	 * Backup image has no inherited features, so its own IDs start at 0.
	 */
	int LUW_BACKUP_IMAGE__TIME_STAMP = 0;

	int LUW_BACKUP_IMAGE__MEDIA = 1;

	int LUW_BACKUP_IMAGE__ENTIRE_DATABASE_BACKUP = 2;

	int LUW_BACKUP_IMAGE__NUMBER_OF_TABLE_SPACES = 3;

	int LUW_BACKUP_IMAGE__TABLE_SPACE_NAMES = 4;

	int LUW_BACKUP_IMAGE__BACKUP_TYPE = 5;

	int LUW_BACKUP_IMAGE__DATABASE_AVAILABILITY_TYPE = 6;

	int LUW_BACKUP_IMAGE__PARTITION_NUMBER = 7;

	int LUW_BACKUP_IMAGE__CREATED_BY_MERGE_BACKUP = 8;

	int LUW_BACKUP_IMAGE_FEATURE_COUNT = 9;

	int LUW_RESTORE_TARGET_DATABASE = 3;

	/**
	 * Annotations and name come from the Ecore element types the interface extends, which is why
	 * the directory sits at 2.
	 */
	int LUW_RESTORE_TARGET_DATABASE__EANNOTATIONS = 0;

	int LUW_RESTORE_TARGET_DATABASE__NAME = 1;

	int LUW_RESTORE_TARGET_DATABASE__DATABASE_DIRECTORY = 2;

	int LUW_RESTORE_TARGET_DATABASE_FEATURE_COUNT = 3;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY = 4;

	/**
	 * Only two features: the key is an attribute and the value is a reference, as the getters
	 * below show.
	 */
	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__KEY = 0;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__VALUE = 1;

	int LUW_REDIRECTED_TABLESPACES_MAP_ENTRY_FEATURE_COUNT = 2;

	int LUW_RESTORE105_FP5_COMMAND = 5;

	/**
	 * This command extends the base restore command, so its inherited features reuse the base IDs
	 * unchanged. Defining them as aliases keeps both sides equal if the base numbering moves.
	 */
	int LUW_RESTORE105_FP5_COMMAND__ANNOTATIONS = LUW_RESTORE_COMMAND__ANNOTATIONS;

	int LUW_RESTORE105_FP5_COMMAND__COMMAND_OBJECTS = LUW_RESTORE_COMMAND__COMMAND_OBJECTS;

	int LUW_RESTORE105_FP5_COMMAND__EXECUTION_RUNNER = LUW_RESTORE_COMMAND__EXECUTION_RUNNER;

	int LUW_RESTORE105_FP5_COMMAND__PARTITIONS = LUW_RESTORE_COMMAND__PARTITIONS;

	int LUW_RESTORE105_FP5_COMMAND__OBJECT_TYPE = LUW_RESTORE_COMMAND__OBJECT_TYPE;

	int LUW_RESTORE105_FP5_COMMAND__DATABASE = LUW_RESTORE_COMMAND__DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__TABLE_SPACES = LUW_RESTORE_COMMAND__TABLE_SPACES;

	int LUW_RESTORE105_FP5_COMMAND__BACKUP_IMAGES = LUW_RESTORE_COMMAND__BACKUP_IMAGES;

	int LUW_RESTORE105_FP5_COMMAND__WITHOUT_ROLLING_FORWARD = LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD;

	int LUW_RESTORE105_FP5_COMMAND__REPLACE_HISTORY_FILE = LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE;

	int LUW_RESTORE105_FP5_COMMAND__LOG_TARGET = LUW_RESTORE_COMMAND__LOG_TARGET;

	int LUW_RESTORE105_FP5_COMMAND__NEW_LOG_PATH = LUW_RESTORE_COMMAND__NEW_LOG_PATH;

	int LUW_RESTORE105_FP5_COMMAND__RESTORE_ONLINE = LUW_RESTORE_COMMAND__RESTORE_ONLINE;

	int LUW_RESTORE105_FP5_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION;

	int LUW_RESTORE105_FP5_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION;

	int LUW_RESTORE105_FP5_COMMAND__RESTORE_TARGET_DATABASE = LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__TARGET_DATABASE = LUW_RESTORE_COMMAND__TARGET_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__USE_SOURCE_DATABASE = LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__SOURCE_DATABASE = LUW_RESTORE_COMMAND__SOURCE_DATABASE;

	int LUW_RESTORE105_FP5_COMMAND__REDIRECTED_TABLESPACES = LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES;

	int LUW_RESTORE105_FP5_COMMAND__SHOW_ROLLFORWARD_OPTIONS = LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS;

	int LUW_RESTORE105_FP5_COMMAND__DEACTIVATE_BEFORE_RESTORE = LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE;

	/**
	 * Added features are appended after the base count. With 22 base features, encryption options
	 * get 22 and ENCRYPTED gets 25. The total count is then 26.
	 */
	int LUW_RESTORE105_FP5_COMMAND__DB2_ENCRYPT_OPTIONS = LUW_RESTORE_COMMAND_FEATURE_COUNT + 0;

	int LUW_RESTORE105_FP5_COMMAND__ENCRLIB = LUW_RESTORE_COMMAND_FEATURE_COUNT + 1;

	int LUW_RESTORE105_FP5_COMMAND__NEW_DB_ENCRYPT_OPTIONS = LUW_RESTORE_COMMAND_FEATURE_COUNT + 2;

	int LUW_RESTORE105_FP5_COMMAND__ENCRYPTED = LUW_RESTORE_COMMAND_FEATURE_COUNT + 3;

	int LUW_RESTORE105_FP5_COMMAND_FEATURE_COUNT = LUW_RESTORE_COMMAND_FEATURE_COUNT + 4;

	/**
	 * Enums come after the six classes, taking classifier IDs 6 to 8.
	 */
	int LUW_BACKUP_IMAGE_SELECTION_TYPE = 6;

	int LUW_RESTORE_OBJECT_TYPE_ENUM = 7;

	int LUW_RESTORE_ENCRYPTED_ENUM = 8;

	/**
	 * Metaobject accessors. Call them through eINSTANCE so the package is initialized first;
	 * features 0 to 3 of the command classes have no getter here.
	 */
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

	/**
	 * Only the four features this command adds have accessors here; the inherited ones are reached
	 * through the base command's accessors.
	 */
	EReference getLUWRestore105FP5Command_Db2EncryptOptions();

	EAttribute getLUWRestore105FP5Command_Encrlib();

	EReference getLUWRestore105FP5Command_NewDBEncryptOptions();

	EAttribute getLUWRestore105FP5Command_Encrypted();

	EEnum getLUWBackupImageSelectionType();

	EEnum getLUWRestoreObjectTypeEnum();

	EEnum getLUWRestoreEncryptedEnum();

	LUWRestoreCommandFactory getLUWRestoreCommandFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first initialized, so its first use
	 * also creates the package. Command-class features with IDs below 4 are not listed, since no
	 * getter for them is declared here.
	 */
	public interface Literals {
		EClass LUW_RESTORE_COMMAND = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand();

		EAttribute LUW_RESTORE_COMMAND__OBJECT_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ObjectType();

		EReference LUW_RESTORE_COMMAND__DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_Database();

		EReference LUW_RESTORE_COMMAND__TABLE_SPACES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TableSpaces();

		EReference LUW_RESTORE_COMMAND__BACKUP_IMAGES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_BackupImages();

		EAttribute LUW_RESTORE_COMMAND__WITHOUT_ROLLING_FORWARD = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_WithoutRollingForward();

		EAttribute LUW_RESTORE_COMMAND__REPLACE_HISTORY_FILE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ReplaceHistoryFile();

		EAttribute LUW_RESTORE_COMMAND__LOG_TARGET = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_LogTarget();

		EAttribute LUW_RESTORE_COMMAND__NEW_LOG_PATH = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_NewLogPath();

		EAttribute LUW_RESTORE_COMMAND__RESTORE_ONLINE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreOnline();

		EAttribute LUW_RESTORE_COMMAND__USE_REMOTE_BACKUP_IMAGE_LOCATION = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseRemoteBackupImageLocation();

		EAttribute LUW_RESTORE_COMMAND__REMOTE_BACKUP_IMAGE_LOCATION = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RemoteBackupImageLocation();

		EAttribute LUW_RESTORE_COMMAND__RESTORE_TARGET_DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RestoreTargetDatabase();

		EReference LUW_RESTORE_COMMAND__TARGET_DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_TargetDatabase();

		EAttribute LUW_RESTORE_COMMAND__USE_SOURCE_DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_UseSourceDatabase();

		EAttribute LUW_RESTORE_COMMAND__SOURCE_DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_SourceDatabase();

		EReference LUW_RESTORE_COMMAND__REDIRECTED_TABLESPACES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_RedirectedTablespaces();

		EAttribute LUW_RESTORE_COMMAND__SHOW_ROLLFORWARD_OPTIONS = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_ShowRollforwardOptions();

		EAttribute LUW_RESTORE_COMMAND__DEACTIVATE_BEFORE_RESTORE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommand_DeactivateBeforeRestore();

		EClass LUW_RESTORE_COMMAND_ATTRIBUTES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_LastBackupTime();

		EReference LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImages();

		EReference LUW_RESTORE_COMMAND_ATTRIBUTES__MANUALLY_SPECIFIED_BACKUP_IMAGE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_ManuallySpecifiedBackupImage();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_DatabaseLoggingType();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__BACKUP_IMAGE_SELECTION_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_BackupImageSelectionType();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__CATALOG_PARTITION_NUMBER = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_CatalogPartitionNumber();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__TARGET_CONNECTION_PROFILE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_TargetConnectionProfile();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__OVERWRITE_REMOTE_BACKUP_IMAGES = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_OverwriteRemoteBackupImages();

		EAttribute LUW_RESTORE_COMMAND_ATTRIBUTES__CREATE_DB_ON_PATH = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreCommandAttributes_CreateDbOnPath();

		EClass LUW_BACKUP_IMAGE = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage();

		EAttribute LUW_BACKUP_IMAGE__TIME_STAMP = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_TimeStamp();

		EReference LUW_BACKUP_IMAGE__MEDIA = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_Media();

		EAttribute LUW_BACKUP_IMAGE__ENTIRE_DATABASE_BACKUP = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_EntireDatabaseBackup();

		EAttribute LUW_BACKUP_IMAGE__NUMBER_OF_TABLE_SPACES = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_NumberOfTableSpaces();

		EAttribute LUW_BACKUP_IMAGE__TABLE_SPACE_NAMES = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_TableSpaceNames();

		EAttribute LUW_BACKUP_IMAGE__BACKUP_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_BackupType();

		EAttribute LUW_BACKUP_IMAGE__DATABASE_AVAILABILITY_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_DatabaseAvailabilityType();

		EAttribute LUW_BACKUP_IMAGE__PARTITION_NUMBER = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_PartitionNumber();

		EAttribute LUW_BACKUP_IMAGE__CREATED_BY_MERGE_BACKUP = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImage_CreatedByMergeBackup();

		EClass LUW_RESTORE_TARGET_DATABASE = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase();

		EAttribute LUW_RESTORE_TARGET_DATABASE__DATABASE_DIRECTORY = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreTargetDatabase_DatabaseDirectory();

		EClass LUW_REDIRECTED_TABLESPACES_MAP_ENTRY = LUWRestoreCommandPackage.eINSTANCE.getLUWRedirectedTablespacesMapEntry();

		EAttribute LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__KEY = LUWRestoreCommandPackage.eINSTANCE.getLUWRedirectedTablespacesMapEntry_Key();

		EReference LUW_REDIRECTED_TABLESPACES_MAP_ENTRY__VALUE = LUWRestoreCommandPackage.eINSTANCE.getLUWRedirectedTablespacesMapEntry_Value();

		EClass LUW_RESTORE105_FP5_COMMAND = LUWRestoreCommandPackage.eINSTANCE.getLUWRestore105FP5Command();

		EReference LUW_RESTORE105_FP5_COMMAND__DB2_ENCRYPT_OPTIONS = LUWRestoreCommandPackage.eINSTANCE.getLUWRestore105FP5Command_Db2EncryptOptions();

		EAttribute LUW_RESTORE105_FP5_COMMAND__ENCRLIB = LUWRestoreCommandPackage.eINSTANCE.getLUWRestore105FP5Command_Encrlib();

		EReference LUW_RESTORE105_FP5_COMMAND__NEW_DB_ENCRYPT_OPTIONS = LUWRestoreCommandPackage.eINSTANCE.getLUWRestore105FP5Command_NewDBEncryptOptions();

		EAttribute LUW_RESTORE105_FP5_COMMAND__ENCRYPTED = LUWRestoreCommandPackage.eINSTANCE.getLUWRestore105FP5Command_Encrypted();

		EEnum LUW_BACKUP_IMAGE_SELECTION_TYPE = LUWRestoreCommandPackage.eINSTANCE.getLUWBackupImageSelectionType();

		EEnum LUW_RESTORE_OBJECT_TYPE_ENUM = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreObjectTypeEnum();

		EEnum LUW_RESTORE_ENCRYPTED_ENUM = LUWRestoreCommandPackage.eINSTANCE.getLUWRestoreEncryptedEnum();

	}

}
