package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandFactory
 * @model kind="package"
 * @generated
 */
public interface LUWConfigureAutomaticMaintenanceCommandPackage extends EPackage {
	String eNAME = "configureAutomaticMaintenance";

	String eNS_URI = "http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance";

	String eNS_PREFIX = "LUWConfigureAutomaticMaintenance";

	LUWConfigureAutomaticMaintenanceCommandPackage eINSTANCE = com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandPackageImpl.init();

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND = 0;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__ANNOTATIONS = AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__COMMAND_OBJECTS = AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__EXECUTION_RUNNER = AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__PARTITIONS = LUWGenericCommandPackage.LUW_GENERIC_COMMAND__PARTITIONS;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__PARTITION_PARAMETERS_MAP = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__ONLINE_MAINTENANCE_POLICY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__OFFLINE_MAINTENANCE_POLICY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__BACKUP_POLICY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 3;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__REORG_POLICY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 4;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__RUNSTATS_POLICY = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 5;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_FEATURE_COUNT = LUWGenericCommandPackage.LUW_GENERIC_COMMAND_FEATURE_COUNT + 6;

	int PARTITION_PARAMETERS_MAP_ENTRY = 1;

	int PARTITION_PARAMETERS_MAP_ENTRY__KEY = 0 + 0;

	int PARTITION_PARAMETERS_MAP_ENTRY__VALUE = 0 + 1;

	int PARTITION_PARAMETERS_MAP_ENTRY_FEATURE_COUNT = 0 + 2;

	int POLICY_INFORMATION = 2;

	int POLICY_INFORMATION__CREATE_POLICY = 0 + 0;

	int POLICY_INFORMATION_FEATURE_COUNT = 0 + 1;

	int MAINTENANCE_WINDOWS_INFORMATION = 3;

	int MAINTENANCE_WINDOWS_INFORMATION__CREATE_POLICY = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY;

	int MAINTENANCE_WINDOWS_INFORMATION__OCCURRENCE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 0;

	int MAINTENANCE_WINDOWS_INFORMATION__START_TIME = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 1;

	int MAINTENANCE_WINDOWS_INFORMATION__DURATION = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 2;

	int MAINTENANCE_WINDOWS_INFORMATION__DAYS_OF_WEEK = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 3;

	int MAINTENANCE_WINDOWS_INFORMATION__ALL_DAYS_OF_MONTH = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 4;

	int MAINTENANCE_WINDOWS_INFORMATION__DAYS_OF_MONTH = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 5;

	int MAINTENANCE_WINDOWS_INFORMATION__MONTHS_OF_YEAR = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 6;

	int MAINTENANCE_WINDOWS_INFORMATION_FEATURE_COUNT = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 7;

	int AUTO_RUNSTATS_POLICY_INFORMATION = 4;

	int AUTO_RUNSTATS_POLICY_INFORMATION__CREATE_POLICY = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY;

	int AUTO_RUNSTATS_POLICY_INFORMATION__FILTER_CONDITION = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 0;

	int AUTO_RUNSTATS_POLICY_INFORMATION_FEATURE_COUNT = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 1;

	int AUTO_REORG_POLICY_INFORMATION = 5;

	int AUTO_REORG_POLICY_INFORMATION__CREATE_POLICY = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY;

	int AUTO_REORG_POLICY_INFORMATION__DICTIONARY_OPTION = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 0;

	int AUTO_REORG_POLICY_INFORMATION__INDEX_REORG_MODE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 1;

	int AUTO_REORG_POLICY_INFORMATION__USE_SYSTEM_TEMPORARY_TABLE_SPACE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 2;

	int AUTO_REORG_POLICY_INFORMATION__FILTER_CLAUSE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 3;

	int AUTO_REORG_POLICY_INFORMATION__MAXIMUM_REORG_TABLE_SIZE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 4;

	int AUTO_REORG_POLICY_INFORMATION_FEATURE_COUNT = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 5;

	int AUTO_BACKUP_POLICY_INFORMATION = 6;

	int AUTO_BACKUP_POLICY_INFORMATION__CREATE_POLICY = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION__CREATE_POLICY;

	int AUTO_BACKUP_POLICY_INFORMATION__MEDIA_TYPE_VALUE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 0;

	int AUTO_BACKUP_POLICY_INFORMATION__MODE = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 1;

	int AUTO_BACKUP_POLICY_INFORMATION__TIME_SINCE_LAST_BACKUP = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 2;

	int AUTO_BACKUP_POLICY_INFORMATION__NUMBER_OF_FULL_BACKUPS = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 3;

	int AUTO_BACKUP_POLICY_INFORMATION__LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 4;

	int AUTO_BACKUP_POLICY_INFORMATION__NUMBER_OF_SESSIONS = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 5;

	int AUTO_BACKUP_POLICY_INFORMATION__PATH_OR_LIB_FILE_NAME = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 6;

	int AUTO_BACKUP_POLICY_INFORMATION__LIB_OPTIONS = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 7;

	int AUTO_BACKUP_POLICY_INFORMATION_FEATURE_COUNT = LUWConfigureAutomaticMaintenanceCommandPackage.POLICY_INFORMATION_FEATURE_COUNT + 8;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES = 7;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__NAME = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__NAME;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__TITLE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__TITLE;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__DESCRIPTION = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DESCRIPTION;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__REFERENCED_OBJECT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__REFERENCED_OBJECT;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES__DBA_WATCH_COMMAND_ENTRY;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_PARTITION_PARAMTER_MAP = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 0;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 1;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_ONLINE_MAINTENANCE_POLICY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 2;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_OFFLINE_MAINTENANCE_POLICY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 3;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_BACKUP_POLICY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 4;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_REORG_POLICY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 5;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_RUNSTATS_POLICY = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 6;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__BACKUP_MEDIA_PATH_IS_VALID = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 7;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__FEDERATED = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 8;

	int LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES_FEATURE_COUNT = AdminCommandsPackage.ADMIN_COMMAND_ATTRIBUTES_FEATURE_COUNT + 9;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS = 8;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_MAINTENANCE = 0 + 0;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_DATABASE_BACKUP = 0 + 1;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_TABLE_MAINTENANCE = 0 + 2;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_RUNSTATS = 0 + 3;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_REORGANIZATION = 0 + 4;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_STATISTICS_PROFILING = 0 + 5;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_PROFILE_UPDATE = 0 + 6;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS_FEATURE_COUNT = 0 + 7;

	int POLICY_TYPE = 9;

	int OCCURRENCE_OPTIONS = 10;

	int DAYS_OF_WEEK = 11;

	int MONTHS_OF_YEAR = 12;

	int MODE_OPTIONS = 13;

	int DICTIONARY_OPTIONS = 14;

	int BACKUP_MEDIA_TYPE = 15;

	int MAINTENANCE_WINDOW_ATTRIBUTES = 16;

	int AUTO_BACKUP_ATTRIBUTES = 17;

	int AUTO_REORG_ATTRIBUTES = 18;

	int AUTO_RUNSTATS_ATTRIBUTES = 19;

	int DATABASE_LOGGING_TYPE_OPTIONS = 20;

	int PARAMETER_VALUES = 21;

	int CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES = 22;

	EClass getLUWConfigureAutomaticMaintenanceCommand();

	EReference getLUWConfigureAutomaticMaintenanceCommand_PartitionParametersMap();

	EReference getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy();

	EClass getPartitionParametersMapEntry();

	EAttribute getPartitionParametersMapEntry_Key();

	EReference getPartitionParametersMapEntry_Value();

	EClass getPolicyInformation();

	EAttribute getPolicyInformation_CreatePolicy();

	EClass getMaintenanceWindowsInformation();

	EAttribute getMaintenanceWindowsInformation_Occurrence();

	EAttribute getMaintenanceWindowsInformation_StartTime();

	EAttribute getMaintenanceWindowsInformation_Duration();

	EAttribute getMaintenanceWindowsInformation_DaysOfWeek();

	EAttribute getMaintenanceWindowsInformation_AllDaysOfMonth();

	EAttribute getMaintenanceWindowsInformation_DaysOfMonth();

	EAttribute getMaintenanceWindowsInformation_MonthsOfYear();

	EClass getAutoRunstatsPolicyInformation();

	EAttribute getAutoRunstatsPolicyInformation_FilterCondition();

	EClass getAutoReorgPolicyInformation();

	EAttribute getAutoReorgPolicyInformation_DictionaryOption();

	EAttribute getAutoReorgPolicyInformation_IndexReorgMode();

	EAttribute getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace();

	EAttribute getAutoReorgPolicyInformation_FilterClause();

	EAttribute getAutoReorgPolicyInformation_MaximumReorgTableSize();

	EClass getAutoBackupPolicyInformation();

	EAttribute getAutoBackupPolicyInformation_MediaTypeValue();

	EAttribute getAutoBackupPolicyInformation_Mode();

	EAttribute getAutoBackupPolicyInformation_TimeSinceLastBackup();

	EAttribute getAutoBackupPolicyInformation_NumberOfFullBackups();

	EAttribute getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup();

	EAttribute getAutoBackupPolicyInformation_NumberOfSessions();

	EAttribute getAutoBackupPolicyInformation_PathOrLibFileName();

	EAttribute getAutoBackupPolicyInformation_LibOptions();

	EClass getLUWConfigureAutomaticMaintenanceCommandAttributes();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentPartitionParamterMap();

	EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOfflineMaintenancePolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentBackupPolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentReorgPolicy();

	EReference getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentRunstatsPolicy();

	EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid();

	EAttribute getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated();

	EClass getConfigureAutomaticMaintenanceParameters();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticMaintenance();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticDatabaseBackup();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticTableMaintenance();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticRunstats();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticReorganization();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticStatisticsProfiling();

	EAttribute getConfigureAutomaticMaintenanceParameters_AutomaticProfileUpdate();

	EEnum getPolicyType();

	EEnum getOccurrenceOptions();

	EEnum getDaysOfWeek();

	EEnum getMonthsOfYear();

	EEnum getModeOptions();

	EEnum getDictionaryOptions();

	EEnum getBackupMediaType();

	EEnum getMaintenanceWindowAttributes();

	EEnum getAutoBackupAttributes();

	EEnum getAutoReorgAttributes();

	EEnum getAutoRunstatsAttributes();

	EEnum getDatabaseLoggingTypeOptions();

	EEnum getParameterValues();

	EEnum getConfigureAutomaticMaintenanceParameterTypes();

	LUWConfigureAutomaticMaintenanceCommandFactory getLUWConfigureAutomaticMaintenanceCommandFactory();

	interface Literals {
		EClass LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__PARTITION_PARAMETERS_MAP = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_PartitionParametersMap();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__ONLINE_MAINTENANCE_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OnlineMaintenancePolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__OFFLINE_MAINTENANCE_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_OfflineMaintenancePolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__BACKUP_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_BackupPolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__REORG_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_ReorgPolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND__RUNSTATS_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommand_RunstatsPolicy();

		EClass PARTITION_PARAMETERS_MAP_ENTRY = eINSTANCE.getPartitionParametersMapEntry();

		EAttribute PARTITION_PARAMETERS_MAP_ENTRY__KEY = eINSTANCE.getPartitionParametersMapEntry_Key();

		EReference PARTITION_PARAMETERS_MAP_ENTRY__VALUE = eINSTANCE.getPartitionParametersMapEntry_Value();

		EClass POLICY_INFORMATION = eINSTANCE.getPolicyInformation();

		EAttribute POLICY_INFORMATION__CREATE_POLICY = eINSTANCE.getPolicyInformation_CreatePolicy();

		EClass MAINTENANCE_WINDOWS_INFORMATION = eINSTANCE.getMaintenanceWindowsInformation();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__OCCURRENCE = eINSTANCE.getMaintenanceWindowsInformation_Occurrence();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__START_TIME = eINSTANCE.getMaintenanceWindowsInformation_StartTime();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__DURATION = eINSTANCE.getMaintenanceWindowsInformation_Duration();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__DAYS_OF_WEEK = eINSTANCE.getMaintenanceWindowsInformation_DaysOfWeek();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__ALL_DAYS_OF_MONTH = eINSTANCE.getMaintenanceWindowsInformation_AllDaysOfMonth();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__DAYS_OF_MONTH = eINSTANCE.getMaintenanceWindowsInformation_DaysOfMonth();

		EAttribute MAINTENANCE_WINDOWS_INFORMATION__MONTHS_OF_YEAR = eINSTANCE.getMaintenanceWindowsInformation_MonthsOfYear();

		EClass AUTO_RUNSTATS_POLICY_INFORMATION = eINSTANCE.getAutoRunstatsPolicyInformation();

		EAttribute AUTO_RUNSTATS_POLICY_INFORMATION__FILTER_CONDITION = eINSTANCE.getAutoRunstatsPolicyInformation_FilterCondition();

		EClass AUTO_REORG_POLICY_INFORMATION = eINSTANCE.getAutoReorgPolicyInformation();

		EAttribute AUTO_REORG_POLICY_INFORMATION__DICTIONARY_OPTION = eINSTANCE.getAutoReorgPolicyInformation_DictionaryOption();

		EAttribute AUTO_REORG_POLICY_INFORMATION__INDEX_REORG_MODE = eINSTANCE.getAutoReorgPolicyInformation_IndexReorgMode();

		EAttribute AUTO_REORG_POLICY_INFORMATION__USE_SYSTEM_TEMPORARY_TABLE_SPACE = eINSTANCE.getAutoReorgPolicyInformation_UseSystemTemporaryTableSpace();

		EAttribute AUTO_REORG_POLICY_INFORMATION__FILTER_CLAUSE = eINSTANCE.getAutoReorgPolicyInformation_FilterClause();

		EAttribute AUTO_REORG_POLICY_INFORMATION__MAXIMUM_REORG_TABLE_SIZE = eINSTANCE.getAutoReorgPolicyInformation_MaximumReorgTableSize();

		EClass AUTO_BACKUP_POLICY_INFORMATION = eINSTANCE.getAutoBackupPolicyInformation();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__MEDIA_TYPE_VALUE = eINSTANCE.getAutoBackupPolicyInformation_MediaTypeValue();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__MODE = eINSTANCE.getAutoBackupPolicyInformation_Mode();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__TIME_SINCE_LAST_BACKUP = eINSTANCE.getAutoBackupPolicyInformation_TimeSinceLastBackup();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__NUMBER_OF_FULL_BACKUPS = eINSTANCE.getAutoBackupPolicyInformation_NumberOfFullBackups();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__LOG_SPACE_CONSUMED_SINCE_LAST_BACKUP = eINSTANCE.getAutoBackupPolicyInformation_LogSpaceConsumedSinceLastBackup();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__NUMBER_OF_SESSIONS = eINSTANCE.getAutoBackupPolicyInformation_NumberOfSessions();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__PATH_OR_LIB_FILE_NAME = eINSTANCE.getAutoBackupPolicyInformation_PathOrLibFileName();

		EAttribute AUTO_BACKUP_POLICY_INFORMATION__LIB_OPTIONS = eINSTANCE.getAutoBackupPolicyInformation_LibOptions();

		EClass LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_PARTITION_PARAMTER_MAP = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentPartitionParamterMap();

		EAttribute LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__DATABASE_LOGGING_TYPE = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_DatabaseLoggingType();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_ONLINE_MAINTENANCE_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOnlineMaintenancePolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_OFFLINE_MAINTENANCE_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentOfflineMaintenancePolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_BACKUP_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentBackupPolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_REORG_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentReorgPolicy();

		EReference LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__CURRENT_RUNSTATS_POLICY = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_CurrentRunstatsPolicy();

		EAttribute LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__BACKUP_MEDIA_PATH_IS_VALID = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_BackupMediaPathIsValid();

		EAttribute LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES__FEDERATED = eINSTANCE.getLUWConfigureAutomaticMaintenanceCommandAttributes_Federated();

		EClass CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS = eINSTANCE.getConfigureAutomaticMaintenanceParameters();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_MAINTENANCE = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticMaintenance();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_DATABASE_BACKUP = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticDatabaseBackup();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_TABLE_MAINTENANCE = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticTableMaintenance();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_RUNSTATS = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticRunstats();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_REORGANIZATION = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticReorganization();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_STATISTICS_PROFILING = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticStatisticsProfiling();

		EAttribute CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETERS__AUTOMATIC_PROFILE_UPDATE = eINSTANCE.getConfigureAutomaticMaintenanceParameters_AutomaticProfileUpdate();

		EEnum POLICY_TYPE = eINSTANCE.getPolicyType();

		EEnum OCCURRENCE_OPTIONS = eINSTANCE.getOccurrenceOptions();

		EEnum DAYS_OF_WEEK = eINSTANCE.getDaysOfWeek();

		EEnum MONTHS_OF_YEAR = eINSTANCE.getMonthsOfYear();

		EEnum MODE_OPTIONS = eINSTANCE.getModeOptions();

		EEnum DICTIONARY_OPTIONS = eINSTANCE.getDictionaryOptions();

		EEnum BACKUP_MEDIA_TYPE = eINSTANCE.getBackupMediaType();

		EEnum MAINTENANCE_WINDOW_ATTRIBUTES = eINSTANCE.getMaintenanceWindowAttributes();

		EEnum AUTO_BACKUP_ATTRIBUTES = eINSTANCE.getAutoBackupAttributes();

		EEnum AUTO_REORG_ATTRIBUTES = eINSTANCE.getAutoReorgAttributes();

		EEnum AUTO_RUNSTATS_ATTRIBUTES = eINSTANCE.getAutoRunstatsAttributes();

		EEnum DATABASE_LOGGING_TYPE_OPTIONS = eINSTANCE.getDatabaseLoggingTypeOptions();

		EEnum PARAMETER_VALUES = eINSTANCE.getParameterValues();

		EEnum CONFIGURE_AUTOMATIC_MAINTENANCE_PARAMETER_TYPES = eINSTANCE.getConfigureAutomaticMaintenanceParameterTypes();
	}

} //LUWConfigureAutomaticMaintenanceCommandPackage
