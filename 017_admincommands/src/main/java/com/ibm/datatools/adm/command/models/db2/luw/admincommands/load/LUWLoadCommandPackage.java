package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWLoadCommandPackage extends EPackage {
	String eNAME = "load";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load";

	String eNS_PREFIX = "LUWLoad";

	LUWLoadCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadCommandPackageImpl.init();

	int LUW_LOAD_COMMAND = 0;

	int LUW_LOAD_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_LOAD_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_LOAD_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_LOAD_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_LOAD_COMMAND__FILE_NAMES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_LOAD_COMMAND__QUERY_STATEMENT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_LOAD_COMMAND__FILE_FORMAT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_LOAD_COMMAND__SAVE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_LOAD_COMMAND__TEMP_FILE_PATH = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_LOAD_COMMAND__LOAD_MODE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_LOAD_COMMAND__EXCEPTION_TABLE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int LUW_LOAD_COMMAND__NO_ENTRY_ON_EXCEPTION_TYPES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 7;

	int LUW_LOAD_COMMAND__STATISTICS_COLLECTION = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 8;

	int LUW_LOAD_COMMAND__RECOVERY_DETAILS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 9;

	int LUW_LOAD_COMMAND__DATA_BUFFER = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 10;

	int LUW_LOAD_COMMAND__CPU_PARALLELISM = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 11;

	int LUW_LOAD_COMMAND__DISK_PARALLELISM = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 12;

	int LUW_LOAD_COMMAND__INDEXING_MODE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 13;

	int LUW_LOAD_COMMAND__ACCESS_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 14;

	int LUW_LOAD_COMMAND__READ_ACCESS_TABLESPACE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 15;

	int LUW_LOAD_COMMAND__SET_INTEGRITY_PENDING_CASCADE_TYPE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 16;

	int LUW_LOAD_COMMAND__LOCK_WITH_FORCE = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 17;

	int LUW_LOAD_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 18;

	int LUW_LOAD_COMMAND__SHOULD_RUN_SET_INTEGRITY_STATEMENT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 19;

	int LUW_LOAD_COMMAND__PARTITION_OPTIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 20;

	int LUW_LOAD_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 21;

	int LUW_LOAD_RECOVERY_DETAILS = 1;

	int LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE = 0 + 0;

	int LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES = 0 + 1;

	int LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM = 0 + 2;

	int LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME = 0 + 3;

	int LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY = 0 + 4;

	int LUW_LOAD_RECOVERY_DETAILS_FEATURE_COUNT = 0 + 5;

	int LUW_LOAD_COMMAND_ATTRIBUTES = 2;

	int LUW_LOAD_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_LOAD_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_LOAD_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_LOAD_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_LOAD_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION = LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES__XML_SCHEMA_INFORMATION;

	int LUW_LOAD_COMMAND_ATTRIBUTES__DATABASE_IS_RECOVERABLE = LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_LOAD_COMMAND_ATTRIBUTES__TOTAL_PARTITIONS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_LOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_LOAD_METHOD_DETAILS = 3;

	int LUW_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__DEL_COLUMN_DETAILS;

	int LUW_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__ASC_COLUMN_DETAILS;

	int LUW_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS__IXF_COLUMN_DETAILS;

	int LUW_LOAD_METHOD_DETAILS__CURSOR_COLUMN_DETAILS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS_FEATURE_COUNT + 0;

	int LUW_LOAD_METHOD_DETAILS_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_DETAILS_FEATURE_COUNT + 1;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS = 4;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS__MAPPED_INSERT_COLUMNS;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 0;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 1;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 2;

	int LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS_FEATURE_COUNT = LUWGenericCommandPackage.LUW_IMPORT_LOAD_METHOD_COLUMN_DETAILS_FEATURE_COUNT + 3;

	int LUW_LOAD_PARTITION_OPTIONS = 5;

	int LUW_LOAD_PARTITION_OPTIONS__CHECK_TRUNCATION = 0 + 0;

	int LUW_LOAD_PARTITION_OPTIONS__OMIT_HEADER = 0 + 1;

	int LUW_LOAD_PARTITION_OPTIONS__CHECK_NEWLINE = 0 + 2;

	int LUW_LOAD_PARTITION_OPTIONS__TRACE = 0 + 3;

	int LUW_LOAD_PARTITION_OPTIONS__RUN_STAT_PARTITION = 0 + 4;

	int LUW_LOAD_PARTITION_OPTIONS__STATUS_INTERVAL = 0 + 5;

	int LUW_LOAD_PARTITION_OPTIONS__MAXIMUM_PARTITIONING_AGENT = 0 + 6;

	int LUW_LOAD_PARTITION_OPTIONS__PART_FILE_LOCATION = 0 + 7;

	int LUW_LOAD_PARTITION_OPTIONS__MAP_FILE_INPUT = 0 + 8;

	int LUW_LOAD_PARTITION_OPTIONS__MAP_FILE_OUTPUT = 0 + 9;

	int LUW_LOAD_PARTITION_OPTIONS__DIST_FILE = 0 + 10;

	int LUW_LOAD_PARTITION_OPTIONS__PARTITION_MODE = 0 + 11;

	int LUW_LOAD_PARTITION_OPTIONS__ISOLATE_PARTITION_ERRORS = 0 + 12;

	int LUW_LOAD_PARTITION_OPTIONS__DISTRIBUTION_PARTITIONS = 0 + 13;

	int LUW_LOAD_PARTITION_OPTIONS_FEATURE_COUNT = 0 + 14;

	int LUW_LOAD_FILE_FORMAT_ENUM = 6;

	int LUW_LOAD_GENERIC_MODIFIER_CONSTANT = 7;

	int LUW_LOAD_ASCDEL_MODIFIER_CONSTANT = 8;

	int LUW_LOAD_ASC_MODIFIER_CONSTANT = 9;

	int LUW_LOAD_MODE_ENUM = 10;

	int LUW_LOAD_NO_ENTRY_ON_EXCEPTION_TYPE_ENUM = 11;

	int LUW_LOAD_RECOVERY_TYPE_ENUM = 12;

	int LUW_LOAD_INDEXING_MODE_TYPE_ENUM = 13;

	int LUW_LOAD_ACCESS_TYPE_ENUM = 14;

	int LUW_LOAD_SET_INTEGRITY_PENDING_CASCADE_TYPE_ENUM = 15;

	int LUW_LOAD_STATISTICS_COLLECTION_TYPE_ENUM = 16;

	int LUW_LOAD_PARTITION_MODE_ENUM = 17;

	int LUW_LOAD_ISOLATE_PARTITION_ERRORS_ENUM = 18;

	EClass getLUWLoadCommand();

	EAttribute getLUWLoadCommand_FileNames();

	EAttribute getLUWLoadCommand_QueryStatement();

	EAttribute getLUWLoadCommand_FileFormat();

	EAttribute getLUWLoadCommand_SaveCount();

	EAttribute getLUWLoadCommand_TempFilePath();

	EAttribute getLUWLoadCommand_LoadMode();

	EReference getLUWLoadCommand_ExceptionTable();

	EAttribute getLUWLoadCommand_NoEntryOnExceptionTypes();

	EAttribute getLUWLoadCommand_StatisticsCollection();

	EReference getLUWLoadCommand_RecoveryDetails();

	EAttribute getLUWLoadCommand_DataBuffer();

	EAttribute getLUWLoadCommand_CpuParallelism();

	EAttribute getLUWLoadCommand_DiskParallelism();

	EAttribute getLUWLoadCommand_IndexingMode();

	EAttribute getLUWLoadCommand_AccessType();

	EReference getLUWLoadCommand_ReadAccessTablespace();

	EAttribute getLUWLoadCommand_SetIntegrityPendingCascadeType();

	EAttribute getLUWLoadCommand_LockWithForce();

	EReference getLUWLoadCommand_ImportLoadCommanFeatures();

	EAttribute getLUWLoadCommand_ShouldRunSetIntegrityStatement();

	EReference getLUWLoadCommand_PartitionOptions();

	EClass getLUWLoadRecoveryDetails();

	EAttribute getLUWLoadRecoveryDetails_RecoveryType();

	EAttribute getLUWLoadRecoveryDetails_Directories();

	EAttribute getLUWLoadRecoveryDetails_OpenSessionsForTSM();

	EAttribute getLUWLoadRecoveryDetails_LibraryName();

	EAttribute getLUWLoadRecoveryDetails_OpenSessionsForLibrary();

	EClass getLUWLoadCommandAttributes();

	EAttribute getLUWLoadCommandAttributes_DatabaseIsRecoverable();

	EAttribute getLUWLoadCommandAttributes_TotalPartitions();

	EClass getLUWLoadMethodDetails();

	EReference getLUWLoadMethodDetails_CursorColumnDetails();

	EClass getLUWLoadCursorMethodColumnDetails();

	EAttribute getLUWLoadCursorMethodColumnDetails_CursorType();

	EAttribute getLUWLoadCursorMethodColumnDetails_MethodPColumnPositions();

	EAttribute getLUWLoadCursorMethodColumnDetails_MethodNColumnNames();

	EClass getLUWLoadPartitionOptions();

	EAttribute getLUWLoadPartitionOptions_CheckTruncation();

	EAttribute getLUWLoadPartitionOptions_OmitHeader();

	EAttribute getLUWLoadPartitionOptions_CheckNewline();

	EAttribute getLUWLoadPartitionOptions_Trace();

	EAttribute getLUWLoadPartitionOptions_RunStatPartition();

	EAttribute getLUWLoadPartitionOptions_StatusInterval();

	EAttribute getLUWLoadPartitionOptions_MaximumPartitioningAgent();

	EAttribute getLUWLoadPartitionOptions_PartFileLocation();

	EAttribute getLUWLoadPartitionOptions_MapFileInput();

	EAttribute getLUWLoadPartitionOptions_MapFileOutput();

	EAttribute getLUWLoadPartitionOptions_DistFile();

	EAttribute getLUWLoadPartitionOptions_PartitionMode();

	EAttribute getLUWLoadPartitionOptions_IsolatePartitionErrors();

	EReference getLUWLoadPartitionOptions_DistributionPartitions();

	EEnum getLUWLoadFileFormatEnum();

	EEnum getLUWLoadGenericModifierConstant();

	EEnum getLUWLoadASCDELModifierConstant();

	EEnum getLUWLoadASCModifierConstant();

	EEnum getLUWLoadModeEnum();

	EEnum getLUWLoadNoEntryOnExceptionTypeEnum();

	EEnum getLUWLoadRecoveryTypeEnum();

	EEnum getLUWLoadIndexingModeTypeEnum();

	EEnum getLUWLoadAccessTypeEnum();

	EEnum getLUWLoadSetIntegrityPendingCascadeTypeEnum();

	EEnum getLUWLoadStatisticsCollectionTypeEnum();

	EEnum getLUWLoadPartitionModeEnum();

	EEnum getLUWLoadIsolatePartitionErrorsEnum();

	LUWLoadCommandFactory getLUWLoadCommandFactory();

	interface Literals {
		EClass LUW_LOAD_COMMAND = eINSTANCE.getLUWLoadCommand();

		EAttribute LUW_LOAD_COMMAND__FILE_NAMES = eINSTANCE.getLUWLoadCommand_FileNames();

		EAttribute LUW_LOAD_COMMAND__QUERY_STATEMENT = eINSTANCE.getLUWLoadCommand_QueryStatement();

		EAttribute LUW_LOAD_COMMAND__FILE_FORMAT = eINSTANCE.getLUWLoadCommand_FileFormat();

		EAttribute LUW_LOAD_COMMAND__SAVE_COUNT = eINSTANCE.getLUWLoadCommand_SaveCount();

		EAttribute LUW_LOAD_COMMAND__TEMP_FILE_PATH = eINSTANCE.getLUWLoadCommand_TempFilePath();

		EAttribute LUW_LOAD_COMMAND__LOAD_MODE = eINSTANCE.getLUWLoadCommand_LoadMode();

		EReference LUW_LOAD_COMMAND__EXCEPTION_TABLE = eINSTANCE.getLUWLoadCommand_ExceptionTable();

		EAttribute LUW_LOAD_COMMAND__NO_ENTRY_ON_EXCEPTION_TYPES = eINSTANCE.getLUWLoadCommand_NoEntryOnExceptionTypes();

		EAttribute LUW_LOAD_COMMAND__STATISTICS_COLLECTION = eINSTANCE.getLUWLoadCommand_StatisticsCollection();

		EReference LUW_LOAD_COMMAND__RECOVERY_DETAILS = eINSTANCE.getLUWLoadCommand_RecoveryDetails();

		EAttribute LUW_LOAD_COMMAND__DATA_BUFFER = eINSTANCE.getLUWLoadCommand_DataBuffer();

		EAttribute LUW_LOAD_COMMAND__CPU_PARALLELISM = eINSTANCE.getLUWLoadCommand_CpuParallelism();

		EAttribute LUW_LOAD_COMMAND__DISK_PARALLELISM = eINSTANCE.getLUWLoadCommand_DiskParallelism();

		EAttribute LUW_LOAD_COMMAND__INDEXING_MODE = eINSTANCE.getLUWLoadCommand_IndexingMode();

		EAttribute LUW_LOAD_COMMAND__ACCESS_TYPE = eINSTANCE.getLUWLoadCommand_AccessType();

		EReference LUW_LOAD_COMMAND__READ_ACCESS_TABLESPACE = eINSTANCE.getLUWLoadCommand_ReadAccessTablespace();

		EAttribute LUW_LOAD_COMMAND__SET_INTEGRITY_PENDING_CASCADE_TYPE = eINSTANCE.getLUWLoadCommand_SetIntegrityPendingCascadeType();

		EAttribute LUW_LOAD_COMMAND__LOCK_WITH_FORCE = eINSTANCE.getLUWLoadCommand_LockWithForce();

		EReference LUW_LOAD_COMMAND__IMPORT_LOAD_COMMAN_FEATURES = eINSTANCE.getLUWLoadCommand_ImportLoadCommanFeatures();

		EAttribute LUW_LOAD_COMMAND__SHOULD_RUN_SET_INTEGRITY_STATEMENT = eINSTANCE.getLUWLoadCommand_ShouldRunSetIntegrityStatement();

		EReference LUW_LOAD_COMMAND__PARTITION_OPTIONS = eINSTANCE.getLUWLoadCommand_PartitionOptions();

		EClass LUW_LOAD_RECOVERY_DETAILS = eINSTANCE.getLUWLoadRecoveryDetails();

		EAttribute LUW_LOAD_RECOVERY_DETAILS__RECOVERY_TYPE = eINSTANCE.getLUWLoadRecoveryDetails_RecoveryType();

		EAttribute LUW_LOAD_RECOVERY_DETAILS__DIRECTORIES = eINSTANCE.getLUWLoadRecoveryDetails_Directories();

		EAttribute LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_TSM = eINSTANCE.getLUWLoadRecoveryDetails_OpenSessionsForTSM();

		EAttribute LUW_LOAD_RECOVERY_DETAILS__LIBRARY_NAME = eINSTANCE.getLUWLoadRecoveryDetails_LibraryName();

		EAttribute LUW_LOAD_RECOVERY_DETAILS__OPEN_SESSIONS_FOR_LIBRARY = eINSTANCE.getLUWLoadRecoveryDetails_OpenSessionsForLibrary();

		EClass LUW_LOAD_COMMAND_ATTRIBUTES = eINSTANCE.getLUWLoadCommandAttributes();

		EAttribute LUW_LOAD_COMMAND_ATTRIBUTES__DATABASE_IS_RECOVERABLE = eINSTANCE.getLUWLoadCommandAttributes_DatabaseIsRecoverable();

		EAttribute LUW_LOAD_COMMAND_ATTRIBUTES__TOTAL_PARTITIONS = eINSTANCE.getLUWLoadCommandAttributes_TotalPartitions();

		EClass LUW_LOAD_METHOD_DETAILS = eINSTANCE.getLUWLoadMethodDetails();

		EReference LUW_LOAD_METHOD_DETAILS__CURSOR_COLUMN_DETAILS = eINSTANCE.getLUWLoadMethodDetails_CursorColumnDetails();

		EClass LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS = eINSTANCE.getLUWLoadCursorMethodColumnDetails();

		EAttribute LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__CURSOR_TYPE = eINSTANCE.getLUWLoadCursorMethodColumnDetails_CursorType();

		EAttribute LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_P_COLUMN_POSITIONS = eINSTANCE.getLUWLoadCursorMethodColumnDetails_MethodPColumnPositions();

		EAttribute LUW_LOAD_CURSOR_METHOD_COLUMN_DETAILS__METHOD_N_COLUMN_NAMES = eINSTANCE.getLUWLoadCursorMethodColumnDetails_MethodNColumnNames();

		EClass LUW_LOAD_PARTITION_OPTIONS = eINSTANCE.getLUWLoadPartitionOptions();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__CHECK_TRUNCATION = eINSTANCE.getLUWLoadPartitionOptions_CheckTruncation();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__OMIT_HEADER = eINSTANCE.getLUWLoadPartitionOptions_OmitHeader();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__CHECK_NEWLINE = eINSTANCE.getLUWLoadPartitionOptions_CheckNewline();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__TRACE = eINSTANCE.getLUWLoadPartitionOptions_Trace();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__RUN_STAT_PARTITION = eINSTANCE.getLUWLoadPartitionOptions_RunStatPartition();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__STATUS_INTERVAL = eINSTANCE.getLUWLoadPartitionOptions_StatusInterval();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__MAXIMUM_PARTITIONING_AGENT = eINSTANCE.getLUWLoadPartitionOptions_MaximumPartitioningAgent();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__PART_FILE_LOCATION = eINSTANCE.getLUWLoadPartitionOptions_PartFileLocation();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__MAP_FILE_INPUT = eINSTANCE.getLUWLoadPartitionOptions_MapFileInput();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__MAP_FILE_OUTPUT = eINSTANCE.getLUWLoadPartitionOptions_MapFileOutput();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__DIST_FILE = eINSTANCE.getLUWLoadPartitionOptions_DistFile();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__PARTITION_MODE = eINSTANCE.getLUWLoadPartitionOptions_PartitionMode();

		EAttribute LUW_LOAD_PARTITION_OPTIONS__ISOLATE_PARTITION_ERRORS = eINSTANCE.getLUWLoadPartitionOptions_IsolatePartitionErrors();

		EReference LUW_LOAD_PARTITION_OPTIONS__DISTRIBUTION_PARTITIONS = eINSTANCE.getLUWLoadPartitionOptions_DistributionPartitions();

		EEnum LUW_LOAD_FILE_FORMAT_ENUM = eINSTANCE.getLUWLoadFileFormatEnum();

		EEnum LUW_LOAD_GENERIC_MODIFIER_CONSTANT = eINSTANCE.getLUWLoadGenericModifierConstant();

		EEnum LUW_LOAD_ASCDEL_MODIFIER_CONSTANT = eINSTANCE.getLUWLoadASCDELModifierConstant();

		EEnum LUW_LOAD_ASC_MODIFIER_CONSTANT = eINSTANCE.getLUWLoadASCModifierConstant();

		EEnum LUW_LOAD_MODE_ENUM = eINSTANCE.getLUWLoadModeEnum();

		EEnum LUW_LOAD_NO_ENTRY_ON_EXCEPTION_TYPE_ENUM = eINSTANCE.getLUWLoadNoEntryOnExceptionTypeEnum();

		EEnum LUW_LOAD_RECOVERY_TYPE_ENUM = eINSTANCE.getLUWLoadRecoveryTypeEnum();

		EEnum LUW_LOAD_INDEXING_MODE_TYPE_ENUM = eINSTANCE.getLUWLoadIndexingModeTypeEnum();

		EEnum LUW_LOAD_ACCESS_TYPE_ENUM = eINSTANCE.getLUWLoadAccessTypeEnum();

		EEnum LUW_LOAD_SET_INTEGRITY_PENDING_CASCADE_TYPE_ENUM = eINSTANCE.getLUWLoadSetIntegrityPendingCascadeTypeEnum();

		EEnum LUW_LOAD_STATISTICS_COLLECTION_TYPE_ENUM = eINSTANCE.getLUWLoadStatisticsCollectionTypeEnum();

		EEnum LUW_LOAD_PARTITION_MODE_ENUM = eINSTANCE.getLUWLoadPartitionModeEnum();

		EEnum LUW_LOAD_ISOLATE_PARTITION_ERRORS_ENUM = eINSTANCE.getLUWLoadIsolatePartitionErrorsEnum();
	}

} //LUWLoadCommandPackage
