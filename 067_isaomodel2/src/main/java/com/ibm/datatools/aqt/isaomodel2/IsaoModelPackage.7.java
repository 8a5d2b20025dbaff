package com.ibm.datatools.aqt.isaomodel2;

import com.ibm.datatools.aqt.isaomodel2.impl.IsaoModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface IsaoModelPackage extends EPackage {

    IsaoModelPackage eINSTANCE = IsaoModelPackageImpl.init();

    public static interface Literals {
        EReference TTABLE_SPECIFICATION__INFORMATIONAL_UNIQUE_KEY = eINSTANCE
                .getTTableSpecification_InformationalUniqueKey();

        EClass TTABLE_SPECIFICATIONS = eINSTANCE.getTTableSpecifications();

        EReference TTABLE_SPECIFICATIONS__TABLE = eINSTANCE.getTTableSpecifications_Table();

        EAttribute TTABLE_SPECIFICATIONS__VERSION = eINSTANCE.getTTableSpecifications_Version();

        EClass TTABLE_STATISTICS = eINSTANCE.getTTableStatistics();

        EAttribute TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB = eINSTANCE
                .getTTableStatistics_ArchiveDiskSpaceInMB();

        EAttribute TTABLE_STATISTICS__ARCHIVE_ROW_COUNT = eINSTANCE
                .getTTableStatistics_ArchiveRowCount();

        EAttribute TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP = eINSTANCE
                .getTTableStatistics_CapturePointTimestamp();

        EAttribute TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP = eINSTANCE
                .getTTableStatistics_LastLoadTimestamp();

        EAttribute TTABLE_STATISTICS__ORGANIZED_PERCENT = eINSTANCE
                .getTTableStatistics_OrganizedPercent();

        EAttribute TTABLE_STATISTICS__ROW_COUNT = eINSTANCE.getTTableStatistics_RowCount();

        EAttribute TTABLE_STATISTICS__SKEW = eINSTANCE.getTTableStatistics_Skew();

        EAttribute TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB = eINSTANCE
                .getTTableStatistics_UsedDiskSpaceInMB();

        EClass TTABLE_STATUS = eINSTANCE.getTTableStatus();

        EAttribute TTABLE_STATUS__ACCELERATION_STATUS = eINSTANCE
                .getTTableStatus_AccelerationStatus();

        EAttribute TTABLE_STATUS__ARCHIVE_PROBLEM_DETECTED = eINSTANCE
                .getTTableStatus_ArchiveProblemDetected();

        EAttribute TTABLE_STATUS__ARCHIVE_STATUS = eINSTANCE.getTTableStatus_ArchiveStatus();

        EAttribute TTABLE_STATUS__ARCHIVE_SYNCHRONIZATION_STATUS = eINSTANCE
                .getTTableStatus_ArchiveSynchronizationStatus();

        EAttribute TTABLE_STATUS__INTEGRITY_STATUS = eINSTANCE.getTTableStatus_IntegrityStatus();

        EAttribute TTABLE_STATUS__LOAD_STATUS = eINSTANCE.getTTableStatus_LoadStatus();

        EAttribute TTABLE_STATUS__REPLICATION_DETAILS = eINSTANCE
                .getTTableStatus_ReplicationDetails();

        EAttribute TTABLE_STATUS__REPLICATION_STATUS = eINSTANCE
                .getTTableStatus_ReplicationStatus();

        EAttribute TTABLE_STATUS__TYPE = eINSTANCE.getTTableStatus_Type();

        EEnum AACCELERATOR_OPTIONS_VERSION = eINSTANCE.getAAcceleratorOptionsVersion();

        EEnum CCONTROL_COMMAND_VERSION = eINSTANCE.getCControlCommandVersion();

        EEnum CCONTROL_RESULT_VERSION = eINSTANCE.getCControlResultVersion();

        EEnum CGET_DEPLOYED_PACKAGES_SCOPE = eINSTANCE.getCGetDeployedPackagesScope();

        EEnum CGET_TRACE_DATA_ENUM = eINSTANCE.getCGetTraceDataEnum();

        EEnum CREPLICATION_SEVERITY = eINSTANCE.getCReplicationSeverity();

        EEnum CREPLICATION_STATE = eINSTANCE.getCReplicationState();

        EEnum CSERVER_STATE = eINSTANCE.getCServerState();

        EEnum CSTOP_MODE = eINSTANCE.getCStopMode();

        EEnum CTRACE_LEVEL = eINSTANCE.getCTraceLevel();

        EEnum DDIAGNOSTIC_INPUT_VERSION = eINSTANCE.getDDiagnosticInputVersion();

        EEnum DDIAGNOSTIC_OUTPUT_VERSION = eINSTANCE.getDDiagnosticOutputVersion();

        EEnum MMESSAGE_CONTROL_VERSION = eINSTANCE.getMMessageControlVersion();

        EEnum MMESSAGE_OUTPUT_VERSION = eINSTANCE.getMMessageOutputVersion();

        EEnum MSEVERITY = eINSTANCE.getMSeverity();

        EEnum MSP_KEEP_TRACE_ENUM = eINSTANCE.getMSpKeepTraceEnum();

        EEnum MSP_TRACE_LEVEL = eINSTANCE.getMSpTraceLevel();

        EEnum QORDER = eINSTANCE.getQOrder();

        EEnum QQUERY_LIST_VERSION = eINSTANCE.getQQueryListVersion();

        EEnum QQUERY_SELECTION_VERSION = eINSTANCE.getQQuerySelectionVersion();

        EEnum QSCOPE = eINSTANCE.getQScope();

        EEnum QSTATE = eINSTANCE.getQState();

        EEnum SPACKAGE_TARGET = eINSTANCE.getSPackageTarget();

        EEnum SPACKAGE_VERSION = eINSTANCE.getSPackageVersion();

        EEnum SSOFTWARE_MAINTENANCE_COMMAND_VERSION = eINSTANCE
                .getSSoftwareMaintenanceCommandVersion();

        EEnum SSOFTWARE_MAINTENANCE_RESULT_VERSION = eINSTANCE
                .getSSoftwareMaintenanceResultVersion();

        EEnum SSOFTWARE_UPDATE_RESULT_VERSION = eINSTANCE.getSSoftwareUpdateResultVersion();

        EEnum SSOFTWARE_UPDATE_VERSION = eINSTANCE.getSSoftwareUpdateVersion();

        EEnum TARCHIVE_ERROR_STATUS = eINSTANCE.getTArchiveErrorStatus();

        EEnum TARCHIVE_SYNCHRONIZATION_STATUS = eINSTANCE.getTArchiveSynchronizationStatus();

        EEnum TDETECT_CHANGES_ENUM = eINSTANCE.getTDetectChangesEnum();

        EEnum TFEDERATED_TABLE_SET_INPUT_VERSION = eINSTANCE.getTFederatedTableSetInputVersion();

        EEnum TFEDERATED_TABLE_SET_OUTPUT_VERSION = eINSTANCE.getTFederatedTableSetOutputVersion();

        EEnum THASH_ALGORITHM_TYPE_ENUM = eINSTANCE.getTHashAlgorithmTypeEnum();

        EEnum TPACKAGE_SOURCE_TYPE_ENUM = eINSTANCE.getTPackageSourceTypeEnum();

        EEnum TPARTITIONING_TYPE_ENUM = eINSTANCE.getTPartitioningTypeEnum();

        EEnum TREPLICATION_DETAILS = eINSTANCE.getTReplicationDetails();

        EEnum TTABLE_ARCHIVING_SPECIFICATIONS_VERSION = eINSTANCE
                .getTTableArchivingSpecificationsVersion();

        EEnum TTABLE_CHANGE_CATEGORY_ENUM = eINSTANCE.getTTableChangeCategoryEnum();

        EEnum TTABLE_CHANGE_INFORMATION_TYPE_ENUM = eINSTANCE.getTTableChangeInformationTypeEnum();

        EEnum TTABLE_INFORMATIONS_VERSION = eINSTANCE.getTTableInformationsVersion();

        EEnum TTABLE_INTEGRITY = eINSTANCE.getTTableIntegrity();

        EEnum TTABLE_LOAD_SPECIFICATIONS_VERSION = eINSTANCE.getTTableLoadSpecificationsVersion();

        EEnum TTABLE_LOAD_STATUS = eINSTANCE.getTTableLoadStatus();

        EEnum TTABLE_REMOVE_SPECIFICATIONS_VERSION = eINSTANCE.getTTableRemoveSpecificationsVersion();

        EEnum TTABLE_RESTORE_SPECIFICATIONS_VERSION = eINSTANCE
                .getTTableRestoreSpecificationsVersion();

        EEnum TTABLE_SET_DETAILS_VERSION = eINSTANCE.getTTableSetDetailsVersion();

        EEnum TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION = eINSTANCE
                .getTTableSetForSetTablesReplicationVersion();

        EEnum TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION = eINSTANCE
                .getTTableSetForSynchronizeSchemaVersion();

        EClass TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA = eINSTANCE.getTTableSetForSynchronizeSchema();

        EReference TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__TABLE = eINSTANCE
                .getTTableSetForSynchronizeSchema_Table();

        EAttribute TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__CONTINUE_REPLICATION = eINSTANCE
                .getTTableSetForSynchronizeSchema_ContinueReplication();

        EAttribute TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__VERSION = eINSTANCE
                .getTTableSetForSynchronizeSchema_Version();

        EClass TTABLE_SET_FOR_SET_TABLES_REPLICATION = eINSTANCE
                .getTTableSetForSetTablesReplication();

        EReference TTABLE_SET_FOR_SET_TABLES_REPLICATION__TABLE = eINSTANCE
                .getTTableSetForSetTablesReplication_Table();

        EAttribute TTABLE_SET_FOR_SET_TABLES_REPLICATION__OVERRIDE_EXISTING_KEYS = eINSTANCE
                .getTTableSetForSetTablesReplication_OverrideExistingKeys();

        EAttribute TTABLE_SET_FOR_SET_TABLES_REPLICATION__VERSION = eINSTANCE
                .getTTableSetForSetTablesReplication_Version();

        EEnum TTABLE_SET_VERSION = eINSTANCE.getTTableSetVersion();

        EEnum TTABLE_SPECIFICATIONS_VERSION = eINSTANCE.getTTableSpecificationsVersion();

        EEnum TTABLE_TYPE = eINSTANCE.getTTableType();

        EDataType AACCELERATOR_OPTIONS_VERSION_OBJECT = eINSTANCE
                .getAAcceleratorOptionsVersionObject();

        EDataType CCONTROL_COMMAND_VERSION_OBJECT = eINSTANCE.getCControlCommandVersionObject();

        EDataType CCONTROL_RESULT_VERSION_OBJECT = eINSTANCE.getCControlResultVersionObject();

        EDataType CGET_DEPLOYED_PACKAGES_SCOPE_OBJECT = eINSTANCE
                .getCGetDeployedPackagesScopeObject();

        EDataType CGET_TRACE_DATA_ENUM_OBJECT = eINSTANCE.getCGetTraceDataEnumObject();

        EDataType CREPLICATION_SEVERITY_OBJECT = eINSTANCE.getCReplicationSeverityObject();

        EDataType CREPLICATION_STATE_OBJECT = eINSTANCE.getCReplicationStateObject();

        EDataType CSERVER_STATE_OBJECT = eINSTANCE.getCServerStateObject();

        EDataType CSTOP_MODE_OBJECT = eINSTANCE.getCStopModeObject();

        EDataType CTRACE_LEVEL_OBJECT = eINSTANCE.getCTraceLevelObject();

        EDataType DDIAGNOSTIC_INPUT_VERSION_OBJECT = eINSTANCE
                .getDDiagnosticInputVersionObject();

        EDataType DDIAGNOSTIC_OUTPUT_VERSION_OBJECT = eINSTANCE
                .getDDiagnosticOutputVersionObject();

        EDataType MMESSAGE_CONTROL_VERSION_OBJECT = eINSTANCE.getMMessageControlVersionObject();

        EDataType MMESSAGE_OUTPUT_VERSION_OBJECT = eINSTANCE.getMMessageOutputVersionObject();

        EDataType MSEVERITY_OBJECT = eINSTANCE.getMSeverityObject();

        EDataType MSP_KEEP_TRACE = eINSTANCE.getMSpKeepTrace();

        EDataType MSP_KEEP_TRACE_ENUM_OBJECT = eINSTANCE.getMSpKeepTraceEnumObject();

        EDataType MSP_TRACE_LEVEL_OBJECT = eINSTANCE.getMSpTraceLevelObject();

        EDataType NAME_TYPE = eINSTANCE.getNameType();

        EDataType NZDBG_PARAMETERS_STRING = eINSTANCE.getNzdbgParametersString();

        EDataType PARTITION_NUMBER_LIST_TYPE = eINSTANCE.getPartitionNumberListType();

        EDataType QORDER_OBJECT = eINSTANCE.getQOrderObject();

        EDataType QQUERY_LIST_VERSION_OBJECT = eINSTANCE.getQQueryListVersionObject();

        EDataType QQUERY_SELECTION_VERSION_OBJECT = eINSTANCE.getQQuerySelectionVersionObject();

        EDataType QSCOPE_OBJECT = eINSTANCE.getQScopeObject();

        EDataType QSTATE_OBJECT = eINSTANCE.getQStateObject();

        EDataType SPACKAGE_TARGET_OBJECT = eINSTANCE.getSPackageTargetObject();

        EDataType SPACKAGE_VERSION_OBJECT = eINSTANCE.getSPackageVersionObject();

        EDataType SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT = eINSTANCE
                .getSSoftwareMaintenanceCommandVersionObject();

        EDataType SSOFTWARE_MAINTENANCE_RESULT_VERSION_OBJECT = eINSTANCE
                .getSSoftwareMaintenanceResultVersionObject();

        EDataType SSOFTWARE_UPDATE_RESULT_VERSION_OBJECT = eINSTANCE
                .getSSoftwareUpdateResultVersionObject();

        EDataType SSOFTWARE_UPDATE_VERSION_OBJECT = eINSTANCE.getSSoftwareUpdateVersionObject();

        EDataType TARCHIVE_ERROR_STATUS_OBJECT = eINSTANCE.getTArchiveErrorStatusObject();

        EDataType TARCHIVE_SYNCHRONIZATION_STATUS_OBJECT = eINSTANCE
                .getTArchiveSynchronizationStatusObject();

        EDataType TDETECT_CHANGES_ENUM_OBJECT = eINSTANCE.getTDetectChangesEnumObject();

        EDataType TFEDERATED_TABLE_SET_INPUT_VERSION_OBJECT = eINSTANCE
                .getTFederatedTableSetInputVersionObject();

        EDataType TFEDERATED_TABLE_SET_OUTPUT_VERSION_OBJECT = eINSTANCE
                .getTFederatedTableSetOutputVersionObject();

        EDataType THASH_ALGORITHM_TYPE_ENUM_OBJECT = eINSTANCE.getTHashAlgorithmTypeEnumObject();

        EDataType TPACKAGE_SOURCE_TYPE_ENUM_OBJECT = eINSTANCE.getTPackageSourceTypeEnumObject();

        EDataType TPARTITIONING_TYPE_ENUM_OBJECT = eINSTANCE.getTPartitioningTypeEnumObject();

        EDataType TREPLICATION_DETAILS_OBJECT = eINSTANCE.getTReplicationDetailsObject();

        EDataType TTABLE_ARCHIVING_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableArchivingSpecificationsVersionObject();

        EDataType TTABLE_CHANGE_CATEGORY_ENUM_OBJECT = eINSTANCE
                .getTTableChangeCategoryEnumObject();

        EDataType TTABLE_CHANGE_INFORMATION_TYPE_ENUM_OBJECT = eINSTANCE
                .getTTableChangeInformationTypeEnumObject();

        EDataType TTABLE_INFORMATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableInformationsVersionObject();

        EDataType TTABLE_INTEGRITY_OBJECT = eINSTANCE.getTTableIntegrityObject();

        EDataType TTABLE_LOAD_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableLoadSpecificationsVersionObject();

        EDataType TTABLE_LOAD_STATUS_OBJECT = eINSTANCE.getTTableLoadStatusObject();

        EDataType TTABLE_REMOVE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableRemoveSpecificationsVersionObject();

        EDataType TTABLE_RESTORE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableRestoreSpecificationsVersionObject();

        EDataType TTABLE_SET_DETAILS_VERSION_OBJECT = eINSTANCE
                .getTTableSetDetailsVersionObject();

        EDataType TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION_OBJECT = eINSTANCE
                .getTTableSetForSetTablesReplicationVersionObject();

        EDataType TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION_OBJECT = eINSTANCE
                .getTTableSetForSynchronizeSchemaVersionObject();

        EDataType TTABLE_SET_VERSION_OBJECT = eINSTANCE.getTTableSetVersionObject();

        EDataType TTABLE_SPECIFICATIONS_VERSION_OBJECT = eINSTANCE
                .getTTableSpecificationsVersionObject();

        EDataType TTABLE_TYPE_OBJECT = eINSTANCE.getTTableTypeObject();

        EDataType VALUE_TYPE = eINSTANCE.getValueType();

    }

}
