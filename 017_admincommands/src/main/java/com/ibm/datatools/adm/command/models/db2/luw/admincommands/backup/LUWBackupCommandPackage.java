package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWBackupCommandPackage extends EPackage {
	String eNAME = "backup";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup";

	String eNS_PREFIX = "LUWBackup";

	LUWBackupCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl.init();

	int LUW_BACKUP_COMMAND = 0;

	int LUW_BACKUP_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_BACKUP_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_BACKUP_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_BACKUP_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_BACKUP_COMMAND__MEDIA = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_BACKUP_COMMAND__BACKUP_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_BACKUP_COMMAND__INCLUDE_LOGS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_BACKUP_COMMAND__PRIORITY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_BACKUP_COMMAND__COMPRESS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_BACKUP_COMMAND__QUIESCE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_BACKUP_COMMAND__THROTTLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_BACKUP_COMMAND__FULL_DATABASE_BACKUP = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_BACKUP_COMMAND__TABLE_SPACES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_BACKUP_COMMAND__PARALLELISM = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_BACKUP_COMMAND__BUFFER = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_BACKUP_COMMAND__BUFFER_SIZE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_BACKUP_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_BACKUP_MEDIA = 1;

	int LUW_BACKUP_MEDIA__MEDIA_TYPE = 0 + 0;

	int LUW_BACKUP_MEDIA__SESSIONS = 0 + 1;

	int LUW_BACKUP_MEDIA__OPTIONS = 0 + 2;

	int LUW_BACKUP_MEDIA__LIBRARY = 0 + 3;

	int LUW_BACKUP_MEDIA__BACKUP_LOCATIONS = 0 + 4;

	int LUW_BACKUP_MEDIA_FEATURE_COUNT = 0 + 5;

	int LUW_BACKUP_COMMAND_ATTRIBUTES = 2;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__USER_NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__PASSWORD = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_STATE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__AUTOMATIC_BACKUP_ENABLED = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__TRACK_MODIFIED_PAGES_ENABLED = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_BACKUP_COMMAND_ATTRIBUTES__FULL_BACKUP_EXISTS = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_BACKUP_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_BACKUP_LOCATION = 3;

	int LUW_BACKUP_LOCATION__BACKUP_LOCATION = 0 + 0;

	int LUW_BACKUP_LOCATION__LOCATION_VALID = 0 + 1;

	int LUW_BACKUP_LOCATION_FEATURE_COUNT = 0 + 2;

	int LUW_BACKUP_TYPE = 4;

	int LUW_BACKUP_DATABASE_AVAILABILITY_TYPE = 5;

	int LUW_BACKUP_MEDIA_TYPE = 6;

	EClass getLUWBackupCommand();

	EReference getLUWBackupCommand_Media();

	EAttribute getLUWBackupCommand_BackupType();

	EAttribute getLUWBackupCommand_IncludeLogs();

	EAttribute getLUWBackupCommand_Priority();

	EAttribute getLUWBackupCommand_DatabaseAvailabilityType();

	EAttribute getLUWBackupCommand_Compress();

	EAttribute getLUWBackupCommand_Quiesce();

	EAttribute getLUWBackupCommand_Throttle();

	EAttribute getLUWBackupCommand_FullDatabaseBackup();

	EReference getLUWBackupCommand_TableSpaces();

	EAttribute getLUWBackupCommand_Parallelism();

	EAttribute getLUWBackupCommand_Buffer();

	EAttribute getLUWBackupCommand_BufferSize();

	EClass getLUWBackupMedia();

	EAttribute getLUWBackupMedia_MediaType();

	EAttribute getLUWBackupMedia_Sessions();

	EAttribute getLUWBackupMedia_Options();

	EAttribute getLUWBackupMedia_Library();

	EReference getLUWBackupMedia_BackupLocations();

	EClass getLUWBackupCommandAttributes();

	EAttribute getLUWBackupCommandAttributes_UserName();

	EAttribute getLUWBackupCommandAttributes_Password();

	EAttribute getLUWBackupCommandAttributes_DatabaseState();

	EAttribute getLUWBackupCommandAttributes_AutomaticBackupEnabled();

	EAttribute getLUWBackupCommandAttributes_LastBackupTime();

	EAttribute getLUWBackupCommandAttributes_DatabaseLoggingType();

	EAttribute getLUWBackupCommandAttributes_TrackModifiedPagesEnabled();

	EAttribute getLUWBackupCommandAttributes_FullBackupExists();

	EClass getLUWBackupLocation();

	EAttribute getLUWBackupLocation_BackupLocation();

	EAttribute getLUWBackupLocation_LocationValid();

	EEnum getLUWBackupType();

	EEnum getLUWBackupDatabaseAvailabilityType();

	EEnum getLUWBackupMediaType();

	LUWBackupCommandFactory getLUWBackupCommandFactory();

	interface Literals {
		EClass LUW_BACKUP_COMMAND = eINSTANCE.getLUWBackupCommand();

		EReference LUW_BACKUP_COMMAND__MEDIA = eINSTANCE.getLUWBackupCommand_Media();

		EAttribute LUW_BACKUP_COMMAND__BACKUP_TYPE = eINSTANCE.getLUWBackupCommand_BackupType();

		EAttribute LUW_BACKUP_COMMAND__INCLUDE_LOGS = eINSTANCE.getLUWBackupCommand_IncludeLogs();

		EAttribute LUW_BACKUP_COMMAND__PRIORITY = eINSTANCE.getLUWBackupCommand_Priority();

		EAttribute LUW_BACKUP_COMMAND__DATABASE_AVAILABILITY_TYPE = eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType();

		EAttribute LUW_BACKUP_COMMAND__COMPRESS = eINSTANCE.getLUWBackupCommand_Compress();

		EAttribute LUW_BACKUP_COMMAND__QUIESCE = eINSTANCE.getLUWBackupCommand_Quiesce();

		EAttribute LUW_BACKUP_COMMAND__THROTTLE = eINSTANCE.getLUWBackupCommand_Throttle();

		EAttribute LUW_BACKUP_COMMAND__FULL_DATABASE_BACKUP = eINSTANCE.getLUWBackupCommand_FullDatabaseBackup();

		EReference LUW_BACKUP_COMMAND__TABLE_SPACES = eINSTANCE.getLUWBackupCommand_TableSpaces();

		EAttribute LUW_BACKUP_COMMAND__PARALLELISM = eINSTANCE.getLUWBackupCommand_Parallelism();

		EAttribute LUW_BACKUP_COMMAND__BUFFER = eINSTANCE.getLUWBackupCommand_Buffer();

		EAttribute LUW_BACKUP_COMMAND__BUFFER_SIZE = eINSTANCE.getLUWBackupCommand_BufferSize();

		EClass LUW_BACKUP_MEDIA = eINSTANCE.getLUWBackupMedia();

		EAttribute LUW_BACKUP_MEDIA__MEDIA_TYPE = eINSTANCE.getLUWBackupMedia_MediaType();

		EAttribute LUW_BACKUP_MEDIA__SESSIONS = eINSTANCE.getLUWBackupMedia_Sessions();

		EAttribute LUW_BACKUP_MEDIA__OPTIONS = eINSTANCE.getLUWBackupMedia_Options();

		EAttribute LUW_BACKUP_MEDIA__LIBRARY = eINSTANCE.getLUWBackupMedia_Library();

		EReference LUW_BACKUP_MEDIA__BACKUP_LOCATIONS = eINSTANCE.getLUWBackupMedia_BackupLocations();

		EClass LUW_BACKUP_COMMAND_ATTRIBUTES = eINSTANCE.getLUWBackupCommandAttributes();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__USER_NAME = eINSTANCE.getLUWBackupCommandAttributes_UserName();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__PASSWORD = eINSTANCE.getLUWBackupCommandAttributes_Password();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_STATE = eINSTANCE.getLUWBackupCommandAttributes_DatabaseState();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__AUTOMATIC_BACKUP_ENABLED = eINSTANCE.getLUWBackupCommandAttributes_AutomaticBackupEnabled();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__LAST_BACKUP_TIME = eINSTANCE.getLUWBackupCommandAttributes_LastBackupTime();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWBackupCommandAttributes_DatabaseLoggingType();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__TRACK_MODIFIED_PAGES_ENABLED = eINSTANCE.getLUWBackupCommandAttributes_TrackModifiedPagesEnabled();

		EAttribute LUW_BACKUP_COMMAND_ATTRIBUTES__FULL_BACKUP_EXISTS = eINSTANCE.getLUWBackupCommandAttributes_FullBackupExists();

		EClass LUW_BACKUP_LOCATION = eINSTANCE.getLUWBackupLocation();

		EAttribute LUW_BACKUP_LOCATION__BACKUP_LOCATION = eINSTANCE.getLUWBackupLocation_BackupLocation();

		EAttribute LUW_BACKUP_LOCATION__LOCATION_VALID = eINSTANCE.getLUWBackupLocation_LocationValid();

		EEnum LUW_BACKUP_TYPE = eINSTANCE.getLUWBackupType();

		EEnum LUW_BACKUP_DATABASE_AVAILABILITY_TYPE = eINSTANCE.getLUWBackupDatabaseAvailabilityType();

		EEnum LUW_BACKUP_MEDIA_TYPE = eINSTANCE.getLUWBackupMediaType();
	}

} //LUWBackupCommandPackage
