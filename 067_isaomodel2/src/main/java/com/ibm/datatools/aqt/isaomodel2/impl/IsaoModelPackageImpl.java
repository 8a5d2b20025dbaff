package com.ibm.datatools.aqt.isaomodel2.impl;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.util.IsaoModelValidator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptionsVersion;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfiguration;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsPort;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsSettings;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CCertificate;
import com.ibm.datatools.aqt.isaomodel2.CCertificates;
import com.ibm.datatools.aqt.isaomodel2.CComponentVersion;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CControlCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.CControlResultVersion;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInMotion;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInfo;
import com.ibm.datatools.aqt.isaomodel2.CGetDeployedPackagesScope;
import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.isaomodel2.CInfo;
import com.ibm.datatools.aqt.isaomodel2.CPeer;
import com.ibm.datatools.aqt.isaomodel2.CPeers;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackage;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackageName;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackages;
import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatistic;
import com.ibm.datatools.aqt.isaomodel2.CReplicationAgentStatisticExtended;
import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.CReplicationInfo;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.CReplicationState;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.isaomodel2.CServerState;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.CStopMode;
import com.ibm.datatools.aqt.isaomodel2.CStopReplication;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.CTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CTraceLevel;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.CTunnel;
import com.ibm.datatools.aqt.isaomodel2.CVersionInformation;
import com.ibm.datatools.aqt.isaomodel2.CWaitForReplication;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInputVersion;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutputVersion;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsElement;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticsVersion;
import com.ibm.datatools.aqt.isaomodel2.DTestConnect;
import com.ibm.datatools.aqt.isaomodel2.DTestMTUPath;
import com.ibm.datatools.aqt.isaomodel2.DTestNetworkSpeed;
import com.ibm.datatools.aqt.isaomodel2.DTestPing;
import com.ibm.datatools.aqt.isaomodel2.DTestVersion;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.ExternalToolCallbackType;
import com.ibm.datatools.aqt.isaomodel2.ExternalToolSpecificationType;
import com.ibm.datatools.aqt.isaomodel2.InformationInternalType;
import com.ibm.datatools.aqt.isaomodel2.LocalizedDescriptionType;
import com.ibm.datatools.aqt.isaomodel2.MMessage;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageControlVersion;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutputVersion;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.MSpEnvVar;
import com.ibm.datatools.aqt.isaomodel2.MSpEnvironment;
import com.ibm.datatools.aqt.isaomodel2.MSpKeepTraceEnum;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceLevel;
import com.ibm.datatools.aqt.isaomodel2.QAccountingInformation;
import com.ibm.datatools.aqt.isaomodel2.QOrder;
import com.ibm.datatools.aqt.isaomodel2.QQueryClientInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQueryListVersion;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionFilter;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionResult;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionVersion;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.isaomodel2.QScope;
import com.ibm.datatools.aqt.isaomodel2.QState;
import com.ibm.datatools.aqt.isaomodel2.SApplyType;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackage;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageList;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListType;
import com.ibm.datatools.aqt.isaomodel2.SDeployedPackagesListingType;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SFileEntry;
import com.ibm.datatools.aqt.isaomodel2.SFiles;
import com.ibm.datatools.aqt.isaomodel2.SGetDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SImpact;
import com.ibm.datatools.aqt.isaomodel2.SInformation;
import com.ibm.datatools.aqt.isaomodel2.SListPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SMigration;
import com.ibm.datatools.aqt.isaomodel2.SPackage;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SPackageTargetList;
import com.ibm.datatools.aqt.isaomodel2.SPackageVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResultVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListZPackageDirectoryType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveSinglePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResultVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateVersion;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import com.ibm.datatools.aqt.isaomodel2.TArchiveErrorStatus;
import com.ibm.datatools.aqt.isaomodel2.TArchiveSynchronizationStatus;
import com.ibm.datatools.aqt.isaomodel2.TBackupImageList;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TColumnReferenceList;
import com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInputVersion;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutputVersion;
import com.ibm.datatools.aqt.isaomodel2.THashAlgorithmTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TPackageSourceTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TPartitionInformation;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TPartitioningTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TRemoteTable;
import com.ibm.datatools.aqt.isaomodel2.TReplicationDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeCategoryEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformationTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableInformationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetailsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplicationVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchemaVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableType;

/**
 * Model package implementation. The accessors return the EMF classes of the
 * model package and their structural features, looked up by feature index.
 */
public class IsaoModelPackageImpl extends EPackageImpl implements IsaoModelPackage 
{
	private EClass aAcceleratorOptionsEClass = null;

	private EClass cAcceleratorSettingEClass = null;

	private EClass cAcceleratorTasksEClass = null;

	private EClass cAdvancedAnalyticsConfigurationEClass = null;

	private EClass cAdvancedAnalyticsConfigurationsEClass = null;

	private EClass cAdvancedAnalyticsPortEClass = null;

	private EClass cAdvancedAnalyticsSettingsEClass = null;

	private EClass cCancelTasksEClass = null;

	private EClass cCertificateEClass = null;

	private EClass cCertificatesEClass = null;

	private EClass cComponentVersionEClass = null;

	private EClass cControlCommandEClass = null;

	private EClass cControlResultEClass = null;

	private EClass cEncryptionInfoEClass = null;

	private EClass cEncryptionInMotionEClass = null;

	private EClass cGetInfoTasksEClass = null;

	private EClass cGetReplicationEventsEClass = null;

	private EClass cGetTraceDataEClass = null;

	private EClass cGetTraceDataContentEClass = null;

	private EClass cInfoEClass = null;

	private EClass cPeerEClass = null;

	private EClass cPeersEClass = null;

	private EClass cProcedurePackageEClass = null;

	private EClass cProcedurePackageNameEClass = null;

	private EClass cProcedurePackagesEClass = null;

	private EClass cReplicationAgentStatisticEClass = null;

	private EClass cReplicationAgentStatisticExtendedEClass = null;

	private EClass cReplicationEventEClass = null;

	private EClass cReplicationInfoEClass = null;

	private EClass cReplicationStatusMessagesEClass = null;

	private EClass cSetAAConfigEClass = null;

	private EClass cStopReplicationEClass = null;

	private EClass cTaskEClass = null;

	private EClass cTaskIdentifierEClass = null;

	private EClass cTraceComponentEClass = null;

	private EClass cTraceConfigEClass = null;

	private EClass cTraceConfigUpdateEClass = null;

	private EClass cTraceProfileEClass = null;

	private EClass cTraceProfileNameEClass = null;

	private EClass cTunnelEClass = null;

	private EClass cVersionInformationEClass = null;

	private EClass cWaitForReplicationEClass = null;

	private EClass dDiagnosticInputEClass = null;

	private EClass dDiagnosticOutputEClass = null;

	private EClass dDiagnosticsElementEClass = null;

	private EClass dDiagnosticsVersionEClass = null;

	private EClass documentRootEClass = null;

	private EClass dTestConnectEClass = null;

	private EClass dTestMTUPathEClass = null;

	private EClass dTestNetworkSpeedEClass = null;

	private EClass dTestPingEClass = null;

	private EClass dTestVersionEClass = null;

	private EClass externalToolCallbackTypeEClass = null;

	private EClass externalToolSpecificationTypeEClass = null;

	private EClass informationInternalTypeEClass = null;

	private EClass localizedDescriptionTypeEClass = null;

	private EClass mMessageEClass = null;

	private EClass mMessageControlEClass = null;

	private EClass mMessageOutputEClass = null;

	private EClass mSpEnvironmentEClass = null;

	private EClass mSpEnvVarEClass = null;

	private EClass mSpTraceComponentEClass = null;

	private EClass mSpTraceConfigEClass = null;

	private EClass qAccountingInformationEClass = null;

	private EClass qQueryClientInformationEClass = null;

	private EClass qQueryExecutionInformationEClass = null;

	private EClass qQueryListEClass = null;

	private EClass qQuerySelectionEClass = null;

	private EClass qQuerySelectionFilterEClass = null;

	private EClass qQuerySelectionResultEClass = null;

	private EClass qQueryShortInformationEClass = null;

	private EClass sApplyTypeEClass = null;

	private EClass sDeployablePackageEClass = null;

	private EClass sDeployablePackageListEClass = null;

	private EClass sDeployablePackageTypeEClass = null;

	private EClass sDeployedPackagesListingTypeEClass = null;

	private EClass sDeployedPackagesListTypeEClass = null;

	private EClass sDeployedPackageTypeEClass = null;

	private EClass sDescriptionEClass = null;

	private EClass sFileEntryEClass = null;

	private EClass sFilesEClass = null;

	private EClass sGetDeployedPackagesTypeEClass = null;

	private EClass sImpactEClass = null;

	private EClass sInformationEClass = null;

	private EClass sListPackagesTypeEClass = null;

	private EClass sMigrationEClass = null;

	private EClass sPackageEClass = null;

	private EClass sPackageTargetListEClass = null;

	private EClass sSoftwareMaintenanceCommandEClass = null;

	private EClass sSoftwareMaintenanceResultEClass = null;

	private EClass sSoftwareUpdateEClass = null;

	private EClass sSoftwareUpdateActivateDeployedPackageTypeEClass = null;

	private EClass sSoftwareUpdateActivationImpactTypeEClass = null;

	private EClass sSoftwareUpdateListDeployedPackagesTypeEClass = null;

	private EClass sSoftwareUpdateListZPackageDirectoryTypeEClass = null;

	private EClass sSoftwareUpdateRemoveDeployedPackagesTypeEClass = null;

	private EClass sSoftwareUpdateRemoveSinglePackageTypeEClass = null;

	private EClass sSoftwareUpdateResultEClass = null;

	private EClass sSourceVersionEClass = null;

	private EClass sTargetVersionEClass = null;

	private EClass synchronizeSchemaTableEClass = null;

	private EClass szPackageDirectoryListingTypeEClass = null;

	private EClass tBackupImageListEClass = null;

	private EClass tColumnReferenceEClass = null;

	private EClass tColumnReferenceListEClass = null;

	private EClass tFederatedTableInputEClass = null;

	private EClass tFederatedTableOutputEClass = null;

	private EClass tFederatedTableSetInputEClass = null;

	private EClass tFederatedTableSetOutputEClass = null;

	private EClass tPartitionInformationEClass = null;

	private EClass tPartitionWithDetailsEClass = null;

	private EClass tRemoteTableEClass = null;

	private EClass tTableArchiveInformationEClass = null;

	private EClass tTableArchiveSpecificationEClass = null;

	private EClass tTableArchivingSpecificationsEClass = null;

	private EClass tTableChangeInformationEClass = null;

	private EClass tTableDetailsEClass = null;

	private EClass tTableInformationEClass = null;

	private EClass tTableInformationsEClass = null;

	private EClass tTableLoadSpecificationEClass = null;

	private EClass tTableLoadSpecificationsEClass = null;

	private EClass tTableReferenceEClass = null;

	private EClass tTableRemoveSpecificationsEClass = null;

	private EClass tTableRestoreSpecificationEClass = null;

	private EClass tTableRestoreSpecificationsEClass = null;

	private EClass tTableSetEClass = null;

	private EClass tTableSetDetailsEClass = null;

	private EClass tTableSetForSetTablesReplicationEClass = null;

	private EClass tTableSetForSynchronizeSchemaEClass = null;

	private EClass tTableSpecificationEClass = null;

	private EClass tTableSpecificationsEClass = null;

	private EClass tTableStatisticsEClass = null;

	private EClass tTableStatusEClass = null;

	private EEnum aAcceleratorOptionsVersionEEnum = null;

	private EEnum cControlCommandVersionEEnum = null;

	private EEnum cControlResultVersionEEnum = null;

	private EEnum cGetDeployedPackagesScopeEEnum = null;

	private EEnum cGetTraceDataEnumEEnum = null;

	private EEnum cReplicationSeverityEEnum = null;

	private EEnum cReplicationStateEEnum = null;

	private EEnum cServerStateEEnum = null;

	private EEnum cStopModeEEnum = null;

	private EEnum cTraceLevelEEnum = null;

	private EEnum dDiagnosticInputVersionEEnum = null;

	private EEnum dDiagnosticOutputVersionEEnum = null;

	private EEnum mMessageControlVersionEEnum = null;

	private EEnum mMessageOutputVersionEEnum = null;

	private EEnum mSeverityEEnum = null;

	private EEnum mSpKeepTraceEnumEEnum = null;

	private EEnum mSpTraceLevelEEnum = null;

	private EEnum qOrderEEnum = null;

	private EEnum qQueryListVersionEEnum = null;

	private EEnum qQuerySelectionVersionEEnum = null;

	private EEnum qScopeEEnum = null;

	private EEnum qStateEEnum = null;

	private EEnum sPackageTargetEEnum = null;

	private EEnum sPackageVersionEEnum = null;

	private EEnum sSoftwareMaintenanceCommandVersionEEnum = null;

	private EEnum sSoftwareMaintenanceResultVersionEEnum = null;

	private EEnum sSoftwareUpdateResultVersionEEnum = null;

	private EEnum sSoftwareUpdateVersionEEnum = null;

	private EEnum tArchiveErrorStatusEEnum = null;

	private EEnum tArchiveSynchronizationStatusEEnum = null;

	private EEnum tDetectChangesEnumEEnum = null;

	private EEnum tFederatedTableSetInputVersionEEnum = null;

	private EEnum tFederatedTableSetOutputVersionEEnum = null;

	private EEnum tHashAlgorithmTypeEnumEEnum = null;

	private EEnum tPackageSourceTypeEnumEEnum = null;

	private EEnum tPartitioningTypeEnumEEnum = null;

	private EEnum tReplicationDetailsEEnum = null;

	private EEnum tTableArchivingSpecificationsVersionEEnum = null;

	private EEnum tTableChangeCategoryEnumEEnum = null;

	private EEnum tTableChangeInformationTypeEnumEEnum = null;

	private EEnum tTableInformationsVersionEEnum = null;

	private EEnum tTableIntegrityEEnum = null;

	private EEnum tTableLoadSpecificationsVersionEEnum = null;

	private EEnum tTableLoadStatusEEnum = null;

	private EEnum tTableRemoveSpecificationsVersionEEnum = null;

	private EEnum tTableRestoreSpecificationsVersionEEnum = null;

	private EEnum tTableSetDetailsVersionEEnum = null;

	private EEnum tTableSetForSetTablesReplicationVersionEEnum = null;

	private EEnum tTableSetForSynchronizeSchemaVersionEEnum = null;

	private EEnum tTableSetVersionEEnum = null;

	private EEnum tTableSpecificationsVersionEEnum = null;

	private EEnum tTableTypeEEnum = null;

	private EDataType aAcceleratorOptionsVersionObjectEDataType = null;

	private EDataType cControlCommandVersionObjectEDataType = null;

	private EDataType cControlResultVersionObjectEDataType = null;

	private EDataType cGetDeployedPackagesScopeObjectEDataType = null;

	private EDataType cGetTraceDataEnumObjectEDataType = null;

	private EDataType cReplicationSeverityObjectEDataType = null;

	private EDataType cReplicationStateObjectEDataType = null;

	private EDataType cServerStateObjectEDataType = null;

	private EDataType cStopModeObjectEDataType = null;

	private EDataType cTraceLevelObjectEDataType = null;

	private EDataType dDiagnosticInputVersionObjectEDataType = null;

	private EDataType dDiagnosticOutputVersionObjectEDataType = null;

	private EDataType mMessageControlVersionObjectEDataType = null;

	private EDataType mMessageOutputVersionObjectEDataType = null;

	private EDataType mSeverityObjectEDataType = null;

	private EDataType mSpKeepTraceEDataType = null;

	private EDataType mSpKeepTraceEnumObjectEDataType = null;

	private EDataType mSpTraceLevelObjectEDataType = null;

	private EDataType nameTypeEDataType = null;

	private EDataType nzdbgParametersStringEDataType = null;

	private EDataType partitionNumberListTypeEDataType = null;

	private EDataType qOrderObjectEDataType = null;

	private EDataType qQueryListVersionObjectEDataType = null;

	private EDataType qQuerySelectionVersionObjectEDataType = null;

	private EDataType qScopeObjectEDataType = null;

	private EDataType qStateObjectEDataType = null;

	private EDataType sPackageTargetObjectEDataType = null;

	private EDataType sPackageVersionObjectEDataType = null;

	private EDataType sSoftwareMaintenanceCommandVersionObjectEDataType = null;

	private EDataType sSoftwareMaintenanceResultVersionObjectEDataType = null;

	private EDataType sSoftwareUpdateResultVersionObjectEDataType = null;

	private EDataType sSoftwareUpdateVersionObjectEDataType = null;

	private EDataType tArchiveErrorStatusObjectEDataType = null;

	private EDataType tArchiveSynchronizationStatusObjectEDataType = null;

	private EDataType tDetectChangesEnumObjectEDataType = null;

	private EDataType tFederatedTableSetInputVersionObjectEDataType = null;

	private EDataType tFederatedTableSetOutputVersionObjectEDataType = null;

	private EDataType tHashAlgorithmTypeEnumObjectEDataType = null;

	private EDataType tPackageSourceTypeEnumObjectEDataType = null;

	private EDataType tPartitioningTypeEnumObjectEDataType = null;

	private EDataType tReplicationDetailsObjectEDataType = null;

	private EDataType tTableArchivingSpecificationsVersionObjectEDataType = null;

	private EDataType tTableChangeCategoryEnumObjectEDataType = null;

	private EDataType tTableChangeInformationTypeEnumObjectEDataType = null;

	private EDataType tTableInformationsVersionObjectEDataType = null;

	private EDataType tTableIntegrityObjectEDataType = null;

	private EDataType tTableLoadSpecificationsVersionObjectEDataType = null;

	private EDataType tTableLoadStatusObjectEDataType = null;

	private EDataType tTableRemoveSpecificationsVersionObjectEDataType = null;

	private EDataType tTableRestoreSpecificationsVersionObjectEDataType = null;

	private EDataType tTableSetDetailsVersionObjectEDataType = null;

	private EDataType tTableSetForSetTablesReplicationVersionObjectEDataType = null;

	private EDataType tTableSetForSynchronizeSchemaVersionObjectEDataType = null;

	private EDataType tTableSetVersionObjectEDataType = null;

	private EDataType tTableSpecificationsVersionObjectEDataType = null;

	private EDataType tTableTypeObjectEDataType = null;

	private EDataType valueTypeEDataType = null;

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private IsaoModelPackageImpl()
	{
		super("http://www.ibm.com/xmlns/prod/dwa/2011", IsaoModelFactory.eINSTANCE);
	}

	public static IsaoModelPackage init ()
	{
		if (isInited) return (IsaoModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/dwa/2011");

		// Obtain or create package
		IsaoModelPackageImpl theIsaoModelPackage = (IsaoModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.ibm.com/xmlns/prod/dwa/2011") instanceof IsaoModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.ibm.com/xmlns/prod/dwa/2011") : new IsaoModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theIsaoModelPackage.createPackageContents();

		// Initialize created meta-data
		theIsaoModelPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
		(theIsaoModelPackage, 
		 new EValidator.Descriptor() {
			 public EValidator getEValidator() {
				 return IsaoModelValidator.INSTANCE;
			 }
		 });

		// Mark meta-data to indicate it can't be changed
		theIsaoModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/xmlns/prod/dwa/2011", theIsaoModelPackage);
		return theIsaoModelPackage;
	}

	public EClass getAAcceleratorOptions ()
	{
		return aAcceleratorOptionsEClass;
	}

	public EReference getAAcceleratorOptions_AcceleratorSetting ()
	{
		return (EReference)aAcceleratorOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAAcceleratorOptions_Version ()
	{
		return (EAttribute)aAcceleratorOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCAcceleratorSetting ()
	{
		return cAcceleratorSettingEClass;
	}

	public EAttribute getCAcceleratorSetting_Name ()
	{
		return (EAttribute)cAcceleratorSettingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCAcceleratorSetting_Value ()
	{
		return (EAttribute)cAcceleratorSettingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCAcceleratorTasks ()
	{
		return cAcceleratorTasksEClass;
	}

	public EReference getCAcceleratorTasks_Task ()
	{
		return (EReference)cAcceleratorTasksEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCAdvancedAnalyticsConfiguration ()
	{
		return cAdvancedAnalyticsConfigurationEClass;
	}

	public EReference getCAdvancedAnalyticsConfiguration_DataAccessConfiguration ()
	{
		return (EReference)cAdvancedAnalyticsConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCAdvancedAnalyticsConfiguration_AnalyticsEngineConfiguration ()
	{
		return (EReference)cAdvancedAnalyticsConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCAdvancedAnalyticsConfigurations ()
	{
		return cAdvancedAnalyticsConfigurationsEClass;
	}

	public EReference getCAdvancedAnalyticsConfigurations_DataAccessConfiguration ()
	{
		return (EReference)cAdvancedAnalyticsConfigurationsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCAdvancedAnalyticsConfigurations_AnalyticsEngineConfiguration ()
	{
		return (EReference)cAdvancedAnalyticsConfigurationsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCAdvancedAnalyticsPort ()
	{
		return cAdvancedAnalyticsPortEClass;
	}

	public EAttribute getCAdvancedAnalyticsPort_Value ()
	{
		return (EAttribute)cAdvancedAnalyticsPortEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCAdvancedAnalyticsPort_Enabled ()
	{
		return (EAttribute)cAdvancedAnalyticsPortEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCAdvancedAnalyticsPort_External ()
	{
		return (EAttribute)cAdvancedAnalyticsPortEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCAdvancedAnalyticsSettings ()
	{
		return cAdvancedAnalyticsSettingsEClass;
	}

	public EReference getCAdvancedAnalyticsSettings_Port ()
	{
		return (EReference)cAdvancedAnalyticsSettingsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCAdvancedAnalyticsSettings_SecurePort ()
	{
		return (EReference)cAdvancedAnalyticsSettingsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCAdvancedAnalyticsSettings_Enabled ()
	{
		return (EAttribute)cAdvancedAnalyticsSettingsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCCancelTasks ()
	{
		return cCancelTasksEClass;
	}

	public EReference getCCancelTasks_Task ()
	{
		return (EReference)cCancelTasksEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCCertificate ()
	{
		return cCertificateEClass;
	}

	public EAttribute getCCertificate_Value ()
	{
		return (EAttribute)cCertificateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCCertificate_FriendlyName ()
	{
		return (EAttribute)cCertificateEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCCertificates ()
	{
		return cCertificatesEClass;
	}

	public EReference getCCertificates_Certificate ()
	{
		return (EReference)cCertificatesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCComponentVersion ()
	{
		return cComponentVersionEClass;
	}

	public EAttribute getCComponentVersion_Name ()
	{
		return (EAttribute)cComponentVersionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCComponentVersion_Version ()
	{
		return (EAttribute)cComponentVersionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCControlCommand ()
	{
		return cControlCommandEClass;
	}

	public EReference getCControlCommand_SetTraceConfig ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCControlCommand_GetTraceConfig ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCControlCommand_ClearTraceData ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCControlCommand_GetTraceData ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCControlCommand_GetAcceleratorInfo ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(4);
	}

	public EReference getCControlCommand_GetAcceleratorTasks ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(5);
	}

	public EReference getCControlCommand_CancelTasks ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(6);
	}

	public EReference getCControlCommand_StartReplication ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(7);
	}

	public EReference getCControlCommand_StopReplication ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(8);
	}

	public EReference getCControlCommand_GetReplicationEvents ()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(9);
	}


	
	
	
	
	public EReference getDDiagnosticInput_Version() {return (EReference) dDiagnosticInputEClass.getEStructuralFeatures().get(4);}
	public EAttribute getDDiagnosticInput_Version1() {return (EAttribute) dDiagnosticInputEClass.getEStructuralFeatures().get(5);}

	
public EClass getDDiagnosticOutput() {return dDiagnosticOutputEClass;}

public EReference getDDiagnosticOutput_Diagnostics() {return (EReference) dDiagnosticOutputEClass.getEStructuralFeatures().get(0);}

public EAttribute getDDiagnosticOutput_Version() {return (EAttribute) dDiagnosticOutputEClass.getEStructuralFeatures().get(1);}

public EClass getDDiagnosticsElement() {return dDiagnosticsElementEClass;}

public EAttribute getDDiagnosticsElement_Mixed() {return (EAttribute) dDiagnosticsElementEClass.getEStructuralFeatures().get(0);}

public EReference getDDiagnosticsElement_Accelerator() {return (EReference) dDiagnosticsElementEClass.getEStructuralFeatures().get(1);}

public EReference getDDiagnosticsElement_StoredProcedure() {return (EReference) dDiagnosticsElementEClass.getEStructuralFeatures().get(2);}

public EAttribute getDDiagnosticsElement_Action() {return (EAttribute) dDiagnosticsElementEClass.getEStructuralFeatures().get(3);}

public EAttribute getDDiagnosticsElement_Success() {return (EAttribute) dDiagnosticsElementEClass.getEStructuralFeatures().get(4);}

public EClass getDDiagnosticsVersion() {return dDiagnosticsVersionEClass;}

public EReference getDDiagnosticsVersion_VersionInformation() {return (EReference) dDiagnosticsVersionEClass.getEStructuralFeatures().get(0);}

public EAttribute getDDiagnosticsVersion_DRDAProtocolLevel() {return (EAttribute) dDiagnosticsVersionEClass.getEStructuralFeatures().get(1);}

public EAttribute getDDiagnosticsVersion_HighestSupportedCompatibilityLevel() {return (EAttribute) dDiagnosticsVersionEClass.getEStructuralFeatures().get(2);}

public EReference getDDiagnosticsVersion_Setting() {return (EReference) dDiagnosticsVersionEClass.getEStructuralFeatures().get(3);}

public EClass getDocumentRoot() {return documentRootEClass;}

public EAttribute getDocumentRoot_Mixed() {return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);}

public EReference getDocumentRoot_XMLNSPrefixMap() {return (EReference) documentRootEClass.getEStructuralFeatures().get(1);}

public EReference getDocumentRoot_XSISchemaLocation() {return (EReference) documentRootEClass.getEStructuralFeatures().get(2);}

public EReference getDocumentRoot_AcceleratorOptions() {return (EReference) documentRootEClass.getEStructuralFeatures().get(3);}

public EReference getDocumentRoot_ControlCommand() {return (EReference) documentRootEClass.getEStructuralFeatures().get(4);}

public EReference getDocumentRoot_ControlResult() {return (EReference) documentRootEClass.getEStructuralFeatures().get(5);}

public EReference getDocumentRoot_DiagnosticCommand() {return (EReference) documentRootEClass.getEStructuralFeatures().get(6);}

public EReference getDocumentRoot_DiagnosticOutput() {return (EReference) documentRootEClass.getEStructuralFeatures().get(7);}

public EReference getDocumentRoot_FederatedTableSetInput() {return (EReference) documentRootEClass.getEStructuralFeatures().get(8);}

public EReference getDocumentRoot_FederatedTableSetOutput() {return (EReference) documentRootEClass.getEStructuralFeatures().get(9);}

public EReference getDocumentRoot_MessageControl() {return (EReference) documentRootEClass.getEStructuralFeatures().get(10);}

public EReference getDocumentRoot_MessageOutput() {return (EReference) documentRootEClass.getEStructuralFeatures().get(11);}

public EReference getDocumentRoot_Package() {return (EReference) documentRootEClass.getEStructuralFeatures().get(12);}

public EReference getDocumentRoot_QueryList() {return (EReference) documentRootEClass.getEStructuralFeatures().get(13);}

public EReference getDocumentRoot_QuerySelection() {return (EReference) documentRootEClass.getEStructuralFeatures().get(14);}

public EReference getDocumentRoot_SoftwareMaintenanceCommand() {return (EReference) documentRootEClass.getEStructuralFeatures().get(15);}

public EReference getDocumentRoot_SoftwareMaintenanceResult() {return (EReference) documentRootEClass.getEStructuralFeatures().get(16);}

public EReference getDocumentRoot_SoftwareUpdate() {return (EReference) documentRootEClass.getEStructuralFeatures().get(17);}

public EReference getDocumentRoot_SoftwareUpdateResult() {return (EReference) documentRootEClass.getEStructuralFeatures().get(18);}

public EReference getDocumentRoot_TableInformation() {return (EReference) documentRootEClass.getEStructuralFeatures().get(19);}

public EReference getDocumentRoot_TableSet() {return (EReference) documentRootEClass.getEStructuralFeatures().get(20);}

public EReference getDocumentRoot_TableSetDetails() {return (EReference) documentRootEClass.getEStructuralFeatures().get(21);}

public EReference getDocumentRoot_TableSetForArchiving() {return (EReference) documentRootEClass.getEStructuralFeatures().get(22);}

public EReference getDocumentRoot_TableSetForLoad() {return (EReference) documentRootEClass.getEStructuralFeatures().get(23);}

public EReference getDocumentRoot_TableSetForRemove() {return (EReference) documentRootEClass.getEStructuralFeatures().get(24);}

public EReference getDocumentRoot_TableSetForRestoreArchiving() {return (EReference) documentRootEClass.getEStructuralFeatures().get(25);}

public EReference getDocumentRoot_TableSetForSetTablesReplication() {return (EReference) documentRootEClass.getEStructuralFeatures().get(26);}

public EReference getDocumentRoot_TableSetForSynchronizeSchema() {return (EReference) documentRootEClass.getEStructuralFeatures().get(27);}

public EReference getDocumentRoot_TableSpecifications() {return (EReference) documentRootEClass.getEStructuralFeatures().get(28);}

public EClass getDTestConnect() {return dTestConnectEClass;}

public EAttribute getDTestConnect_Accelerator() {return (EAttribute) dTestConnectEClass.getEStructuralFeatures().get(0);}

public EClass getDTestMTUPath() {return dTestMTUPathEClass;}

public EAttribute getDTestMTUPath_Ip() {return (EAttribute) dTestMTUPathEClass.getEStructuralFeatures().get(0);}

public EAttribute getDTestMTUPath_Port() {return (EAttribute) dTestMTUPathEClass.getEStructuralFeatures().get(1);}

public EClass getDTestNetworkSpeed() {return dTestNetworkSpeedEClass;}

public EAttribute getDTestNetworkSpeed_Accelerator() {return (EAttribute) dTestNetworkSpeedEClass.getEStructuralFeatures().get(0);}

public EAttribute getDTestNetworkSpeed_DataBatchSize() {return (EAttribute) dTestNetworkSpeedEClass.getEStructuralFeatures().get(1);}

public EAttribute getDTestNetworkSpeed_ParallelConnections() {return (EAttribute) dTestNetworkSpeedEClass.getEStructuralFeatures().get(2);}

public EAttribute getDTestNetworkSpeed_Seed() {return (EAttribute) dTestNetworkSpeedEClass.getEStructuralFeatures().get(3);}

public EAttribute getDTestNetworkSpeed_TotalNumberBytes() {return (EAttribute) dTestNetworkSpeedEClass.getEStructuralFeatures().get(4);}

public EClass getDTestPing() {return dTestPingEClass;}

public EAttribute getDTestPing_Ip() {return (EAttribute) dTestPingEClass.getEStructuralFeatures().get(0);}

public EClass getDTestVersion() {return dTestVersionEClass;}

public EAttribute getDTestVersion_Accelerator() {return (EAttribute) dTestVersionEClass.getEStructuralFeatures().get(0);}

public EAttribute getDTestVersion_Ip() {return (EAttribute) dTestVersionEClass.getEStructuralFeatures().get(1);}

public EAttribute getDTestVersion_Port() {return (EAttribute) dTestVersionEClass.getEStructuralFeatures().get(2);}

public EClass getExternalToolCallbackType() {return externalToolCallbackTypeEClass;}

public EAttribute getExternalToolCallbackType_Callerid() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(0);}

public EAttribute getExternalToolCallbackType_InitFunction() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(1);}

public EAttribute getExternalToolCallbackType_Library() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(2);}

public EAttribute getExternalToolCallbackType_LoadFunction() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(3);}

public EAttribute getExternalToolCallbackType_TerminateFunction() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(4);}

public EAttribute getExternalToolCallbackType_VersionFunction() {return (EAttribute) externalToolCallbackTypeEClass.getEStructuralFeatures().get(5);}

public EClass getExternalToolSpecificationType() {return externalToolSpecificationTypeEClass;}

public EReference getExternalToolSpecificationType_Callback() {return (EReference) externalToolSpecificationTypeEClass.getEStructuralFeatures().get(0);}

public EAttribute getExternalToolSpecificationType_EnforceTableLoadSequence() {return (EAttribute) externalToolSpecificationTypeEClass.getEStructuralFeatures().get(1);}

public EAttribute getExternalToolSpecificationType_LoadAppend() {return (EAttribute) externalToolSpecificationTypeEClass.getEStructuralFeatures().get(2);}

public EAttribute getExternalToolSpecificationType_Name() {return (EAttribute) externalToolSpecificationTypeEClass.getEStructuralFeatures().get(3);}

public EAttribute getExternalToolSpecificationType_UtilityNamePrefix() {return (EAttribute) externalToolSpecificationTypeEClass.getEStructuralFeatures().get(4);}

public EClass getInformationInternalType() {return informationInternalTypeEClass;}

public EReference getInformationInternalType_LocalizedDescription() {return (EReference) informationInternalTypeEClass.getEStructuralFeatures().get(0);}

public EClass getLocalizedDescriptionType() {return localizedDescriptionTypeEClass;}

public EAttribute getLocalizedDescriptionType_BuildLabel() {return (EAttribute) localizedDescriptionTypeEClass.getEStructuralFeatures().get(0);}

public EAttribute getLocalizedDescriptionType_Lang() {return (EAttribute) localizedDescriptionTypeEClass.getEStructuralFeatures().get(1);}

public EAttribute getLocalizedDescriptionType_SimpleVersion() {return (EAttribute) localizedDescriptionTypeEClass.getEStructuralFeatures().get(2);}

public EAttribute getLocalizedDescriptionType_Version() {return (EAttribute) localizedDescriptionTypeEClass.getEStructuralFeatures().get(3);}

public EClass getMMessage() {return mMessageEClass;}

public EAttribute getMMessage_Text() {return (EAttribute) mMessageEClass.getEStructuralFeatures().get(0);}

public EAttribute getMMessage_Description() {return (EAttribute) mMessageEClass.getEStructuralFeatures().get(1);}

public EAttribute getMMessage_Action() {return (EAttribute) mMessageEClass.getEStructuralFeatures().get(2);}

public EAttribute getMMessage_ReasonCode() {return (EAttribute) mMessageEClass.getEStructuralFeatures().get(3);}

public EAttribute getMMessage_Severity() {return (EAttribute) mMessageEClass.getEStructuralFeatures().get(4);}

public EClass getMMessageControl() {return mMessageControlEClass;}

public EAttribute getMMessageControl_CompatibilityLevel() {return (EAttribute) mMessageControlEClass.getEStructuralFeatures().get(0);}

public EAttribute getMMessageControl_Language() {return (EAttribute) mMessageControlEClass.getEStructuralFeatures().get(1);}

public EReference getMMessageControl_TraceConfig() {return (EReference) mMessageControlEClass.getEStructuralFeatures().get(2);}

public EReference getMMessageControl_Environment() {return (EReference) mMessageControlEClass.getEStructuralFeatures().get(3);}

public EAttribute getMMessageControl_Version() {return (EAttribute) mMessageControlEClass.getEStructuralFeatures().get(4);}

public EAttribute getMMessageControl_VersionOnly() {return (EAttribute) mMessageControlEClass.getEStructuralFeatures().get(5);}

public EClass getMMessageOutput() {return mMessageOutputEClass;}

public EReference getMMessageOutput_Message() {return (EReference) mMessageOutputEClass.getEStructuralFeatures().get(0);}

public EAttribute getMMessageOutput_Version() {return (EAttribute) mMessageOutputEClass.getEStructuralFeatures().get(1);}

public EClass getMSpEnvironment() {return mSpEnvironmentEClass;}

public EReference getMSpEnvironment_EnvironmentVariable() {return (EReference) mSpEnvironmentEClass.getEStructuralFeatures().get(0);}

public EClass getMSpEnvVar() {return mSpEnvVarEClass;}

public EAttribute getMSpEnvVar_Name() {return (EAttribute) mSpEnvVarEClass.getEStructuralFeatures().get(0);}

public EAttribute getMSpEnvVar_Value() {return (EAttribute) mSpEnvVarEClass.getEStructuralFeatures().get(1);}

public EClass getMSpTraceComponent() {return mSpTraceComponentEClass;}

public EAttribute getMSpTraceComponent_Level() {return (EAttribute) mSpTraceComponentEClass.getEStructuralFeatures().get(0);}

public EAttribute getMSpTraceComponent_Name() {return (EAttribute) mSpTraceComponentEClass.getEStructuralFeatures().get(1);}

public EClass getMSpTraceConfig() {return mSpTraceConfigEClass;}

public EReference getMSpTraceConfig_Component() {return (EReference) mSpTraceConfigEClass.getEStructuralFeatures().get(0);}

public EAttribute getMSpTraceConfig_ForceFlush() {return (EAttribute) mSpTraceConfigEClass.getEStructuralFeatures().get(1);}

public EAttribute getMSpTraceConfig_KeepTrace() {return (EAttribute) mSpTraceConfigEClass.getEStructuralFeatures().get(2);}

public EAttribute getMSpTraceConfig_Location() {return (EAttribute) mSpTraceConfigEClass.getEStructuralFeatures().get(3);}

public EAttribute getMSpTraceConfig_TraceFileSizeInMB() {return (EAttribute) mSpTraceConfigEClass.getEStructuralFeatures().get(4);}

public EClass getQAccountingInformation() {return qAccountingInformationEClass;}

public EAttribute getQAccountingInformation_Name() {return (EAttribute) qAccountingInformationEClass.getEStructuralFeatures().get(0);}

public EAttribute getQAccountingInformation_Value() {return (EAttribute) qAccountingInformationEClass.getEStructuralFeatures().get(1);}

public EClass getQQueryClientInformation() {return qQueryClientInformationEClass;}

public EReference getQQueryClientInformation_AccountingInformation() {return (EReference) qQueryClientInformationEClass.getEStructuralFeatures().get(0);}

public EAttribute getQQueryClientInformation_Accounting() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(1);}

public EAttribute getQQueryClientInformation_Application() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(2);}

public EAttribute getQQueryClientInformation_AuthID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(3);}

public EAttribute getQQueryClientInformation_CollectionID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(4);}

public EAttribute getQQueryClientInformation_ConnName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(5);}

public EAttribute getQQueryClientInformation_ConnType() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(6);}

public EAttribute getQQueryClientInformation_CorrID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(7);}

public EAttribute getQQueryClientInformation_DataSharingGroupName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(8);}

public EAttribute getQQueryClientInformation_DataSharingMemberName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(9);}

public EAttribute getQQueryClientInformation_LocationName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(10);}

public EAttribute getQQueryClientInformation_LuName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(11);}

public EAttribute getQQueryClientInformation_NetworkID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(12);}

public EAttribute getQQueryClientInformation_PackageName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(13);}

public EAttribute getQQueryClientInformation_PlanName() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(14);}

public EAttribute getQQueryClientInformation_ProductID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(15);}

public EAttribute getQQueryClientInformation_SubSystemID() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(16);}

public EAttribute getQQueryClientInformation_User() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(17);}

public EAttribute getQQueryClientInformation_Workstation() {return (EAttribute) qQueryClientInformationEClass.getEStructuralFeatures().get(18);}

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   */
  public void initializePackageContents()
  {
    if ( isInitialized ) return;
    isInitialized = true;

    // Initialize package
    setName( "isaomodel2" );
    setNsPrefix( "dwa" );
    setNsURI( "http://www.ibm.com/xmlns/prod/dwa/2011" );

    // Obtain other dependent packages
    XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage( "http://www.eclipse.org/emf/2003/XMLType" );

    // Add supertypes to classes
    cReplicationAgentStatisticExtendedEClass.getESuperTypes().add( this.getCReplicationAgentStatistic() );
    cTaskEClass.getESuperTypes().add( this.getCTaskIdentifier() );
    cTraceProfileEClass.getESuperTypes().add( this.getCTraceProfileName() );
    informationInternalTypeEClass.getESuperTypes().add( this.getSInformation() );
    localizedDescriptionTypeEClass.getESuperTypes().add( this.getSDescription() );
    sGetDeployedPackagesTypeEClass.getESuperTypes().add( this.getSPackageTargetList() );
    sListPackagesTypeEClass.getESuperTypes().add( this.getSPackageTargetList() );
    synchronizeSchemaTableEClass.getESuperTypes().add( this.getTTableReference() );
    tTableArchiveInformationEClass.getESuperTypes().add( this.getTBackupImageList() );
    tTableArchiveSpecificationEClass.getESuperTypes().add( this.getTTableReference() );
    tTableDetailsEClass.getESuperTypes().add( this.getTTableReference() );
    tTableInformationEClass.getESuperTypes().add( this.getTTableReference() );
    tTableLoadSpecificationEClass.getESuperTypes().add( this.getTTableReference() );
    tTableRestoreSpecificationEClass.getESuperTypes().add( this.getTTableReference() );
    tTableSpecificationEClass.getESuperTypes().add( this.getTTableReference() );

    // Initialize classes and features; add operations and parameters
    initEClass( aAcceleratorOptionsEClass, AAcceleratorOptions.class, "AAcceleratorOptions", false, false, true ); //$NON-NLS-1$
    initEReference( getAAcceleratorOptions_AcceleratorSetting(), this.getCAcceleratorSetting(), null, "acceleratorSetting", null, 0, -1, AAcceleratorOptions.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getAAcceleratorOptions_Version(), this.getAAcceleratorOptionsVersion(), "version", null, 1, 1, AAcceleratorOptions.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cAcceleratorSettingEClass, CAcceleratorSetting.class, "CAcceleratorSetting", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCAcceleratorSetting_Name(), this.getNameType(), "name", null, 1, 1, CAcceleratorSetting.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCAcceleratorSetting_Value(), this.getValueType(), "value", null, 1, 1, CAcceleratorSetting.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cAcceleratorTasksEClass, CAcceleratorTasks.class, "CAcceleratorTasks", false, false, true ); //$NON-NLS-1$
    initEReference( getCAcceleratorTasks_Task(), this.getCTask(), null, "task", null, 0, -1, CAcceleratorTasks.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cAdvancedAnalyticsConfigurationEClass, CAdvancedAnalyticsConfiguration.class, "CAdvancedAnalyticsConfiguration", false, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsConfiguration_DataAccessConfiguration(), this.getCAdvancedAnalyticsSettings(), null, "dataAccessConfiguration", null, 0, 1, CAdvancedAnalyticsConfiguration.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsConfiguration_AnalyticsEngineConfiguration(), this.getCAdvancedAnalyticsSettings(), null, "analyticsEngineConfiguration", null, 0, 1, CAdvancedAnalyticsConfiguration.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cAdvancedAnalyticsConfigurationsEClass, CAdvancedAnalyticsConfigurations.class, "CAdvancedAnalyticsConfigurations", false, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsConfigurations_DataAccessConfiguration(), this.getCAdvancedAnalyticsSettings(), null, "dataAccessConfiguration", null, 0, 1, CAdvancedAnalyticsConfigurations.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsConfigurations_AnalyticsEngineConfiguration(), this.getCAdvancedAnalyticsSettings(), null, "analyticsEngineConfiguration", null, 0, 1, CAdvancedAnalyticsConfigurations.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cAdvancedAnalyticsPortEClass, CAdvancedAnalyticsPort.class, "CAdvancedAnalyticsPort", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCAdvancedAnalyticsPort_Value(), theXMLTypePackage.getInteger(), "value", null, 0, 1, CAdvancedAnalyticsPort.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCAdvancedAnalyticsPort_Enabled(), theXMLTypePackage.getBoolean(), "enabled", "false", 0, 1, CAdvancedAnalyticsPort.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getCAdvancedAnalyticsPort_External(), theXMLTypePackage.getBoolean(), "external", "false", 0, 1, CAdvancedAnalyticsPort.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( cAdvancedAnalyticsSettingsEClass, CAdvancedAnalyticsSettings.class, "CAdvancedAnalyticsSettings", false, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsSettings_Port(), this.getCAdvancedAnalyticsPort(), null, "port", null, 0, 1, CAdvancedAnalyticsSettings.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCAdvancedAnalyticsSettings_SecurePort(), this.getCAdvancedAnalyticsPort(), null, "securePort", null, 0, 1, CAdvancedAnalyticsSettings.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCAdvancedAnalyticsSettings_Enabled(), theXMLTypePackage.getBoolean(), "enabled", "false", 0, 1, CAdvancedAnalyticsSettings.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( cCancelTasksEClass, CCancelTasks.class, "CCancelTasks", false, false, true ); //$NON-NLS-1$
    initEReference( getCCancelTasks_Task(), this.getCTaskIdentifier(), null, "task", null, 1, -1, CCancelTasks.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cCertificateEClass, CCertificate.class, "CCertificate", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCCertificate_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, CCertificate.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCCertificate_FriendlyName(), theXMLTypePackage.getString(), "friendlyName", null, 1, 1, CCertificate.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cCertificatesEClass, CCertificates.class, "CCertificates", false, false, true ); //$NON-NLS-1$
    initEReference( getCCertificates_Certificate(), this.getCCertificate(), null, "certificate", null, 0, -1, CCertificates.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cComponentVersionEClass, CComponentVersion.class, "CComponentVersion", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCComponentVersion_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CComponentVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCComponentVersion_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, CComponentVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cControlCommandEClass, CControlCommand.class, "CControlCommand", false, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_SetTraceConfig(), this.getCTraceConfigUpdate(), null, "setTraceConfig", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetTraceConfig(), ecorePackage.getEObject(), null, "getTraceConfig", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_ClearTraceData(), ecorePackage.getEObject(), null, "clearTraceData", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetTraceData(), this.getCGetTraceData(), null, "getTraceData", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetAcceleratorInfo(), this.getCGetInfoTasks(), null, "getAcceleratorInfo", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetAcceleratorTasks(), ecorePackage.getEObject(), null, "getAcceleratorTasks", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_CancelTasks(), this.getCCancelTasks(), null, "cancelTasks", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_StartReplication(), ecorePackage.getEObject(), null, "startReplication", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_StopReplication(), this.getCStopReplication(), null, "stopReplication", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetReplicationEvents(), this.getCGetReplicationEvents(), null, "getReplicationEvents", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_WaitForReplication(), this.getCWaitForReplication(), null, "waitForReplication", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_EnableProcedurePackage(), this.getCProcedurePackageName(), null, "enableProcedurePackage", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_DisableProcedurePackage(), this.getCProcedurePackageName(), null, "disableProcedurePackage", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetActivationLog(), ecorePackage.getEObject(), null, "getActivationLog", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_GetAdvancedAnalyticsConfiguration(), ecorePackage.getEObject(), null, "getAdvancedAnalyticsConfiguration", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlCommand_SetAdvancedAnalyticsConfiguration(), this.getCSetAAConfig(), null, "setAdvancedAnalyticsConfiguration", null, 0, 1, CControlCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCControlCommand_Version(), this.getCControlCommandVersion(), "version", null, 1, 1, CControlCommand.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cControlResultEClass, CControlResult.class, "CControlResult", false, false, true ); //$NON-NLS-1$
    initEReference( getCControlResult_AcceleratorInfo(), this.getCInfo(), null, "acceleratorInfo", null, 0, 1, CControlResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlResult_TraceConfig(), this.getCTraceConfig(), null, "traceConfig", null, 0, 1, CControlResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlResult_AcceleratorTasks(), this.getCAcceleratorTasks(), null, "acceleratorTasks", null, 0, 1, CControlResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlResult_ReplicationEvents(), this.getCReplicationStatusMessages(), null, "replicationEvents", null, 0, 1, CControlResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCControlResult_AdvancedAnalyticsConfiguration(), this.getCAdvancedAnalyticsConfigurations(), null, "advancedAnalyticsConfiguration", null, 0, 1, CControlResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCControlResult_Version(), this.getCControlResultVersion(), "version", null, 1, 1, CControlResult.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cEncryptionInfoEClass, CEncryptionInfo.class, "CEncryptionInfo", false, false, true ); //$NON-NLS-1$
    initEReference( getCEncryptionInfo_EncryptionOfDataInMotion(), this.getCEncryptionInMotion(), null, "encryptionOfDataInMotion", null, 1, 1, CEncryptionInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cEncryptionInMotionEClass, CEncryptionInMotion.class, "CEncryptionInMotion", false, false, true ); //$NON-NLS-1$
    initEReference( getCEncryptionInMotion_Certificates(), this.getCCertificates(), null, "certificates", null, 0, 1, CEncryptionInMotion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCEncryptionInMotion_Peers(), this.getCPeers(), null, "peers", null, 0, 1, CEncryptionInMotion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cGetInfoTasksEClass, CGetInfoTasks.class, "CGetInfoTasks", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetInfoTasks_IncludeEncryptionInfo(), theXMLTypePackage.getBoolean(), "includeEncryptionInfo", "false", 0, 1, CGetInfoTasks.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( cGetReplicationEventsEClass, CGetReplicationEvents.class, "CGetReplicationEvents", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetReplicationEvents_FromTimestamp(), theXMLTypePackage.getDateTime(), "fromTimestamp", null, 0, 1, CGetReplicationEvents.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetReplicationEvents_MinSeverity(), this.getCReplicationSeverity(), "minSeverity", null, 0, 1, CGetReplicationEvents.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetReplicationEvents_ToTimestamp(), theXMLTypePackage.getDateTime(), "toTimestamp", null, 0, 1, CGetReplicationEvents.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cGetTraceDataEClass, CGetTraceData.class, "CGetTraceData", false, false, true ); //$NON-NLS-1$
    initEReference( getCGetTraceData_Content(), this.getCGetTraceDataContent(), null, "content", null, 0, -1, CGetTraceData.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceData_KeepConfiguration(), theXMLTypePackage.getBoolean(), "keepConfiguration", "true", 0, 1, CGetTraceData.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getCGetTraceData_OutputLocation(), theXMLTypePackage.getString(), "outputLocation", null, 0, 1, CGetTraceData.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cGetTraceDataContentEClass, CGetTraceDataContent.class, "CGetTraceDataContent", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_Value(), this.getCGetTraceDataEnum(), "value", null, 0, 1, CGetTraceDataContent.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_Component(), theXMLTypePackage.getString(), "component", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_Days(), theXMLTypePackage.getInteger(), "days", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_From(), theXMLTypePackage.getDateTime(), "from", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_Spec(), theXMLTypePackage.getString(), "spec", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_Symptom(), theXMLTypePackage.getString(), "symptom", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCGetTraceDataContent_To(), theXMLTypePackage.getDateTime(), "to", null, 0, 1, CGetTraceDataContent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cInfoEClass, CInfo.class, "CInfo", false, false, true ); //$NON-NLS-1$
    initEReference( getCInfo_VersionInformation(), this.getCVersionInformation(), null, "versionInformation", null, 0, 1, CInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCInfo_AcceleratorSetting(), this.getCAcceleratorSetting(), null, "acceleratorSetting", null, 0, -1, CInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCInfo_ReplicationInfo(), this.getCReplicationInfo(), null, "replicationInfo", null, 0, 1, CInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCInfo_ProcedurePackages(), this.getCProcedurePackages(), null, "procedurePackages", null, 0, 1, CInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCInfo_EncryptionInformation(), this.getCEncryptionInfo(), null, "encryptionInformation", null, 0, 1, CInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveAccessServerVersion(), theXMLTypePackage.getString(), "activeAccessServerVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveFDTVersion(), theXMLTypePackage.getString(), "activeFDTVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveHPFVersion(), theXMLTypePackage.getString(), "activeHPFVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveNetezzaVersion(), theXMLTypePackage.getString(), "activeNetezzaVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveReplicationEngineVersion(), theXMLTypePackage.getString(), "activeReplicationEngineVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveTraceProfile(), theXMLTypePackage.getString(), "activeTraceProfile", null, 1, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_ActiveVersion(), theXMLTypePackage.getString(), "activeVersion", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_AuthenticationTokenTimestamp(), theXMLTypePackage.getDateTime(), "authenticationTokenTimestamp", null, 1, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_CurrentAcceleratorTimestamp(), theXMLTypePackage.getDateTime(), "currentAcceleratorTimestamp", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_SerialNumber(), theXMLTypePackage.getString(), "serialNumber", null, 0, 1, CInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCInfo_State(), this.getCServerState(), "state", null, 1, 1, CInfo.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cPeerEClass, CPeer.class, "CPeer", false, false, true ); //$NON-NLS-1$
    initEReference( getCPeer_Tunnel(), this.getCTunnel(), null, "tunnel", null, 0, -1, CPeer.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCPeer_Cert(), theXMLTypePackage.getString(), "cert", null, 1, 1, CPeer.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCPeer_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CPeer.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCPeer_RemoteIP(), theXMLTypePackage.getString(), "remoteIP", null, 1, 1, CPeer.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cPeersEClass, CPeers.class, "CPeers", false, false, true ); //$NON-NLS-1$
    initEReference( getCPeers_Peer(), this.getCPeer(), null, "peer", null, 0, -1, CPeers.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cProcedurePackageEClass, CProcedurePackage.class, "CProcedurePackage", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCProcedurePackage_Enabled(), theXMLTypePackage.getBoolean(), "enabled", null, 1, 1, CProcedurePackage.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCProcedurePackage_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CProcedurePackage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCProcedurePackage_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, CProcedurePackage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cProcedurePackageNameEClass, CProcedurePackageName.class, "CProcedurePackageName", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCProcedurePackageName_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CProcedurePackageName.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cProcedurePackagesEClass, CProcedurePackages.class, "CProcedurePackages", false, false, true ); //$NON-NLS-1$
    initEReference( getCProcedurePackages_Package(), this.getCProcedurePackage(), null, "package", null, 1, -1, CProcedurePackages.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cReplicationAgentStatisticEClass, CReplicationAgentStatistic.class, "CReplicationAgentStatistic", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationAgentStatistic_DeleteCount(), theXMLTypePackage.getLong(), "deleteCount", null, 1, 1, CReplicationAgentStatistic.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationAgentStatistic_InsertCount(), theXMLTypePackage.getLong(), "insertCount", null, 1, 1, CReplicationAgentStatistic.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationAgentStatistic_UpdateCount(), theXMLTypePackage.getLong(), "updateCount", null, 1, 1, CReplicationAgentStatistic.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cReplicationAgentStatisticExtendedEClass, CReplicationAgentStatisticExtended.class, "CReplicationAgentStatisticExtended", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationAgentStatisticExtended_SpilledRows(), theXMLTypePackage.getLong(), "spilledRows", null, 0, 1, CReplicationAgentStatisticExtended.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationAgentStatisticExtended_SpilledRowsApplied(), theXMLTypePackage.getLong(), "spilledRowsApplied", null, 0, 1, CReplicationAgentStatisticExtended.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cReplicationEventEClass, CReplicationEvent.class, "CReplicationEvent", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationEvent_Id(), theXMLTypePackage.getUnsignedLong(), "id", null, 1, 1, CReplicationEvent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationEvent_Message(), theXMLTypePackage.getString(), "message", null, 1, 1, CReplicationEvent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationEvent_Originator(), theXMLTypePackage.getString(), "originator", null, 1, 1, CReplicationEvent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationEvent_Severity(), this.getCReplicationSeverity(), "severity", null, 1, 1, CReplicationEvent.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationEvent_Time(), theXMLTypePackage.getDateTime(), "time", null, 1, 1, CReplicationEvent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cReplicationInfoEClass, CReplicationInfo.class, "CReplicationInfo", false, false, true ); //$NON-NLS-1$
    initEReference( getCReplicationInfo_SourceAgent(), this.getCReplicationAgentStatistic(), null, "sourceAgent", null, 1, 1, CReplicationInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCReplicationInfo_TargetAgent(), this.getCReplicationAgentStatisticExtended(), null, "targetAgent", null, 1, 1, CReplicationInfo.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationInfo_ActiveAccessServerVersion(), theXMLTypePackage.getString(), "activeAccessServerVersion", null, 0, 1, CReplicationInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationInfo_ActiveReplicationEngineVersion(), theXMLTypePackage.getString(), "activeReplicationEngineVersion", null, 0, 1, CReplicationInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationInfo_LastChangeTimestamp(), theXMLTypePackage.getDateTime(), "lastChangeTimestamp", null, 1, 1, CReplicationInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationInfo_LatencyInSeconds(), theXMLTypePackage.getUnsignedLong(), "latencyInSeconds", null, 1, 1, CReplicationInfo.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCReplicationInfo_State(), this.getCReplicationState(), "state", null, 1, 1, CReplicationInfo.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cReplicationStatusMessagesEClass, CReplicationStatusMessages.class, "CReplicationStatusMessages", false, false, true ); //$NON-NLS-1$
    initEReference( getCReplicationStatusMessages_Event(), this.getCReplicationEvent(), null, "event", null, 0, -1, CReplicationStatusMessages.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cSetAAConfigEClass, CSetAAConfig.class, "CSetAAConfig", false, false, true ); //$NON-NLS-1$
    initEReference( getCSetAAConfig_AdvancedAnalyticsConfiguration(), this.getCAdvancedAnalyticsConfigurations(), null, "advancedAnalyticsConfiguration", null, 1, 1, CSetAAConfig.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cStopReplicationEClass, CStopReplication.class, "CStopReplication", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCStopReplication_Mode(), this.getCStopMode(), "mode", "CONTROLLED", 0, 1, CStopReplication.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( cTaskEClass, CTask.class, "CTask", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTask_AgeInSeconds(), theXMLTypePackage.getUnsignedLong(), "ageInSeconds", null, 1, 1, CTask.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTask_Progress(), theXMLTypePackage.getDecimal(), "progress", null, 0, 1, CTask.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTask_ProgressMessage(), theXMLTypePackage.getString(), "progressMessage", null, 1, 1, CTask.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTask_Type(), theXMLTypePackage.getString(), "type", null, 1, 1, CTask.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTask_User(), theXMLTypePackage.getString(), "user", null, 0, 1, CTask.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTaskIdentifierEClass, CTaskIdentifier.class, "CTaskIdentifier", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTaskIdentifier_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, CTaskIdentifier.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTraceComponentEClass, CTraceComponent.class, "CTraceComponent", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceComponent_Level(), this.getCTraceLevel(), "level", null, 1, 1, CTraceComponent.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceComponent_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CTraceComponent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTraceConfigEClass, CTraceConfig.class, "CTraceConfig", false, false, true ); //$NON-NLS-1$
    initEReference( getCTraceConfig_TraceProfile(), this.getCTraceProfile(), null, "traceProfile", null, 1, -1, CTraceConfig.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCTraceConfig_ActiveTraceProfile(), this.getCTraceProfileName(), null, "activeTraceProfile", null, 1, 1, CTraceConfig.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTraceConfigUpdateEClass, CTraceConfigUpdate.class, "CTraceConfigUpdate", false, false, true ); //$NON-NLS-1$
    initEReference( getCTraceConfigUpdate_RemoveTraceProfile(), this.getCTraceProfileName(), null, "removeTraceProfile", null, 0, -1, CTraceConfigUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCTraceConfigUpdate_AddTraceProfile(), this.getCTraceProfile(), null, "addTraceProfile", null, 0, -1, CTraceConfigUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCTraceConfigUpdate_ActivateTraceProfile(), this.getCTraceProfileName(), null, "activateTraceProfile", null, 0, 1, CTraceConfigUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTraceProfileEClass, CTraceProfile.class, "CTraceProfile", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfile_Description(), theXMLTypePackage.getString(), "description", null, 1, 1, CTraceProfile.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getCTraceProfile_Component(), this.getCTraceComponent(), null, "component", null, 0, -1, CTraceProfile.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfile_NzdbgParameters(), this.getNzdbgParametersString(), "nzdbgParameters", null, 0, -1, CTraceProfile.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfile_BackendDbsDiagnosticParameters(), theXMLTypePackage.getString(), "backendDbsDiagnosticParameters", null, 0, -1, CTraceProfile.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfile_DefaultLevel(), this.getCTraceLevel(), "defaultLevel", null, 1, 1, CTraceProfile.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfile_ForceRecordFlush(), theXMLTypePackage.getBoolean(), "forceRecordFlush", "false", 0, 1, CTraceProfile.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getCTraceProfile_TraceFileSizeInMB(), theXMLTypePackage.getUnsignedInt(), "traceFileSizeInMB", null, 0, 1, CTraceProfile.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTraceProfileNameEClass, CTraceProfileName.class, "CTraceProfileName", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTraceProfileName_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, CTraceProfileName.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cTunnelEClass, CTunnel.class, "CTunnel", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCTunnel_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, CTunnel.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTunnel_InBytes(), theXMLTypePackage.getInteger(), "inBytes", null, 1, 1, CTunnel.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTunnel_LocalIP(), theXMLTypePackage.getString(), "localIP", null, 1, 1, CTunnel.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTunnel_OutBytes(), theXMLTypePackage.getInteger(), "outBytes", null, 1, 1, CTunnel.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getCTunnel_Since(), theXMLTypePackage.getDateTime(), "since", null, 1, 1, CTunnel.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cVersionInformationEClass, CVersionInformation.class, "CVersionInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getCVersionInformation_Component(), this.getCComponentVersion(), null, "component", null, 1, -1, CVersionInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( cWaitForReplicationEClass, CWaitForReplication.class, "CWaitForReplication", false, false, true ); //$NON-NLS-1$
    initEAttribute( getCWaitForReplication_TimeoutInSeconds(), theXMLTypePackage.getUnsignedLong(), "timeoutInSeconds", "0", 0, 1, CWaitForReplication.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( dDiagnosticInputEClass, DDiagnosticInput.class, "DDiagnosticInput", false, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticInput_Ping(), this.getDTestPing(), null, "ping", null, 0, 1, DDiagnosticInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticInput_Connect(), this.getDTestConnect(), null, "connect", null, 0, 1, DDiagnosticInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticInput_Mtupath(), this.getDTestMTUPath(), null, "mtupath", null, 0, 1, DDiagnosticInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticInput_NetworkSpeed(), this.getDTestNetworkSpeed(), null, "networkSpeed", null, 0, 1, DDiagnosticInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticInput_Version(), this.getDTestVersion(), null, "version", null, 0, 1, DDiagnosticInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticInput_Version1(), this.getDDiagnosticInputVersion(), "version1", null, 1, 1, DDiagnosticInput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( dDiagnosticOutputEClass, DDiagnosticOutput.class, "DDiagnosticOutput", false, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticOutput_Diagnostics(), this.getDDiagnosticsElement(), null, "diagnostics", null, 0, -1, DDiagnosticOutput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticOutput_Version(), this.getDDiagnosticOutputVersion(), "version", null, 1, 1, DDiagnosticOutput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( dDiagnosticsElementEClass, DDiagnosticsElement.class, "DDiagnosticsElement", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticsElement_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, DDiagnosticsElement.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticsElement_Accelerator(), this.getDDiagnosticsVersion(), null, "accelerator", null, 0, 1, DDiagnosticsElement.class, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticsElement_StoredProcedure(), this.getDDiagnosticsVersion(), null, "storedProcedure", null, 0, 1, DDiagnosticsElement.class, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticsElement_Action(), theXMLTypePackage.getString(), "action", null, 1, 1, DDiagnosticsElement.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticsElement_Success(), theXMLTypePackage.getBoolean(), "success", null, 1, 1, DDiagnosticsElement.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( dDiagnosticsVersionEClass, DDiagnosticsVersion.class, "DDiagnosticsVersion", false, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticsVersion_VersionInformation(), this.getCVersionInformation(), null, "versionInformation", null, 0, -1, DDiagnosticsVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticsVersion_DRDAProtocolLevel(), theXMLTypePackage.getString(), "dRDAProtocolLevel", null, 0, 1, DDiagnosticsVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDDiagnosticsVersion_HighestSupportedCompatibilityLevel(), theXMLTypePackage.getString(), "highestSupportedCompatibilityLevel", null, 0, 1, DDiagnosticsVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDDiagnosticsVersion_Setting(), this.getCAcceleratorSetting(), null, "setting", null, 0, -1, DDiagnosticsVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( documentRootEClass, DocumentRoot.class, "DocumentRoot", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, true, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, true, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_AcceleratorOptions(), this.getAAcceleratorOptions(), null, "acceleratorOptions", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_ControlCommand(), this.getCControlCommand(), null, "controlCommand", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_ControlResult(), this.getCControlResult(), null, "controlResult", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_DiagnosticCommand(), this.getDDiagnosticInput(), null, "diagnosticCommand", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_DiagnosticOutput(), this.getDDiagnosticOutput(), null, "diagnosticOutput", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_FederatedTableSetInput(), this.getTFederatedTableSetInput(), null, "federatedTableSetInput", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_FederatedTableSetOutput(), this.getTFederatedTableSetOutput(), null, "federatedTableSetOutput", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_MessageControl(), this.getMMessageControl(), null, "messageControl", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_MessageOutput(), this.getMMessageOutput(), null, "messageOutput", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_Package(), this.getSPackage(), null, "package", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_QueryList(), this.getQQueryList(), null, "queryList", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_QuerySelection(), this.getQQuerySelection(), null, "querySelection", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_SoftwareMaintenanceCommand(), this.getSSoftwareMaintenanceCommand(), null, "softwareMaintenanceCommand", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_SoftwareMaintenanceResult(), this.getSSoftwareMaintenanceResult(), null, "softwareMaintenanceResult", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_SoftwareUpdate(), this.getSSoftwareUpdate(), null, "softwareUpdate", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_SoftwareUpdateResult(), this.getSSoftwareUpdateResult(), null, "softwareUpdateResult", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableInformation(), this.getTTableInformations(), null, "tableInformation", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSet(), this.getTTableSet(), null, "tableSet", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetDetails(), this.getTTableSetDetails(), null, "tableSetDetails", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForArchiving(), this.getTTableArchivingSpecifications(), null, "tableSetForArchiving", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForLoad(), this.getTTableLoadSpecifications(), null, "tableSetForLoad", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForRemove(), this.getTTableRemoveSpecifications(), null, "tableSetForRemove", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForRestoreArchiving(), this.getTTableRestoreSpecifications(), null, "tableSetForRestoreArchiving", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForSetTablesReplication(), this.getTTableSetForSetTablesReplication(), null, "tableSetForSetTablesReplication", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSetForSynchronizeSchema(), this.getTTableSetForSynchronizeSchema(), null, "tableSetForSynchronizeSchema", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$
    initEReference( getDocumentRoot_TableSpecifications(), this.getTTableSpecifications(), null, "tableSpecifications", null, 0, -2, null, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$

    initEClass( dTestConnectEClass, DTestConnect.class, "DTestConnect", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestConnect_Accelerator(), theXMLTypePackage.getString(), "accelerator", null, 1, 1, DTestConnect.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( dTestMTUPathEClass, DTestMTUPath.class, "DTestMTUPath", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestMTUPath_Ip(), theXMLTypePackage.getString(), "ip", null, 1, 1, DTestMTUPath.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestMTUPath_Port(), theXMLTypePackage.getString(), "port", null, 1, 1, DTestMTUPath.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( dTestNetworkSpeedEClass, DTestNetworkSpeed.class, "DTestNetworkSpeed", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestNetworkSpeed_Accelerator(), theXMLTypePackage.getString(), "accelerator", null, 1, 1, DTestNetworkSpeed.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestNetworkSpeed_DataBatchSize(), theXMLTypePackage.getUnsignedInt(), "dataBatchSize", null, 1, 1, DTestNetworkSpeed.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestNetworkSpeed_ParallelConnections(), theXMLTypePackage.getUnsignedByte(), "parallelConnections", "1", 0, 1, DTestNetworkSpeed.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getDTestNetworkSpeed_Seed(), theXMLTypePackage.getUnsignedInt(), "seed", "12345678", 0, 1, DTestNetworkSpeed.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getDTestNetworkSpeed_TotalNumberBytes(), theXMLTypePackage.getUnsignedLong(), "totalNumberBytes", null, 1, 1, DTestNetworkSpeed.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( dTestPingEClass, DTestPing.class, "DTestPing", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestPing_Ip(), theXMLTypePackage.getString(), "ip", null, 1, 1, DTestPing.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( dTestVersionEClass, DTestVersion.class, "DTestVersion", false, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestVersion_Accelerator(), theXMLTypePackage.getString(), "accelerator", null, 0, 1, DTestVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestVersion_Ip(), theXMLTypePackage.getString(), "ip", null, 0, 1, DTestVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getDTestVersion_Port(), theXMLTypePackage.getString(), "port", null, 0, 1, DTestVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( externalToolCallbackTypeEClass, ExternalToolCallbackType.class, "ExternalToolCallbackType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_Callerid(), theXMLTypePackage.getString(), "callerid", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_InitFunction(), theXMLTypePackage.getString(), "initFunction", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_Library(), theXMLTypePackage.getString(), "library", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_LoadFunction(), theXMLTypePackage.getString(), "loadFunction", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_TerminateFunction(), theXMLTypePackage.getString(), "terminateFunction", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolCallbackType_VersionFunction(), theXMLTypePackage.getString(), "versionFunction", null, 1, 1, ExternalToolCallbackType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( externalToolSpecificationTypeEClass, ExternalToolSpecificationType.class, "ExternalToolSpecificationType", false, false, true ); //$NON-NLS-1$
    initEReference( getExternalToolSpecificationType_Callback(), this.getExternalToolCallbackType(), null, "callback", null, 0, 1, ExternalToolSpecificationType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolSpecificationType_EnforceTableLoadSequence(), theXMLTypePackage.getBoolean(), "enforceTableLoadSequence", null, 1, 1, ExternalToolSpecificationType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolSpecificationType_LoadAppend(), theXMLTypePackage.getBoolean(), "loadAppend", "false", 0, 1, ExternalToolSpecificationType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getExternalToolSpecificationType_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, ExternalToolSpecificationType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getExternalToolSpecificationType_UtilityNamePrefix(), theXMLTypePackage.getString(), "utilityNamePrefix", null, 0, 1, ExternalToolSpecificationType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( informationInternalTypeEClass, InformationInternalType.class, "InformationInternalType", false, false, true ); //$NON-NLS-1$
    initEReference( getInformationInternalType_LocalizedDescription(), this.getLocalizedDescriptionType(), null, "localizedDescription", null, 0, -1, InformationInternalType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( localizedDescriptionTypeEClass, LocalizedDescriptionType.class, "LocalizedDescriptionType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getLocalizedDescriptionType_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 0, 1, LocalizedDescriptionType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getLocalizedDescriptionType_Lang(), theXMLTypePackage.getString(), "lang", null, 1, 1, LocalizedDescriptionType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getLocalizedDescriptionType_SimpleVersion(), theXMLTypePackage.getString(), "simpleVersion", null, 0, 1, LocalizedDescriptionType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getLocalizedDescriptionType_Version(), theXMLTypePackage.getString(), "version", null, 0, 1, LocalizedDescriptionType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( mMessageEClass, MMessage.class, "MMessage", false, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessage_Text(), theXMLTypePackage.getString(), "text", null, 1, 1, MMessage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessage_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, MMessage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessage_Action(), theXMLTypePackage.getString(), "action", null, 0, 1, MMessage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessage_ReasonCode(), theXMLTypePackage.getString(), "reasonCode", null, 1, 1, MMessage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessage_Severity(), this.getMSeverity(), "severity", null, 1, 1, MMessage.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( mMessageControlEClass, MMessageControl.class, "MMessageControl", false, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessageControl_CompatibilityLevel(), theXMLTypePackage.getString(), "compatibilityLevel", null, 0, 1, MMessageControl.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessageControl_Language(), theXMLTypePackage.getString(), "language", "en_US", 0, 1, MMessageControl.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEReference( getMMessageControl_TraceConfig(), this.getMSpTraceConfig(), null, "traceConfig", null, 0, 1, MMessageControl.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getMMessageControl_Environment(), this.getMSpEnvironment(), null, "environment", null, 0, 1, MMessageControl.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessageControl_Version(), this.getMMessageControlVersion(), "version", null, 1, 1, MMessageControl.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessageControl_VersionOnly(), theXMLTypePackage.getBoolean(), "versionOnly", "false", 0, 1, MMessageControl.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( mMessageOutputEClass, MMessageOutput.class, "MMessageOutput", false, false, true ); //$NON-NLS-1$
    initEReference( getMMessageOutput_Message(), this.getMMessage(), null, "message", null, 1, -1, MMessageOutput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMMessageOutput_Version(), this.getMMessageOutputVersion(), "version", null, 1, 1, MMessageOutput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( mSpEnvironmentEClass, MSpEnvironment.class, "MSpEnvironment", false, false, true ); //$NON-NLS-1$
    initEReference( getMSpEnvironment_EnvironmentVariable(), this.getMSpEnvVar(), null, "environmentVariable", null, 0, -1, MSpEnvironment.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( mSpEnvVarEClass, MSpEnvVar.class, "MSpEnvVar", false, false, true ); //$NON-NLS-1$
    initEAttribute( getMSpEnvVar_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, MSpEnvVar.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMSpEnvVar_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, MSpEnvVar.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( mSpTraceComponentEClass, MSpTraceComponent.class, "MSpTraceComponent", false, false, true ); //$NON-NLS-1$
    initEAttribute( getMSpTraceComponent_Level(), this.getMSpTraceLevel(), "level", null, 1, 1, MSpTraceComponent.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMSpTraceComponent_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, MSpTraceComponent.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( mSpTraceConfigEClass, MSpTraceConfig.class, "MSpTraceConfig", false, false, true ); //$NON-NLS-1$
    initEReference( getMSpTraceConfig_Component(), this.getMSpTraceComponent(), null, "component", null, 0, -1, MSpTraceConfig.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getMSpTraceConfig_ForceFlush(), theXMLTypePackage.getBoolean(), "forceFlush", "false", 0, 1, MSpTraceConfig.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getMSpTraceConfig_KeepTrace(), this.getMSpKeepTrace(), "keepTrace", "false", 0, 1, MSpTraceConfig.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getMSpTraceConfig_Location(), theXMLTypePackage.getString(), "location", "GENERATED", 0, 1, MSpTraceConfig.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getMSpTraceConfig_TraceFileSizeInMB(), theXMLTypePackage.getUnsignedInt(), "traceFileSizeInMB", "1", 0, 1, MSpTraceConfig.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( qAccountingInformationEClass, QAccountingInformation.class, "QAccountingInformation", false, false, true ); //$NON-NLS-1$
    initEAttribute( getQAccountingInformation_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, QAccountingInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQAccountingInformation_Value(), theXMLTypePackage.getString(), "value", null, 1, 1, QAccountingInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQueryClientInformationEClass, QQueryClientInformation.class, "QQueryClientInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getQQueryClientInformation_AccountingInformation(), this.getQAccountingInformation(), null, "accountingInformation", null, 0, -1, QQueryClientInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_Accounting(), theXMLTypePackage.getString(), "accounting", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_Application(), theXMLTypePackage.getString(), "application", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_AuthID(), theXMLTypePackage.getString(), "authID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_CollectionID(), theXMLTypePackage.getString(), "collectionID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_ConnName(), theXMLTypePackage.getString(), "connName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_ConnType(), theXMLTypePackage.getString(), "connType", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_CorrID(), theXMLTypePackage.getString(), "corrID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_DataSharingGroupName(), theXMLTypePackage.getString(), "dataSharingGroupName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_DataSharingMemberName(), theXMLTypePackage.getString(), "dataSharingMemberName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_LocationName(), theXMLTypePackage.getString(), "locationName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_LuName(), theXMLTypePackage.getString(), "luName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_NetworkID(), theXMLTypePackage.getString(), "networkID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_PackageName(), theXMLTypePackage.getString(), "packageName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_PlanName(), theXMLTypePackage.getString(), "planName", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_ProductID(), theXMLTypePackage.getString(), "productID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_SubSystemID(), theXMLTypePackage.getString(), "subSystemID", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_User(), theXMLTypePackage.getString(), "user", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryClientInformation_Workstation(), theXMLTypePackage.getString(), "workstation", null, 0, 1, QQueryClientInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQueryExecutionInformationEClass, QQueryExecutionInformation.class, "QQueryExecutionInformation", false, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_CpuTimeSec(), theXMLTypePackage.getUnsignedInt(), "cpuTimeSec", null, 0, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ElapsedTimeSec(), theXMLTypePackage.getUnsignedInt(), "elapsedTimeSec", null, 1, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ErrorDescription(), theXMLTypePackage.getString(), "errorDescription", null, 0, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ExecutionTimeSec(), theXMLTypePackage.getUnsignedInt(), "executionTimeSec", null, 1, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_FetchTimeSec(), theXMLTypePackage.getUnsignedInt(), "fetchTimeSec", null, 0, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_Priority(), theXMLTypePackage.getString(), "priority", null, 0, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ProgressPercent(), theXMLTypePackage.getUnsignedInt(), "progressPercent", null, 0, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ResultBytes(), theXMLTypePackage.getUnsignedLong(), "resultBytes", null, 1, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_ResultRows(), theXMLTypePackage.getUnsignedLong(), "resultRows", null, 1, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_SqlCode(), theXMLTypePackage.getString(), "sqlCode", null, 0, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_SqlState(), theXMLTypePackage.getString(), "sqlState", null, 0, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_State(), this.getQState(), "state", null, 1, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_SubmitTimestamp(), theXMLTypePackage.getDateTime(), "submitTimestamp", null, 1, 1, QQueryExecutionInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryExecutionInformation_WaitTimeSec(), theXMLTypePackage.getUnsignedInt(), "waitTimeSec", null, 0, 1, QQueryExecutionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQueryListEClass, QQueryList.class, "QQueryList", false, false, true ); //$NON-NLS-1$
    initEReference( getQQueryList_Query(), this.getQQueryShortInformation(), null, "query", null, 0, -1, QQueryList.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryList_Version(), this.getQQueryListVersion(), "version", null, 1, 1, QQueryList.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQuerySelectionEClass, QQuerySelection.class, "QQuerySelection", false, false, true ); //$NON-NLS-1$
    initEReference( getQQuerySelection_Filter(), this.getQQuerySelectionFilter(), null, "filter", null, 0, 1, QQuerySelection.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getQQuerySelection_Result(), this.getQQuerySelectionResult(), null, "result", null, 0, 1, QQuerySelection.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelection_Version(), this.getQQuerySelectionVersion(), "version", null, 1, 1, QQuerySelection.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQuerySelectionFilterEClass, QQuerySelectionFilter.class, "QQuerySelectionFilter", false, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionFilter_FromTimestamp(), theXMLTypePackage.getDateTime(), "fromTimestamp", null, 0, 1, QQuerySelectionFilter.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionFilter_MinElapsedTimeSec(), theXMLTypePackage.getUnsignedInt(), "minElapsedTimeSec", null, 0, 1, QQuerySelectionFilter.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionFilter_MinExecutionTimeSec(), theXMLTypePackage.getUnsignedInt(), "minExecutionTimeSec", null, 0, 1, QQuerySelectionFilter.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionFilter_Scope(), this.getQScope(), "scope", "all", 0, 1, QQuerySelectionFilter.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getQQuerySelectionFilter_ToTimestamp(), theXMLTypePackage.getDateTime(), "toTimestamp", null, 0, 1, QQuerySelectionFilter.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionFilter_User(), theXMLTypePackage.getString(), "user", null, 0, 1, QQuerySelectionFilter.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( qQuerySelectionResultEClass, QQuerySelectionResult.class, "QQuerySelectionResult", false, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionResult_MaxRows(), theXMLTypePackage.getUnsignedInt(), "maxRows", null, 0, 1, QQuerySelectionResult.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQuerySelectionResult_Order(), this.getQOrder(), "order", "submitTimestamp", 0, 1, QQuerySelectionResult.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( qQueryShortInformationEClass, QQueryShortInformation.class, "QQueryShortInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getQQueryShortInformation_ClientInfo(), this.getQQueryClientInformation(), null, "clientInfo", null, 1, 1, QQueryShortInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getQQueryShortInformation_Execution(), this.getQQueryExecutionInformation(), null, "execution", null, 1, 1, QQueryShortInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getQQueryShortInformation_Task(), this.getCTaskIdentifier(), null, "task", null, 0, 1, QQueryShortInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryShortInformation_Sql(), theXMLTypePackage.getString(), "sql", null, 1, 1, QQueryShortInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryShortInformation_PlanID(), theXMLTypePackage.getString(), "planID", null, 1, 1, QQueryShortInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getQQueryShortInformation_User(), theXMLTypePackage.getString(), "user", null, 1, 1, QQueryShortInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sApplyTypeEClass, SApplyType.class, "SApplyType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSApplyType_FileName(), theXMLTypePackage.getString(), "fileName", null, 0, 1, SApplyType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSApplyType_Target(), this.getSPackageTarget(), "target", "ACCELERATOR", 0, 1, SApplyType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getSApplyType_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, SApplyType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployablePackageEClass, SDeployablePackage.class, "SDeployablePackage", false, false, true ); //$NON-NLS-1$
    initEReference( getSDeployablePackage_Information(), this.getSInformation(), null, "information", null, 0, 1, SDeployablePackage.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackage_Location(), theXMLTypePackage.getString(), "location", null, 1, 1, SDeployablePackage.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackage_Target(), this.getSPackageTarget(), "target", null, 1, 1, SDeployablePackage.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployablePackageListEClass, SDeployablePackageList.class, "SDeployablePackageList", false, false, true ); //$NON-NLS-1$
    initEReference( getSDeployablePackageList_Package(), this.getSDeployablePackage(), null, "package", null, 0, -1, SDeployablePackageList.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployablePackageTypeEClass, SDeployablePackageType.class, "SDeployablePackageType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackageType_Algorithm(), this.getTHashAlgorithmTypeEnum(), "algorithm", null, 0, 1, SDeployablePackageType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackageType_FileName(), theXMLTypePackage.getString(), "fileName", null, 1, 1, SDeployablePackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackageType_FileSizeInBytes(), theXMLTypePackage.getInteger(), "fileSizeInBytes", null, 0, 1, SDeployablePackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackageType_Hash(), theXMLTypePackage.getString(), "hash", null, 0, 1, SDeployablePackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployablePackageType_Source(), this.getTPackageSourceTypeEnum(), "source", null, 1, 1, SDeployablePackageType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployedPackagesListingTypeEClass, SDeployedPackagesListingType.class, "SDeployedPackagesListingType", false, false, true ); //$NON-NLS-1$
    initEReference( getSDeployedPackagesListingType_DeployedPackage(), this.getSDeployedPackageType(), null, "deployedPackage", null, 0, -1, SDeployedPackagesListingType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployedPackagesListTypeEClass, SDeployedPackagesListType.class, "SDeployedPackagesListType", false, false, true ); //$NON-NLS-1$
    initEReference( getSDeployedPackagesListType_Package(), this.getSApplyType(), null, "package", null, 1, -1, SDeployedPackagesListType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDeployedPackageTypeEClass, SDeployedPackageType.class, "SDeployedPackageType", false, false, true ); //$NON-NLS-1$
    initEReference( getSDeployedPackageType_ActivationImpact(), this.getSSoftwareUpdateActivationImpactType(), null, "activationImpact", null, 0, 1, SDeployedPackageType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployedPackageType_DeploymentTimestamp(), theXMLTypePackage.getDateTime(), "deploymentTimestamp", null, 1, 1, SDeployedPackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployedPackageType_FileName(), theXMLTypePackage.getString(), "fileName", null, 1, 1, SDeployedPackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployedPackageType_FileSizeInBytes(), theXMLTypePackage.getInteger(), "fileSizeInBytes", null, 1, 1, SDeployedPackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDeployedPackageType_RequiresManualInstall(), theXMLTypePackage.getBoolean(), "requiresManualInstall", null, 1, 1, SDeployedPackageType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sDescriptionEClass, SDescription.class, "SDescription", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSDescription_Short(), theXMLTypePackage.getString(), "short", null, 1, 1, SDescription.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSDescription_Long(), theXMLTypePackage.getString(), "long", null, 1, 1, SDescription.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sFileEntryEClass, SFileEntry.class, "SFileEntry", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSFileEntry_Path(), theXMLTypePackage.getString(), "path", null, 1, 1, SFileEntry.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSFileEntry_Permission(), theXMLTypePackage.getString(), "permission", null, 1, 1, SFileEntry.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sFilesEClass, SFiles.class, "SFiles", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSFiles_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SFiles.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEReference( getSFiles_Entry(), this.getSFileEntry(), null, "entry", null, 1, -1, SFiles.class, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$

    initEClass( sGetDeployedPackagesTypeEClass, SGetDeployedPackagesType.class, "SGetDeployedPackagesType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSGetDeployedPackagesType_Scope(), this.getCGetDeployedPackagesScope(), "scope", "ACTIVATE", 0, 1, SGetDeployedPackagesType.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( sImpactEClass, SImpact.class, "SImpact", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSImpact_Text(), theXMLTypePackage.getString(), "text", null, 1, 1, SImpact.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSImpact_Reboot(), theXMLTypePackage.getBoolean(), "reboot", "false", 0, 1, SImpact.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( sInformationEClass, SInformation.class, "SInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getSInformation_Description(), this.getSDescription(), null, "description", null, 1, 1, SInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSInformation_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 0, 1, SInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSInformation_SimpleVersion(), theXMLTypePackage.getString(), "simpleVersion", null, 0, 1, SInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSInformation_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, SInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sListPackagesTypeEClass, SListPackagesType.class, "SListPackagesType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSListPackagesType_AcceleratorInstallPrefix(), theXMLTypePackage.getString(), "acceleratorInstallPrefix", null, 0, 1, SListPackagesType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSListPackagesType_HostPackageDirectory(), theXMLTypePackage.getString(), "hostPackageDirectory", null, 0, 1, SListPackagesType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sMigrationEClass, SMigration.class, "SMigration", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSMigration_Group(), ecorePackage.getEFeatureMapEntry(), "group", null, 0, -1, SMigration.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEReference( getSMigration_SourceProductVersion(), this.getSSourceVersion(), null, "sourceProductVersion", null, 0, -1, SMigration.class, true, true, true, true, false, false, true, true, true ); //$NON-NLS-1$

    initEClass( sPackageEClass, SPackage.class, "SPackage", false, false, true ); //$NON-NLS-1$
    initEReference( getSPackage_Information(), this.getInformationInternalType(), null, "information", null, 1, 1, SPackage.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSPackage_Files(), this.getSFiles(), null, "files", null, 0, 1, SPackage.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSPackage_Migration(), this.getSMigration(), null, "migration", null, 0, 1, SPackage.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSPackage_Version(), this.getSPackageVersion(), "version", null, 1, 1, SPackage.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sPackageTargetListEClass, SPackageTargetList.class, "SPackageTargetList", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSPackageTargetList_Target(), this.getSPackageTarget(), "target", null, 0, -1, SPackageTargetList.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareMaintenanceCommandEClass, SSoftwareMaintenanceCommand.class, "SSoftwareMaintenanceCommand", false, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceCommand_ListAvailablePackages(), this.getSListPackagesType(), null, "listAvailablePackages", null, 0, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceCommand_DeployPackages(), this.getSDeployablePackageList(), null, "deployPackages", null, 0, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceCommand_GetDeployedPackageInformation(), this.getSGetDeployedPackagesType(), null, "getDeployedPackageInformation", null, 0, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceCommand_ActivateDeployedPackage(), this.getSApplyType(), null, "activateDeployedPackage", null, 0, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceCommand_RemoveDeployedPackages(), this.getSDeployedPackagesListType(), null, "removeDeployedPackages", null, 0, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareMaintenanceCommand_Version(), this.getSSoftwareMaintenanceCommandVersion(), "version", null, 1, 1, SSoftwareMaintenanceCommand.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareMaintenanceResultEClass, SSoftwareMaintenanceResult.class, "SSoftwareMaintenanceResult", false, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceResult_AvailablePackages(), this.getSDeployablePackageList(), null, "availablePackages", null, 0, 1, SSoftwareMaintenanceResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareMaintenanceResult_SourceProductVersion(), this.getSSourceVersion(), null, "sourceProductVersion", null, 0, -1, SSoftwareMaintenanceResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareMaintenanceResult_Version(), this.getSSoftwareMaintenanceResultVersion(), "version", null, 1, 1, SSoftwareMaintenanceResult.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateEClass, SSoftwareUpdate.class, "SSoftwareUpdate", false, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdate_DeployPackage(), this.getSDeployablePackageType(), null, "deployPackage", null, 0, 1, SSoftwareUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdate_ListZPackageDirectory(), this.getSSoftwareUpdateListZPackageDirectoryType(), null, "listZPackageDirectory", null, 0, 1, SSoftwareUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdate_ListDeployedPackages(), this.getSSoftwareUpdateListDeployedPackagesType(), null, "listDeployedPackages", null, 0, 1, SSoftwareUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdate_RemoveDeployedPackages(), this.getSSoftwareUpdateRemoveDeployedPackagesType(), null, "removeDeployedPackages", null, 0, 1, SSoftwareUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdate_ActivateDeployedPackage(), this.getSSoftwareUpdateActivateDeployedPackageType(), null, "activateDeployedPackage", null, 0, 1, SSoftwareUpdate.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdate_Version(), this.getSSoftwareUpdateVersion(), "version", null, 1, 1, SSoftwareUpdate.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateActivateDeployedPackageTypeEClass, SSoftwareUpdateActivateDeployedPackageType.class, "SSoftwareUpdateActivateDeployedPackageType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdateActivateDeployedPackageType_FileName(), theXMLTypePackage.getString(), "fileName", null, 1, 1, SSoftwareUpdateActivateDeployedPackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateActivationImpactTypeEClass, SSoftwareUpdateActivationImpactType.class, "SSoftwareUpdateActivationImpactType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdateActivationImpactType_ImpactDescription(), theXMLTypePackage.getString(), "impactDescription", null, 0, -1, SSoftwareUpdateActivationImpactType.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes(), theXMLTypePackage.getInteger(), "estimatedTimeForActivationInMinutes", null, 0, 1, SSoftwareUpdateActivationImpactType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateListDeployedPackagesTypeEClass, SSoftwareUpdateListDeployedPackagesType.class, "SSoftwareUpdateListDeployedPackagesType", false, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateListZPackageDirectoryTypeEClass, SSoftwareUpdateListZPackageDirectoryType.class, "SSoftwareUpdateListZPackageDirectoryType", false, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateRemoveDeployedPackagesTypeEClass, SSoftwareUpdateRemoveDeployedPackagesType.class, "SSoftwareUpdateRemoveDeployedPackagesType", false, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdateRemoveDeployedPackagesType_Package(), this.getSSoftwareUpdateRemoveSinglePackageType(), null, "package", null, 0, -1, SSoftwareUpdateRemoveDeployedPackagesType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateRemoveSinglePackageTypeEClass, SSoftwareUpdateRemoveSinglePackageType.class, "SSoftwareUpdateRemoveSinglePackageType", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdateRemoveSinglePackageType_FileName(), theXMLTypePackage.getString(), "fileName", null, 1, 1, SSoftwareUpdateRemoveSinglePackageType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSoftwareUpdateResultEClass, SSoftwareUpdateResult.class, "SSoftwareUpdateResult", false, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdateResult_ZPackageDirectoryListing(), this.getSZPackageDirectoryListingType(), null, "zPackageDirectoryListing", null, 0, 1, SSoftwareUpdateResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSoftwareUpdateResult_DeployedPackagesListing(), this.getSDeployedPackagesListingType(), null, "deployedPackagesListing", null, 0, 1, SSoftwareUpdateResult.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSoftwareUpdateResult_Version(), this.getSSoftwareUpdateResultVersion(), "version", null, 1, 1, SSoftwareUpdateResult.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( sSourceVersionEClass, SSourceVersion.class, "SSourceVersion", false, false, true ); //$NON-NLS-1$
    initEReference( getSSourceVersion_Description(), this.getSDescription(), null, "description", null, 1, 1, SSourceVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSSourceVersion_TargetProductVersion(), this.getSTargetVersion(), null, "targetProductVersion", null, 0, -1, SSourceVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSourceVersion_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 0, 1, SSourceVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSourceVersion_FileName(), theXMLTypePackage.getString(), "fileName", null, 0, 1, SSourceVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSourceVersion_SimpleVersion(), theXMLTypePackage.getString(), "simpleVersion", null, 0, 1, SSourceVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSSourceVersion_Target(), this.getSPackageTarget(), "target", "ACCELERATOR", 0, 1, SSourceVersion.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getSSourceVersion_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, SSourceVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( sTargetVersionEClass, STargetVersion.class, "STargetVersion", false, false, true ); //$NON-NLS-1$
    initEReference( getSTargetVersion_Description(), this.getSDescription(), null, "description", null, 1, 1, STargetVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getSTargetVersion_Impact(), this.getSImpact(), null, "impact", null, 1, 1, STargetVersion.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSTargetVersion_BuildLabel(), theXMLTypePackage.getString(), "buildLabel", null, 0, 1, STargetVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSTargetVersion_MinimumRequiredVersion(), theXMLTypePackage.getString(), "minimumRequiredVersion", null, 0, 1, STargetVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSTargetVersion_SimpleVersion(), theXMLTypePackage.getString(), "simpleVersion", null, 0, 1, STargetVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSTargetVersion_Version(), theXMLTypePackage.getString(), "version", null, 1, 1, STargetVersion.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( synchronizeSchemaTableEClass, SynchronizeSchemaTable.class, "SynchronizeSchemaTable", false, false, true ); //$NON-NLS-1$
    initEAttribute( getSynchronizeSchemaTable_ContinueReplication(), theXMLTypePackage.getBoolean(), "continueReplication", "false", 0, 1, SynchronizeSchemaTable.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( szPackageDirectoryListingTypeEClass, SZPackageDirectoryListingType.class, "SZPackageDirectoryListingType", false, false, true ); //$NON-NLS-1$
    initEReference( getSZPackageDirectoryListingType_DeployablePackage(), this.getSDeployablePackageType(), null, "deployablePackage", null, 0, -1, SZPackageDirectoryListingType.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getSZPackageDirectoryListingType_DirectoryName(), theXMLTypePackage.getString(), "directoryName", null, 1, 1, SZPackageDirectoryListingType.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tBackupImageListEClass, TBackupImageList.class, "TBackupImageList", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTBackupImageList_BackupImage(), theXMLTypePackage.getString(), "backupImage", null, 0, -1, TBackupImageList.class, false, false, true, false, false, false, false, true ); //$NON-NLS-1$

    initEClass( tColumnReferenceEClass, TColumnReference.class, "TColumnReference", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTColumnReference_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TColumnReference.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tColumnReferenceListEClass, TColumnReferenceList.class, "TColumnReferenceList", false, false, true ); //$NON-NLS-1$
    initEReference( getTColumnReferenceList_Column(), this.getTColumnReference(), null, "column", null, 1, -1, TColumnReferenceList.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tFederatedTableInputEClass, TFederatedTableInput.class, "TFederatedTableInput", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_ReferenceSynonym(), theXMLTypePackage.getString(), "referenceSynonym", null, 0, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_ReturnCode(), theXMLTypePackage.getString(), "returnCode", null, 0, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_UserSpecifiedAotName(), theXMLTypePackage.getString(), "userSpecifiedAotName", null, 0, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_UserSpecifiedAotSchema(), theXMLTypePackage.getString(), "userSpecifiedAotSchema", null, 0, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_UserSpecifiedDatabase(), theXMLTypePackage.getString(), "userSpecifiedDatabase", null, 0, 1, TFederatedTableInput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableInput_Valid(), theXMLTypePackage.getBoolean(), "valid", null, 0, 1, TFederatedTableInput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tFederatedTableOutputEClass, TFederatedTableOutput.class, "TFederatedTableOutput", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_ColumnList(), theXMLTypePackage.getString(), "columnList", null, 0, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_ReferenceSynonym(), theXMLTypePackage.getString(), "referenceSynonym", null, 0, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_ReturnCode(), theXMLTypePackage.getString(), "returnCode", null, 1, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_UserSpecifiedAotName(), theXMLTypePackage.getString(), "userSpecifiedAotName", null, 0, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_UserSpecifiedAotSchema(), theXMLTypePackage.getString(), "userSpecifiedAotSchema", null, 0, 1, TFederatedTableOutput.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableOutput_Valid(), theXMLTypePackage.getBoolean(), "valid", null, 0, 1, TFederatedTableOutput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tFederatedTableSetInputEClass, TFederatedTableSetInput.class, "TFederatedTableSetInput", false, false, true ); //$NON-NLS-1$
    initEReference( getTFederatedTableSetInput_Table(), this.getTFederatedTableInput(), null, "table", null, 1, -1, TFederatedTableSetInput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableSetInput_Version(), this.getTFederatedTableSetInputVersion(), "version", null, 1, 1, TFederatedTableSetInput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tFederatedTableSetOutputEClass, TFederatedTableSetOutput.class, "TFederatedTableSetOutput", false, false, true ); //$NON-NLS-1$
    initEReference( getTFederatedTableSetOutput_Table(), this.getTFederatedTableOutput(), null, "table", null, 1, -1, TFederatedTableSetOutput.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTFederatedTableSetOutput_Version(), this.getTFederatedTableSetOutputVersion(), "version", null, 1, 1, TFederatedTableSetOutput.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tPartitionInformationEClass, TPartitionInformation.class, "TPartitionInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getTPartitionInformation_Column(), this.getTColumnReference(), null, "column", null, 0, -1, TPartitionInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTPartitionInformation_Type(), this.getTPartitioningTypeEnum(), "type", null, 1, 1, TPartitionInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tPartitionWithDetailsEClass, TPartitionWithDetails.class, "TPartitionWithDetails", false, false, true ); //$NON-NLS-1$
    initEReference( getTPartitionWithDetails_ArchiveInformation(), this.getTTableArchiveInformation(), null, "archiveInformation", null, 0, 1, TPartitionWithDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTPartitionWithDetails_ChangeInformation(), this.getTTableChangeInformation(), null, "changeInformation", null, 0, 1, TPartitionWithDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTPartitionWithDetails_ArchiveErrorStatus(), this.getTArchiveErrorStatus(), "archiveErrorStatus", null, 0, 1, TPartitionWithDetails.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTPartitionWithDetails_DbmsPartNr(), theXMLTypePackage.getUnsignedInt(), "dbmsPartNr", null, 0, 1, TPartitionWithDetails.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTPartitionWithDetails_EndingAt(), theXMLTypePackage.getString(), "endingAt", null, 0, 1, TPartitionWithDetails.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTPartitionWithDetails_LogicalPartNr(), theXMLTypePackage.getUnsignedInt(), "logicalPartNr", null, 0, 1, TPartitionWithDetails.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tRemoteTableEClass, TRemoteTable.class, "TRemoteTable", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTRemoteTable_Location(), theXMLTypePackage.getString(), "location", null, 1, 1, TRemoteTable.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTRemoteTable_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TRemoteTable.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTRemoteTable_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, TRemoteTable.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableArchiveInformationEClass, TTableArchiveInformation.class, "TTableArchiveInformation", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableArchiveInformation_ArchiveTimestamp(), theXMLTypePackage.getDateTime(), "archiveTimestamp", null, 0, 1, TTableArchiveInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableArchiveInformation_DataSizeInMB(), theXMLTypePackage.getUnsignedLong(), "dataSizeInMB", null, 0, 1, TTableArchiveInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableArchiveSpecificationEClass, TTableArchiveSpecification.class, "TTableArchiveSpecification", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableArchiveSpecification_Partitions(), this.getPartitionNumberListType(), "partitions", null, 0, 1, TTableArchiveSpecification.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableArchivingSpecificationsEClass, TTableArchivingSpecifications.class, "TTableArchivingSpecifications", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableArchivingSpecifications_Table(), this.getTTableArchiveSpecification(), null, "table", null, 1, -1, TTableArchivingSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableArchivingSpecifications_UsePhysicalPartitionNumbers(), theXMLTypePackage.getBoolean(), "usePhysicalPartitionNumbers", "false", 0, 1, TTableArchivingSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getTTableArchivingSpecifications_Version(), this.getTTableArchivingSpecificationsVersion(), "version", null, 1, 1, TTableArchivingSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableChangeInformationEClass, TTableChangeInformation.class, "TTableChangeInformation", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableChangeInformation_Category(), this.getTTableChangeCategoryEnum(), "category", null, 1, 1, TTableChangeInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableChangeInformation_DataSizeInMB(), theXMLTypePackage.getUnsignedLong(), "dataSizeInMB", null, 0, 1, TTableChangeInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableChangeInformation_LastLoadTimestamp(), theXMLTypePackage.getDateTime(), "lastLoadTimestamp", null, 0, 1, TTableChangeInformation.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableChangeInformation_SharedTablespace(), theXMLTypePackage.getBoolean(), "sharedTablespace", null, 0, 1, TTableChangeInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableChangeInformation_Type(), this.getTTableChangeInformationTypeEnum(), "type", null, 1, 1, TTableChangeInformation.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableDetailsEClass, TTableDetails.class, "TTableDetails", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableDetails_PartInformation(), this.getTPartitionInformation(), null, "partInformation", null, 0, 1, TTableDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableDetails_Part(), this.getTPartitionWithDetails(), null, "part", null, 0, -1, TTableDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableDetails_ArchivePartitionPredicate(), theXMLTypePackage.getString(), "archivePartitionPredicate", null, 0, 1, TTableDetails.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableDetails_ChangeInformation(), this.getTTableChangeInformation(), null, "changeInformation", null, 0, 1, TTableDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableInformationEClass, TTableInformation.class, "TTableInformation", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableInformation_Status(), this.getTTableStatus(), null, "status", null, 1, 1, TTableInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableInformation_Statistics(), this.getTTableStatistics(), null, "statistics", null, 1, 1, TTableInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableInformation_Remote(), this.getTRemoteTable(), null, "remote", null, 0, 1, TTableInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableInformation_Task(), this.getCTask(), null, "task", null, 0, -1, TTableInformation.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableInformationsEClass, TTableInformations.class, "TTableInformations", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableInformations_Table(), this.getTTableInformation(), null, "table", null, 1, -1, TTableInformations.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableInformations_Version(), this.getTTableInformationsVersion(), "version", null, 1, 1, TTableInformations.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableLoadSpecificationEClass, TTableLoadSpecification.class, "TTableLoadSpecification", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableLoadSpecification_Partitions(), this.getPartitionNumberListType(), "partitions", null, 0, 1, TTableLoadSpecification.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableLoadSpecification_DetectChanges(), this.getTDetectChangesEnum(), "detectChanges", null, 0, 1, TTableLoadSpecification.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableLoadSpecification_ForceFullReload(), theXMLTypePackage.getBoolean(), "forceFullReload", "false", 0, 1, TTableLoadSpecification.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    initEClass( tTableLoadSpecificationsEClass, TTableLoadSpecifications.class, "TTableLoadSpecifications", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableLoadSpecifications_ExternalTool(), this.getExternalToolSpecificationType(), null, "externalTool", null, 0, 1, TTableLoadSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableLoadSpecifications_Table(), this.getTTableLoadSpecification(), null, "table", null, 1, -1, TTableLoadSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableLoadSpecifications_UsePhysicalPartitionNumbers(), theXMLTypePackage.getBoolean(), "usePhysicalPartitionNumbers", "false", 0, 1, TTableLoadSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getTTableLoadSpecifications_Version(), this.getTTableLoadSpecificationsVersion(), "version", null, 1, 1, TTableLoadSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableReferenceEClass, TTableReference.class, "TTableReference", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableReference_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, TTableReference.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableReference_Schema(), theXMLTypePackage.getString(), "schema", null, 1, 1, TTableReference.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableRemoveSpecificationsEClass, TTableRemoveSpecifications.class, "TTableRemoveSpecifications", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableRemoveSpecifications_Table(), this.getTTableReference(), null, "table", null, 1, -1, TTableRemoveSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableRemoveSpecifications_Force(), theXMLTypePackage.getBoolean(), "force", null, 0, 1, TTableRemoveSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableRemoveSpecifications_Version(), this.getTTableRemoveSpecificationsVersion(), "version", null, 1, 1, TTableRemoveSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableRestoreSpecificationEClass, TTableRestoreSpecification.class, "TTableRestoreSpecification", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableRestoreSpecification_Partitions(), this.getPartitionNumberListType(), "partitions", null, 0, 1, TTableRestoreSpecification.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableRestoreSpecificationsEClass, TTableRestoreSpecifications.class, "TTableRestoreSpecifications", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableRestoreSpecifications_Table(), this.getTTableRestoreSpecification(), null, "table", null, 1, -1, TTableRestoreSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableRestoreSpecifications_UsePhysicalPartitionNumbers(), theXMLTypePackage.getBoolean(), "usePhysicalPartitionNumbers", "false", 0, 1, TTableRestoreSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getTTableRestoreSpecifications_Version(), this.getTTableRestoreSpecificationsVersion(), "version", null, 1, 1, TTableRestoreSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSetEClass, TTableSet.class, "TTableSet", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSet_Table(), this.getTTableReference(), null, "table", null, 1, -1, TTableSet.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableSet_Version(), this.getTTableSetVersion(), "version", null, 1, 1, TTableSet.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSetDetailsEClass, TTableSetDetails.class, "TTableSetDetails", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSetDetails_Table(), this.getTTableDetails(), null, "table", null, 1, -1, TTableSetDetails.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableSetDetails_Version(), this.getTTableSetDetailsVersion(), "version", null, 1, 1, TTableSetDetails.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSetForSetTablesReplicationEClass, TTableSetForSetTablesReplication.class, "TTableSetForSetTablesReplication", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSetForSetTablesReplication_Table(), this.getTTableReference(), null, "table", null, 1, -1, TTableSetForSetTablesReplication.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableSetForSetTablesReplication_OverrideExistingKeys(), theXMLTypePackage.getBoolean(), "overrideExistingKeys", "false", 0, 1, TTableSetForSetTablesReplication.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getTTableSetForSetTablesReplication_Version(), this.getTTableSetForSetTablesReplicationVersion(), "version", null, 1, 1, TTableSetForSetTablesReplication.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSetForSynchronizeSchemaEClass, TTableSetForSynchronizeSchema.class, "TTableSetForSynchronizeSchema", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSetForSynchronizeSchema_Table(), this.getSynchronizeSchemaTable(), null, "table", null, 1, -1, TTableSetForSynchronizeSchema.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableSetForSynchronizeSchema_ContinueReplication(), theXMLTypePackage.getBoolean(), "continueReplication", "false", 0, 1, TTableSetForSynchronizeSchema.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$
    initEAttribute( getTTableSetForSynchronizeSchema_Version(), this.getTTableSetForSynchronizeSchemaVersion(), "version", null, 1, 1, TTableSetForSynchronizeSchema.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSpecificationEClass, TTableSpecification.class, "TTableSpecification", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSpecification_DistributionKey(), this.getTColumnReferenceList(), null, "distributionKey", null, 0, 1, TTableSpecification.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableSpecification_OrganizingKey(), this.getTColumnReference(), null, "organizingKey", null, 0, -1, TTableSpecification.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEReference( getTTableSpecification_InformationalUniqueKey(), this.getTColumnReferenceList(), null, "informationalUniqueKey", null, 0, 1, TTableSpecification.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableSpecificationsEClass, TTableSpecifications.class, "TTableSpecifications", false, false, true ); //$NON-NLS-1$
    initEReference( getTTableSpecifications_Table(), this.getTTableSpecification(), null, "table", null, 1, -1, TTableSpecifications.class, false, false, true, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableSpecifications_Version(), this.getTTableSpecificationsVersion(), "version", null, 1, 1, TTableSpecifications.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableStatisticsEClass, TTableStatistics.class, "TTableStatistics", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_ArchiveDiskSpaceInMB(), theXMLTypePackage.getUnsignedLong(), "archiveDiskSpaceInMB", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_ArchiveRowCount(), theXMLTypePackage.getUnsignedLong(), "archiveRowCount", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_CapturePointTimestamp(), theXMLTypePackage.getDateTime(), "capturePointTimestamp", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_LastLoadTimestamp(), theXMLTypePackage.getDateTime(), "lastLoadTimestamp", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_OrganizedPercent(), theXMLTypePackage.getDecimal(), "organizedPercent", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_RowCount(), theXMLTypePackage.getUnsignedLong(), "rowCount", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_Skew(), theXMLTypePackage.getDecimal(), "skew", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatistics_UsedDiskSpaceInMB(), theXMLTypePackage.getUnsignedLong(), "usedDiskSpaceInMB", null, 0, 1, TTableStatistics.class, false, false, true, false, false, true, false, true ); //$NON-NLS-1$

    initEClass( tTableStatusEClass, TTableStatus.class, "TTableStatus", false, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_AccelerationStatus(), theXMLTypePackage.getBoolean(), "accelerationStatus", null, 1, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_ArchiveProblemDetected(), theXMLTypePackage.getBoolean(), "archiveProblemDetected", null, 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_ArchiveStatus(), theXMLTypePackage.getBoolean(), "archiveStatus", null, 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_ArchiveSynchronizationStatus(), this.getTArchiveSynchronizationStatus(), "archiveSynchronizationStatus", null, 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_IntegrityStatus(), this.getTTableIntegrity(), "integrityStatus", null, 1, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_LoadStatus(), this.getTTableLoadStatus(), "loadStatus", null, 1, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_ReplicationDetails(), this.getTReplicationDetails(), "replicationDetails", null, 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_ReplicationStatus(), theXMLTypePackage.getBoolean(), "replicationStatus", null, 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$
    initEAttribute( getTTableStatus_Type(), this.getTTableType(), "type", "Regular", 0, 1, TTableStatus.class, false, false, true, true, false, true, false, true ); //$NON-NLS-1$ //$NON-NLS-2$

    // Initialize enums and add enum literals
    initEEnum( aAcceleratorOptionsVersionEEnum, AAcceleratorOptionsVersion.class, "AAcceleratorOptionsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( aAcceleratorOptionsVersionEEnum, AAcceleratorOptionsVersion._10 );

    initEEnum( cControlCommandVersionEEnum, CControlCommandVersion.class, "CControlCommandVersion" ); //$NON-NLS-1$
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._10 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._11 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._12 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._13 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._14 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._15 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._16 );
    addEEnumLiteral( cControlCommandVersionEEnum, CControlCommandVersion._17 );

    initEEnum( cControlResultVersionEEnum, CControlResultVersion.class, "CControlResultVersion" ); //$NON-NLS-1$
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._10 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._11 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._12 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._13 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._14 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._15 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._16 );
    addEEnumLiteral( cControlResultVersionEEnum, CControlResultVersion._17 );

    initEEnum( cGetDeployedPackagesScopeEEnum, CGetDeployedPackagesScope.class, "CGetDeployedPackagesScope" ); //$NON-NLS-1$
    addEEnumLiteral( cGetDeployedPackagesScopeEEnum, CGetDeployedPackagesScope.ACTIVATE );
    addEEnumLiteral( cGetDeployedPackagesScopeEEnum, CGetDeployedPackagesScope.REMOVE );

    initEEnum( cGetTraceDataEnumEEnum, CGetTraceDataEnum.class, "CGetTraceDataEnum" ); //$NON-NLS-1$
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.CATALOG );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.TRACE );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.PLANS );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.COREDUMPS );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.NZCOREDUMPS );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.LOGHISTORY );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.NZDIAGNOSTICSDETAILS );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.NZLOGCOLLECTOR );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.NETWORKENCRYPTION );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.ALL );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.ACCELERATOR );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.APPLIANCE );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.SYSTEMUTILIZATION );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.SYSTEMUTILIZATIONHISTORY );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.TASKMANAGER );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.TASKMANAGERHISTORY );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.REPLICATION );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.REPLICATIONHISTORY );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.DATAUSAGE );
    addEEnumLiteral( cGetTraceDataEnumEEnum, CGetTraceDataEnum.CURRENTTASKS );

    initEEnum( cReplicationSeverityEEnum, CReplicationSeverity.class, "CReplicationSeverity" ); //$NON-NLS-1$
    addEEnumLiteral( cReplicationSeverityEEnum, CReplicationSeverity.ALL );
    addEEnumLiteral( cReplicationSeverityEEnum, CReplicationSeverity.INFORMATION );
    addEEnumLiteral( cReplicationSeverityEEnum, CReplicationSeverity.WARNING );
    addEEnumLiteral( cReplicationSeverityEEnum, CReplicationSeverity.ERROR );

    initEEnum( cReplicationStateEEnum, CReplicationState.class, "CReplicationState" ); //$NON-NLS-1$
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.CONFIGURED );
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.STARTED );
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.STARTING );
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.STOPPED );
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.STOPPING );
    addEEnumLiteral( cReplicationStateEEnum, CReplicationState.ERROR );

    initEEnum( cServerStateEEnum, CServerState.class, "CServerState" ); //$NON-NLS-1$
    addEEnumLiteral( cServerStateEEnum, CServerState.UNKNOWN );
    addEEnumLiteral( cServerStateEEnum, CServerState.INITIALIZING );
    addEEnumLiteral( cServerStateEEnum, CServerState.ONLINE );
    addEEnumLiteral( cServerStateEEnum, CServerState.OFFLINE );
    addEEnumLiteral( cServerStateEEnum, CServerState.MAINTENANCE );
    addEEnumLiteral( cServerStateEEnum, CServerState.PAUSED );
    addEEnumLiteral( cServerStateEEnum, CServerState.STOPPED );
    addEEnumLiteral( cServerStateEEnum, CServerState.DOWN );
    addEEnumLiteral( cServerStateEEnum, CServerState.UNKNOWN1 );
    addEEnumLiteral( cServerStateEEnum, CServerState.INITIALIZED );

    initEEnum( cStopModeEEnum, CStopMode.class, "CStopMode" ); //$NON-NLS-1$
    addEEnumLiteral( cStopModeEEnum, CStopMode.CONTROLLED );
    addEEnumLiteral( cStopModeEEnum, CStopMode.IMMEDIATE );
    addEEnumLiteral( cStopModeEEnum, CStopMode.ABORT );

    initEEnum( cTraceLevelEEnum, CTraceLevel.class, "CTraceLevel" ); //$NON-NLS-1$
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.OFF );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.FATAL );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.ERROR );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.WARN );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.INFO );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.DEBUG );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.DEBUGEXTENDED );
    addEEnumLiteral( cTraceLevelEEnum, CTraceLevel.TRACE );

    initEEnum( dDiagnosticInputVersionEEnum, DDiagnosticInputVersion.class, "DDiagnosticInputVersion" ); //$NON-NLS-1$
    addEEnumLiteral( dDiagnosticInputVersionEEnum, DDiagnosticInputVersion._10 );
    addEEnumLiteral( dDiagnosticInputVersionEEnum, DDiagnosticInputVersion._11 );

    initEEnum( dDiagnosticOutputVersionEEnum, DDiagnosticOutputVersion.class, "DDiagnosticOutputVersion" ); //$NON-NLS-1$
    addEEnumLiteral( dDiagnosticOutputVersionEEnum, DDiagnosticOutputVersion._10 );
    addEEnumLiteral( dDiagnosticOutputVersionEEnum, DDiagnosticOutputVersion._11 );

    initEEnum( mMessageControlVersionEEnum, MMessageControlVersion.class, "MMessageControlVersion" ); //$NON-NLS-1$
    addEEnumLiteral( mMessageControlVersionEEnum, MMessageControlVersion._10 );
    addEEnumLiteral( mMessageControlVersionEEnum, MMessageControlVersion._11 );
    addEEnumLiteral( mMessageControlVersionEEnum, MMessageControlVersion._12 );

    initEEnum( mMessageOutputVersionEEnum, MMessageOutputVersion.class, "MMessageOutputVersion" ); //$NON-NLS-1$
    addEEnumLiteral( mMessageOutputVersionEEnum, MMessageOutputVersion._10 );

    initEEnum( mSeverityEEnum, MSeverity.class, "MSeverity" ); //$NON-NLS-1$
    addEEnumLiteral( mSeverityEEnum, MSeverity.INFORMATIONAL );
    addEEnumLiteral( mSeverityEEnum, MSeverity.WARNING );
    addEEnumLiteral( mSeverityEEnum, MSeverity.ERROR );
    addEEnumLiteral( mSeverityEEnum, MSeverity.SEVERE );

    initEEnum( mSpKeepTraceEnumEEnum, MSpKeepTraceEnum.class, "MSpKeepTraceEnum" ); //$NON-NLS-1$
    addEEnumLiteral( mSpKeepTraceEnumEEnum, MSpKeepTraceEnum.ON_ERROR );

    initEEnum( mSpTraceLevelEEnum, MSpTraceLevel.class, "MSpTraceLevel" ); //$NON-NLS-1$
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.OFF );
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.ERROR );
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.WARN );
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.INFO );
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.DEBUG );
    addEEnumLiteral( mSpTraceLevelEEnum, MSpTraceLevel.TRACE );

    initEEnum( qOrderEEnum, QOrder.class, "QOrder" ); //$NON-NLS-1$
    addEEnumLiteral( qOrderEEnum, QOrder.SUBMIT_TIMESTAMP );
    addEEnumLiteral( qOrderEEnum, QOrder.ELAPSED_TIME );
    addEEnumLiteral( qOrderEEnum, QOrder.EXECUTION_TIME );
    addEEnumLiteral( qOrderEEnum, QOrder.QUEUE_TIME );
    addEEnumLiteral( qOrderEEnum, QOrder.RESULT_ROWS );
    addEEnumLiteral( qOrderEEnum, QOrder.RESULT_BYTES );

    initEEnum( qQueryListVersionEEnum, QQueryListVersion.class, "QQueryListVersion" ); //$NON-NLS-1$
    addEEnumLiteral( qQueryListVersionEEnum, QQueryListVersion._10 );
    addEEnumLiteral( qQueryListVersionEEnum, QQueryListVersion._11 );
    addEEnumLiteral( qQueryListVersionEEnum, QQueryListVersion._12 );
    addEEnumLiteral( qQueryListVersionEEnum, QQueryListVersion._13 );
    addEEnumLiteral( qQueryListVersionEEnum, QQueryListVersion._14 );

    initEEnum( qQuerySelectionVersionEEnum, QQuerySelectionVersion.class, "QQuerySelectionVersion" ); //$NON-NLS-1$
    addEEnumLiteral( qQuerySelectionVersionEEnum, QQuerySelectionVersion._10 );

    initEEnum( qScopeEEnum, QScope.class, "QScope" ); //$NON-NLS-1$
    addEEnumLiteral( qScopeEEnum, QScope.ALL );
    addEEnumLiteral( qScopeEEnum, QScope.ACTIVE );
    addEEnumLiteral( qScopeEEnum, QScope.COMPLETED );

    initEEnum( qStateEEnum, QState.class, "QState" ); //$NON-NLS-1$
    addEEnumLiteral( qStateEEnum, QState.UNKNOWN );
    addEEnumLiteral( qStateEEnum, QState.PENDING );
    addEEnumLiteral( qStateEEnum, QState.QUEUED );
    addEEnumLiteral( qStateEEnum, QState.RUNNING );
    addEEnumLiteral( qStateEEnum, QState.FETCHING );
    addEEnumLiteral( qStateEEnum, QState.DONE );
    addEEnumLiteral( qStateEEnum, QState.ABORTED );
    addEEnumLiteral( qStateEEnum, QState.CANCELED );

    initEEnum( sPackageTargetEEnum, SPackageTarget.class, "SPackageTarget" ); //$NON-NLS-1$
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.ACCELERATOR );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.HOST );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.NETEZZANPS );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.NETEZZAFDT );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.NETEZZAHPF );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.ACCESSSERVER );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.REPLICATIONENGINE );
    addEEnumLiteral( sPackageTargetEEnum, SPackageTarget.RPM );

    initEEnum( sPackageVersionEEnum, SPackageVersion.class, "SPackageVersion" ); //$NON-NLS-1$
    addEEnumLiteral( sPackageVersionEEnum, SPackageVersion._10 );
    addEEnumLiteral( sPackageVersionEEnum, SPackageVersion._11 );

    initEEnum( sSoftwareMaintenanceCommandVersionEEnum, SSoftwareMaintenanceCommandVersion.class, "SSoftwareMaintenanceCommandVersion" ); //$NON-NLS-1$
    addEEnumLiteral( sSoftwareMaintenanceCommandVersionEEnum, SSoftwareMaintenanceCommandVersion._10 );
    addEEnumLiteral( sSoftwareMaintenanceCommandVersionEEnum, SSoftwareMaintenanceCommandVersion._11 );

    initEEnum( sSoftwareMaintenanceResultVersionEEnum, SSoftwareMaintenanceResultVersion.class, "SSoftwareMaintenanceResultVersion" ); //$NON-NLS-1$
    addEEnumLiteral( sSoftwareMaintenanceResultVersionEEnum, SSoftwareMaintenanceResultVersion._10 );
    addEEnumLiteral( sSoftwareMaintenanceResultVersionEEnum, SSoftwareMaintenanceResultVersion._11 );

    initEEnum( sSoftwareUpdateResultVersionEEnum, SSoftwareUpdateResultVersion.class, "SSoftwareUpdateResultVersion" ); //$NON-NLS-1$
    addEEnumLiteral( sSoftwareUpdateResultVersionEEnum, SSoftwareUpdateResultVersion._10 );

    initEEnum( sSoftwareUpdateVersionEEnum, SSoftwareUpdateVersion.class, "SSoftwareUpdateVersion" ); //$NON-NLS-1$
    addEEnumLiteral( sSoftwareUpdateVersionEEnum, SSoftwareUpdateVersion._10 );

    initEEnum( tArchiveErrorStatusEEnum, TArchiveErrorStatus.class, "TArchiveErrorStatus" ); //$NON-NLS-1$
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.UNIMPAIRED );
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.ARCHIVE_INCOMPLETE );
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.RESTORE_INCOMPLETE );
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.PARTITION_ROTATED );
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.ARCHIVED_PARTITION_NOT_READONLY );
    addEEnumLiteral( tArchiveErrorStatusEEnum, TArchiveErrorStatus.DATA_IN_ARCHIVED_PARTITION );

    initEEnum( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.class, "TArchiveSynchronizationStatus" ); //$NON-NLS-1$
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.NOT_ARCHIVED );
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.ARCHIVED_ON_ANOTHER_ACCELERATOR );
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.PARTIALLY_ARCHIVED );
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.ARCHIVED );
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.RESTORED_ON_ANOTHER_ACCELERATOR );
    addEEnumLiteral( tArchiveSynchronizationStatusEEnum, TArchiveSynchronizationStatus.UNKOWN_DUE_TO_BACK_LEVEL_SPS );

    initEEnum( tDetectChangesEnumEEnum, TDetectChangesEnum.class, "TDetectChangesEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tDetectChangesEnumEEnum, TDetectChangesEnum.PARTITIONS );
    addEEnumLiteral( tDetectChangesEnumEEnum, TDetectChangesEnum.DATA );

    initEEnum( tFederatedTableSetInputVersionEEnum, TFederatedTableSetInputVersion.class, "TFederatedTableSetInputVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tFederatedTableSetInputVersionEEnum, TFederatedTableSetInputVersion._10 );

    initEEnum( tFederatedTableSetOutputVersionEEnum, TFederatedTableSetOutputVersion.class, "TFederatedTableSetOutputVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tFederatedTableSetOutputVersionEEnum, TFederatedTableSetOutputVersion._10 );

    initEEnum( tHashAlgorithmTypeEnumEEnum, THashAlgorithmTypeEnum.class, "THashAlgorithmTypeEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tHashAlgorithmTypeEnumEEnum, THashAlgorithmTypeEnum.SHA256 );
    addEEnumLiteral( tHashAlgorithmTypeEnumEEnum, THashAlgorithmTypeEnum.SHA1 );
    addEEnumLiteral( tHashAlgorithmTypeEnumEEnum, THashAlgorithmTypeEnum.MD5 );

    initEEnum( tPackageSourceTypeEnumEEnum, TPackageSourceTypeEnum.class, "TPackageSourceTypeEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tPackageSourceTypeEnumEEnum, TPackageSourceTypeEnum.GTT );
    addEEnumLiteral( tPackageSourceTypeEnumEEnum, TPackageSourceTypeEnum.FILE );

    initEEnum( tPartitioningTypeEnumEEnum, TPartitioningTypeEnum.class, "TPartitioningTypeEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tPartitioningTypeEnumEEnum, TPartitioningTypeEnum.BYRANGE );
    addEEnumLiteral( tPartitioningTypeEnumEEnum, TPartitioningTypeEnum.BYGROWTH );
    addEEnumLiteral( tPartitioningTypeEnumEEnum, TPartitioningTypeEnum.NOTPARTITIONED );

    initEEnum( tReplicationDetailsEEnum, TReplicationDetails.class, "TReplicationDetails" ); //$NON-NLS-1$
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.UNAVAILABLE );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.ACTIVE );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.REFRESHING );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.SUSPENDED );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.PENDING );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.SPILLING );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.DRAINING );
    addEEnumLiteral( tReplicationDetailsEEnum, TReplicationDetails.ERROR );

    initEEnum( tTableArchivingSpecificationsVersionEEnum, TTableArchivingSpecificationsVersion.class, "TTableArchivingSpecificationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableArchivingSpecificationsVersionEEnum, TTableArchivingSpecificationsVersion._10 );

    initEEnum( tTableChangeCategoryEnumEEnum, TTableChangeCategoryEnum.class, "TTableChangeCategoryEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tTableChangeCategoryEnumEEnum, TTableChangeCategoryEnum.NONE );
    addEEnumLiteral( tTableChangeCategoryEnumEEnum, TTableChangeCategoryEnum.RELOADREQUIRED );
    addEEnumLiteral( tTableChangeCategoryEnumEEnum, TTableChangeCategoryEnum.UNKNOWN );
    addEEnumLiteral( tTableChangeCategoryEnumEEnum, TTableChangeCategoryEnum.RELOADRECOMMENDED );

    initEEnum( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.class, "TTableChangeInformationTypeEnum" ); //$NON-NLS-1$
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.NO_CHANGE );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.DATA_CHANGE );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.LOAD_REPLACE_PERFORMED );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.NO_REALTIME_STATS_IN_DBMS );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.NO_REALTIME_STATS_ON_ACCEL );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.REALTIME_STATS_INCONSISTENT );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.REORG_WITH_NO_SUBSEQUENT_UPDATE );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.TABLE_LOADED_WITH_OLD_VERSION );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.NON_PARTITIONED_TABLE_CHANGED_TO_BY_GROWTH );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.DATA_CHANGE_IN_REPLICATED_TABLE );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.TABLE_NOT_LOADED );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.PARTITIONING_NOT_SYNCHRONIZED );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.PARTITION_ADDED_OR_ROTATED );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.TABLE_DATA_EXCHANGED );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.PARTITIONED_TABLE_MODIFIED_BY_REPLICATION );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.TABLE_CREATED_WITH_OLD_VERSION );
    addEEnumLiteral( tTableChangeInformationTypeEnumEEnum, TTableChangeInformationTypeEnum.ACCELERATOR_ONLY );

    initEEnum( tTableInformationsVersionEEnum, TTableInformationsVersion.class, "TTableInformationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._10 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._11 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._12 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._13 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._14 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._15 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._16 );
    addEEnumLiteral( tTableInformationsVersionEEnum, TTableInformationsVersion._17 );

    initEEnum( tTableIntegrityEEnum, TTableIntegrity.class, "TTableIntegrity" ); //$NON-NLS-1$
    addEEnumLiteral( tTableIntegrityEEnum, TTableIntegrity.UNIMPAIRED );
    addEEnumLiteral( tTableIntegrityEEnum, TTableIntegrity.VIOLATED_ON_ACCELERATOR );
    addEEnumLiteral( tTableIntegrityEEnum, TTableIntegrity.VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM );
    addEEnumLiteral( tTableIntegrityEEnum, TTableIntegrity.CHANGED_SCHEMA );

    initEEnum( tTableLoadSpecificationsVersionEEnum, TTableLoadSpecificationsVersion.class, "TTableLoadSpecificationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableLoadSpecificationsVersionEEnum, TTableLoadSpecificationsVersion._10 );
    addEEnumLiteral( tTableLoadSpecificationsVersionEEnum, TTableLoadSpecificationsVersion._11 );
    addEEnumLiteral( tTableLoadSpecificationsVersionEEnum, TTableLoadSpecificationsVersion._12 );

    initEEnum( tTableLoadStatusEEnum, TTableLoadStatus.class, "TTableLoadStatus" ); //$NON-NLS-1$
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.CREATING );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.INITIAL_LOAD_PENDING );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.INITIAL_LOAD_IN_PROGRESS );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.LOADED );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.LOAD_IN_PROGRESS );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.REPLICATION_IN_PROGRESS );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.SCHEMA_MODIFICATION_IN_PROGRESS );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.ARCHIVING_IN_PROGRESS );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.ERROR );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.OPERATIONAL );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.DROPPING );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.FEDERATED_TABLE_OPERATIONAL );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.SELECT_PERMISSION_REVOKED );
    addEEnumLiteral( tTableLoadStatusEEnum, TTableLoadStatus.UNKNOWN );

    initEEnum( tTableRemoveSpecificationsVersionEEnum, TTableRemoveSpecificationsVersion.class, "TTableRemoveSpecificationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableRemoveSpecificationsVersionEEnum, TTableRemoveSpecificationsVersion._10 );

    initEEnum( tTableRestoreSpecificationsVersionEEnum, TTableRestoreSpecificationsVersion.class, "TTableRestoreSpecificationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableRestoreSpecificationsVersionEEnum, TTableRestoreSpecificationsVersion._10 );

    initEEnum( tTableSetDetailsVersionEEnum, TTableSetDetailsVersion.class, "TTableSetDetailsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableSetDetailsVersionEEnum, TTableSetDetailsVersion._10 );
    addEEnumLiteral( tTableSetDetailsVersionEEnum, TTableSetDetailsVersion._11 );
    addEEnumLiteral( tTableSetDetailsVersionEEnum, TTableSetDetailsVersion._12 );

    initEEnum( tTableSetForSetTablesReplicationVersionEEnum, TTableSetForSetTablesReplicationVersion.class, "TTableSetForSetTablesReplicationVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableSetForSetTablesReplicationVersionEEnum, TTableSetForSetTablesReplicationVersion._10 );

    initEEnum( tTableSetForSynchronizeSchemaVersionEEnum, TTableSetForSynchronizeSchemaVersion.class, "TTableSetForSynchronizeSchemaVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableSetForSynchronizeSchemaVersionEEnum, TTableSetForSynchronizeSchemaVersion._10 );

    initEEnum( tTableSetVersionEEnum, TTableSetVersion.class, "TTableSetVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableSetVersionEEnum, TTableSetVersion._10 );

    initEEnum( tTableSpecificationsVersionEEnum, TTableSpecificationsVersion.class, "TTableSpecificationsVersion" ); //$NON-NLS-1$
    addEEnumLiteral( tTableSpecificationsVersionEEnum, TTableSpecificationsVersion._10 );
    addEEnumLiteral( tTableSpecificationsVersionEEnum, TTableSpecificationsVersion._11 );

    initEEnum( tTableTypeEEnum, TTableType.class, "TTableType" ); //$NON-NLS-1$
    addEEnumLiteral( tTableTypeEEnum, TTableType.REGULAR );
    addEEnumLiteral( tTableTypeEEnum, TTableType.ACCELERATOR_ONLY );
    addEEnumLiteral( tTableTypeEEnum, TTableType.FEDERATED_REFERENCE );

    // Initialize data types
    initEDataType( aAcceleratorOptionsVersionObjectEDataType, AAcceleratorOptionsVersion.class, "AAcceleratorOptionsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( cControlCommandVersionObjectEDataType, CControlCommandVersion.class, "CControlCommandVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( cControlResultVersionObjectEDataType, CControlResultVersion.class, "CControlResultVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( cGetDeployedPackagesScopeObjectEDataType, CGetDeployedPackagesScope.class, "CGetDeployedPackagesScopeObject", true, true ); //$NON-NLS-1$
    initEDataType( cGetTraceDataEnumObjectEDataType, CGetTraceDataEnum.class, "CGetTraceDataEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( cReplicationSeverityObjectEDataType, CReplicationSeverity.class, "CReplicationSeverityObject", true, true ); //$NON-NLS-1$
    initEDataType( cReplicationStateObjectEDataType, CReplicationState.class, "CReplicationStateObject", true, true ); //$NON-NLS-1$
    initEDataType( cServerStateObjectEDataType, CServerState.class, "CServerStateObject", true, true ); //$NON-NLS-1$
    initEDataType( cStopModeObjectEDataType, CStopMode.class, "CStopModeObject", true, true ); //$NON-NLS-1$
    initEDataType( cTraceLevelObjectEDataType, CTraceLevel.class, "CTraceLevelObject", true, true ); //$NON-NLS-1$
    initEDataType( dDiagnosticInputVersionObjectEDataType, DDiagnosticInputVersion.class, "DDiagnosticInputVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( dDiagnosticOutputVersionObjectEDataType, DDiagnosticOutputVersion.class, "DDiagnosticOutputVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( mMessageControlVersionObjectEDataType, MMessageControlVersion.class, "MMessageControlVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( mMessageOutputVersionObjectEDataType, MMessageOutputVersion.class, "MMessageOutputVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( mSeverityObjectEDataType, MSeverity.class, "MSeverityObject", true, true ); //$NON-NLS-1$
    initEDataType( mSpKeepTraceEDataType, Object.class, "MSpKeepTrace", true, false ); //$NON-NLS-1$
    initEDataType( mSpKeepTraceEnumObjectEDataType, MSpKeepTraceEnum.class, "MSpKeepTraceEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( mSpTraceLevelObjectEDataType, MSpTraceLevel.class, "MSpTraceLevelObject", true, true ); //$NON-NLS-1$
    initEDataType( nameTypeEDataType, String.class, "NameType", true, false ); //$NON-NLS-1$
    initEDataType( nzdbgParametersStringEDataType, String.class, "NzdbgParametersString", true, false ); //$NON-NLS-1$
    initEDataType( partitionNumberListTypeEDataType, String.class, "PartitionNumberListType", true, false ); //$NON-NLS-1$
    initEDataType( qOrderObjectEDataType, QOrder.class, "QOrderObject", true, true ); //$NON-NLS-1$
    initEDataType( qQueryListVersionObjectEDataType, QQueryListVersion.class, "QQueryListVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( qQuerySelectionVersionObjectEDataType, QQuerySelectionVersion.class, "QQuerySelectionVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( qScopeObjectEDataType, QScope.class, "QScopeObject", true, true ); //$NON-NLS-1$
    initEDataType( qStateObjectEDataType, QState.class, "QStateObject", true, true ); //$NON-NLS-1$
    initEDataType( sPackageTargetObjectEDataType, SPackageTarget.class, "SPackageTargetObject", true, true ); //$NON-NLS-1$
    initEDataType( sPackageVersionObjectEDataType, SPackageVersion.class, "SPackageVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( sSoftwareMaintenanceCommandVersionObjectEDataType, SSoftwareMaintenanceCommandVersion.class, "SSoftwareMaintenanceCommandVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( sSoftwareMaintenanceResultVersionObjectEDataType, SSoftwareMaintenanceResultVersion.class, "SSoftwareMaintenanceResultVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( sSoftwareUpdateResultVersionObjectEDataType, SSoftwareUpdateResultVersion.class, "SSoftwareUpdateResultVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( sSoftwareUpdateVersionObjectEDataType, SSoftwareUpdateVersion.class, "SSoftwareUpdateVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tArchiveErrorStatusObjectEDataType, TArchiveErrorStatus.class, "TArchiveErrorStatusObject", true, true ); //$NON-NLS-1$
    initEDataType( tArchiveSynchronizationStatusObjectEDataType, TArchiveSynchronizationStatus.class, "TArchiveSynchronizationStatusObject", true, true ); //$NON-NLS-1$
    initEDataType( tDetectChangesEnumObjectEDataType, TDetectChangesEnum.class, "TDetectChangesEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tFederatedTableSetInputVersionObjectEDataType, TFederatedTableSetInputVersion.class, "TFederatedTableSetInputVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tFederatedTableSetOutputVersionObjectEDataType, TFederatedTableSetOutputVersion.class, "TFederatedTableSetOutputVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tHashAlgorithmTypeEnumObjectEDataType, THashAlgorithmTypeEnum.class, "THashAlgorithmTypeEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tPackageSourceTypeEnumObjectEDataType, TPackageSourceTypeEnum.class, "TPackageSourceTypeEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tPartitioningTypeEnumObjectEDataType, TPartitioningTypeEnum.class, "TPartitioningTypeEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tReplicationDetailsObjectEDataType, TReplicationDetails.class, "TReplicationDetailsObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableArchivingSpecificationsVersionObjectEDataType, TTableArchivingSpecificationsVersion.class, "TTableArchivingSpecificationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableChangeCategoryEnumObjectEDataType, TTableChangeCategoryEnum.class, "TTableChangeCategoryEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableChangeInformationTypeEnumObjectEDataType, TTableChangeInformationTypeEnum.class, "TTableChangeInformationTypeEnumObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableInformationsVersionObjectEDataType, TTableInformationsVersion.class, "TTableInformationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableIntegrityObjectEDataType, TTableIntegrity.class, "TTableIntegrityObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableLoadSpecificationsVersionObjectEDataType, TTableLoadSpecificationsVersion.class, "TTableLoadSpecificationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableLoadStatusObjectEDataType, TTableLoadStatus.class, "TTableLoadStatusObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableRemoveSpecificationsVersionObjectEDataType, TTableRemoveSpecificationsVersion.class, "TTableRemoveSpecificationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableRestoreSpecificationsVersionObjectEDataType, TTableRestoreSpecificationsVersion.class, "TTableRestoreSpecificationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableSetDetailsVersionObjectEDataType, TTableSetDetailsVersion.class, "TTableSetDetailsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableSetForSetTablesReplicationVersionObjectEDataType, TTableSetForSetTablesReplicationVersion.class, "TTableSetForSetTablesReplicationVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableSetForSynchronizeSchemaVersionObjectEDataType, TTableSetForSynchronizeSchemaVersion.class, "TTableSetForSynchronizeSchemaVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableSetVersionObjectEDataType, TTableSetVersion.class, "TTableSetVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableSpecificationsVersionObjectEDataType, TTableSpecificationsVersion.class, "TTableSpecificationsVersionObject", true, true ); //$NON-NLS-1$
    initEDataType( tTableTypeObjectEDataType, TTableType.class, "TTableTypeObject", true, true ); //$NON-NLS-1$
    initEDataType( valueTypeEDataType, String.class, "ValueType", true, false ); //$NON-NLS-1$

    // Create resource
    createResource( "http://www.ibm.com/xmlns/prod/dwa/2011" );

    // Create annotations
    createExtendedMetaDataAnnotations();
  }

	/**
	 * Registers the extended metadata annotations that map the package's classes, data types
	 * and features to their XML schema names and kinds.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation
				(aAcceleratorOptionsEClass,
						source,
						new String[]
						{
								"name", "acceleratorOptions_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getAAcceleratorOptions_AcceleratorSetting(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "acceleratorSetting"
				});
		addAnnotation
				(getAAcceleratorOptions_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(aAcceleratorOptionsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._type"
				});
		addAnnotation
				(aAcceleratorOptionsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._type:Object",
								"baseType", "version_._type"
				});
		addAnnotation
				(cAcceleratorSettingEClass,
						source,
						new String[]
						{
								"name", "acceleratorSettingType",
								"kind", "empty"
				});
		addAnnotation
				(getCAcceleratorSetting_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getCAcceleratorSetting_Value(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "value"
				});
		addAnnotation
				(cAcceleratorTasksEClass,
						source,
						new String[]
						{
								"name", "acceleratorTasksType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCAcceleratorTasks_Task(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "task"
				});
		addAnnotation
				(cAdvancedAnalyticsConfigurationEClass,
						source,
						new String[]
						{
								"name", "advancedAnalyticsConfiguration",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCAdvancedAnalyticsConfiguration_DataAccessConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "dataAccessConfiguration"
				});
		addAnnotation
				(getCAdvancedAnalyticsConfiguration_AnalyticsEngineConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "analyticsEngineConfiguration"
				});
		addAnnotation
				(cAdvancedAnalyticsConfigurationsEClass,
						source,
						new String[]
						{
								"name", "advancedAnalyticsConfigurations",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCAdvancedAnalyticsConfigurations_DataAccessConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "dataAccessConfiguration"
				});
		addAnnotation
				(getCAdvancedAnalyticsConfigurations_AnalyticsEngineConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "analyticsEngineConfiguration"
				});
		addAnnotation
				(cAdvancedAnalyticsPortEClass,
						source,
						new String[]
						{
								"name", "advancedAnalyticsPort",
								"kind", "simple"
				});
		addAnnotation
				(getCAdvancedAnalyticsPort_Value(),
						source,
						new String[]
						{
								"name", ":0",
								"kind", "simple"
				});
		addAnnotation
				(getCAdvancedAnalyticsPort_Enabled(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "enabled"
				});
		addAnnotation
				(getCAdvancedAnalyticsPort_External(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "external"
				});
		addAnnotation
				(cAdvancedAnalyticsSettingsEClass,
						source,
						new String[]
						{
								"name", "advancedAnalyticsSettings",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCAdvancedAnalyticsSettings_Port(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "port"
				});
		addAnnotation
				(getCAdvancedAnalyticsSettings_SecurePort(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "securePort"
				});
		addAnnotation
				(getCAdvancedAnalyticsSettings_Enabled(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "enabled"
				});
		addAnnotation
				(cCancelTasksEClass,
						source,
						new String[]
						{
								"name", "cancelTasksType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCCancelTasks_Task(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "task"
				});
		addAnnotation
				(cCertificateEClass,
						source,
						new String[]
						{
								"name", "certificateType",
								"kind", "simple"
				});
		addAnnotation
				(getCCertificate_Value(),
						source,
						new String[]
						{
								"name", ":0",
								"kind", "simple"
				});
		addAnnotation
				(getCCertificate_FriendlyName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "friendlyName"
				});
		addAnnotation
				(cCertificatesEClass,
						source,
						new String[]
						{
								"name", "certificatesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCCertificates_Certificate(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "certificate"
				});
		addAnnotation
				(cComponentVersionEClass,
						source,
						new String[]
						{
								"name", "componentVersionType",
								"kind", "empty"
				});
		addAnnotation
				(getCComponentVersion_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getCComponentVersion_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(cControlCommandEClass,
						source,
						new String[]
						{
								"name", "controlCommand_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCControlCommand_SetTraceConfig(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "setTraceConfig"
				});
		addAnnotation
				(getCControlCommand_GetTraceConfig(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getTraceConfig"
				});
		addAnnotation
				(getCControlCommand_ClearTraceData(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "clearTraceData"
				});
		addAnnotation
				(getCControlCommand_GetTraceData(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getTraceData"
				});
		addAnnotation
				(getCControlCommand_GetAcceleratorInfo(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getAcceleratorInfo"
				});
		addAnnotation
				(getCControlCommand_GetAcceleratorTasks(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getAcceleratorTasks"
				});
		addAnnotation
				(getCControlCommand_CancelTasks(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "cancelTasks"
				});
		addAnnotation
				(getCControlCommand_StartReplication(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "startReplication"
				});
		addAnnotation
				(getCControlCommand_StopReplication(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "stopReplication"
				});
		addAnnotation
				(getCControlCommand_GetReplicationEvents(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getReplicationEvents"
				});
		addAnnotation
				(getCControlCommand_WaitForReplication(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "waitForReplication"
				});
		addAnnotation
				(getCControlCommand_EnableProcedurePackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "enableProcedurePackage"
				});
		addAnnotation
				(getCControlCommand_DisableProcedurePackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "disableProcedurePackage"
				});
		addAnnotation
				(getCControlCommand_GetActivationLog(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getActivationLog"
				});
		addAnnotation
				(getCControlCommand_GetAdvancedAnalyticsConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getAdvancedAnalyticsConfiguration"
				});
		addAnnotation
				(getCControlCommand_SetAdvancedAnalyticsConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "setAdvancedAnalyticsConfiguration"
				});
		addAnnotation
				(getCControlCommand_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(cControlCommandVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._1_._type"
				});
		addAnnotation
				(cControlCommandVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._1_._type:Object",
								"baseType", "version_._1_._type"
				});
		addAnnotation
				(cControlResultEClass,
						source,
						new String[]
						{
								"name", "controlResult_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCControlResult_AcceleratorInfo(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "acceleratorInfo"
				});
		addAnnotation
				(getCControlResult_TraceConfig(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "traceConfig"
				});
		addAnnotation
				(getCControlResult_AcceleratorTasks(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "acceleratorTasks"
				});
		addAnnotation
				(getCControlResult_ReplicationEvents(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "replicationEvents"
				});
		addAnnotation
				(getCControlResult_AdvancedAnalyticsConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "advancedAnalyticsConfiguration"
				});
		addAnnotation
				(getCControlResult_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(cControlResultVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._2_._type"
				});
		addAnnotation
				(cControlResultVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._2_._type:Object",
								"baseType", "version_._2_._type"
				});
		addAnnotation
				(cEncryptionInfoEClass,
						source,
						new String[]
						{
								"name", "encryptionInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCEncryptionInfo_EncryptionOfDataInMotion(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "encryptionOfDataInMotion"
				});
		addAnnotation
				(cEncryptionInMotionEClass,
						source,
						new String[]
						{
								"name", "encryptionOfDataInMotionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCEncryptionInMotion_Certificates(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "certificates"
				});
		addAnnotation
				(getCEncryptionInMotion_Peers(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "peers"
				});
		addAnnotation
				(cGetDeployedPackagesScopeEEnum,
						source,
						new String[]
						{
								"name", "getDeployedPackagesScope"
				});
		addAnnotation
				(cGetDeployedPackagesScopeObjectEDataType,
						source,
						new String[]
						{
								"name", "getDeployedPackagesScope:Object",
								"baseType", "getDeployedPackagesScope"
				});
		addAnnotation
				(cGetInfoTasksEClass,
						source,
						new String[]
						{
								"name", "getInfoTasksType",
								"kind", "empty"
				});
		addAnnotation
				(getCGetInfoTasks_IncludeEncryptionInfo(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "includeEncryptionInfo"
				});
		addAnnotation
				(cGetReplicationEventsEClass,
						source,
						new String[]
						{
								"name", "getReplicationEventsType",
								"kind", "empty"
				});
		addAnnotation
				(getCGetReplicationEvents_FromTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fromTimestamp"
				});
		addAnnotation
				(getCGetReplicationEvents_MinSeverity(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "minSeverity"
				});
		addAnnotation
				(getCGetReplicationEvents_ToTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "toTimestamp"
				});
		addAnnotation
				(cGetTraceDataEClass,
						source,
						new String[]
						{
								"name", "getTraceDataType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCGetTraceData_Content(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "content"
				});
		addAnnotation
				(getCGetTraceData_KeepConfiguration(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "keepConfiguration"
				});
		addAnnotation
				(getCGetTraceData_OutputLocation(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "outputLocation"
				});
		addAnnotation
				(cGetTraceDataContentEClass,
						source,
						new String[]
						{
								"name", "content_._type",
								"kind", "simple"
				});
		addAnnotation
				(getCGetTraceDataContent_Value(),
						source,
						new String[]
						{
								"name", ":0",
								"kind", "simple"
				});
		addAnnotation
				(getCGetTraceDataContent_Component(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "component"
				});
		addAnnotation
				(getCGetTraceDataContent_Days(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "days"
				});
		addAnnotation
				(getCGetTraceDataContent_From(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "from"
				});
		addAnnotation
				(getCGetTraceDataContent_Spec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "spec"
				});
		addAnnotation
				(getCGetTraceDataContent_Symptom(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "symptom"
				});
		addAnnotation
				(getCGetTraceDataContent_To(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "to"
				});
		addAnnotation
				(cGetTraceDataEnumEEnum,
						source,
						new String[]
						{
								"name", "getTraceDataEnum"
				});
		addAnnotation
				(cGetTraceDataEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "getTraceDataEnum:Object",
								"baseType", "getTraceDataEnum"
				});
		addAnnotation
				(cInfoEClass,
						source,
						new String[]
						{
								"name", "infoType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCInfo_VersionInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "versionInformation"
				});
		addAnnotation
				(getCInfo_AcceleratorSetting(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "acceleratorSetting"
				});
		addAnnotation
				(getCInfo_ReplicationInfo(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "replicationInfo"
				});
		addAnnotation
				(getCInfo_ProcedurePackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "procedurePackages"
				});
		addAnnotation
				(getCInfo_EncryptionInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "encryptionInformation"
				});
		addAnnotation
				(getCInfo_ActiveAccessServerVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeAccessServerVersion"
				});
		addAnnotation
				(getCInfo_ActiveFDTVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeFDTVersion"
				});
		addAnnotation
				(getCInfo_ActiveHPFVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeHPFVersion"
				});
		addAnnotation
				(getCInfo_ActiveNetezzaVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeNetezzaVersion"
				});
		addAnnotation
				(getCInfo_ActiveReplicationEngineVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeReplicationEngineVersion"
				});
		addAnnotation
				(getCInfo_ActiveTraceProfile(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeTraceProfile"
				});
		addAnnotation
				(getCInfo_ActiveVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeVersion"
				});
		addAnnotation
				(getCInfo_AuthenticationTokenTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "authenticationTokenTimestamp"
				});
		addAnnotation
				(getCInfo_CurrentAcceleratorTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "currentAcceleratorTimestamp"
				});
		addAnnotation
				(getCInfo_SerialNumber(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "serialNumber"
				});
		addAnnotation
				(getCInfo_State(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "state"
				});
		addAnnotation
				(cPeerEClass,
						source,
						new String[]
						{
								"name", "peerType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCPeer_Tunnel(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tunnel"
				});
		addAnnotation
				(getCPeer_Cert(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "cert"
				});
		addAnnotation
				(getCPeer_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getCPeer_RemoteIP(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "remoteIP"
				});
		addAnnotation
				(cPeersEClass,
						source,
						new String[]
						{
								"name", "peersType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCPeers_Peer(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "peer"
				});
		addAnnotation
				(cProcedurePackageEClass,
						source,
						new String[]
						{
								"name", "procedurePackageType",
								"kind", "empty"
				});
		addAnnotation
				(getCProcedurePackage_Enabled(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "enabled"
				});
		addAnnotation
				(getCProcedurePackage_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getCProcedurePackage_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(cProcedurePackageNameEClass,
						source,
						new String[]
						{
								"name", "procedurePackageNameType",
								"kind", "empty"
				});
		addAnnotation
				(getCProcedurePackageName_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(cProcedurePackagesEClass,
						source,
						new String[]
						{
								"name", "procedurePackagesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCProcedurePackages_Package(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "package"
				});
		addAnnotation
				(cReplicationAgentStatisticEClass,
						source,
						new String[]
						{
								"name", "replicationAgentStatisticType",
								"kind", "empty"
				});
		addAnnotation
				(getCReplicationAgentStatistic_DeleteCount(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "deleteCount"
				});
		addAnnotation
				(getCReplicationAgentStatistic_InsertCount(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "insertCount"
				});
		addAnnotation
				(getCReplicationAgentStatistic_UpdateCount(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "updateCount"
				});
		addAnnotation
				(cReplicationAgentStatisticExtendedEClass,
						source,
						new String[]
						{
								"name", "replicationAgentStatisticTypeExtended",
								"kind", "empty"
				});
		addAnnotation
				(getCReplicationAgentStatisticExtended_SpilledRows(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "spilledRows"
				});
		addAnnotation
				(getCReplicationAgentStatisticExtended_SpilledRowsApplied(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "spilledRowsApplied"
				});
		addAnnotation
				(cReplicationEventEClass,
						source,
						new String[]
						{
								"name", "replicationEventType",
								"kind", "empty"
				});
		addAnnotation
				(getCReplicationEvent_Id(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "id"
				});
		addAnnotation
				(getCReplicationEvent_Message(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "message"
				});
		addAnnotation
				(getCReplicationEvent_Originator(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "originator"
				});
		addAnnotation
				(getCReplicationEvent_Severity(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "severity"
				});
		addAnnotation
				(getCReplicationEvent_Time(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "time"
				});
		addAnnotation
				(cReplicationInfoEClass,
						source,
						new String[]
						{
								"name", "replicationInfoType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCReplicationInfo_SourceAgent(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "sourceAgent"
				});
		addAnnotation
				(getCReplicationInfo_TargetAgent(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "targetAgent"
				});
		addAnnotation
				(getCReplicationInfo_ActiveAccessServerVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeAccessServerVersion"
				});
		addAnnotation
				(getCReplicationInfo_ActiveReplicationEngineVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "activeReplicationEngineVersion"
				});
		addAnnotation
				(getCReplicationInfo_LastChangeTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "lastChangeTimestamp"
				});
		addAnnotation
				(getCReplicationInfo_LatencyInSeconds(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "latencyInSeconds"
				});
		addAnnotation
				(getCReplicationInfo_State(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "state"
				});
		addAnnotation
				(cReplicationSeverityEEnum,
						source,
						new String[]
						{
								"name", "replicationSeverityType"
				});
		addAnnotation
				(cReplicationSeverityObjectEDataType,
						source,
						new String[]
						{
								"name", "replicationSeverityType:Object",
								"baseType", "replicationSeverityType"
				});
		addAnnotation
				(cReplicationStateEEnum,
						source,
						new String[]
						{
								"name", "state_._type"
				});
		addAnnotation
				(cReplicationStateObjectEDataType,
						source,
						new String[]
						{
								"name", "state_._type:Object",
								"baseType", "state_._type"
				});
		addAnnotation
				(cReplicationStatusMessagesEClass,
						source,
						new String[]
						{
								"name", "replicationStatusMessages",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCReplicationStatusMessages_Event(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "event"
				});
		addAnnotation
				(cServerStateEEnum,
						source,
						new String[]
						{
								"name", "state_._1_._type"
				});
		addAnnotation
				(cServerStateObjectEDataType,
						source,
						new String[]
						{
								"name", "state_._1_._type:Object",
								"baseType", "state_._1_._type"
				});
		addAnnotation
				(cSetAAConfigEClass,
						source,
						new String[]
						{
								"name", "setAdvancedAnalyticsConfigurationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCSetAAConfig_AdvancedAnalyticsConfiguration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "advancedAnalyticsConfiguration"
				});
		addAnnotation
				(cStopModeEEnum,
						source,
						new String[]
						{
								"name", "mode_._type"
				});
		addAnnotation
				(cStopModeObjectEDataType,
						source,
						new String[]
						{
								"name", "mode_._type:Object",
								"baseType", "mode_._type"
				});
		addAnnotation
				(cStopReplicationEClass,
						source,
						new String[]
						{
								"name", "stopReplicationType",
								"kind", "empty"
				});
		addAnnotation
				(getCStopReplication_Mode(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "mode"
				});
		addAnnotation
				(cTaskEClass,
						source,
						new String[]
						{
								"name", "taskType",
								"kind", "empty"
				});
		addAnnotation
				(getCTask_AgeInSeconds(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "ageInSeconds"
				});
		addAnnotation
				(getCTask_Progress(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "progress"
				});
		addAnnotation
				(getCTask_ProgressMessage(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "progressMessage"
				});
		addAnnotation
				(getCTask_Type(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "type"
				});
		addAnnotation
				(getCTask_User(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "user"
				});
		addAnnotation
				(cTaskIdentifierEClass,
						source,
						new String[]
						{
								"name", "taskIdentifierType",
								"kind", "empty"
				});
		addAnnotation
				(getCTaskIdentifier_Id(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "id"
				});
		addAnnotation
				(cTraceComponentEClass,
						source,
						new String[]
						{
								"name", "component_._type",
								"kind", "empty"
				});
		addAnnotation
				(getCTraceComponent_Level(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "level"
				});
		addAnnotation
				(getCTraceComponent_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(cTraceConfigEClass,
						source,
						new String[]
						{
								"name", "traceConfigType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCTraceConfig_TraceProfile(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "traceProfile"
				});
		addAnnotation
				(getCTraceConfig_ActiveTraceProfile(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "activeTraceProfile"
				});
		addAnnotation
				(cTraceConfigUpdateEClass,
						source,
						new String[]
						{
								"name", "traceConfigUpdateType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCTraceConfigUpdate_RemoveTraceProfile(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "removeTraceProfile"
				});
		addAnnotation
				(getCTraceConfigUpdate_AddTraceProfile(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "addTraceProfile"
				});
		addAnnotation
				(getCTraceConfigUpdate_ActivateTraceProfile(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "activateTraceProfile"
				});
		addAnnotation
				(cTraceLevelEEnum,
						source,
						new String[]
						{
								"name", "traceLevelType"
				});
		addAnnotation
				(cTraceLevelObjectEDataType,
						source,
						new String[]
						{
								"name", "traceLevelType:Object",
								"baseType", "traceLevelType"
				});
		addAnnotation
				(cTraceProfileEClass,
						source,
						new String[]
						{
								"name", "traceProfileType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCTraceProfile_Description(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "description"
				});
		addAnnotation
				(getCTraceProfile_Component(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "component"
				});
		addAnnotation
				(getCTraceProfile_NzdbgParameters(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "nzdbgParameters"
				});
		addAnnotation
				(getCTraceProfile_BackendDbsDiagnosticParameters(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "backendDbsDiagnosticParameters"
				});
		addAnnotation
				(getCTraceProfile_DefaultLevel(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "defaultLevel"
				});
		addAnnotation
				(getCTraceProfile_ForceRecordFlush(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "forceRecordFlush"
				});
		addAnnotation
				(getCTraceProfile_TraceFileSizeInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "traceFileSizeInMB"
				});
		addAnnotation
				(cTraceProfileNameEClass,
						source,
						new String[]
						{
								"name", "traceProfileNameType",
								"kind", "empty"
				});
		addAnnotation
				(getCTraceProfileName_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(cTunnelEClass,
						source,
						new String[]
						{
								"name", "tunnelType",
								"kind", "simple"
				});
		addAnnotation
				(getCTunnel_Value(),
						source,
						new String[]
						{
								"name", ":0",
								"kind", "simple"
				});
		addAnnotation
				(getCTunnel_InBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "inBytes"
				});
		addAnnotation
				(getCTunnel_LocalIP(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "localIP"
				});
		addAnnotation
				(getCTunnel_OutBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "outBytes"
				});
		addAnnotation
				(getCTunnel_Since(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "since"
				});
		addAnnotation
				(cVersionInformationEClass,
						source,
						new String[]
						{
								"name", "versionInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getCVersionInformation_Component(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "component"
				});
		addAnnotation
				(cWaitForReplicationEClass,
						source,
						new String[]
						{
								"name", "waitForReplicationType",
								"kind", "empty"
				});
		addAnnotation
				(getCWaitForReplication_TimeoutInSeconds(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "timeoutInSeconds"
				});
		addAnnotation
				(dDiagnosticInputEClass,
						source,
						new String[]
						{
								"name", "diagnosticCommand_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getDDiagnosticInput_Ping(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "ping"
				});
		addAnnotation
				(getDDiagnosticInput_Connect(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "connect"
				});
		addAnnotation
				(getDDiagnosticInput_Mtupath(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "mtupath"
				});
		addAnnotation
				(getDDiagnosticInput_NetworkSpeed(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "networkSpeed"
				});
		addAnnotation
				(getDDiagnosticInput_Version(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "version"
				});
		addAnnotation
				(getDDiagnosticInput_Version1(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(dDiagnosticInputVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._3_._type"
				});
		addAnnotation
				(dDiagnosticInputVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._3_._type:Object",
								"baseType", "version_._3_._type"
				});
		addAnnotation
				(dDiagnosticOutputEClass,
						source,
						new String[]
						{
								"name", "diagnosticOutput_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getDDiagnosticOutput_Diagnostics(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "diagnostics"
				});
		addAnnotation
				(getDDiagnosticOutput_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(dDiagnosticOutputVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._4_._type"
				});
		addAnnotation
				(dDiagnosticOutputVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._4_._type:Object",
								"baseType", "version_._4_._type"
				});
		addAnnotation
				(dDiagnosticsElementEClass,
						source,
						new String[]
						{
								"name", "diagnosticsElementType",
								"kind", "mixed"
				});
		addAnnotation
				(getDDiagnosticsElement_Mixed(),
						source,
						new String[]
						{
								"kind", "elementWildcard",
								"name", ":mixed"
				});
		addAnnotation
				(getDDiagnosticsElement_Accelerator(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "accelerator"
				});
		addAnnotation
				(getDDiagnosticsElement_StoredProcedure(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "storedProcedure"
				});
		addAnnotation
				(getDDiagnosticsElement_Action(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "action"
				});
		addAnnotation
				(getDDiagnosticsElement_Success(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "success"
				});
		addAnnotation
				(dDiagnosticsVersionEClass,
						source,
						new String[]
						{
								"name", "diagnosticsVersionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getDDiagnosticsVersion_VersionInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "versionInformation"
				});
		addAnnotation
				(getDDiagnosticsVersion_DRDAProtocolLevel(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "DRDAProtocolLevel"
				});
		addAnnotation
				(getDDiagnosticsVersion_HighestSupportedCompatibilityLevel(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "highestSupportedCompatibilityLevel"
				});
		addAnnotation
				(getDDiagnosticsVersion_Setting(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "setting"
				});
		addAnnotation
				(documentRootEClass,
						source,
						new String[]
						{
								"name", "",
								"kind", "mixed"
				});
		addAnnotation
				(getDocumentRoot_Mixed(),
						source,
						new String[]
						{
								"kind", "elementWildcard",
								"name", ":mixed"
				});
		addAnnotation
				(getDocumentRoot_XMLNSPrefixMap(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "xmlns:prefix"
				});
		addAnnotation
				(getDocumentRoot_XSISchemaLocation(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "xsi:schemaLocation"
				});
		addAnnotation
				(getDocumentRoot_AcceleratorOptions(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "acceleratorOptions",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_ControlCommand(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "controlCommand",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_ControlResult(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "controlResult",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_DiagnosticCommand(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "diagnosticCommand",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_DiagnosticOutput(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "diagnosticOutput",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_FederatedTableSetInput(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "federatedTableSetInput",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_FederatedTableSetOutput(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "federatedTableSetOutput",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_MessageControl(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "messageControl",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_MessageOutput(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "messageOutput",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_Package(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "package",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_QueryList(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "queryList",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_QuerySelection(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "querySelection",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_SoftwareMaintenanceCommand(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "softwareMaintenanceCommand",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_SoftwareMaintenanceResult(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "softwareMaintenanceResult",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_SoftwareUpdate(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "softwareUpdate",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_SoftwareUpdateResult(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "softwareUpdateResult",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableInformation",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSet(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSet",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetDetails(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetDetails",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForArchiving(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForArchiving",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForLoad(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForLoad",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForRemove(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForRemove",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForRestoreArchiving(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForRestoreArchiving",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForSetTablesReplication(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForSetTablesReplication",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSetForSynchronizeSchema(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSetForSynchronizeSchema",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(getDocumentRoot_TableSpecifications(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "tableSpecifications",
								"namespace", "##targetNamespace"
				});
		addAnnotation
				(dTestConnectEClass,
						source,
						new String[]
						{
								"name", "testConnectType",
								"kind", "empty"
				});
		addAnnotation
				(getDTestConnect_Accelerator(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "accelerator"
				});
		addAnnotation
				(dTestMTUPathEClass,
						source,
						new String[]
						{
								"name", "testMTUPathType",
								"kind", "empty"
				});
		addAnnotation
				(getDTestMTUPath_Ip(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "ip"
				});
		addAnnotation
				(getDTestMTUPath_Port(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "port"
				});
		addAnnotation
				(dTestNetworkSpeedEClass,
						source,
						new String[]
						{
								"name", "testNetworkSpeedType",
								"kind", "empty"
				});
		addAnnotation
				(getDTestNetworkSpeed_Accelerator(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "accelerator"
				});
		addAnnotation
				(getDTestNetworkSpeed_DataBatchSize(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dataBatchSize"
				});
		addAnnotation
				(getDTestNetworkSpeed_ParallelConnections(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "parallelConnections"
				});
		addAnnotation
				(getDTestNetworkSpeed_Seed(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "seed"
				});
		addAnnotation
				(getDTestNetworkSpeed_TotalNumberBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "totalNumberBytes"
				});
		addAnnotation
				(dTestPingEClass,
						source,
						new String[]
						{
								"name", "testPingType",
								"kind", "empty"
				});
		addAnnotation
				(getDTestPing_Ip(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "ip"
				});
		addAnnotation
				(dTestVersionEClass,
						source,
						new String[]
						{
								"name", "testVersionType",
								"kind", "empty"
				});
		addAnnotation
				(getDTestVersion_Accelerator(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "accelerator"
				});
		addAnnotation
				(getDTestVersion_Ip(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "ip"
				});
		addAnnotation
				(getDTestVersion_Port(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "port"
				});
		addAnnotation
				(externalToolCallbackTypeEClass,
						source,
						new String[]
						{
								"name", "externalToolCallbackType",
								"kind", "empty"
				});
		addAnnotation
				(getExternalToolCallbackType_Callerid(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "callerid"
				});
		addAnnotation
				(getExternalToolCallbackType_InitFunction(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "initFunction"
				});
		addAnnotation
				(getExternalToolCallbackType_Library(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "library"
				});
		addAnnotation
				(getExternalToolCallbackType_LoadFunction(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "loadFunction"
				});
		addAnnotation
				(getExternalToolCallbackType_TerminateFunction(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "terminateFunction"
				});
		addAnnotation
				(getExternalToolCallbackType_VersionFunction(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "versionFunction"
				});
		addAnnotation
				(externalToolSpecificationTypeEClass,
						source,
						new String[]
						{
								"name", "externalToolSpecificationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getExternalToolSpecificationType_Callback(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "callback"
				});
		addAnnotation
				(getExternalToolSpecificationType_EnforceTableLoadSequence(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "enforceTableLoadSequence"
				});
		addAnnotation
				(getExternalToolSpecificationType_LoadAppend(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "loadAppend"
				});
		addAnnotation
				(getExternalToolSpecificationType_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getExternalToolSpecificationType_UtilityNamePrefix(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "utilityNamePrefix"
				});
		addAnnotation
				(informationInternalTypeEClass,
						source,
						new String[]
						{
								"name", "informationInternalType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getInformationInternalType_LocalizedDescription(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "localizedDescription"
				});
		addAnnotation
				(localizedDescriptionTypeEClass,
						source,
						new String[]
						{
								"name", "localizedDescriptionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getLocalizedDescriptionType_BuildLabel(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "buildLabel"
				});
		addAnnotation
				(getLocalizedDescriptionType_Lang(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "lang"
				});
		addAnnotation
				(getLocalizedDescriptionType_SimpleVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "simpleVersion"
				});
		addAnnotation
				(getLocalizedDescriptionType_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(mMessageEClass,
						source,
						new String[]
						{
								"name", "messageType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getMMessage_Text(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "text"
				});
		addAnnotation
				(getMMessage_Description(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "description"
				});
		addAnnotation
				(getMMessage_Action(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "action"
				});
		addAnnotation
				(getMMessage_ReasonCode(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "reason-code"
				});
		addAnnotation
				(getMMessage_Severity(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "severity"
				});
		addAnnotation
				(mMessageControlEClass,
						source,
						new String[]
						{
								"name", "messageControl_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getMMessageControl_CompatibilityLevel(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "compatibilityLevel"
				});
		addAnnotation
				(getMMessageControl_Language(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "language"
				});
		addAnnotation
				(getMMessageControl_TraceConfig(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "traceConfig"
				});
		addAnnotation
				(getMMessageControl_Environment(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "environment"
				});
		addAnnotation
				(getMMessageControl_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(getMMessageControl_VersionOnly(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "versionOnly"
				});
		addAnnotation
				(mMessageControlVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._5_._type"
				});
		addAnnotation
				(mMessageControlVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._5_._type:Object",
								"baseType", "version_._5_._type"
				});
		addAnnotation
				(mMessageOutputEClass,
						source,
						new String[]
						{
								"name", "messageOutput_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getMMessageOutput_Message(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "message"
				});
		addAnnotation
				(getMMessageOutput_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(mMessageOutputVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._6_._type"
				});
		addAnnotation
				(mMessageOutputVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._6_._type:Object",
								"baseType", "version_._6_._type"
				});
		addAnnotation
				(mSeverityEEnum,
						source,
						new String[]
						{
								"name", "severity_._type"
				});
		addAnnotation
				(mSeverityObjectEDataType,
						source,
						new String[]
						{
								"name", "severity_._type:Object",
								"baseType", "severity_._type"
				});
		addAnnotation
				(mSpEnvironmentEClass,
						source,
						new String[]
						{
								"name", "spEnvironmentType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getMSpEnvironment_EnvironmentVariable(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "environmentVariable"
				});
		addAnnotation
				(mSpEnvVarEClass,
						source,
						new String[]
						{
								"name", "spEnvVarType",
								"kind", "empty"
				});
		addAnnotation
				(getMSpEnvVar_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getMSpEnvVar_Value(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "value"
				});
		addAnnotation
				(mSpKeepTraceEDataType,
						source,
						new String[]
						{
								"name", "spKeepTraceType",
								"memberTypes", "http://www.eclipse.org/emf/2003/XMLType#boolean spKeepTraceType_._member_._1"
				});
		addAnnotation
				(mSpKeepTraceEnumEEnum,
						source,
						new String[]
						{
								"name", "spKeepTraceType_._member_._1"
				});
		addAnnotation
				(mSpKeepTraceEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "spKeepTraceType_._member_._1:Object",
								"baseType", "spKeepTraceType_._member_._1"
				});
		addAnnotation
				(mSpTraceComponentEClass,
						source,
						new String[]
						{
								"name", "spTraceComponentType",
								"kind", "empty"
				});
		addAnnotation
				(getMSpTraceComponent_Level(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "level"
				});
		addAnnotation
				(getMSpTraceComponent_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(mSpTraceConfigEClass,
						source,
						new String[]
						{
								"name", "spTraceConfigType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getMSpTraceConfig_Component(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "component"
				});
		addAnnotation
				(getMSpTraceConfig_ForceFlush(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "forceFlush"
				});
		addAnnotation
				(getMSpTraceConfig_KeepTrace(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "keepTrace"
				});
		addAnnotation
				(getMSpTraceConfig_Location(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "location"
				});
		addAnnotation
				(getMSpTraceConfig_TraceFileSizeInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "traceFileSizeInMB"
				});
		addAnnotation
				(mSpTraceLevelEEnum,
						source,
						new String[]
						{
								"name", "spTraceLevelType"
				});
		addAnnotation
				(mSpTraceLevelObjectEDataType,
						source,
						new String[]
						{
								"name", "spTraceLevelType:Object",
								"baseType", "spTraceLevelType"
				});
		addAnnotation
				(nameTypeEDataType,
						source,
						new String[]
						{
								"name", "name_._type",
								"baseType", "http://www.eclipse.org/emf/2003/XMLType#string"
				});
		addAnnotation
				(nzdbgParametersStringEDataType,
						source,
						new String[]
						{
								"name", "nzdbgParametersString",
								"baseType", "http://www.eclipse.org/emf/2003/XMLType#string",
								"pattern", "[\\-*%200-9a-zA-Z]*"
				});
		addAnnotation
				(partitionNumberListTypeEDataType,
						source,
						new String[]
						{
								"name", "partitionNumberListType",
								"baseType", "http://www.eclipse.org/emf/2003/XMLType#string"
				});
		addAnnotation
				(qAccountingInformationEClass,
						source,
						new String[]
						{
								"name", "accountingInformationType",
								"kind", "empty"
				});
		addAnnotation
				(getQAccountingInformation_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getQAccountingInformation_Value(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "value"
				});
		addAnnotation
				(qOrderEEnum,
						source,
						new String[]
						{
								"name", "order_._type"
				});
		addAnnotation
				(qOrderObjectEDataType,
						source,
						new String[]
						{
								"name", "order_._type:Object",
								"baseType", "order_._type"
				});
		addAnnotation
				(qQueryClientInformationEClass,
						source,
						new String[]
						{
								"name", "queryClientInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getQQueryClientInformation_AccountingInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "accountingInformation"
				});
		addAnnotation
				(getQQueryClientInformation_Accounting(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "accounting"
				});
		addAnnotation
				(getQQueryClientInformation_Application(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "application"
				});
		addAnnotation
				(getQQueryClientInformation_AuthID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "authID"
				});
		addAnnotation
				(getQQueryClientInformation_CollectionID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "collectionID"
				});
		addAnnotation
				(getQQueryClientInformation_ConnName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "connName"
				});
		addAnnotation
				(getQQueryClientInformation_ConnType(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "connType"
				});
		addAnnotation
				(getQQueryClientInformation_CorrID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "corrID"
				});
		addAnnotation
				(getQQueryClientInformation_DataSharingGroupName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dataSharingGroupName"
				});
		addAnnotation
				(getQQueryClientInformation_DataSharingMemberName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dataSharingMemberName"
				});
		addAnnotation
				(getQQueryClientInformation_LocationName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "locationName"
				});
		addAnnotation
				(getQQueryClientInformation_LuName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "luName"
				});
		addAnnotation
				(getQQueryClientInformation_NetworkID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "networkID"
				});
		addAnnotation
				(getQQueryClientInformation_PackageName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "packageName"
				});
		addAnnotation
				(getQQueryClientInformation_PlanName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "planName"
				});
		addAnnotation
				(getQQueryClientInformation_ProductID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "productID"
				});
		addAnnotation
				(getQQueryClientInformation_SubSystemID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "subSystemID"
				});
		addAnnotation
				(getQQueryClientInformation_User(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "user"
				});
		addAnnotation
				(getQQueryClientInformation_Workstation(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "workstation"
				});
		addAnnotation
				(qQueryExecutionInformationEClass,
						source,
						new String[]
						{
								"name", "queryExecutionInformationType",
								"kind", "empty"
				});
		addAnnotation
				(getQQueryExecutionInformation_CpuTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "cpuTimeSec"
				});
		addAnnotation
				(getQQueryExecutionInformation_ElapsedTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "elapsedTimeSec"
				});
		addAnnotation
				(getQQueryExecutionInformation_ErrorDescription(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "errorDescription"
				});
		addAnnotation
				(getQQueryExecutionInformation_ExecutionTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "executionTimeSec"
				});
		addAnnotation
				(getQQueryExecutionInformation_FetchTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fetchTimeSec"
				});
		addAnnotation
				(getQQueryExecutionInformation_Priority(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "priority"
				});
		addAnnotation
				(getQQueryExecutionInformation_ProgressPercent(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "progressPercent"
				});
		addAnnotation
				(getQQueryExecutionInformation_ResultBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "resultBytes"
				});
		addAnnotation
				(getQQueryExecutionInformation_ResultRows(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "resultRows"
				});
		addAnnotation
				(getQQueryExecutionInformation_SqlCode(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "sqlCode"
				});
		addAnnotation
				(getQQueryExecutionInformation_SqlState(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "sqlState"
				});
		addAnnotation
				(getQQueryExecutionInformation_State(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "state"
				});
		addAnnotation
				(getQQueryExecutionInformation_SubmitTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "submitTimestamp"
				});
		addAnnotation
				(getQQueryExecutionInformation_WaitTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "waitTimeSec"
				});
		addAnnotation
				(qQueryListEClass,
						source,
						new String[]
						{
								"name", "queryList_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getQQueryList_Query(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "query"
				});
		addAnnotation
				(getQQueryList_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(qQueryListVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._7_._type"
				});
		addAnnotation
				(qQueryListVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._7_._type:Object",
								"baseType", "version_._7_._type"
				});
		addAnnotation
				(qQuerySelectionEClass,
						source,
						new String[]
						{
								"name", "querySelection_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getQQuerySelection_Filter(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "filter"
				});
		addAnnotation
				(getQQuerySelection_Result(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "result"
				});
		addAnnotation
				(getQQuerySelection_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(qQuerySelectionFilterEClass,
						source,
						new String[]
						{
								"name", "querySelectionFilterType",
								"kind", "empty"
				});
		addAnnotation
				(getQQuerySelectionFilter_FromTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fromTimestamp"
				});
		addAnnotation
				(getQQuerySelectionFilter_MinElapsedTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "minElapsedTimeSec"
				});
		addAnnotation
				(getQQuerySelectionFilter_MinExecutionTimeSec(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "minExecutionTimeSec"
				});
		addAnnotation
				(getQQuerySelectionFilter_Scope(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "scope"
				});
		addAnnotation
				(getQQuerySelectionFilter_ToTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "toTimestamp"
				});
		addAnnotation
				(getQQuerySelectionFilter_User(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "user"
				});
		addAnnotation
				(qQuerySelectionResultEClass,
						source,
						new String[]
						{
								"name", "querySelectionResultType",
								"kind", "empty"
				});
		addAnnotation
				(getQQuerySelectionResult_MaxRows(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "maxRows"
				});
		addAnnotation
				(getQQuerySelectionResult_Order(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "order"
				});
		addAnnotation
				(qQuerySelectionVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._8_._type"
				});
		addAnnotation
				(qQuerySelectionVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._8_._type:Object",
								"baseType", "version_._8_._type"
				});
		addAnnotation
				(qQueryShortInformationEClass,
						source,
						new String[]
						{
								"name", "queryShortInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getQQueryShortInformation_ClientInfo(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "clientInfo"
				});
		addAnnotation
				(getQQueryShortInformation_Execution(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "execution"
				});
		addAnnotation
				(getQQueryShortInformation_Task(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "task"
				});
		addAnnotation
				(getQQueryShortInformation_Sql(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "sql"
				});
		addAnnotation
				(getQQueryShortInformation_PlanID(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "planID"
				});
		addAnnotation
				(getQQueryShortInformation_User(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "user"
				});
		addAnnotation
				(qScopeEEnum,
						source,
						new String[]
						{
								"name", "scope_._type"
				});
		addAnnotation
				(qScopeObjectEDataType,
						source,
						new String[]
						{
								"name", "scope_._type:Object",
								"baseType", "scope_._type"
				});
		addAnnotation
				(qStateEEnum,
						source,
						new String[]
						{
								"name", "state_._2_._type"
				});
		addAnnotation
				(qStateObjectEDataType,
						source,
						new String[]
						{
								"name", "state_._2_._type:Object",
								"baseType", "state_._2_._type"
				});
		addAnnotation
				(sApplyTypeEClass,
						source,
						new String[]
						{
								"name", "deployedPackageType",
								"kind", "empty"
				});
		addAnnotation
				(getSApplyType_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(getSApplyType_Target(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "target"
				});
		addAnnotation
				(getSApplyType_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sDeployablePackageEClass,
						source,
						new String[]
						{
								"name", "deployablePackageType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDeployablePackage_Information(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "information"
				});
		addAnnotation
				(getSDeployablePackage_Location(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "location"
				});
		addAnnotation
				(getSDeployablePackage_Target(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "target"
				});
		addAnnotation
				(sDeployablePackageListEClass,
						source,
						new String[]
						{
								"name", "deployablePackageListType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDeployablePackageList_Package(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "package"
				});
		addAnnotation
				(sDeployablePackageTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateDeployPackageType",
								"kind", "empty"
				});
		addAnnotation
				(getSDeployablePackageType_Algorithm(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "algorithm"
				});
		addAnnotation
				(getSDeployablePackageType_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(getSDeployablePackageType_FileSizeInBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileSizeInBytes"
				});
		addAnnotation
				(getSDeployablePackageType_Hash(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "hash"
				});
		addAnnotation
				(getSDeployablePackageType_Source(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "source"
				});
		addAnnotation
				(sDeployedPackagesListingTypeEClass,
						source,
						new String[]
						{
								"name", "DeployedPackagesListingType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDeployedPackagesListingType_DeployedPackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "deployedPackage"
				});
		addAnnotation
				(sDeployedPackagesListTypeEClass,
						source,
						new String[]
						{
								"name", "deployedPackageListType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDeployedPackagesListType_Package(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "package"
				});
		addAnnotation
				(sDeployedPackageTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateDeployedPackageType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDeployedPackageType_ActivationImpact(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "activationImpact"
				});
		addAnnotation
				(getSDeployedPackageType_DeploymentTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "deploymentTimestamp"
				});
		addAnnotation
				(getSDeployedPackageType_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(getSDeployedPackageType_FileSizeInBytes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileSizeInBytes"
				});
		addAnnotation
				(getSDeployedPackageType_RequiresManualInstall(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "requiresManualInstall"
				});
		addAnnotation
				(sDescriptionEClass,
						source,
						new String[]
						{
								"name", "descriptionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSDescription_Short(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "short"
				});
		addAnnotation
				(getSDescription_Long(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "long"
				});
		addAnnotation
				(sFileEntryEClass,
						source,
						new String[]
						{
								"name", "entryType",
								"kind", "empty"
				});
		addAnnotation
				(getSFileEntry_Path(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "path"
				});
		addAnnotation
				(getSFileEntry_Permission(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "permission"
				});
		addAnnotation
				(sFilesEClass,
						source,
						new String[]
						{
								"name", "filesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSFiles_Group(),
						source,
						new String[]
						{
								"kind", "group",
								"name", "group:0"
				});
		addAnnotation
				(getSFiles_Entry(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "entry",
								"group", "#group:0"
				});
		addAnnotation
				(sGetDeployedPackagesTypeEClass,
						source,
						new String[]
						{
								"name", "getDeployedPackagesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSGetDeployedPackagesType_Scope(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "scope"
				});
		addAnnotation
				(sImpactEClass,
						source,
						new String[]
						{
								"name", "impactType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSImpact_Text(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "text"
				});
		addAnnotation
				(getSImpact_Reboot(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "reboot"
				});
		addAnnotation
				(sInformationEClass,
						source,
						new String[]
						{
								"name", "informationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSInformation_Description(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "description"
				});
		addAnnotation
				(getSInformation_BuildLabel(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "buildLabel"
				});
		addAnnotation
				(getSInformation_SimpleVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "simpleVersion"
				});
		addAnnotation
				(getSInformation_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sListPackagesTypeEClass,
						source,
						new String[]
						{
								"name", "listAvailablePackagesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSListPackagesType_AcceleratorInstallPrefix(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "acceleratorInstallPrefix"
				});
		addAnnotation
				(getSListPackagesType_HostPackageDirectory(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "hostPackageDirectory"
				});
		addAnnotation
				(sMigrationEClass,
						source,
						new String[]
						{
								"name", "migrationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSMigration_Group(),
						source,
						new String[]
						{
								"kind", "group",
								"name", "group:0"
				});
		addAnnotation
				(getSMigration_SourceProductVersion(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "sourceProductVersion",
								"group", "#group:0"
				});
		addAnnotation
				(sPackageEClass,
						source,
						new String[]
						{
								"name", "package_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSPackage_Information(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "information"
				});
		addAnnotation
				(getSPackage_Files(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "files"
				});
		addAnnotation
				(getSPackage_Migration(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "migration"
				});
		addAnnotation
				(getSPackage_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sPackageTargetEEnum,
						source,
						new String[]
						{
								"name", "packageTargetType"
				});
		addAnnotation
				(sPackageTargetListEClass,
						source,
						new String[]
						{
								"name", "packageTargetListType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSPackageTargetList_Target(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "target"
				});
		addAnnotation
				(sPackageTargetObjectEDataType,
						source,
						new String[]
						{
								"name", "packageTargetType:Object",
								"baseType", "packageTargetType"
				});
		addAnnotation
				(sPackageVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._9_._type"
				});
		addAnnotation
				(sPackageVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._9_._type:Object",
								"baseType", "version_._9_._type"
				});
		addAnnotation
				(sSoftwareMaintenanceCommandEClass,
						source,
						new String[]
						{
								"name", "softwareMaintenanceCommand_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_ListAvailablePackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "listAvailablePackages"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_DeployPackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "deployPackages"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_GetDeployedPackageInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "getDeployedPackageInformation"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_ActivateDeployedPackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "activateDeployedPackage"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_RemoveDeployedPackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "removeDeployedPackages"
				});
		addAnnotation
				(getSSoftwareMaintenanceCommand_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sSoftwareMaintenanceCommandVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._10_._type"
				});
		addAnnotation
				(sSoftwareMaintenanceCommandVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._10_._type:Object",
								"baseType", "version_._10_._type"
				});
		addAnnotation
				(sSoftwareMaintenanceResultEClass,
						source,
						new String[]
						{
								"name", "softwareMaintenanceResult_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareMaintenanceResult_AvailablePackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "availablePackages"
				});
		addAnnotation
				(getSSoftwareMaintenanceResult_SourceProductVersion(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "sourceProductVersion"
				});
		addAnnotation
				(getSSoftwareMaintenanceResult_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sSoftwareMaintenanceResultVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._11_._type"
				});
		addAnnotation
				(sSoftwareMaintenanceResultVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._11_._type:Object",
								"baseType", "version_._11_._type"
				});
		addAnnotation
				(sSoftwareUpdateEClass,
						source,
						new String[]
						{
								"name", "softwareUpdate_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareUpdate_DeployPackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "deployPackage"
				});
		addAnnotation
				(getSSoftwareUpdate_ListZPackageDirectory(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "listZPackageDirectory"
				});
		addAnnotation
				(getSSoftwareUpdate_ListDeployedPackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "listDeployedPackages"
				});
		addAnnotation
				(getSSoftwareUpdate_RemoveDeployedPackages(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "removeDeployedPackages"
				});
		addAnnotation
				(getSSoftwareUpdate_ActivateDeployedPackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "activateDeployedPackage"
				});
		addAnnotation
				(getSSoftwareUpdate_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sSoftwareUpdateActivateDeployedPackageTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateActivateDeployedPackageType",
								"kind", "empty"
				});
		addAnnotation
				(getSSoftwareUpdateActivateDeployedPackageType_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(sSoftwareUpdateActivationImpactTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateActivationImpactType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareUpdateActivationImpactType_ImpactDescription(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "impactDescription"
				});
		addAnnotation
				(getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "estimatedTimeForActivationInMinutes"
				});
		addAnnotation
				(sSoftwareUpdateListDeployedPackagesTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateListDeployedPackagesType",
								"kind", "empty"
				});
		addAnnotation
				(sSoftwareUpdateListZPackageDirectoryTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateListZPackageDirectoryType",
								"kind", "empty"
				});
		addAnnotation
				(sSoftwareUpdateRemoveDeployedPackagesTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateRemoveDeployedPackagesType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareUpdateRemoveDeployedPackagesType_Package(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "package"
				});
		addAnnotation
				(sSoftwareUpdateRemoveSinglePackageTypeEClass,
						source,
						new String[]
						{
								"name", "SoftwareUpdateRemoveSinglePackageType",
								"kind", "empty"
				});
		addAnnotation
				(getSSoftwareUpdateRemoveSinglePackageType_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(sSoftwareUpdateResultEClass,
						source,
						new String[]
						{
								"name", "softwareUpdateResult_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSoftwareUpdateResult_ZPackageDirectoryListing(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "ZPackageDirectoryListing"
				});
		addAnnotation
				(getSSoftwareUpdateResult_DeployedPackagesListing(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "deployedPackagesListing"
				});
		addAnnotation
				(getSSoftwareUpdateResult_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sSoftwareUpdateResultVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._12_._type"
				});
		addAnnotation
				(sSoftwareUpdateResultVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._12_._type:Object",
								"baseType", "version_._12_._type"
				});
		addAnnotation
				(sSoftwareUpdateVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._13_._type"
				});
		addAnnotation
				(sSoftwareUpdateVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._13_._type:Object",
								"baseType", "version_._13_._type"
				});
		addAnnotation
				(sSourceVersionEClass,
						source,
						new String[]
						{
								"name", "sourceVersionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSSourceVersion_Description(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "description"
				});
		addAnnotation
				(getSSourceVersion_TargetProductVersion(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "targetProductVersion"
				});
		addAnnotation
				(getSSourceVersion_BuildLabel(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "buildLabel"
				});
		addAnnotation
				(getSSourceVersion_FileName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "fileName"
				});
		addAnnotation
				(getSSourceVersion_SimpleVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "simpleVersion"
				});
		addAnnotation
				(getSSourceVersion_Target(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "target"
				});
		addAnnotation
				(getSSourceVersion_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(sTargetVersionEClass,
						source,
						new String[]
						{
								"name", "targetVersionType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSTargetVersion_Description(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "description"
				});
		addAnnotation
				(getSTargetVersion_Impact(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "impact"
				});
		addAnnotation
				(getSTargetVersion_BuildLabel(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "buildLabel"
				});
		addAnnotation
				(getSTargetVersion_MinimumRequiredVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "minimumRequiredVersion"
				});
		addAnnotation
				(getSTargetVersion_SimpleVersion(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "simpleVersion"
				});
		addAnnotation
				(getSTargetVersion_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(synchronizeSchemaTableEClass,
						source,
						new String[]
						{
								"name", "synchronizeSchemaTable",
								"kind", "empty"
				});
		addAnnotation
				(getSynchronizeSchemaTable_ContinueReplication(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "continueReplication"
				});
		addAnnotation
				(szPackageDirectoryListingTypeEClass,
						source,
						new String[]
						{
								"name", "ZPackageDirectoryListingType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getSZPackageDirectoryListingType_DeployablePackage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "deployablePackage"
				});
		addAnnotation
				(getSZPackageDirectoryListingType_DirectoryName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "directoryName"
				});
		addAnnotation
				(tArchiveErrorStatusEEnum,
						source,
						new String[]
						{
								"name", "archiveErrorStatusType"
				});
		addAnnotation
				(tArchiveErrorStatusObjectEDataType,
						source,
						new String[]
						{
								"name", "archiveErrorStatusType:Object",
								"baseType", "archiveErrorStatusType"
				});
		addAnnotation
				(tArchiveSynchronizationStatusEEnum,
						source,
						new String[]
						{
								"name", "archiveSynchronizationStatusType"
				});
		addAnnotation
				(tArchiveSynchronizationStatusObjectEDataType,
						source,
						new String[]
						{
								"name", "archiveSynchronizationStatusType:Object",
								"baseType", "archiveSynchronizationStatusType"
				});
		addAnnotation
				(tBackupImageListEClass,
						source,
						new String[]
						{
								"name", "backupImageList",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTBackupImageList_BackupImage(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "backupImage"
				});
		addAnnotation
				(tColumnReferenceEClass,
						source,
						new String[]
						{
								"name", "columnReferenceType",
								"kind", "empty"
				});
		addAnnotation
				(getTColumnReference_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(tColumnReferenceListEClass,
						source,
						new String[]
						{
								"name", "columnReferenceList",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTColumnReferenceList_Column(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "column"
				});
		addAnnotation
				(tDetectChangesEnumEEnum,
						source,
						new String[]
						{
								"name", "detectChanges_._type"
				});
		addAnnotation
				(tDetectChangesEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "detectChanges_._type:Object",
								"baseType", "detectChanges_._type"
				});
		addAnnotation
				(tFederatedTableInputEClass,
						source,
						new String[]
						{
								"name", "federatedTableInputType",
								"kind", "empty"
				});
		addAnnotation
				(getTFederatedTableInput_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getTFederatedTableInput_ReferenceSynonym(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "referenceSynonym"
				});
		addAnnotation
				(getTFederatedTableInput_ReturnCode(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "returnCode"
				});
		addAnnotation
				(getTFederatedTableInput_Schema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "schema"
				});
		addAnnotation
				(getTFederatedTableInput_UserSpecifiedAotName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "userSpecifiedAotName"
				});
		addAnnotation
				(getTFederatedTableInput_UserSpecifiedAotSchema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "userSpecifiedAotSchema"
				});
		addAnnotation
				(getTFederatedTableInput_UserSpecifiedDatabase(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "userSpecifiedDatabase"
				});
		addAnnotation
				(getTFederatedTableInput_Valid(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "valid"
				});
		addAnnotation
				(tFederatedTableOutputEClass,
						source,
						new String[]
						{
								"name", "federatedTableOutputType",
								"kind", "empty"
				});
		addAnnotation
				(getTFederatedTableOutput_ColumnList(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "columnList"
				});
		addAnnotation
				(getTFederatedTableOutput_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getTFederatedTableOutput_ReferenceSynonym(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "referenceSynonym"
				});
		addAnnotation
				(getTFederatedTableOutput_ReturnCode(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "returnCode"
				});
		addAnnotation
				(getTFederatedTableOutput_Schema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "schema"
				});
		addAnnotation
				(getTFederatedTableOutput_UserSpecifiedAotName(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "userSpecifiedAotName"
				});
		addAnnotation
				(getTFederatedTableOutput_UserSpecifiedAotSchema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "userSpecifiedAotSchema"
				});
		addAnnotation
				(getTFederatedTableOutput_Valid(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "valid"
				});
		addAnnotation
				(tFederatedTableSetInputEClass,
						source,
						new String[]
						{
								"name", "federatedTableSetInput_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTFederatedTableSetInput_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTFederatedTableSetInput_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tFederatedTableSetInputVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._14_._type"
				});
		addAnnotation
				(tFederatedTableSetInputVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._14_._type:Object",
								"baseType", "version_._14_._type"
				});
		addAnnotation
				(tFederatedTableSetOutputEClass,
						source,
						new String[]
						{
								"name", "federatedTableSetOutput_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTFederatedTableSetOutput_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTFederatedTableSetOutput_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tFederatedTableSetOutputVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._15_._type"
				});
		addAnnotation
				(tFederatedTableSetOutputVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._15_._type:Object",
								"baseType", "version_._15_._type"
				});
		addAnnotation
				(tHashAlgorithmTypeEnumEEnum,
						source,
						new String[]
						{
								"name", "HashAlgorithmType"
				});
		addAnnotation
				(tHashAlgorithmTypeEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "HashAlgorithmType:Object",
								"baseType", "HashAlgorithmType"
				});
		addAnnotation
				(tPackageSourceTypeEnumEEnum,
						source,
						new String[]
						{
								"name", "PackageSourceType"
				});
		addAnnotation
				(tPackageSourceTypeEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "PackageSourceType:Object",
								"baseType", "PackageSourceType"
				});
		addAnnotation
				(tPartitionInformationEClass,
						source,
						new String[]
						{
								"name", "partitionInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTPartitionInformation_Column(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "column"
				});
		addAnnotation
				(getTPartitionInformation_Type(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "type"
				});
		addAnnotation
				(tPartitioningTypeEnumEEnum,
						source,
						new String[]
						{
								"name", "partitioningType"
				});
		addAnnotation
				(tPartitioningTypeEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "partitioningType:Object",
								"baseType", "partitioningType"
				});
		addAnnotation
				(tPartitionWithDetailsEClass,
						source,
						new String[]
						{
								"name", "partitionWithDetailsType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTPartitionWithDetails_ArchiveInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "archiveInformation"
				});
		addAnnotation
				(getTPartitionWithDetails_ChangeInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "changeInformation"
				});
		addAnnotation
				(getTPartitionWithDetails_ArchiveErrorStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveErrorStatus"
				});
		addAnnotation
				(getTPartitionWithDetails_DbmsPartNr(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dbmsPartNr"
				});
		addAnnotation
				(getTPartitionWithDetails_EndingAt(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "endingAt"
				});
		addAnnotation
				(getTPartitionWithDetails_LogicalPartNr(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "logicalPartNr"
				});
		addAnnotation
				(tRemoteTableEClass,
						source,
						new String[]
						{
								"name", "remoteTableType",
								"kind", "empty"
				});
		addAnnotation
				(getTRemoteTable_Location(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "location"
				});
		addAnnotation
				(getTRemoteTable_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getTRemoteTable_Schema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "schema"
				});
		addAnnotation
				(tReplicationDetailsEEnum,
						source,
						new String[]
						{
								"name", "replicationDetailsType"
				});
		addAnnotation
				(tReplicationDetailsObjectEDataType,
						source,
						new String[]
						{
								"name", "replicationDetailsType:Object",
								"baseType", "replicationDetailsType"
				});
		addAnnotation
				(tTableArchiveInformationEClass,
						source,
						new String[]
						{
								"name", "tableArchiveInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableArchiveInformation_ArchiveTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveTimestamp"
				});
		addAnnotation
				(getTTableArchiveInformation_DataSizeInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dataSizeInMB"
				});
		addAnnotation
				(tTableArchiveSpecificationEClass,
						source,
						new String[]
						{
								"name", "tableArchiveSpecificationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableArchiveSpecification_Partitions(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "partitions"
				});
		addAnnotation
				(tTableArchivingSpecificationsEClass,
						source,
						new String[]
						{
								"name", "tableSetForArchiving_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableArchivingSpecifications_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableArchivingSpecifications_UsePhysicalPartitionNumbers(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "usePhysicalPartitionNumbers"
				});
		addAnnotation
				(getTTableArchivingSpecifications_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableArchivingSpecificationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._16_._type"
				});
		addAnnotation
				(tTableArchivingSpecificationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._16_._type:Object",
								"baseType", "version_._16_._type"
				});
		addAnnotation
				(tTableChangeCategoryEnumEEnum,
						source,
						new String[]
						{
								"name", "tableChangeCategoryType"
				});
		addAnnotation
				(tTableChangeCategoryEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "tableChangeCategoryType:Object",
								"baseType", "tableChangeCategoryType"
				});
		addAnnotation
				(tTableChangeInformationEClass,
						source,
						new String[]
						{
								"name", "tableChangeInformationType",
								"kind", "empty"
				});
		addAnnotation
				(getTTableChangeInformation_Category(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "category"
				});
		addAnnotation
				(getTTableChangeInformation_DataSizeInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "dataSizeInMB"
				});
		addAnnotation
				(getTTableChangeInformation_LastLoadTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "lastLoadTimestamp"
				});
		addAnnotation
				(getTTableChangeInformation_SharedTablespace(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "sharedTablespace"
				});
		addAnnotation
				(getTTableChangeInformation_Type(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "type"
				});
		addAnnotation
				(tTableChangeInformationTypeEnumEEnum,
						source,
						new String[]
						{
								"name", "tableChangeType"
				});
		addAnnotation
				(tTableChangeInformationTypeEnumObjectEDataType,
						source,
						new String[]
						{
								"name", "tableChangeType:Object",
								"baseType", "tableChangeType"
				});
		addAnnotation
				(tTableDetailsEClass,
						source,
						new String[]
						{
								"name", "tableDetailsType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableDetails_PartInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "partInformation"
				});
		addAnnotation
				(getTTableDetails_Part(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "part"
				});
		addAnnotation
				(getTTableDetails_ArchivePartitionPredicate(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "archivePartitionPredicate"
				});
		addAnnotation
				(getTTableDetails_ChangeInformation(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "changeInformation"
				});
		addAnnotation
				(tTableInformationEClass,
						source,
						new String[]
						{
								"name", "tableInformationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableInformation_Status(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "status"
				});
		addAnnotation
				(getTTableInformation_Statistics(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "statistics"
				});
		addAnnotation
				(getTTableInformation_Remote(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "remote"
				});
		addAnnotation
				(getTTableInformation_Task(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "task"
				});
		addAnnotation
				(tTableInformationsEClass,
						source,
						new String[]
						{
								"name", "tableInformation_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableInformations_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableInformations_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableInformationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._17_._type"
				});
		addAnnotation
				(tTableInformationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._17_._type:Object",
								"baseType", "version_._17_._type"
				});
		addAnnotation
				(tTableIntegrityEEnum,
						source,
						new String[]
						{
								"name", "tableIntegrityType"
				});
		addAnnotation
				(tTableIntegrityObjectEDataType,
						source,
						new String[]
						{
								"name", "tableIntegrityType:Object",
								"baseType", "tableIntegrityType"
				});
		addAnnotation
				(tTableLoadSpecificationEClass,
						source,
						new String[]
						{
								"name", "tableLoadSpecificationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableLoadSpecification_Partitions(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "partitions"
				});
		addAnnotation
				(getTTableLoadSpecification_DetectChanges(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "detectChanges"
				});
		addAnnotation
				(getTTableLoadSpecification_ForceFullReload(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "forceFullReload"
				});
		addAnnotation
				(tTableLoadSpecificationsEClass,
						source,
						new String[]
						{
								"name", "tableSetForLoad_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableLoadSpecifications_ExternalTool(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "externalTool"
				});
		addAnnotation
				(getTTableLoadSpecifications_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableLoadSpecifications_UsePhysicalPartitionNumbers(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "usePhysicalPartitionNumbers"
				});
		addAnnotation
				(getTTableLoadSpecifications_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableLoadSpecificationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._18_._type"
				});
		addAnnotation
				(tTableLoadSpecificationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._18_._type:Object",
								"baseType", "version_._18_._type"
				});
		addAnnotation
				(tTableLoadStatusEEnum,
						source,
						new String[]
						{
								"name", "tableLoadStatusType"
				});
		addAnnotation
				(tTableLoadStatusObjectEDataType,
						source,
						new String[]
						{
								"name", "tableLoadStatusType:Object",
								"baseType", "tableLoadStatusType"
				});
		addAnnotation
				(tTableReferenceEClass,
						source,
						new String[]
						{
								"name", "tableReferenceType",
								"kind", "empty"
				});
		addAnnotation
				(getTTableReference_Name(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "name"
				});
		addAnnotation
				(getTTableReference_Schema(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "schema"
				});
		addAnnotation
				(tTableRemoveSpecificationsEClass,
						source,
						new String[]
						{
								"name", "tableSetForRemove_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableRemoveSpecifications_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableRemoveSpecifications_Force(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "force"
				});
		addAnnotation
				(getTTableRemoveSpecifications_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableRemoveSpecificationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._19_._type"
				});
		addAnnotation
				(tTableRemoveSpecificationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._19_._type:Object",
								"baseType", "version_._19_._type"
				});
		addAnnotation
				(tTableRestoreSpecificationEClass,
						source,
						new String[]
						{
								"name", "tableRestoreSpecificationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableRestoreSpecification_Partitions(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "partitions"
				});
		addAnnotation
				(tTableRestoreSpecificationsEClass,
						source,
						new String[]
						{
								"name", "tableSetForRestoreArchiving_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableRestoreSpecifications_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableRestoreSpecifications_UsePhysicalPartitionNumbers(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "usePhysicalPartitionNumbers"
				});
		addAnnotation
				(getTTableRestoreSpecifications_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableRestoreSpecificationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._20_._type"
				});
		addAnnotation
				(tTableRestoreSpecificationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._20_._type:Object",
								"baseType", "version_._20_._type"
				});
		addAnnotation
				(tTableSetEClass,
						source,
						new String[]
						{
								"name", "tableSet_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSet_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableSet_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableSetDetailsEClass,
						source,
						new String[]
						{
								"name", "tableSetDetails_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSetDetails_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableSetDetails_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableSetDetailsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._21_._type"
				});
		addAnnotation
				(tTableSetDetailsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._21_._type:Object",
								"baseType", "version_._21_._type"
				});
		addAnnotation
				(tTableSetForSetTablesReplicationEClass,
						source,
						new String[]
						{
								"name", "tableSetForSetTablesReplication_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSetForSetTablesReplication_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableSetForSetTablesReplication_OverrideExistingKeys(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "overrideExistingKeys"
				});
		addAnnotation
				(getTTableSetForSetTablesReplication_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableSetForSetTablesReplicationVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._22_._type"
				});
		addAnnotation
				(tTableSetForSetTablesReplicationVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._22_._type:Object",
								"baseType", "version_._22_._type"
				});
		addAnnotation
				(tTableSetForSynchronizeSchemaEClass,
						source,
						new String[]
						{
								"name", "tableSetForSynchronizeSchema_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSetForSynchronizeSchema_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableSetForSynchronizeSchema_ContinueReplication(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "continueReplication"
				});
		addAnnotation
				(getTTableSetForSynchronizeSchema_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableSetForSynchronizeSchemaVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._23_._type"
				});
		addAnnotation
				(tTableSetForSynchronizeSchemaVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._23_._type:Object",
								"baseType", "version_._23_._type"
				});
		addAnnotation
				(tTableSetVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._24_._type"
				});
		addAnnotation
				(tTableSetVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._24_._type:Object",
								"baseType", "version_._24_._type"
				});
		addAnnotation
				(tTableSpecificationEClass,
						source,
						new String[]
						{
								"name", "tableSpecificationType",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSpecification_DistributionKey(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "distributionKey"
				});
		addAnnotation
				(getTTableSpecification_OrganizingKey(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "organizingKey"
				});
		addAnnotation
				(getTTableSpecification_InformationalUniqueKey(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "informationalUniqueKey"
				});
		addAnnotation
				(tTableSpecificationsEClass,
						source,
						new String[]
						{
								"name", "tableSpecifications_._type",
								"kind", "elementOnly"
				});
		addAnnotation
				(getTTableSpecifications_Table(),
						source,
						new String[]
						{
								"kind", "element",
								"name", "table"
				});
		addAnnotation
				(getTTableSpecifications_Version(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "version"
				});
		addAnnotation
				(tTableSpecificationsVersionEEnum,
						source,
						new String[]
						{
								"name", "version_._25_._type"
				});
		addAnnotation
				(tTableSpecificationsVersionObjectEDataType,
						source,
						new String[]
						{
								"name", "version_._25_._type:Object",
								"baseType", "version_._25_._type"
				});
		addAnnotation
				(tTableStatisticsEClass,
						source,
						new String[]
						{
								"name", "tableStatisticsType",
								"kind", "empty"
				});
		addAnnotation
				(getTTableStatistics_ArchiveDiskSpaceInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveDiskSpaceInMB"
				});
		addAnnotation
				(getTTableStatistics_ArchiveRowCount(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveRowCount"
				});
		addAnnotation
				(getTTableStatistics_CapturePointTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "capturePointTimestamp"
				});
		addAnnotation
				(getTTableStatistics_LastLoadTimestamp(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "lastLoadTimestamp"
				});
		addAnnotation
				(getTTableStatistics_OrganizedPercent(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "organizedPercent"
				});
		addAnnotation
				(getTTableStatistics_RowCount(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "rowCount"
				});
		addAnnotation
				(getTTableStatistics_Skew(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "skew"
				});
		addAnnotation
				(getTTableStatistics_UsedDiskSpaceInMB(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "usedDiskSpaceInMB"
				});
		addAnnotation
				(tTableStatusEClass,
						source,
						new String[]
						{
								"name", "tableStatusType",
								"kind", "empty"
				});
		addAnnotation
				(getTTableStatus_AccelerationStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "accelerationStatus"
				});
		addAnnotation
				(getTTableStatus_ArchiveProblemDetected(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveProblemDetected"
				});
		addAnnotation
				(getTTableStatus_ArchiveStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveStatus"
				});
		addAnnotation
				(getTTableStatus_ArchiveSynchronizationStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "archiveSynchronizationStatus"
				});
		addAnnotation
				(getTTableStatus_IntegrityStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "integrityStatus"
				});
		addAnnotation
				(getTTableStatus_LoadStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "loadStatus"
				});
		addAnnotation
				(getTTableStatus_ReplicationDetails(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "replicationDetails"
				});
		addAnnotation
				(getTTableStatus_ReplicationStatus(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "replicationStatus"
				});
		addAnnotation
				(getTTableStatus_Type(),
						source,
						new String[]
						{
								"kind", "attribute",
								"name", "type"
				});
		addAnnotation
				(tTableTypeEEnum,
						source,
						new String[]
						{
								"name", "tableTypeType"
				});
		addAnnotation
				(tTableTypeObjectEDataType,
						source,
						new String[]
						{
								"name", "tableTypeType:Object",
								"baseType", "tableTypeType"
				});
		addAnnotation
				(valueTypeEDataType,
						source,
						new String[]
						{
								"name", "value_._type",
								"baseType", "http://www.eclipse.org/emf/2003/XMLType#string"
				});
	}
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		aAcceleratorOptionsEClass = createEClass(AACCELERATOR_OPTIONS);
		createEReference(aAcceleratorOptionsEClass, AACCELERATOR_OPTIONS__ACCELERATOR_SETTING);
		createEAttribute(aAcceleratorOptionsEClass, AACCELERATOR_OPTIONS__VERSION);

		cAcceleratorSettingEClass = createEClass(CACCELERATOR_SETTING);
		createEAttribute(cAcceleratorSettingEClass, CACCELERATOR_SETTING__NAME);
		createEAttribute(cAcceleratorSettingEClass, CACCELERATOR_SETTING__VALUE);

		cAcceleratorTasksEClass = createEClass(CACCELERATOR_TASKS);
		createEReference(cAcceleratorTasksEClass, CACCELERATOR_TASKS__TASK);

		cAdvancedAnalyticsConfigurationEClass = createEClass(CADVANCED_ANALYTICS_CONFIGURATION);
		createEReference(cAdvancedAnalyticsConfigurationEClass, CADVANCED_ANALYTICS_CONFIGURATION__DATA_ACCESS_CONFIGURATION);
		createEReference(cAdvancedAnalyticsConfigurationEClass, CADVANCED_ANALYTICS_CONFIGURATION__ANALYTICS_ENGINE_CONFIGURATION);

		cAdvancedAnalyticsConfigurationsEClass = createEClass(CADVANCED_ANALYTICS_CONFIGURATIONS);
		createEReference(cAdvancedAnalyticsConfigurationsEClass, CADVANCED_ANALYTICS_CONFIGURATIONS__DATA_ACCESS_CONFIGURATION);
		createEReference(cAdvancedAnalyticsConfigurationsEClass, CADVANCED_ANALYTICS_CONFIGURATIONS__ANALYTICS_ENGINE_CONFIGURATION);

		cAdvancedAnalyticsPortEClass = createEClass(CADVANCED_ANALYTICS_PORT);
		createEAttribute(cAdvancedAnalyticsPortEClass, CADVANCED_ANALYTICS_PORT__VALUE);
		createEAttribute(cAdvancedAnalyticsPortEClass, CADVANCED_ANALYTICS_PORT__ENABLED);
		createEAttribute(cAdvancedAnalyticsPortEClass, CADVANCED_ANALYTICS_PORT__EXTERNAL);

		cAdvancedAnalyticsSettingsEClass = createEClass(CADVANCED_ANALYTICS_SETTINGS);
		createEReference(cAdvancedAnalyticsSettingsEClass, CADVANCED_ANALYTICS_SETTINGS__PORT);
		createEReference(cAdvancedAnalyticsSettingsEClass, CADVANCED_ANALYTICS_SETTINGS__SECURE_PORT);
		createEAttribute(cAdvancedAnalyticsSettingsEClass, CADVANCED_ANALYTICS_SETTINGS__ENABLED);

		cCancelTasksEClass = createEClass(CCANCEL_TASKS);
		createEReference(cCancelTasksEClass, CCANCEL_TASKS__TASK);

		cCertificateEClass = createEClass(CCERTIFICATE);
		createEAttribute(cCertificateEClass, CCERTIFICATE__VALUE);
		createEAttribute(cCertificateEClass, CCERTIFICATE__FRIENDLY_NAME);

		cCertificatesEClass = createEClass(CCERTIFICATES);
		createEReference(cCertificatesEClass, CCERTIFICATES__CERTIFICATE);

		cComponentVersionEClass = createEClass(CCOMPONENT_VERSION);
		createEAttribute(cComponentVersionEClass, CCOMPONENT_VERSION__NAME);
		createEAttribute(cComponentVersionEClass, CCOMPONENT_VERSION__VERSION);

		cControlCommandEClass = createEClass(CCONTROL_COMMAND);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__SET_TRACE_CONFIG);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_TRACE_CONFIG);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__CLEAR_TRACE_DATA);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_TRACE_DATA);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_ACCELERATOR_INFO);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_ACCELERATOR_TASKS);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__CANCEL_TASKS);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__START_REPLICATION);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__STOP_REPLICATION);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_REPLICATION_EVENTS);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__WAIT_FOR_REPLICATION);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__ENABLE_PROCEDURE_PACKAGE);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__DISABLE_PROCEDURE_PACKAGE);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_ACTIVATION_LOG);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__GET_ADVANCED_ANALYTICS_CONFIGURATION);
		createEReference(cControlCommandEClass, CCONTROL_COMMAND__SET_ADVANCED_ANALYTICS_CONFIGURATION);
		createEAttribute(cControlCommandEClass, CCONTROL_COMMAND__VERSION);

		cControlResultEClass = createEClass(CCONTROL_RESULT);
		createEReference(cControlResultEClass, CCONTROL_RESULT__ACCELERATOR_INFO);
		createEReference(cControlResultEClass, CCONTROL_RESULT__TRACE_CONFIG);
		createEReference(cControlResultEClass, CCONTROL_RESULT__ACCELERATOR_TASKS);
		createEReference(cControlResultEClass, CCONTROL_RESULT__REPLICATION_EVENTS);
		createEReference(cControlResultEClass, CCONTROL_RESULT__ADVANCED_ANALYTICS_CONFIGURATION);
		createEAttribute(cControlResultEClass, CCONTROL_RESULT__VERSION);

		cEncryptionInfoEClass = createEClass(CENCRYPTION_INFO);
		createEReference(cEncryptionInfoEClass, CENCRYPTION_INFO__ENCRYPTION_OF_DATA_IN_MOTION);

		cEncryptionInMotionEClass = createEClass(CENCRYPTION_IN_MOTION);
		createEReference(cEncryptionInMotionEClass, CENCRYPTION_IN_MOTION__CERTIFICATES);
		createEReference(cEncryptionInMotionEClass, CENCRYPTION_IN_MOTION__PEERS);

		cGetInfoTasksEClass = createEClass(CGET_INFO_TASKS);
		createEAttribute(cGetInfoTasksEClass, CGET_INFO_TASKS__INCLUDE_ENCRYPTION_INFO);

		cGetReplicationEventsEClass = createEClass(CGET_REPLICATION_EVENTS);
		createEAttribute(cGetReplicationEventsEClass, CGET_REPLICATION_EVENTS__FROM_TIMESTAMP);
		createEAttribute(cGetReplicationEventsEClass, CGET_REPLICATION_EVENTS__MIN_SEVERITY);
		createEAttribute(cGetReplicationEventsEClass, CGET_REPLICATION_EVENTS__TO_TIMESTAMP);

		cGetTraceDataEClass = createEClass(CGET_TRACE_DATA);
		createEReference(cGetTraceDataEClass, CGET_TRACE_DATA__CONTENT);
		createEAttribute(cGetTraceDataEClass, CGET_TRACE_DATA__KEEP_CONFIGURATION);
		createEAttribute(cGetTraceDataEClass, CGET_TRACE_DATA__OUTPUT_LOCATION);

		cGetTraceDataContentEClass = createEClass(CGET_TRACE_DATA_CONTENT);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__VALUE);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__COMPONENT);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__DAYS);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__FROM);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__SPEC);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__SYMPTOM);
		createEAttribute(cGetTraceDataContentEClass, CGET_TRACE_DATA_CONTENT__TO);

		cInfoEClass = createEClass(CINFO);
		createEReference(cInfoEClass, CINFO__VERSION_INFORMATION);
		createEReference(cInfoEClass, CINFO__ACCELERATOR_SETTING);
		createEReference(cInfoEClass, CINFO__REPLICATION_INFO);
		createEReference(cInfoEClass, CINFO__PROCEDURE_PACKAGES);
		createEReference(cInfoEClass, CINFO__ENCRYPTION_INFORMATION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_ACCESS_SERVER_VERSION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_FDT_VERSION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_HPF_VERSION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_NETEZZA_VERSION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_REPLICATION_ENGINE_VERSION);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_TRACE_PROFILE);
		createEAttribute(cInfoEClass, CINFO__ACTIVE_VERSION);
		createEAttribute(cInfoEClass, CINFO__AUTHENTICATION_TOKEN_TIMESTAMP);
		createEAttribute(cInfoEClass, CINFO__CURRENT_ACCELERATOR_TIMESTAMP);
		createEAttribute(cInfoEClass, CINFO__SERIAL_NUMBER);
		createEAttribute(cInfoEClass, CINFO__STATE);

		cPeerEClass = createEClass(CPEER);
		createEReference(cPeerEClass, CPEER__TUNNEL);
		createEAttribute(cPeerEClass, CPEER__CERT);
		createEAttribute(cPeerEClass, CPEER__NAME);
		createEAttribute(cPeerEClass, CPEER__REMOTE_IP);

		cPeersEClass = createEClass(CPEERS);
		createEReference(cPeersEClass, CPEERS__PEER);

		cProcedurePackageEClass = createEClass(CPROCEDURE_PACKAGE);
		createEAttribute(cProcedurePackageEClass, CPROCEDURE_PACKAGE__ENABLED);
		createEAttribute(cProcedurePackageEClass, CPROCEDURE_PACKAGE__NAME);
		createEAttribute(cProcedurePackageEClass, CPROCEDURE_PACKAGE__VERSION);

		cProcedurePackageNameEClass = createEClass(CPROCEDURE_PACKAGE_NAME);
		createEAttribute(cProcedurePackageNameEClass, CPROCEDURE_PACKAGE_NAME__NAME);

		cProcedurePackagesEClass = createEClass(CPROCEDURE_PACKAGES);
		createEReference(cProcedurePackagesEClass, CPROCEDURE_PACKAGES__PACKAGE);

		cReplicationAgentStatisticEClass = createEClass(CREPLICATION_AGENT_STATISTIC);
		createEAttribute(cReplicationAgentStatisticEClass, CREPLICATION_AGENT_STATISTIC__DELETE_COUNT);
		createEAttribute(cReplicationAgentStatisticEClass, CREPLICATION_AGENT_STATISTIC__INSERT_COUNT);
		createEAttribute(cReplicationAgentStatisticEClass, CREPLICATION_AGENT_STATISTIC__UPDATE_COUNT);

		cReplicationAgentStatisticExtendedEClass = createEClass(CREPLICATION_AGENT_STATISTIC_EXTENDED);
		createEAttribute(cReplicationAgentStatisticExtendedEClass, CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS);
		createEAttribute(cReplicationAgentStatisticExtendedEClass, CREPLICATION_AGENT_STATISTIC_EXTENDED__SPILLED_ROWS_APPLIED);

		cReplicationEventEClass = createEClass(CREPLICATION_EVENT);
		createEAttribute(cReplicationEventEClass, CREPLICATION_EVENT__ID);
		createEAttribute(cReplicationEventEClass, CREPLICATION_EVENT__MESSAGE);
		createEAttribute(cReplicationEventEClass, CREPLICATION_EVENT__ORIGINATOR);
		createEAttribute(cReplicationEventEClass, CREPLICATION_EVENT__SEVERITY);
		createEAttribute(cReplicationEventEClass, CREPLICATION_EVENT__TIME);

		cReplicationInfoEClass = createEClass(CREPLICATION_INFO);
		createEReference(cReplicationInfoEClass, CREPLICATION_INFO__SOURCE_AGENT);
		createEReference(cReplicationInfoEClass, CREPLICATION_INFO__TARGET_AGENT);
		createEAttribute(cReplicationInfoEClass, CREPLICATION_INFO__ACTIVE_ACCESS_SERVER_VERSION);
		createEAttribute(cReplicationInfoEClass, CREPLICATION_INFO__ACTIVE_REPLICATION_ENGINE_VERSION);
		createEAttribute(cReplicationInfoEClass, CREPLICATION_INFO__LAST_CHANGE_TIMESTAMP);
		createEAttribute(cReplicationInfoEClass, CREPLICATION_INFO__LATENCY_IN_SECONDS);
		createEAttribute(cReplicationInfoEClass, CREPLICATION_INFO__STATE);

		cReplicationStatusMessagesEClass = createEClass(CREPLICATION_STATUS_MESSAGES);
		createEReference(cReplicationStatusMessagesEClass, CREPLICATION_STATUS_MESSAGES__EVENT);

		cSetAAConfigEClass = createEClass(CSET_AA_CONFIG);
		createEReference(cSetAAConfigEClass, CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION);

		cStopReplicationEClass = createEClass(CSTOP_REPLICATION);
		createEAttribute(cStopReplicationEClass, CSTOP_REPLICATION__MODE);

		cTaskEClass = createEClass(CTASK);
		createEAttribute(cTaskEClass, CTASK__AGE_IN_SECONDS);
		createEAttribute(cTaskEClass, CTASK__PROGRESS);
		createEAttribute(cTaskEClass, CTASK__PROGRESS_MESSAGE);
		createEAttribute(cTaskEClass, CTASK__TYPE);
		createEAttribute(cTaskEClass, CTASK__USER);

		cTaskIdentifierEClass = createEClass(CTASK_IDENTIFIER);
		createEAttribute(cTaskIdentifierEClass, CTASK_IDENTIFIER__ID);

		cTraceComponentEClass = createEClass(CTRACE_COMPONENT);
		createEAttribute(cTraceComponentEClass, CTRACE_COMPONENT__LEVEL);
		createEAttribute(cTraceComponentEClass, CTRACE_COMPONENT__NAME);

		cTraceConfigEClass = createEClass(CTRACE_CONFIG);
		createEReference(cTraceConfigEClass, CTRACE_CONFIG__TRACE_PROFILE);
		createEReference(cTraceConfigEClass, CTRACE_CONFIG__ACTIVE_TRACE_PROFILE);

		cTraceConfigUpdateEClass = createEClass(CTRACE_CONFIG_UPDATE);
		createEReference(cTraceConfigUpdateEClass, CTRACE_CONFIG_UPDATE__REMOVE_TRACE_PROFILE);
		createEReference(cTraceConfigUpdateEClass, CTRACE_CONFIG_UPDATE__ADD_TRACE_PROFILE);
		createEReference(cTraceConfigUpdateEClass, CTRACE_CONFIG_UPDATE__ACTIVATE_TRACE_PROFILE);

		cTraceProfileEClass = createEClass(CTRACE_PROFILE);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__DESCRIPTION);
		createEReference(cTraceProfileEClass, CTRACE_PROFILE__COMPONENT);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__NZDBG_PARAMETERS);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__BACKEND_DBS_DIAGNOSTIC_PARAMETERS);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__DEFAULT_LEVEL);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__FORCE_RECORD_FLUSH);
		createEAttribute(cTraceProfileEClass, CTRACE_PROFILE__TRACE_FILE_SIZE_IN_MB);

		cTraceProfileNameEClass = createEClass(CTRACE_PROFILE_NAME);
		createEAttribute(cTraceProfileNameEClass, CTRACE_PROFILE_NAME__NAME);

		cTunnelEClass = createEClass(CTUNNEL);
		createEAttribute(cTunnelEClass, CTUNNEL__VALUE);
		createEAttribute(cTunnelEClass, CTUNNEL__IN_BYTES);
		createEAttribute(cTunnelEClass, CTUNNEL__LOCAL_IP);
		createEAttribute(cTunnelEClass, CTUNNEL__OUT_BYTES);
		createEAttribute(cTunnelEClass, CTUNNEL__SINCE);

		cVersionInformationEClass = createEClass(CVERSION_INFORMATION);
		createEReference(cVersionInformationEClass, CVERSION_INFORMATION__COMPONENT);

		cWaitForReplicationEClass = createEClass(CWAIT_FOR_REPLICATION);
		createEAttribute(cWaitForReplicationEClass, CWAIT_FOR_REPLICATION__TIMEOUT_IN_SECONDS);

		dDiagnosticInputEClass = createEClass(DDIAGNOSTIC_INPUT);
		createEReference(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__PING);
		createEReference(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__CONNECT);
		createEReference(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__MTUPATH);
		createEReference(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__NETWORK_SPEED);
		createEReference(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__VERSION);
		createEAttribute(dDiagnosticInputEClass, DDIAGNOSTIC_INPUT__VERSION1);

		dDiagnosticOutputEClass = createEClass(DDIAGNOSTIC_OUTPUT);
		createEReference(dDiagnosticOutputEClass, DDIAGNOSTIC_OUTPUT__DIAGNOSTICS);
		createEAttribute(dDiagnosticOutputEClass, DDIAGNOSTIC_OUTPUT__VERSION);

		dDiagnosticsElementEClass = createEClass(DDIAGNOSTICS_ELEMENT);
		createEAttribute(dDiagnosticsElementEClass, DDIAGNOSTICS_ELEMENT__MIXED);
		createEReference(dDiagnosticsElementEClass, DDIAGNOSTICS_ELEMENT__ACCELERATOR);
		createEReference(dDiagnosticsElementEClass, DDIAGNOSTICS_ELEMENT__STORED_PROCEDURE);
		createEAttribute(dDiagnosticsElementEClass, DDIAGNOSTICS_ELEMENT__ACTION);
		createEAttribute(dDiagnosticsElementEClass, DDIAGNOSTICS_ELEMENT__SUCCESS);

		dDiagnosticsVersionEClass = createEClass(DDIAGNOSTICS_VERSION);
		createEReference(dDiagnosticsVersionEClass, DDIAGNOSTICS_VERSION__VERSION_INFORMATION);
		createEAttribute(dDiagnosticsVersionEClass, DDIAGNOSTICS_VERSION__D_RDA_PROTOCOL_LEVEL);
		createEAttribute(dDiagnosticsVersionEClass, DDIAGNOSTICS_VERSION__HIGHEST_SUPPORTED_COMPATIBILITY_LEVEL);
		createEReference(dDiagnosticsVersionEClass, DDIAGNOSTICS_VERSION__SETTING);

		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__X_MLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__X_SI_SCHEMA_LOCATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__ACCELERATOR_OPTIONS);
		createEReference(documentRootEClass, DOCUMENT_ROOT__CONTROL_COMMAND);
		createEReference(documentRootEClass, DOCUMENT_ROOT__CONTROL_RESULT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DIAGNOSTIC_COMMAND);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DIAGNOSTIC_OUTPUT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__FEDERATED_TABLE_SET_INPUT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__FEDERATED_TABLE_SET_OUTPUT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MESSAGE_CONTROL);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MESSAGE_OUTPUT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__PACKAGE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__QUERY_LIST);
		createEReference(documentRootEClass, DOCUMENT_ROOT__QUERY_SELECTION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_COMMAND);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SOFTWARE_MAINTENANCE_RESULT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SOFTWARE_UPDATE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__SOFTWARE_UPDATE_RESULT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_INFORMATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_DETAILS);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_ARCHIVING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_LOAD);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_REMOVE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_RESTORE_ARCHIVING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_SET_TABLES_REPLICATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SET_FOR_SYNCHRONIZE_SCHEMA);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TABLE_SPECIFICATIONS);

		dTestConnectEClass = createEClass(DTEST_CONNECT);
		createEAttribute(dTestConnectEClass, DTEST_CONNECT__ACCELERATOR);

		dTestMTUPathEClass = createEClass(DTEST_MTU_PATH);
		createEAttribute(dTestMTUPathEClass, DTEST_MTU_PATH__IP);
		createEAttribute(dTestMTUPathEClass, DTEST_MTU_PATH__PORT);

		dTestNetworkSpeedEClass = createEClass(DTEST_NETWORK_SPEED);
		createEAttribute(dTestNetworkSpeedEClass, DTEST_NETWORK_SPEED__ACCELERATOR);
		createEAttribute(dTestNetworkSpeedEClass, DTEST_NETWORK_SPEED__DATA_BATCH_SIZE);
		createEAttribute(dTestNetworkSpeedEClass, DTEST_NETWORK_SPEED__PARALLEL_CONNECTIONS);
		createEAttribute(dTestNetworkSpeedEClass, DTEST_NETWORK_SPEED__SEED);
		createEAttribute(dTestNetworkSpeedEClass, DTEST_NETWORK_SPEED__TOTAL_NUMBER_BYTES);

		dTestPingEClass = createEClass(DTEST_PING);
		createEAttribute(dTestPingEClass, DTEST_PING__IP);

		dTestVersionEClass = createEClass(DTEST_VERSION);
		createEAttribute(dTestVersionEClass, DTEST_VERSION__ACCELERATOR);
		createEAttribute(dTestVersionEClass, DTEST_VERSION__IP);
		createEAttribute(dTestVersionEClass, DTEST_VERSION__PORT);

		externalToolCallbackTypeEClass = createEClass(EXTERNAL_TOOL_CALLBACK_TYPE);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__CALLERID);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__INIT_FUNCTION);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__LIBRARY);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__LOAD_FUNCTION);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__TERMINATE_FUNCTION);
		createEAttribute(externalToolCallbackTypeEClass, EXTERNAL_TOOL_CALLBACK_TYPE__VERSION_FUNCTION);

		externalToolSpecificationTypeEClass = createEClass(EXTERNAL_TOOL_SPECIFICATION_TYPE);
		createEReference(externalToolSpecificationTypeEClass, EXTERNAL_TOOL_SPECIFICATION_TYPE__CALLBACK);
		createEAttribute(externalToolSpecificationTypeEClass, EXTERNAL_TOOL_SPECIFICATION_TYPE__ENFORCE_TABLE_LOAD_SEQUENCE);
		createEAttribute(externalToolSpecificationTypeEClass, EXTERNAL_TOOL_SPECIFICATION_TYPE__LOAD_APPEND);
		createEAttribute(externalToolSpecificationTypeEClass, EXTERNAL_TOOL_SPECIFICATION_TYPE__NAME);
		createEAttribute(externalToolSpecificationTypeEClass, EXTERNAL_TOOL_SPECIFICATION_TYPE__UTILITY_NAME_PREFIX);

		informationInternalTypeEClass = createEClass(INFORMATION_INTERNAL_TYPE);
		createEReference(informationInternalTypeEClass, INFORMATION_INTERNAL_TYPE__LOCALIZED_DESCRIPTION);

		localizedDescriptionTypeEClass = createEClass(LOCALIZED_DESCRIPTION_TYPE);
		createEAttribute(localizedDescriptionTypeEClass, LOCALIZED_DESCRIPTION_TYPE__BUILD_LABEL);
		createEAttribute(localizedDescriptionTypeEClass, LOCALIZED_DESCRIPTION_TYPE__LANG);
		createEAttribute(localizedDescriptionTypeEClass, LOCALIZED_DESCRIPTION_TYPE__SIMPLE_VERSION);
		createEAttribute(localizedDescriptionTypeEClass, LOCALIZED_DESCRIPTION_TYPE__VERSION);

		mMessageEClass = createEClass(MMESSAGE);
		createEAttribute(mMessageEClass, MMESSAGE__TEXT);
		createEAttribute(mMessageEClass, MMESSAGE__DESCRIPTION);
		createEAttribute(mMessageEClass, MMESSAGE__ACTION);
		createEAttribute(mMessageEClass, MMESSAGE__REASON_CODE);
		createEAttribute(mMessageEClass, MMESSAGE__SEVERITY);

		mMessageControlEClass = createEClass(MMESSAGE_CONTROL);
		createEAttribute(mMessageControlEClass, MMESSAGE_CONTROL__COMPATIBILITY_LEVEL);
		createEAttribute(mMessageControlEClass, MMESSAGE_CONTROL__LANGUAGE);
		createEReference(mMessageControlEClass, MMESSAGE_CONTROL__TRACE_CONFIG);
		createEReference(mMessageControlEClass, MMESSAGE_CONTROL__ENVIRONMENT);
		createEAttribute(mMessageControlEClass, MMESSAGE_CONTROL__VERSION);
		createEAttribute(mMessageControlEClass, MMESSAGE_CONTROL__VERSION_ONLY);

		mMessageOutputEClass = createEClass(MMESSAGE_OUTPUT);
		createEReference(mMessageOutputEClass, MMESSAGE_OUTPUT__MESSAGE);
		createEAttribute(mMessageOutputEClass, MMESSAGE_OUTPUT__VERSION);

		mSpEnvironmentEClass = createEClass(MSP_ENVIRONMENT);
		createEReference(mSpEnvironmentEClass, MSP_ENVIRONMENT__ENVIRONMENT_VARIABLE);

		mSpEnvVarEClass = createEClass(MSP_ENV_VAR);
		createEAttribute(mSpEnvVarEClass, MSP_ENV_VAR__NAME);
		createEAttribute(mSpEnvVarEClass, MSP_ENV_VAR__VALUE);

		mSpTraceComponentEClass = createEClass(MSP_TRACE_COMPONENT);
		createEAttribute(mSpTraceComponentEClass, MSP_TRACE_COMPONENT__LEVEL);
		createEAttribute(mSpTraceComponentEClass, MSP_TRACE_COMPONENT__NAME);

		mSpTraceConfigEClass = createEClass(MSP_TRACE_CONFIG);
		createEReference(mSpTraceConfigEClass, MSP_TRACE_CONFIG__COMPONENT);
		createEAttribute(mSpTraceConfigEClass, MSP_TRACE_CONFIG__FORCE_FLUSH);
		createEAttribute(mSpTraceConfigEClass, MSP_TRACE_CONFIG__KEEP_TRACE);
		createEAttribute(mSpTraceConfigEClass, MSP_TRACE_CONFIG__LOCATION);
		createEAttribute(mSpTraceConfigEClass, MSP_TRACE_CONFIG__TRACE_FILE_SIZE_IN_MB);

		qAccountingInformationEClass = createEClass(QACCOUNTING_INFORMATION);
		createEAttribute(qAccountingInformationEClass, QACCOUNTING_INFORMATION__NAME);
		createEAttribute(qAccountingInformationEClass, QACCOUNTING_INFORMATION__VALUE);

		qQueryClientInformationEClass = createEClass(QQUERY_CLIENT_INFORMATION);
		createEReference(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__ACCOUNTING_INFORMATION);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__ACCOUNTING);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__APPLICATION);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__AUTH_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__COLLECTION_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__CONN_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__CONN_TYPE);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__CORR_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__DATA_SHARING_GROUP_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__DATA_SHARING_MEMBER_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__LOCATION_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__LU_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__NETWORK_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__PACKAGE_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__PLAN_NAME);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__PRODUCT_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__SUB_SYSTEM_ID);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__USER);
		createEAttribute(qQueryClientInformationEClass, QQUERY_CLIENT_INFORMATION__WORKSTATION);

		qQueryExecutionInformationEClass = createEClass(QQUERY_EXECUTION_INFORMATION);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__PRIORITY);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__RESULT_BYTES);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__RESULT_ROWS);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__SQL_CODE);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__SQL_STATE);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__STATE);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP);
		createEAttribute(qQueryExecutionInformationEClass, QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC);

		qQueryListEClass = createEClass(QQUERY_LIST);
		createEReference(qQueryListEClass, QQUERY_LIST__QUERY);
		createEAttribute(qQueryListEClass, QQUERY_LIST__VERSION);

		qQuerySelectionEClass = createEClass(QQUERY_SELECTION);
		createEReference(qQuerySelectionEClass, QQUERY_SELECTION__FILTER);
		createEReference(qQuerySelectionEClass, QQUERY_SELECTION__RESULT);
		createEAttribute(qQuerySelectionEClass, QQUERY_SELECTION__VERSION);

		qQuerySelectionFilterEClass = createEClass(QQUERY_SELECTION_FILTER);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__FROM_TIMESTAMP);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__MIN_ELAPSED_TIME_SEC);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__MIN_EXECUTION_TIME_SEC);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__SCOPE);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__TO_TIMESTAMP);
		createEAttribute(qQuerySelectionFilterEClass, QQUERY_SELECTION_FILTER__USER);

		qQuerySelectionResultEClass = createEClass(QQUERY_SELECTION_RESULT);
		createEAttribute(qQuerySelectionResultEClass, QQUERY_SELECTION_RESULT__MAX_ROWS);
		createEAttribute(qQuerySelectionResultEClass, QQUERY_SELECTION_RESULT__ORDER);

		qQueryShortInformationEClass = createEClass(QQUERY_SHORT_INFORMATION);
		createEReference(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__CLIENT_INFO);
		createEReference(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__EXECUTION);
		createEReference(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__TASK);
		createEAttribute(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__SQL);
		createEAttribute(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__PLAN_ID);
		createEAttribute(qQueryShortInformationEClass, QQUERY_SHORT_INFORMATION__USER);

		sApplyTypeEClass = createEClass(SAPPLY_TYPE);
		createEAttribute(sApplyTypeEClass, SAPPLY_TYPE__FILE_NAME);
		createEAttribute(sApplyTypeEClass, SAPPLY_TYPE__TARGET);
		createEAttribute(sApplyTypeEClass, SAPPLY_TYPE__VERSION);

		sDeployablePackageEClass = createEClass(SDEPLOYABLE_PACKAGE);
		createEReference(sDeployablePackageEClass, SDEPLOYABLE_PACKAGE__INFORMATION);
		createEAttribute(sDeployablePackageEClass, SDEPLOYABLE_PACKAGE__LOCATION);
		createEAttribute(sDeployablePackageEClass, SDEPLOYABLE_PACKAGE__TARGET);

		sDeployablePackageListEClass = createEClass(SDEPLOYABLE_PACKAGE_LIST);
		createEReference(sDeployablePackageListEClass, SDEPLOYABLE_PACKAGE_LIST__PACKAGE);

		sDeployablePackageTypeEClass = createEClass(SDEPLOYABLE_PACKAGE_TYPE);
		createEAttribute(sDeployablePackageTypeEClass, SDEPLOYABLE_PACKAGE_TYPE__ALGORITHM);
		createEAttribute(sDeployablePackageTypeEClass, SDEPLOYABLE_PACKAGE_TYPE__FILE_NAME);
		createEAttribute(sDeployablePackageTypeEClass, SDEPLOYABLE_PACKAGE_TYPE__FILE_SIZE_IN_BYTES);
		createEAttribute(sDeployablePackageTypeEClass, SDEPLOYABLE_PACKAGE_TYPE__HASH);
		createEAttribute(sDeployablePackageTypeEClass, SDEPLOYABLE_PACKAGE_TYPE__SOURCE);

		sDeployedPackagesListingTypeEClass = createEClass(SDEPLOYED_PACKAGES_LISTING_TYPE);
		createEReference(sDeployedPackagesListingTypeEClass, SDEPLOYED_PACKAGES_LISTING_TYPE__DEPLOYED_PACKAGE);

		sDeployedPackagesListTypeEClass = createEClass(SDEPLOYED_PACKAGES_LIST_TYPE);
		createEReference(sDeployedPackagesListTypeEClass, SDEPLOYED_PACKAGES_LIST_TYPE__PACKAGE);

		sDeployedPackageTypeEClass = createEClass(SDEPLOYED_PACKAGE_TYPE);
		createEReference(sDeployedPackageTypeEClass, SDEPLOYED_PACKAGE_TYPE__ACTIVATION_IMPACT);
		createEAttribute(sDeployedPackageTypeEClass, SDEPLOYED_PACKAGE_TYPE__DEPLOYMENT_TIMESTAMP);
		createEAttribute(sDeployedPackageTypeEClass, SDEPLOYED_PACKAGE_TYPE__FILE_NAME);
		createEAttribute(sDeployedPackageTypeEClass, SDEPLOYED_PACKAGE_TYPE__FILE_SIZE_IN_BYTES);
		createEAttribute(sDeployedPackageTypeEClass, SDEPLOYED_PACKAGE_TYPE__REQUIRES_MANUAL_INSTALL);

		sDescriptionEClass = createEClass(SDESCRIPTION);
		createEAttribute(sDescriptionEClass, SDESCRIPTION__SHORT);
		createEAttribute(sDescriptionEClass, SDESCRIPTION__LONG);

		sFileEntryEClass = createEClass(SFILE_ENTRY);
		createEAttribute(sFileEntryEClass, SFILE_ENTRY__PATH);
		createEAttribute(sFileEntryEClass, SFILE_ENTRY__PERMISSION);

		sFilesEClass = createEClass(SFILES);
		createEAttribute(sFilesEClass, SFILES__GROUP);
		createEReference(sFilesEClass, SFILES__ENTRY);

		sGetDeployedPackagesTypeEClass = createEClass(SGET_DEPLOYED_PACKAGES_TYPE);
		createEAttribute(sGetDeployedPackagesTypeEClass, SGET_DEPLOYED_PACKAGES_TYPE__SCOPE);

		sImpactEClass = createEClass(SIMPACT);
		createEAttribute(sImpactEClass, SIMPACT__TEXT);
		createEAttribute(sImpactEClass, SIMPACT__REBOOT);

		sInformationEClass = createEClass(SINFORMATION);
		createEReference(sInformationEClass, SINFORMATION__DESCRIPTION);
		createEAttribute(sInformationEClass, SINFORMATION__BUILD_LABEL);
		createEAttribute(sInformationEClass, SINFORMATION__SIMPLE_VERSION);
		createEAttribute(sInformationEClass, SINFORMATION__VERSION);

		sListPackagesTypeEClass = createEClass(SLIST_PACKAGES_TYPE);
		createEAttribute(sListPackagesTypeEClass, SLIST_PACKAGES_TYPE__ACCELERATOR_INSTALL_PREFIX);
		createEAttribute(sListPackagesTypeEClass, SLIST_PACKAGES_TYPE__HOST_PACKAGE_DIRECTORY);

		sMigrationEClass = createEClass(SMIGRATION);
		createEAttribute(sMigrationEClass, SMIGRATION__GROUP);
		createEReference(sMigrationEClass, SMIGRATION__SOURCE_PRODUCT_VERSION);

		sPackageEClass = createEClass(SPACKAGE);
		createEReference(sPackageEClass, SPACKAGE__INFORMATION);
		createEReference(sPackageEClass, SPACKAGE__FILES);
		createEReference(sPackageEClass, SPACKAGE__MIGRATION);
		createEAttribute(sPackageEClass, SPACKAGE__VERSION);

		sPackageTargetListEClass = createEClass(SPACKAGE_TARGET_LIST);
		createEAttribute(sPackageTargetListEClass, SPACKAGE_TARGET_LIST__TARGET);

		sSoftwareMaintenanceCommandEClass = createEClass(SSOFTWARE_MAINTENANCE_COMMAND);
		createEReference(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__LIST_AVAILABLE_PACKAGES);
		createEReference(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__DEPLOY_PACKAGES);
		createEReference(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__GET_DEPLOYED_PACKAGE_INFORMATION);
		createEReference(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__ACTIVATE_DEPLOYED_PACKAGE);
		createEReference(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__REMOVE_DEPLOYED_PACKAGES);
		createEAttribute(sSoftwareMaintenanceCommandEClass, SSOFTWARE_MAINTENANCE_COMMAND__VERSION);

		sSoftwareMaintenanceResultEClass = createEClass(SSOFTWARE_MAINTENANCE_RESULT);
		createEReference(sSoftwareMaintenanceResultEClass, SSOFTWARE_MAINTENANCE_RESULT__AVAILABLE_PACKAGES);
		createEReference(sSoftwareMaintenanceResultEClass, SSOFTWARE_MAINTENANCE_RESULT__SOURCE_PRODUCT_VERSION);
		createEAttribute(sSoftwareMaintenanceResultEClass, SSOFTWARE_MAINTENANCE_RESULT__VERSION);

		sSoftwareUpdateEClass = createEClass(SSOFTWARE_UPDATE);
		createEReference(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__DEPLOY_PACKAGE);
		createEReference(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__LIST_ZPACKAGE_DIRECTORY);
		createEReference(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__LIST_DEPLOYED_PACKAGES);
		createEReference(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__REMOVE_DEPLOYED_PACKAGES);
		createEReference(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__ACTIVATE_DEPLOYED_PACKAGE);
		createEAttribute(sSoftwareUpdateEClass, SSOFTWARE_UPDATE__VERSION);

		sSoftwareUpdateActivateDeployedPackageTypeEClass = createEClass(SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE);
		createEAttribute(sSoftwareUpdateActivateDeployedPackageTypeEClass, SSOFTWARE_UPDATE_ACTIVATE_DEPLOYED_PACKAGE_TYPE__FILE_NAME);

		sSoftwareUpdateActivationImpactTypeEClass = createEClass(SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE);
		createEAttribute(sSoftwareUpdateActivationImpactTypeEClass, SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__IMPACT_DESCRIPTION);
		createEAttribute(sSoftwareUpdateActivationImpactTypeEClass, SSOFTWARE_UPDATE_ACTIVATION_IMPACT_TYPE__ESTIMATED_TIME_FOR_ACTIVATION_IN_MINUTES);

		sSoftwareUpdateListDeployedPackagesTypeEClass = createEClass(SSOFTWARE_UPDATE_LIST_DEPLOYED_PACKAGES_TYPE);

		sSoftwareUpdateListZPackageDirectoryTypeEClass = createEClass(SSOFTWARE_UPDATE_LIST_ZPACKAGE_DIRECTORY_TYPE);

		sSoftwareUpdateRemoveDeployedPackagesTypeEClass = createEClass(SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE);
		createEReference(sSoftwareUpdateRemoveDeployedPackagesTypeEClass, SSOFTWARE_UPDATE_REMOVE_DEPLOYED_PACKAGES_TYPE__PACKAGE);

		sSoftwareUpdateRemoveSinglePackageTypeEClass = createEClass(SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE);
		createEAttribute(sSoftwareUpdateRemoveSinglePackageTypeEClass, SSOFTWARE_UPDATE_REMOVE_SINGLE_PACKAGE_TYPE__FILE_NAME);

		sSoftwareUpdateResultEClass = createEClass(SSOFTWARE_UPDATE_RESULT);
		createEReference(sSoftwareUpdateResultEClass, SSOFTWARE_UPDATE_RESULT__Z_PACKAGE_DIRECTORY_LISTING);
		createEReference(sSoftwareUpdateResultEClass, SSOFTWARE_UPDATE_RESULT__DEPLOYED_PACKAGES_LISTING);
		createEAttribute(sSoftwareUpdateResultEClass, SSOFTWARE_UPDATE_RESULT__VERSION);

		sSourceVersionEClass = createEClass(SSOURCE_VERSION);
		createEReference(sSourceVersionEClass, SSOURCE_VERSION__DESCRIPTION);
		createEReference(sSourceVersionEClass, SSOURCE_VERSION__TARGET_PRODUCT_VERSION);
		createEAttribute(sSourceVersionEClass, SSOURCE_VERSION__BUILD_LABEL);
		createEAttribute(sSourceVersionEClass, SSOURCE_VERSION__FILE_NAME);
		createEAttribute(sSourceVersionEClass, SSOURCE_VERSION__SIMPLE_VERSION);
		createEAttribute(sSourceVersionEClass, SSOURCE_VERSION__TARGET);
		createEAttribute(sSourceVersionEClass, SSOURCE_VERSION__VERSION);

		sTargetVersionEClass = createEClass(STARGET_VERSION);
		createEReference(sTargetVersionEClass, STARGET_VERSION__DESCRIPTION);
		createEReference(sTargetVersionEClass, STARGET_VERSION__IMPACT);
		createEAttribute(sTargetVersionEClass, STARGET_VERSION__BUILD_LABEL);
		createEAttribute(sTargetVersionEClass, STARGET_VERSION__MINIMUM_REQUIRED_VERSION);
		createEAttribute(sTargetVersionEClass, STARGET_VERSION__SIMPLE_VERSION);
		createEAttribute(sTargetVersionEClass, STARGET_VERSION__VERSION);

		synchronizeSchemaTableEClass = createEClass(SYNCHRONIZE_SCHEMA_TABLE);
		createEAttribute(synchronizeSchemaTableEClass, SYNCHRONIZE_SCHEMA_TABLE__CONTINUE_REPLICATION);

		szPackageDirectoryListingTypeEClass = createEClass(SZ_PACKAGE_DIRECTORY_LISTING_TYPE);
		createEReference(szPackageDirectoryListingTypeEClass, SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DEPLOYABLE_PACKAGE);
		createEAttribute(szPackageDirectoryListingTypeEClass, SZ_PACKAGE_DIRECTORY_LISTING_TYPE__DIRECTORY_NAME);

		tBackupImageListEClass = createEClass(TBACKUP_IMAGE_LIST);
		createEAttribute(tBackupImageListEClass, TBACKUP_IMAGE_LIST__BACKUP_IMAGE);

		tColumnReferenceEClass = createEClass(TCOLUMN_REFERENCE);
		createEAttribute(tColumnReferenceEClass, TCOLUMN_REFERENCE__NAME);

		tColumnReferenceListEClass = createEClass(TCOLUMN_REFERENCE_LIST);
		createEReference(tColumnReferenceListEClass, TCOLUMN_REFERENCE_LIST__COLUMN);

		tFederatedTableInputEClass = createEClass(TFEDERATED_TABLE_INPUT);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__NAME);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__REFERENCE_SYNONYM);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__RETURN_CODE);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__SCHEMA);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_NAME);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__USER_SPECIFIED_AOT_SCHEMA);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__USER_SPECIFIED_DATABASE);
		createEAttribute(tFederatedTableInputEClass, TFEDERATED_TABLE_INPUT__VALID);

		tFederatedTableOutputEClass = createEClass(TFEDERATED_TABLE_OUTPUT);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__COLUMN_LIST);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__NAME);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__REFERENCE_SYNONYM);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__RETURN_CODE);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__SCHEMA);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_NAME);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__USER_SPECIFIED_AOT_SCHEMA);
		createEAttribute(tFederatedTableOutputEClass, TFEDERATED_TABLE_OUTPUT__VALID);

		tFederatedTableSetInputEClass = createEClass(TFEDERATED_TABLE_SET_INPUT);
		createEReference(tFederatedTableSetInputEClass, TFEDERATED_TABLE_SET_INPUT__TABLE);
		createEAttribute(tFederatedTableSetInputEClass, TFEDERATED_TABLE_SET_INPUT__VERSION);

		tFederatedTableSetOutputEClass = createEClass(TFEDERATED_TABLE_SET_OUTPUT);
		createEReference(tFederatedTableSetOutputEClass, TFEDERATED_TABLE_SET_OUTPUT__TABLE);
		createEAttribute(tFederatedTableSetOutputEClass, TFEDERATED_TABLE_SET_OUTPUT__VERSION);

		tPartitionInformationEClass = createEClass(TPARTITION_INFORMATION);
		createEReference(tPartitionInformationEClass, TPARTITION_INFORMATION__COLUMN);
		createEAttribute(tPartitionInformationEClass, TPARTITION_INFORMATION__TYPE);

		tPartitionWithDetailsEClass = createEClass(TPARTITION_WITH_DETAILS);
		createEReference(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__ARCHIVE_INFORMATION);
		createEReference(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__CHANGE_INFORMATION);
		createEAttribute(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__ARCHIVE_ERROR_STATUS);
		createEAttribute(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__DBMS_PART_NR);
		createEAttribute(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__ENDING_AT);
		createEAttribute(tPartitionWithDetailsEClass, TPARTITION_WITH_DETAILS__LOGICAL_PART_NR);

		tRemoteTableEClass = createEClass(TREMOTE_TABLE);
		createEAttribute(tRemoteTableEClass, TREMOTE_TABLE__LOCATION);
		createEAttribute(tRemoteTableEClass, TREMOTE_TABLE__NAME);
		createEAttribute(tRemoteTableEClass, TREMOTE_TABLE__SCHEMA);

		tTableArchiveInformationEClass = createEClass(TTABLE_ARCHIVE_INFORMATION);
		createEAttribute(tTableArchiveInformationEClass, TTABLE_ARCHIVE_INFORMATION__ARCHIVE_TIMESTAMP);
		createEAttribute(tTableArchiveInformationEClass, TTABLE_ARCHIVE_INFORMATION__DATA_SIZE_IN_MB);

		tTableArchiveSpecificationEClass = createEClass(TTABLE_ARCHIVE_SPECIFICATION);
		createEAttribute(tTableArchiveSpecificationEClass, TTABLE_ARCHIVE_SPECIFICATION__PARTITIONS);

		tTableArchivingSpecificationsEClass = createEClass(TTABLE_ARCHIVING_SPECIFICATIONS);
		createEReference(tTableArchivingSpecificationsEClass, TTABLE_ARCHIVING_SPECIFICATIONS__TABLE);
		createEAttribute(tTableArchivingSpecificationsEClass, TTABLE_ARCHIVING_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS);
		createEAttribute(tTableArchivingSpecificationsEClass, TTABLE_ARCHIVING_SPECIFICATIONS__VERSION);

		tTableChangeInformationEClass = createEClass(TTABLE_CHANGE_INFORMATION);
		createEAttribute(tTableChangeInformationEClass, TTABLE_CHANGE_INFORMATION__CATEGORY);
		createEAttribute(tTableChangeInformationEClass, TTABLE_CHANGE_INFORMATION__DATA_SIZE_IN_MB);
		createEAttribute(tTableChangeInformationEClass, TTABLE_CHANGE_INFORMATION__LAST_LOAD_TIMESTAMP);
		createEAttribute(tTableChangeInformationEClass, TTABLE_CHANGE_INFORMATION__SHARED_TABLESPACE);
		createEAttribute(tTableChangeInformationEClass, TTABLE_CHANGE_INFORMATION__TYPE);

		tTableDetailsEClass = createEClass(TTABLE_DETAILS);
		createEReference(tTableDetailsEClass, TTABLE_DETAILS__PART_INFORMATION);
		createEReference(tTableDetailsEClass, TTABLE_DETAILS__PART);
		createEAttribute(tTableDetailsEClass, TTABLE_DETAILS__ARCHIVE_PARTITION_PREDICATE);
		createEReference(tTableDetailsEClass, TTABLE_DETAILS__CHANGE_INFORMATION);

		tTableInformationEClass = createEClass(TTABLE_INFORMATION);
		createEReference(tTableInformationEClass, TTABLE_INFORMATION__STATUS);
		createEReference(tTableInformationEClass, TTABLE_INFORMATION__STATISTICS);
		createEReference(tTableInformationEClass, TTABLE_INFORMATION__REMOTE);
		createEReference(tTableInformationEClass, TTABLE_INFORMATION__TASK);

		tTableInformationsEClass = createEClass(TTABLE_INFORMATIONS);
		createEReference(tTableInformationsEClass, TTABLE_INFORMATIONS__TABLE);
		createEAttribute(tTableInformationsEClass, TTABLE_INFORMATIONS__VERSION);

		tTableLoadSpecificationEClass = createEClass(TTABLE_LOAD_SPECIFICATION);
		createEAttribute(tTableLoadSpecificationEClass, TTABLE_LOAD_SPECIFICATION__PARTITIONS);
		createEAttribute(tTableLoadSpecificationEClass, TTABLE_LOAD_SPECIFICATION__DETECT_CHANGES);
		createEAttribute(tTableLoadSpecificationEClass, TTABLE_LOAD_SPECIFICATION__FORCE_FULL_RELOAD);

		tTableLoadSpecificationsEClass = createEClass(TTABLE_LOAD_SPECIFICATIONS);
		createEReference(tTableLoadSpecificationsEClass, TTABLE_LOAD_SPECIFICATIONS__EXTERNAL_TOOL);
		createEReference(tTableLoadSpecificationsEClass, TTABLE_LOAD_SPECIFICATIONS__TABLE);
		createEAttribute(tTableLoadSpecificationsEClass, TTABLE_LOAD_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS);
		createEAttribute(tTableLoadSpecificationsEClass, TTABLE_LOAD_SPECIFICATIONS__VERSION);

		tTableReferenceEClass = createEClass(TTABLE_REFERENCE);
		createEAttribute(tTableReferenceEClass, TTABLE_REFERENCE__NAME);
		createEAttribute(tTableReferenceEClass, TTABLE_REFERENCE__SCHEMA);

		tTableRemoveSpecificationsEClass = createEClass(TTABLE_REMOVE_SPECIFICATIONS);
		createEReference(tTableRemoveSpecificationsEClass, TTABLE_REMOVE_SPECIFICATIONS__TABLE);
		createEAttribute(tTableRemoveSpecificationsEClass, TTABLE_REMOVE_SPECIFICATIONS__FORCE);
		createEAttribute(tTableRemoveSpecificationsEClass, TTABLE_REMOVE_SPECIFICATIONS__VERSION);

		tTableRestoreSpecificationEClass = createEClass(TTABLE_RESTORE_SPECIFICATION);
		createEAttribute(tTableRestoreSpecificationEClass, TTABLE_RESTORE_SPECIFICATION__PARTITIONS);

		tTableRestoreSpecificationsEClass = createEClass(TTABLE_RESTORE_SPECIFICATIONS);
		createEReference(tTableRestoreSpecificationsEClass, TTABLE_RESTORE_SPECIFICATIONS__TABLE);
		createEAttribute(tTableRestoreSpecificationsEClass, TTABLE_RESTORE_SPECIFICATIONS__USE_PHYSICAL_PARTITION_NUMBERS);
		createEAttribute(tTableRestoreSpecificationsEClass, TTABLE_RESTORE_SPECIFICATIONS__VERSION);

		tTableSetEClass = createEClass(TTABLE_SET);
		createEReference(tTableSetEClass, TTABLE_SET__TABLE);
		createEAttribute(tTableSetEClass, TTABLE_SET__VERSION);

		tTableSetDetailsEClass = createEClass(TTABLE_SET_DETAILS);
		createEReference(tTableSetDetailsEClass, TTABLE_SET_DETAILS__TABLE);
		createEAttribute(tTableSetDetailsEClass, TTABLE_SET_DETAILS__VERSION);

		tTableSetForSetTablesReplicationEClass = createEClass(TTABLE_SET_FOR_SET_TABLES_REPLICATION);
		createEReference(tTableSetForSetTablesReplicationEClass, TTABLE_SET_FOR_SET_TABLES_REPLICATION__TABLE);
		createEAttribute(tTableSetForSetTablesReplicationEClass, TTABLE_SET_FOR_SET_TABLES_REPLICATION__OVERRIDE_EXISTING_KEYS);
		createEAttribute(tTableSetForSetTablesReplicationEClass, TTABLE_SET_FOR_SET_TABLES_REPLICATION__VERSION);

		tTableSetForSynchronizeSchemaEClass = createEClass(TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA);
		createEReference(tTableSetForSynchronizeSchemaEClass, TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__TABLE);
		createEAttribute(tTableSetForSynchronizeSchemaEClass, TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__CONTINUE_REPLICATION);
		createEAttribute(tTableSetForSynchronizeSchemaEClass, TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA__VERSION);

		tTableSpecificationEClass = createEClass(TTABLE_SPECIFICATION);
		createEReference(tTableSpecificationEClass, TTABLE_SPECIFICATION__DISTRIBUTION_KEY);
		createEReference(tTableSpecificationEClass, TTABLE_SPECIFICATION__ORGANIZING_KEY);
		createEReference(tTableSpecificationEClass, TTABLE_SPECIFICATION__INFORMATIONAL_UNIQUE_KEY);

		tTableSpecificationsEClass = createEClass(TTABLE_SPECIFICATIONS);
		createEReference(tTableSpecificationsEClass, TTABLE_SPECIFICATIONS__TABLE);
		createEAttribute(tTableSpecificationsEClass, TTABLE_SPECIFICATIONS__VERSION);

		tTableStatisticsEClass = createEClass(TTABLE_STATISTICS);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__ARCHIVE_DISK_SPACE_IN_MB);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__ARCHIVE_ROW_COUNT);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__CAPTURE_POINT_TIMESTAMP);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__LAST_LOAD_TIMESTAMP);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__ORGANIZED_PERCENT);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__ROW_COUNT);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__SKEW);
		createEAttribute(tTableStatisticsEClass, TTABLE_STATISTICS__USED_DISK_SPACE_IN_MB);

		tTableStatusEClass = createEClass(TTABLE_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__ACCELERATION_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__ARCHIVE_PROBLEM_DETECTED);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__ARCHIVE_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__ARCHIVE_SYNCHRONIZATION_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__INTEGRITY_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__LOAD_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__REPLICATION_DETAILS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__REPLICATION_STATUS);
		createEAttribute(tTableStatusEClass, TTABLE_STATUS__TYPE);

		// Create enums
		aAcceleratorOptionsVersionEEnum = createEEnum(AACCELERATOR_OPTIONS_VERSION);
		cControlCommandVersionEEnum = createEEnum(CCONTROL_COMMAND_VERSION);
		cControlResultVersionEEnum = createEEnum(CCONTROL_RESULT_VERSION);
		cGetDeployedPackagesScopeEEnum = createEEnum(CGET_DEPLOYED_PACKAGES_SCOPE);
		cGetTraceDataEnumEEnum = createEEnum(CGET_TRACE_DATA_ENUM);
		cReplicationSeverityEEnum = createEEnum(CREPLICATION_SEVERITY);
		cReplicationStateEEnum = createEEnum(CREPLICATION_STATE);
		cServerStateEEnum = createEEnum(CSERVER_STATE);
		cStopModeEEnum = createEEnum(CSTOP_MODE);
		cTraceLevelEEnum = createEEnum(CTRACE_LEVEL);
		dDiagnosticInputVersionEEnum = createEEnum(DDIAGNOSTIC_INPUT_VERSION);
		dDiagnosticOutputVersionEEnum = createEEnum(DDIAGNOSTIC_OUTPUT_VERSION);
		mMessageControlVersionEEnum = createEEnum(MMESSAGE_CONTROL_VERSION);
		mMessageOutputVersionEEnum = createEEnum(MMESSAGE_OUTPUT_VERSION);
		mSeverityEEnum = createEEnum(MSEVERITY);
		mSpKeepTraceEnumEEnum = createEEnum(MSP_KEEP_TRACE_ENUM);
		mSpTraceLevelEEnum = createEEnum(MSP_TRACE_LEVEL);
		qOrderEEnum = createEEnum(QORDER);
		qQueryListVersionEEnum = createEEnum(QQUERY_LIST_VERSION);
		qQuerySelectionVersionEEnum = createEEnum(QQUERY_SELECTION_VERSION);
		qScopeEEnum = createEEnum(QSCOPE);
		qStateEEnum = createEEnum(QSTATE);
		sPackageTargetEEnum = createEEnum(SPACKAGE_TARGET);
		sPackageVersionEEnum = createEEnum(SPACKAGE_VERSION);
		sSoftwareMaintenanceCommandVersionEEnum = createEEnum(SSOFTWARE_MAINTENANCE_COMMAND_VERSION);
		sSoftwareMaintenanceResultVersionEEnum = createEEnum(SSOFTWARE_MAINTENANCE_RESULT_VERSION);
		sSoftwareUpdateResultVersionEEnum = createEEnum(SSOFTWARE_UPDATE_RESULT_VERSION);
		sSoftwareUpdateVersionEEnum = createEEnum(SSOFTWARE_UPDATE_VERSION);
		tArchiveErrorStatusEEnum = createEEnum(TARCHIVE_ERROR_STATUS);
		tArchiveSynchronizationStatusEEnum = createEEnum(TARCHIVE_SYNCHRONIZATION_STATUS);
		tDetectChangesEnumEEnum = createEEnum(TDETECT_CHANGES_ENUM);
		tFederatedTableSetInputVersionEEnum = createEEnum(TFEDERATED_TABLE_SET_INPUT_VERSION);
		tFederatedTableSetOutputVersionEEnum = createEEnum(TFEDERATED_TABLE_SET_OUTPUT_VERSION);
		tHashAlgorithmTypeEnumEEnum = createEEnum(THASH_ALGORITHM_TYPE_ENUM);
		tPackageSourceTypeEnumEEnum = createEEnum(TPACKAGE_SOURCE_TYPE_ENUM);
		tPartitioningTypeEnumEEnum = createEEnum(TPARTITIONING_TYPE_ENUM);
		tReplicationDetailsEEnum = createEEnum(TREPLICATION_DETAILS);
		tTableArchivingSpecificationsVersionEEnum = createEEnum(TTABLE_ARCHIVING_SPECIFICATIONS_VERSION);
		tTableChangeCategoryEnumEEnum = createEEnum(TTABLE_CHANGE_CATEGORY_ENUM);
		tTableChangeInformationTypeEnumEEnum = createEEnum(TTABLE_CHANGE_INFORMATION_TYPE_ENUM);
		tTableInformationsVersionEEnum = createEEnum(TTABLE_INFORMATIONS_VERSION);
		tTableIntegrityEEnum = createEEnum(TTABLE_INTEGRITY);
		tTableLoadSpecificationsVersionEEnum = createEEnum(TTABLE_LOAD_SPECIFICATIONS_VERSION);
		tTableLoadStatusEEnum = createEEnum(TTABLE_LOAD_STATUS);
		tTableRemoveSpecificationsVersionEEnum = createEEnum(TTABLE_REMOVE_SPECIFICATIONS_VERSION);
		tTableRestoreSpecificationsVersionEEnum = createEEnum(TTABLE_RESTORE_SPECIFICATIONS_VERSION);
		tTableSetDetailsVersionEEnum = createEEnum(TTABLE_SET_DETAILS_VERSION);
		tTableSetForSetTablesReplicationVersionEEnum = createEEnum(TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION);
		tTableSetForSynchronizeSchemaVersionEEnum = createEEnum(TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION);
		tTableSetVersionEEnum = createEEnum(TTABLE_SET_VERSION);
		tTableSpecificationsVersionEEnum = createEEnum(TTABLE_SPECIFICATIONS_VERSION);
		tTableTypeEEnum = createEEnum(TTABLE_TYPE);

		// Create data types
		aAcceleratorOptionsVersionObjectEDataType = createEDataType(AACCELERATOR_OPTIONS_VERSION_OBJECT);
		cControlCommandVersionObjectEDataType = createEDataType(CCONTROL_COMMAND_VERSION_OBJECT);
		cControlResultVersionObjectEDataType = createEDataType(CCONTROL_RESULT_VERSION_OBJECT);
		cGetDeployedPackagesScopeObjectEDataType = createEDataType(CGET_DEPLOYED_PACKAGES_SCOPE_OBJECT);
		cGetTraceDataEnumObjectEDataType = createEDataType(CGET_TRACE_DATA_ENUM_OBJECT);
		cReplicationSeverityObjectEDataType = createEDataType(CREPLICATION_SEVERITY_OBJECT);
		cReplicationStateObjectEDataType = createEDataType(CREPLICATION_STATE_OBJECT);
		cServerStateObjectEDataType = createEDataType(CSERVER_STATE_OBJECT);
		cStopModeObjectEDataType = createEDataType(CSTOP_MODE_OBJECT);
		cTraceLevelObjectEDataType = createEDataType(CTRACE_LEVEL_OBJECT);
		dDiagnosticInputVersionObjectEDataType = createEDataType(DDIAGNOSTIC_INPUT_VERSION_OBJECT);
		dDiagnosticOutputVersionObjectEDataType = createEDataType(DDIAGNOSTIC_OUTPUT_VERSION_OBJECT);
		mMessageControlVersionObjectEDataType = createEDataType(MMESSAGE_CONTROL_VERSION_OBJECT);
		mMessageOutputVersionObjectEDataType = createEDataType(MMESSAGE_OUTPUT_VERSION_OBJECT);
		mSeverityObjectEDataType = createEDataType(MSEVERITY_OBJECT);
		mSpKeepTraceEDataType = createEDataType(MSP_KEEP_TRACE);
		mSpKeepTraceEnumObjectEDataType = createEDataType(MSP_KEEP_TRACE_ENUM_OBJECT);
		mSpTraceLevelObjectEDataType = createEDataType(MSP_TRACE_LEVEL_OBJECT);
		nameTypeEDataType = createEDataType(NAME_TYPE);
		nzdbgParametersStringEDataType = createEDataType(NZDBG_PARAMETERS_STRING);
		partitionNumberListTypeEDataType = createEDataType(PARTITION_NUMBER_LIST_TYPE);
		qOrderObjectEDataType = createEDataType(QORDER_OBJECT);
		qQueryListVersionObjectEDataType = createEDataType(QQUERY_LIST_VERSION_OBJECT);
		qQuerySelectionVersionObjectEDataType = createEDataType(QQUERY_SELECTION_VERSION_OBJECT);
		qScopeObjectEDataType = createEDataType(QSCOPE_OBJECT);
		qStateObjectEDataType = createEDataType(QSTATE_OBJECT);
		sPackageTargetObjectEDataType = createEDataType(SPACKAGE_TARGET_OBJECT);
		sPackageVersionObjectEDataType = createEDataType(SPACKAGE_VERSION_OBJECT);
		sSoftwareMaintenanceCommandVersionObjectEDataType = createEDataType(SSOFTWARE_MAINTENANCE_COMMAND_VERSION_OBJECT);
		sSoftwareMaintenanceResultVersionObjectEDataType = createEDataType(SSOFTWARE_MAINTENANCE_RESULT_VERSION_OBJECT);
		sSoftwareUpdateResultVersionObjectEDataType = createEDataType(SSOFTWARE_UPDATE_RESULT_VERSION_OBJECT);
		sSoftwareUpdateVersionObjectEDataType = createEDataType(SSOFTWARE_UPDATE_VERSION_OBJECT);
		tArchiveErrorStatusObjectEDataType = createEDataType(TARCHIVE_ERROR_STATUS_OBJECT);
		tArchiveSynchronizationStatusObjectEDataType = createEDataType(TARCHIVE_SYNCHRONIZATION_STATUS_OBJECT);
		tDetectChangesEnumObjectEDataType = createEDataType(TDETECT_CHANGES_ENUM_OBJECT);
		tFederatedTableSetInputVersionObjectEDataType = createEDataType(TFEDERATED_TABLE_SET_INPUT_VERSION_OBJECT);
		tFederatedTableSetOutputVersionObjectEDataType = createEDataType(TFEDERATED_TABLE_SET_OUTPUT_VERSION_OBJECT);
		tHashAlgorithmTypeEnumObjectEDataType = createEDataType(THASH_ALGORITHM_TYPE_ENUM_OBJECT);
		tPackageSourceTypeEnumObjectEDataType = createEDataType(TPACKAGE_SOURCE_TYPE_ENUM_OBJECT);
		tPartitioningTypeEnumObjectEDataType = createEDataType(TPARTITIONING_TYPE_ENUM_OBJECT);
		tReplicationDetailsObjectEDataType = createEDataType(TREPLICATION_DETAILS_OBJECT);
		tTableArchivingSpecificationsVersionObjectEDataType = createEDataType(TTABLE_ARCHIVING_SPECIFICATIONS_VERSION_OBJECT);
		tTableChangeCategoryEnumObjectEDataType = createEDataType(TTABLE_CHANGE_CATEGORY_ENUM_OBJECT);
		tTableChangeInformationTypeEnumObjectEDataType = createEDataType(TTABLE_CHANGE_INFORMATION_TYPE_ENUM_OBJECT);
		tTableInformationsVersionObjectEDataType = createEDataType(TTABLE_INFORMATIONS_VERSION_OBJECT);
		tTableIntegrityObjectEDataType = createEDataType(TTABLE_INTEGRITY_OBJECT);
		tTableLoadSpecificationsVersionObjectEDataType = createEDataType(TTABLE_LOAD_SPECIFICATIONS_VERSION_OBJECT);
		tTableLoadStatusObjectEDataType = createEDataType(TTABLE_LOAD_STATUS_OBJECT);
		tTableRemoveSpecificationsVersionObjectEDataType = createEDataType(TTABLE_REMOVE_SPECIFICATIONS_VERSION_OBJECT);
		tTableRestoreSpecificationsVersionObjectEDataType = createEDataType(TTABLE_RESTORE_SPECIFICATIONS_VERSION_OBJECT);
		tTableSetDetailsVersionObjectEDataType = createEDataType(TTABLE_SET_DETAILS_VERSION_OBJECT);
		tTableSetForSetTablesReplicationVersionObjectEDataType = createEDataType(TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION_OBJECT);
		tTableSetForSynchronizeSchemaVersionObjectEDataType = createEDataType(TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION_OBJECT);
		tTableSetVersionObjectEDataType = createEDataType(TTABLE_SET_VERSION_OBJECT);
		tTableSpecificationsVersionObjectEDataType = createEDataType(TTABLE_SPECIFICATIONS_VERSION_OBJECT);
		tTableTypeObjectEDataType = createEDataType(TTABLE_TYPE_OBJECT);
		valueTypeEDataType = createEDataType(VALUE_TYPE);
	}

	public EReference getCControlCommand_WaitForReplication()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(10);
	}

	public EReference getCControlCommand_EnableProcedurePackage()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(11);
	}

	public EReference getCControlCommand_DisableProcedurePackage()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(12);
	}

	public EReference getCControlCommand_GetActivationLog()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(13);
	}

	public EReference getCControlCommand_GetAdvancedAnalyticsConfiguration()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(14);
	}

	public EReference getCControlCommand_SetAdvancedAnalyticsConfiguration()
	{
		return (EReference)cControlCommandEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getCControlCommand_Version()
	{
		return (EAttribute)cControlCommandEClass.getEStructuralFeatures().get(16);
	}

	public EClass getCControlResult()
	{
		return cControlResultEClass;
	}

	public EReference getCControlResult_AcceleratorInfo()
	{
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCControlResult_TraceConfig()
	{
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCControlResult_AcceleratorTasks()
	{
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCControlResult_ReplicationEvents()
	{
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCControlResult_AdvancedAnalyticsConfiguration()
	{
		return (EReference)cControlResultEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCControlResult_Version()
	{
		return (EAttribute)cControlResultEClass.getEStructuralFeatures().get(5);
	}

	public EClass getCEncryptionInfo()
	{
		return cEncryptionInfoEClass;
	}

	public EReference getCEncryptionInfo_EncryptionOfDataInMotion()
	{
		return (EReference)cEncryptionInfoEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCEncryptionInMotion()
	{
		return cEncryptionInMotionEClass;
	}

	public EReference getCEncryptionInMotion_Certificates()
	{
		return (EReference)cEncryptionInMotionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCEncryptionInMotion_Peers()
	{
		return (EReference)cEncryptionInMotionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCGetInfoTasks()
	{
		return cGetInfoTasksEClass;
	}

	public EAttribute getCGetInfoTasks_IncludeEncryptionInfo()
	{
		return (EAttribute)cGetInfoTasksEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCGetReplicationEvents()
	{
		return cGetReplicationEventsEClass;
	}

	public EAttribute getCGetReplicationEvents_FromTimestamp()
	{
		return (EAttribute)cGetReplicationEventsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCGetReplicationEvents_MinSeverity()
	{
		return (EAttribute)cGetReplicationEventsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCGetReplicationEvents_ToTimestamp()
	{
		return (EAttribute)cGetReplicationEventsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCGetTraceData()
	{
		return cGetTraceDataEClass;
	}

	public EReference getCGetTraceData_Content()
	{
		return (EReference)cGetTraceDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCGetTraceData_KeepConfiguration()
	{
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCGetTraceData_OutputLocation()
	{
		return (EAttribute)cGetTraceDataEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCGetTraceDataContent()
	{
		return cGetTraceDataContentEClass;
	}

	public EAttribute getCGetTraceDataContent_Value()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCGetTraceDataContent_Component()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCGetTraceDataContent_Days()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCGetTraceDataContent_From()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCGetTraceDataContent_Spec()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCGetTraceDataContent_Symptom()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCGetTraceDataContent_To()
	{
		return (EAttribute)cGetTraceDataContentEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCInfo()
	{
		return cInfoEClass;
	}

	public EReference getCInfo_VersionInformation()
	{
		return (EReference)cInfoEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCInfo_AcceleratorSetting()
	{
		return (EReference)cInfoEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCInfo_ReplicationInfo()
	{
		return (EReference)cInfoEClass.getEStructuralFeatures().get(2);
	}

	public EReference getCInfo_ProcedurePackages()
	{
		return (EReference)cInfoEClass.getEStructuralFeatures().get(3);
	}

	public EReference getCInfo_EncryptionInformation()
	{
		return (EReference)cInfoEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCInfo_ActiveAccessServerVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCInfo_ActiveFDTVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getCInfo_ActiveHPFVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getCInfo_ActiveNetezzaVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getCInfo_ActiveReplicationEngineVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getCInfo_ActiveTraceProfile()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getCInfo_ActiveVersion()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getCInfo_AuthenticationTokenTimestamp()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getCInfo_CurrentAcceleratorTimestamp()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getCInfo_SerialNumber()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getCInfo_State()
	{
		return (EAttribute)cInfoEClass.getEStructuralFeatures().get(15);
	}

	public EClass getCPeer()
	{
		return cPeerEClass;
	}

	public EReference getCPeer_Tunnel()
	{
		return (EReference)cPeerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCPeer_Cert()
	{
		return (EAttribute)cPeerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCPeer_Name()
	{
		return (EAttribute)cPeerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCPeer_RemoteIP()
	{
		return (EAttribute)cPeerEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCPeers()
	{
		return cPeersEClass;
	}

	public EReference getCPeers_Peer()
	{
		return (EReference)cPeersEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCProcedurePackage()
	{
		return cProcedurePackageEClass;
	}

	public EAttribute getCProcedurePackage_Enabled()
	{
		return (EAttribute)cProcedurePackageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCProcedurePackage_Name()
	{
		return (EAttribute)cProcedurePackageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCProcedurePackage_Version()
	{
		return (EAttribute)cProcedurePackageEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCProcedurePackageName()
	{
		return cProcedurePackageNameEClass;
	}

	public EAttribute getCProcedurePackageName_Name()
	{
		return (EAttribute)cProcedurePackageNameEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCProcedurePackages()
	{
		return cProcedurePackagesEClass;
	}

	public EReference getCProcedurePackages_Package()
	{
		return (EReference)cProcedurePackagesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCReplicationAgentStatistic()
	{
		return cReplicationAgentStatisticEClass;
	}

	public EAttribute getCReplicationAgentStatistic_DeleteCount()
	{
		return (EAttribute)cReplicationAgentStatisticEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCReplicationAgentStatistic_InsertCount()
	{
		return (EAttribute)cReplicationAgentStatisticEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCReplicationAgentStatistic_UpdateCount()
	{
		return (EAttribute)cReplicationAgentStatisticEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCReplicationAgentStatisticExtended()
	{
		return cReplicationAgentStatisticExtendedEClass;
	}

	public EAttribute getCReplicationAgentStatisticExtended_SpilledRows()
	{
		return (EAttribute)cReplicationAgentStatisticExtendedEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCReplicationAgentStatisticExtended_SpilledRowsApplied()
	{
		return (EAttribute)cReplicationAgentStatisticExtendedEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCReplicationEvent()
	{
		return cReplicationEventEClass;
	}

	public EAttribute getCReplicationEvent_Id()
	{
		return (EAttribute)cReplicationEventEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCReplicationEvent_Message()
	{
		return (EAttribute)cReplicationEventEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCReplicationEvent_Originator()
	{
		return (EAttribute)cReplicationEventEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCReplicationEvent_Severity()
	{
		return (EAttribute)cReplicationEventEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCReplicationEvent_Time()
	{
		return (EAttribute)cReplicationEventEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCReplicationInfo()
	{
		return cReplicationInfoEClass;
	}

	public EReference getCReplicationInfo_SourceAgent()
	{
		return (EReference)cReplicationInfoEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCReplicationInfo_TargetAgent()
	{
		return (EReference)cReplicationInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCReplicationInfo_ActiveAccessServerVersion()
	{
		return (EAttribute)cReplicationInfoEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCReplicationInfo_ActiveReplicationEngineVersion()
	{
		return (EAttribute)cReplicationInfoEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCReplicationInfo_LastChangeTimestamp()
	{
		return (EAttribute)cReplicationInfoEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCReplicationInfo_LatencyInSeconds()
	{
		return (EAttribute)cReplicationInfoEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCReplicationInfo_State()
	{
		return (EAttribute)cReplicationInfoEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCReplicationStatusMessages()
	{
		return cReplicationStatusMessagesEClass;
	}

	public EReference getCReplicationStatusMessages_Event()
	{
		return (EReference)cReplicationStatusMessagesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCSetAAConfig()
	{
		return cSetAAConfigEClass;
	}

	public EReference getCSetAAConfig_AdvancedAnalyticsConfiguration()
	{
		return (EReference)cSetAAConfigEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCStopReplication()
	{
		return cStopReplicationEClass;
	}

	public EAttribute getCStopReplication_Mode()
	{
		return (EAttribute)cStopReplicationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCTask()
	{
		return cTaskEClass;
	}

	public EAttribute getCTask_AgeInSeconds()
	{
		return (EAttribute)cTaskEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCTask_Progress()
	{
		return (EAttribute)cTaskEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCTask_ProgressMessage()
	{
		return (EAttribute)cTaskEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCTask_Type()
	{
		return (EAttribute)cTaskEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCTask_User()
	{
		return (EAttribute)cTaskEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCTaskIdentifier()
	{
		return cTaskIdentifierEClass;
	}

	public EAttribute getCTaskIdentifier_Id()
	{
		return (EAttribute)cTaskIdentifierEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCTraceComponent()
	{
		return cTraceComponentEClass;
	}

	public EAttribute getCTraceComponent_Level()
	{
		return (EAttribute)cTraceComponentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCTraceComponent_Name()
	{
		return (EAttribute)cTraceComponentEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCTraceConfig()
	{
		return cTraceConfigEClass;
	}

	public EReference getCTraceConfig_TraceProfile()
	{
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCTraceConfig_ActiveTraceProfile()
	{
		return (EReference)cTraceConfigEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCTraceConfigUpdate()
	{
		return cTraceConfigUpdateEClass;
	}

	public EReference getCTraceConfigUpdate_RemoveTraceProfile()
	{
		return (EReference)cTraceConfigUpdateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCTraceConfigUpdate_AddTraceProfile()
	{
		return (EReference)cTraceConfigUpdateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCTraceConfigUpdate_ActivateTraceProfile()
	{
		return (EReference)cTraceConfigUpdateEClass.getEStructuralFeatures().get(2);
	}

	public EClass getCTraceProfile()
	{
		return cTraceProfileEClass;
	}

	public EAttribute getCTraceProfile_Description()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(0);
	}

	public EReference getCTraceProfile_Component()
	{
		return (EReference)cTraceProfileEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCTraceProfile_NzdbgParameters()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCTraceProfile_BackendDbsDiagnosticParameters()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCTraceProfile_DefaultLevel()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getCTraceProfile_ForceRecordFlush()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getCTraceProfile_TraceFileSizeInMB()
	{
		return (EAttribute)cTraceProfileEClass.getEStructuralFeatures().get(6);
	}

	public EClass getCTraceProfileName()
	{
		return cTraceProfileNameEClass;
	}

	public EAttribute getCTraceProfileName_Name()
	{
		return (EAttribute)cTraceProfileNameEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCTunnel()
	{
		return cTunnelEClass;
	}

	public EAttribute getCTunnel_Value()
	{
		return (EAttribute)cTunnelEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCTunnel_InBytes()
	{
		return (EAttribute)cTunnelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getCTunnel_LocalIP()
	{
		return (EAttribute)cTunnelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCTunnel_OutBytes()
	{
		return (EAttribute)cTunnelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getCTunnel_Since()
	{
		return (EAttribute)cTunnelEClass.getEStructuralFeatures().get(4);
	}

	public EClass getCVersionInformation()
	{
		return cVersionInformationEClass;
	}

	public EReference getCVersionInformation_Component()
	{
		return (EReference)cVersionInformationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCWaitForReplication()
	{
		return cWaitForReplicationEClass;
	}

	public EAttribute getCWaitForReplication_TimeoutInSeconds()
	{
		return (EAttribute)cWaitForReplicationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDDiagnosticInput()
	{
		return dDiagnosticInputEClass;
	}

	public EReference getDDiagnosticInput_Ping()
	{
		return (EReference)dDiagnosticInputEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDDiagnosticInput_Connect()
	{
		return (EReference)dDiagnosticInputEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDDiagnosticInput_Mtupath()
	{
		return (EReference)dDiagnosticInputEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDDiagnosticInput_NetworkSpeed()
	{
		return (EReference)dDiagnosticInputEClass.getEStructuralFeatures().get(3);
	}

	public EClass getQQueryExecutionInformation()
	{
		return qQueryExecutionInformationEClass;
	}

	public EAttribute getQQueryExecutionInformation_CpuTimeSec()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQQueryExecutionInformation_ElapsedTimeSec()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQQueryExecutionInformation_ErrorDescription()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQQueryExecutionInformation_ExecutionTimeSec()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQQueryExecutionInformation_FetchTimeSec()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQQueryExecutionInformation_Priority()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getQQueryExecutionInformation_ProgressPercent()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getQQueryExecutionInformation_ResultBytes()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getQQueryExecutionInformation_ResultRows()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getQQueryExecutionInformation_SqlCode()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getQQueryExecutionInformation_SqlState()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getQQueryExecutionInformation_State()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getQQueryExecutionInformation_SubmitTimestamp()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getQQueryExecutionInformation_WaitTimeSec()
	{
		return (EAttribute)qQueryExecutionInformationEClass.getEStructuralFeatures().get(13);
	}

	public EClass getQQueryList()
	{
		return qQueryListEClass;
	}

	public EReference getQQueryList_Query()
	{
		return (EReference)qQueryListEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQQueryList_Version()
	{
		return (EAttribute)qQueryListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getQQuerySelection()
	{
		return qQuerySelectionEClass;
	}

	public EReference getQQuerySelection_Filter()
	{
		return (EReference)qQuerySelectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQQuerySelection_Result()
	{
		return (EReference)qQuerySelectionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQQuerySelection_Version()
	{
		return (EAttribute)qQuerySelectionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getQQuerySelectionFilter()
	{
		return qQuerySelectionFilterEClass;
	}

	public EAttribute getQQuerySelectionFilter_FromTimestamp()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQQuerySelectionFilter_MinElapsedTimeSec()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getQQuerySelectionFilter_MinExecutionTimeSec()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQQuerySelectionFilter_Scope()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQQuerySelectionFilter_ToTimestamp()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQQuerySelectionFilter_User()
	{
		return (EAttribute)qQuerySelectionFilterEClass.getEStructuralFeatures().get(5);
	}

	public EClass getQQuerySelectionResult()
	{
		return qQuerySelectionResultEClass;
	}

	public EAttribute getQQuerySelectionResult_MaxRows()
	{
		return (EAttribute)qQuerySelectionResultEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getQQuerySelectionResult_Order()
	{
		return (EAttribute)qQuerySelectionResultEClass.getEStructuralFeatures().get(1);
	}

	public EClass getQQueryShortInformation()
	{
		return qQueryShortInformationEClass;
	}

	public EReference getQQueryShortInformation_ClientInfo()
	{
		return (EReference)qQueryShortInformationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getQQueryShortInformation_Execution()
	{
		return (EReference)qQueryShortInformationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getQQueryShortInformation_Task()
	{
		return (EReference)qQueryShortInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getQQueryShortInformation_Sql()
	{
		return (EAttribute)qQueryShortInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getQQueryShortInformation_PlanID()
	{
		return (EAttribute)qQueryShortInformationEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getQQueryShortInformation_User()
	{
		return (EAttribute)qQueryShortInformationEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSApplyType()
	{
		return sApplyTypeEClass;
	}

	public EAttribute getSApplyType_FileName()
	{
		return (EAttribute)sApplyTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSApplyType_Target()
	{
		return (EAttribute)sApplyTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSApplyType_Version()
	{
		return (EAttribute)sApplyTypeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSDeployablePackage()
	{
		return sDeployablePackageEClass;
	}

	public EReference getSDeployablePackage_Information()
	{
		return (EReference)sDeployablePackageEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSDeployablePackage_Location()
	{
		return (EAttribute)sDeployablePackageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSDeployablePackage_Target()
	{
		return (EAttribute)sDeployablePackageEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSDeployablePackageList()
	{
		return sDeployablePackageListEClass;
	}

	public EReference getSDeployablePackageList_Package()
	{
		return (EReference)sDeployablePackageListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSDeployablePackageType()
	{
		return sDeployablePackageTypeEClass;
	}

	public EAttribute getSDeployablePackageType_Algorithm()
	{
		return (EAttribute)sDeployablePackageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSDeployablePackageType_FileName()
	{
		return (EAttribute)sDeployablePackageTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSDeployablePackageType_FileSizeInBytes()
	{
		return (EAttribute)sDeployablePackageTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSDeployablePackageType_Hash()
	{
		return (EAttribute)sDeployablePackageTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSDeployablePackageType_Source()
	{
		return (EAttribute)sDeployablePackageTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSDeployedPackagesListingType()
	{
		return sDeployedPackagesListingTypeEClass;
	}

	public EReference getSDeployedPackagesListingType_DeployedPackage()
	{
		return (EReference)sDeployedPackagesListingTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSDeployedPackagesListType()
	{
		return sDeployedPackagesListTypeEClass;
	}

	public EReference getSDeployedPackagesListType_Package()
	{
		return (EReference)sDeployedPackagesListTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSDeployedPackageType()
	{
		return sDeployedPackageTypeEClass;
	}

	public EReference getSDeployedPackageType_ActivationImpact()
	{
		return (EReference)sDeployedPackageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSDeployedPackageType_DeploymentTimestamp()
	{
		return (EAttribute)sDeployedPackageTypeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSDeployedPackageType_FileName()
	{
		return (EAttribute)sDeployedPackageTypeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSDeployedPackageType_FileSizeInBytes()
	{
		return (EAttribute)sDeployedPackageTypeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSDeployedPackageType_RequiresManualInstall()
	{
		return (EAttribute)sDeployedPackageTypeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSDescription()
	{
		return sDescriptionEClass;
	}

	public EAttribute getSDescription_Short()
	{
		return (EAttribute)sDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSDescription_Long()
	{
		return (EAttribute)sDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSFileEntry()
	{
		return sFileEntryEClass;
	}

	public EAttribute getSFileEntry_Path()
	{
		return (EAttribute)sFileEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSFileEntry_Permission()
	{
		return (EAttribute)sFileEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSFiles()
	{
		return sFilesEClass;
	}

	public EAttribute getSFiles_Group()
	{
		return (EAttribute)sFilesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSFiles_Entry()
	{
		return (EReference)sFilesEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSGetDeployedPackagesType()
	{
		return sGetDeployedPackagesTypeEClass;
	}

	public EAttribute getSGetDeployedPackagesType_Scope()
	{
		return (EAttribute)sGetDeployedPackagesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSImpact()
	{
		return sImpactEClass;
	}

	public EAttribute getSImpact_Text()
	{
		return (EAttribute)sImpactEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSImpact_Reboot()
	{
		return (EAttribute)sImpactEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSInformation()
	{
		return sInformationEClass;
	}

	public EReference getSInformation_Description()
	{
		return (EReference)sInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSInformation_BuildLabel()
	{
		return (EAttribute)sInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSInformation_SimpleVersion()
	{
		return (EAttribute)sInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSInformation_Version()
	{
		return (EAttribute)sInformationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSListPackagesType()
	{
		return sListPackagesTypeEClass;
	}

	public EAttribute getSListPackagesType_AcceleratorInstallPrefix()
	{
		return (EAttribute)sListPackagesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSListPackagesType_HostPackageDirectory()
	{
		return (EAttribute)sListPackagesTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSMigration()
	{
		return sMigrationEClass;
	}

	public EAttribute getSMigration_Group()
	{
		return (EAttribute)sMigrationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSMigration_SourceProductVersion()
	{
		return (EReference)sMigrationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSPackage()
	{
		return sPackageEClass;
	}

	public EReference getSPackage_Information()
	{
		return (EReference)sPackageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSPackage_Files()
	{
		return (EReference)sPackageEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSPackage_Migration()
	{
		return (EReference)sPackageEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSPackage_Version()
	{
		return (EAttribute)sPackageEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSPackageTargetList()
	{
		return sPackageTargetListEClass;
	}

	public EAttribute getSPackageTargetList_Target()
	{
		return (EAttribute)sPackageTargetListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSSoftwareMaintenanceCommand()
	{
		return sSoftwareMaintenanceCommandEClass;
	}

	public EReference getSSoftwareMaintenanceCommand_ListAvailablePackages()
	{
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSoftwareMaintenanceCommand_DeployPackages()
	{
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSSoftwareMaintenanceCommand_GetDeployedPackageInformation()
	{
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSSoftwareMaintenanceCommand_ActivateDeployedPackage()
	{
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSSoftwareMaintenanceCommand_RemoveDeployedPackages()
	{
		return (EReference)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSoftwareMaintenanceCommand_Version()
	{
		return (EAttribute)sSoftwareMaintenanceCommandEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSSoftwareMaintenanceResult()
	{
		return sSoftwareMaintenanceResultEClass;
	}

	public EReference getSSoftwareMaintenanceResult_AvailablePackages()
	{
		return (EReference)sSoftwareMaintenanceResultEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSoftwareMaintenanceResult_SourceProductVersion()
	{
		return (EReference)sSoftwareMaintenanceResultEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSoftwareMaintenanceResult_Version()
	{
		return (EAttribute)sSoftwareMaintenanceResultEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSSoftwareUpdate()
	{
		return sSoftwareUpdateEClass;
	}

	public EReference getSSoftwareUpdate_DeployPackage()
	{
		return (EReference)sSoftwareUpdateEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSoftwareUpdate_ListZPackageDirectory()
	{
		return (EReference)sSoftwareUpdateEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSSoftwareUpdate_ListDeployedPackages()
	{
		return (EReference)sSoftwareUpdateEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSSoftwareUpdate_RemoveDeployedPackages()
	{
		return (EReference)sSoftwareUpdateEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSSoftwareUpdate_ActivateDeployedPackage()
	{
		return (EReference)sSoftwareUpdateEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSoftwareUpdate_Version()
	{
		return (EAttribute)sSoftwareUpdateEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSSoftwareUpdateActivateDeployedPackageType()
	{
		return sSoftwareUpdateActivateDeployedPackageTypeEClass;
	}

	public EAttribute getSSoftwareUpdateActivateDeployedPackageType_FileName()
	{
		return (EAttribute)sSoftwareUpdateActivateDeployedPackageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSSoftwareUpdateActivationImpactType()
	{
		return sSoftwareUpdateActivationImpactTypeEClass;
	}

	public EAttribute getSSoftwareUpdateActivationImpactType_ImpactDescription()
	{
		return (EAttribute)sSoftwareUpdateActivationImpactTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSSoftwareUpdateActivationImpactType_EstimatedTimeForActivationInMinutes()
	{
		return (EAttribute)sSoftwareUpdateActivationImpactTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSSoftwareUpdateListDeployedPackagesType()
	{
		return sSoftwareUpdateListDeployedPackagesTypeEClass;
	}

	public EClass getSSoftwareUpdateListZPackageDirectoryType()
	{
		return sSoftwareUpdateListZPackageDirectoryTypeEClass;
	}

	public EClass getSSoftwareUpdateRemoveDeployedPackagesType()
	{
		return sSoftwareUpdateRemoveDeployedPackagesTypeEClass;
	}

	public EReference getSSoftwareUpdateRemoveDeployedPackagesType_Package()
	{
		return (EReference)sSoftwareUpdateRemoveDeployedPackagesTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSSoftwareUpdateRemoveSinglePackageType()
	{
		return sSoftwareUpdateRemoveSinglePackageTypeEClass;
	}

	public EAttribute getSSoftwareUpdateRemoveSinglePackageType_FileName()
	{
		return (EAttribute)sSoftwareUpdateRemoveSinglePackageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSSoftwareUpdateResult()
	{
		return sSoftwareUpdateResultEClass;
	}

	public EReference getSSoftwareUpdateResult_ZPackageDirectoryListing()
	{
		return (EReference)sSoftwareUpdateResultEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSoftwareUpdateResult_DeployedPackagesListing()
	{
		return (EReference)sSoftwareUpdateResultEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSoftwareUpdateResult_Version()
	{
		return (EAttribute)sSoftwareUpdateResultEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSSourceVersion()
	{
		return sSourceVersionEClass;
	}

	public EReference getSSourceVersion_Description()
	{
		return (EReference)sSourceVersionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSSourceVersion_TargetProductVersion()
	{
		return (EReference)sSourceVersionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSSourceVersion_BuildLabel()
	{
		return (EAttribute)sSourceVersionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSSourceVersion_FileName()
	{
		return (EAttribute)sSourceVersionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSSourceVersion_SimpleVersion()
	{
		return (EAttribute)sSourceVersionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSSourceVersion_Target()
	{
		return (EAttribute)sSourceVersionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getSSourceVersion_Version()
	{
		return (EAttribute)sSourceVersionEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSTargetVersion()
	{
		return sTargetVersionEClass;
	}

	public EReference getSTargetVersion_Description()
	{
		return (EReference)sTargetVersionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSTargetVersion_Impact()
	{
		return (EReference)sTargetVersionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSTargetVersion_BuildLabel()
	{
		return (EAttribute)sTargetVersionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSTargetVersion_MinimumRequiredVersion()
	{
		return (EAttribute)sTargetVersionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getSTargetVersion_SimpleVersion()
	{
		return (EAttribute)sTargetVersionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getSTargetVersion_Version()
	{
		return (EAttribute)sTargetVersionEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSynchronizeSchemaTable()
	{
		return synchronizeSchemaTableEClass;
	}

	public EAttribute getSynchronizeSchemaTable_ContinueReplication()
	{
		return (EAttribute)synchronizeSchemaTableEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSZPackageDirectoryListingType()
	{
		return szPackageDirectoryListingTypeEClass;
	}

	public EReference getSZPackageDirectoryListingType_DeployablePackage()
	{
		return (EReference)szPackageDirectoryListingTypeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSZPackageDirectoryListingType_DirectoryName()
	{
		return (EAttribute)szPackageDirectoryListingTypeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTBackupImageList()
	{
		return tBackupImageListEClass;
	}

	public EAttribute getTBackupImageList_BackupImage()
	{
		return (EAttribute)tBackupImageListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTColumnReference()
	{
		return tColumnReferenceEClass;
	}

	public EAttribute getTColumnReference_Name()
	{
		return (EAttribute)tColumnReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTColumnReferenceList()
	{
		return tColumnReferenceListEClass;
	}

	public EReference getTColumnReferenceList_Column()
	{
		return (EReference)tColumnReferenceListEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTFederatedTableInput()
	{
		return tFederatedTableInputEClass;
	}

	public EAttribute getTFederatedTableInput_Name()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTFederatedTableInput_ReferenceSynonym()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTFederatedTableInput_ReturnCode()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTFederatedTableInput_Schema()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTFederatedTableInput_UserSpecifiedAotName()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTFederatedTableInput_UserSpecifiedAotSchema()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTFederatedTableInput_UserSpecifiedDatabase()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTFederatedTableInput_Valid()
	{
		return (EAttribute)tFederatedTableInputEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTFederatedTableOutput()
	{
		return tFederatedTableOutputEClass;
	}

	public EAttribute getTFederatedTableOutput_ColumnList()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTFederatedTableOutput_Name()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTFederatedTableOutput_ReferenceSynonym()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTFederatedTableOutput_ReturnCode()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTFederatedTableOutput_Schema()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTFederatedTableOutput_UserSpecifiedAotName()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTFederatedTableOutput_UserSpecifiedAotSchema()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTFederatedTableOutput_Valid()
	{
		return (EAttribute)tFederatedTableOutputEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTFederatedTableSetInput()
	{
		return tFederatedTableSetInputEClass;
	}

	public EReference getTFederatedTableSetInput_Table()
	{
		return (EReference)tFederatedTableSetInputEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTFederatedTableSetInput_Version()
	{
		return (EAttribute)tFederatedTableSetInputEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTFederatedTableSetOutput()
	{
		return tFederatedTableSetOutputEClass;
	}

	public EReference getTFederatedTableSetOutput_Table()
	{
		return (EReference)tFederatedTableSetOutputEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTFederatedTableSetOutput_Version()
	{
		return (EAttribute)tFederatedTableSetOutputEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTPartitionInformation()
	{
		return tPartitionInformationEClass;
	}

	public EReference getTPartitionInformation_Column()
	{
		return (EReference)tPartitionInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTPartitionInformation_Type()
	{
		return (EAttribute)tPartitionInformationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTPartitionWithDetails()
	{
		return tPartitionWithDetailsEClass;
	}

	public EReference getTPartitionWithDetails_ArchiveInformation()
	{
		return (EReference)tPartitionWithDetailsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTPartitionWithDetails_ChangeInformation()
	{
		return (EReference)tPartitionWithDetailsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTPartitionWithDetails_ArchiveErrorStatus()
	{
		return (EAttribute)tPartitionWithDetailsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTPartitionWithDetails_DbmsPartNr()
	{
		return (EAttribute)tPartitionWithDetailsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTPartitionWithDetails_EndingAt()
	{
		return (EAttribute)tPartitionWithDetailsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTPartitionWithDetails_LogicalPartNr()
	{
		return (EAttribute)tPartitionWithDetailsEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTRemoteTable()
	{
		return tRemoteTableEClass;
	}

	public EAttribute getTRemoteTable_Location()
	{
		return (EAttribute)tRemoteTableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTRemoteTable_Name()
	{
		return (EAttribute)tRemoteTableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTRemoteTable_Schema()
	{
		return (EAttribute)tRemoteTableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableArchiveInformation()
	{
		return tTableArchiveInformationEClass;
	}

	public EAttribute getTTableArchiveInformation_ArchiveTimestamp()
	{
		return (EAttribute)tTableArchiveInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableArchiveInformation_DataSizeInMB()
	{
		return (EAttribute)tTableArchiveInformationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableArchiveSpecification()
	{
		return tTableArchiveSpecificationEClass;
	}

	public EAttribute getTTableArchiveSpecification_Partitions()
	{
		return (EAttribute)tTableArchiveSpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTTableArchivingSpecifications()
	{
		return tTableArchivingSpecificationsEClass;
	}

	public EReference getTTableArchivingSpecifications_Table()
	{
		return (EReference)tTableArchivingSpecificationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableArchivingSpecifications_UsePhysicalPartitionNumbers()
	{
		return (EAttribute)tTableArchivingSpecificationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableArchivingSpecifications_Version()
	{
		return (EAttribute)tTableArchivingSpecificationsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableChangeInformation()
	{
		return tTableChangeInformationEClass;
	}

	public EAttribute getTTableChangeInformation_Category()
	{
		return (EAttribute)tTableChangeInformationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableChangeInformation_DataSizeInMB()
	{
		return (EAttribute)tTableChangeInformationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableChangeInformation_LastLoadTimestamp()
	{
		return (EAttribute)tTableChangeInformationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTTableChangeInformation_SharedTablespace()
	{
		return (EAttribute)tTableChangeInformationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTTableChangeInformation_Type()
	{
		return (EAttribute)tTableChangeInformationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getTTableDetails()
	{
		return tTableDetailsEClass;
	}

	public EReference getTTableDetails_PartInformation()
	{
		return (EReference)tTableDetailsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTTableDetails_Part()
	{
		return (EReference)tTableDetailsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableDetails_ArchivePartitionPredicate()
	{
		return (EAttribute)tTableDetailsEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTTableDetails_ChangeInformation()
	{
		return (EReference)tTableDetailsEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTTableInformation()
	{
		return tTableInformationEClass;
	}

	public EReference getTTableInformation_Status()
	{
		return (EReference)tTableInformationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTTableInformation_Statistics()
	{
		return (EReference)tTableInformationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTTableInformation_Remote()
	{
		return (EReference)tTableInformationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTTableInformation_Task()
	{
		return (EReference)tTableInformationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTTableInformations()
	{
		return tTableInformationsEClass;
	}

	public EReference getTTableInformations_Table()
	{
		return (EReference)tTableInformationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableInformations_Version()
	{
		return (EAttribute)tTableInformationsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableLoadSpecification()
	{
		return tTableLoadSpecificationEClass;
	}

	public EAttribute getTTableLoadSpecification_Partitions()
	{
		return (EAttribute)tTableLoadSpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableLoadSpecification_DetectChanges()
	{
		return (EAttribute)tTableLoadSpecificationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableLoadSpecification_ForceFullReload()
	{
		return (EAttribute)tTableLoadSpecificationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableLoadSpecifications()
	{
		return tTableLoadSpecificationsEClass;
	}

	public EReference getTTableLoadSpecifications_ExternalTool()
	{
		return (EReference)tTableLoadSpecificationsEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTTableLoadSpecifications_Table()
	{
		return (EReference)tTableLoadSpecificationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableLoadSpecifications_UsePhysicalPartitionNumbers()
	{
		return (EAttribute)tTableLoadSpecificationsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTTableLoadSpecifications_Version()
	{
		return (EAttribute)tTableLoadSpecificationsEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTTableReference()
	{
		return tTableReferenceEClass;
	}

	public EAttribute getTTableReference_Name()
	{
		return (EAttribute)tTableReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableReference_Schema()
	{
		return (EAttribute)tTableReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableRemoveSpecifications()
	{
		return tTableRemoveSpecificationsEClass;
	}

	public EReference getTTableRemoveSpecifications_Table()
	{
		return (EReference)tTableRemoveSpecificationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableRemoveSpecifications_Force()
	{
		return (EAttribute)tTableRemoveSpecificationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableRemoveSpecifications_Version()
	{
		return (EAttribute)tTableRemoveSpecificationsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableRestoreSpecification()
	{
		return tTableRestoreSpecificationEClass;
	}

	public EAttribute getTTableRestoreSpecification_Partitions()
	{
		return (EAttribute)tTableRestoreSpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getTTableRestoreSpecifications()
	{
		return tTableRestoreSpecificationsEClass;
	}

	public EReference getTTableRestoreSpecifications_Table()
	{
		return (EReference)tTableRestoreSpecificationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableRestoreSpecifications_UsePhysicalPartitionNumbers()
	{
		return (EAttribute)tTableRestoreSpecificationsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableRestoreSpecifications_Version()
	{
		return (EAttribute)tTableRestoreSpecificationsEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableSet()
	{
		return tTableSetEClass;
	}

	public EReference getTTableSet_Table()
	{
		return (EReference)tTableSetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableSet_Version()
	{
		return (EAttribute)tTableSetEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableSetDetails()
	{
		return tTableSetDetailsEClass;
	}

	public EReference getTTableSetDetails_Table()
	{
		return (EReference)tTableSetDetailsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableSetDetails_Version()
	{
		return (EAttribute)tTableSetDetailsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableSetForSetTablesReplication()
	{
		return tTableSetForSetTablesReplicationEClass;
	}

	public EReference getTTableSetForSetTablesReplication_Table()
	{
		return (EReference)tTableSetForSetTablesReplicationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableSetForSetTablesReplication_OverrideExistingKeys()
	{
		return (EAttribute)tTableSetForSetTablesReplicationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableSetForSetTablesReplication_Version()
	{
		return (EAttribute)tTableSetForSetTablesReplicationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableSetForSynchronizeSchema()
	{
		return tTableSetForSynchronizeSchemaEClass;
	}

	public EReference getTTableSetForSynchronizeSchema_Table()
	{
		return (EReference)tTableSetForSynchronizeSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableSetForSynchronizeSchema_ContinueReplication()
	{
		return (EAttribute)tTableSetForSynchronizeSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableSetForSynchronizeSchema_Version()
	{
		return (EAttribute)tTableSetForSynchronizeSchemaEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableSpecification()
	{
		return tTableSpecificationEClass;
	}

	public EReference getTTableSpecification_DistributionKey()
	{
		return (EReference)tTableSpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTTableSpecification_OrganizingKey()
	{
		return (EReference)tTableSpecificationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTTableSpecification_InformationalUniqueKey()
	{
		return (EReference)tTableSpecificationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTTableSpecifications()
	{
		return tTableSpecificationsEClass;
	}

	public EReference getTTableSpecifications_Table()
	{
		return (EReference)tTableSpecificationsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableSpecifications_Version()
	{
		return (EAttribute)tTableSpecificationsEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTTableStatistics()
	{
		return tTableStatisticsEClass;
	}

	public EAttribute getTTableStatistics_ArchiveDiskSpaceInMB()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableStatistics_ArchiveRowCount()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableStatistics_CapturePointTimestamp()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTTableStatistics_LastLoadTimestamp()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTTableStatistics_OrganizedPercent()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTTableStatistics_RowCount()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTTableStatistics_Skew()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTTableStatistics_UsedDiskSpaceInMB()
	{
		return (EAttribute)tTableStatisticsEClass.getEStructuralFeatures().get(7);
	}

	public EClass getTTableStatus()
	{
		return tTableStatusEClass;
	}

	public EAttribute getTTableStatus_AccelerationStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTTableStatus_ArchiveProblemDetected()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTTableStatus_ArchiveStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTTableStatus_ArchiveSynchronizationStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTTableStatus_IntegrityStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTTableStatus_LoadStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTTableStatus_ReplicationDetails()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTTableStatus_ReplicationStatus()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTTableStatus_Type()
	{
		return (EAttribute)tTableStatusEClass.getEStructuralFeatures().get(8);
	}

	public EEnum getAAcceleratorOptionsVersion()
	{
		return aAcceleratorOptionsVersionEEnum;
	}

	public EEnum getCControlCommandVersion()
	{
		return cControlCommandVersionEEnum;
	}

	public EEnum getCControlResultVersion()
	{
		return cControlResultVersionEEnum;
	}

	public EEnum getCGetDeployedPackagesScope()
	{
		return cGetDeployedPackagesScopeEEnum;
	}

	public EEnum getCGetTraceDataEnum()
	{
		return cGetTraceDataEnumEEnum;
	}

	public EEnum getCReplicationSeverity()
	{
		return cReplicationSeverityEEnum;
	}

	public EEnum getCReplicationState()
	{
		return cReplicationStateEEnum;
	}

	public EEnum getCServerState()
	{
		return cServerStateEEnum;
	}

	public EEnum getCStopMode()
	{
		return cStopModeEEnum;
	}

	public EEnum getCTraceLevel()
	{
		return cTraceLevelEEnum;
	}

	public EEnum getDDiagnosticInputVersion()
	{
		return dDiagnosticInputVersionEEnum;
	}

	public EEnum getDDiagnosticOutputVersion()
	{
		return dDiagnosticOutputVersionEEnum;
	}

	public EEnum getMMessageControlVersion()
	{
		return mMessageControlVersionEEnum;
	}

	public EEnum getMMessageOutputVersion()
	{
		return mMessageOutputVersionEEnum;
	}

	public EEnum getMSeverity()
	{
		return mSeverityEEnum;
	}

	public EEnum getMSpKeepTraceEnum()
	{
		return mSpKeepTraceEnumEEnum;
	}

	public EEnum getMSpTraceLevel()
	{
		return mSpTraceLevelEEnum;
	}

	public EEnum getQOrder()
	{
		return qOrderEEnum;
	}

	public EEnum getQQueryListVersion()
	{
		return qQueryListVersionEEnum;
	}

	public EEnum getQQuerySelectionVersion()
	{
		return qQuerySelectionVersionEEnum;
	}

	public EEnum getQScope()
	{
		return qScopeEEnum;
	}

	public EEnum getQState()
	{
		return qStateEEnum;
	}

	public EEnum getSPackageTarget()
	{
		return sPackageTargetEEnum;
	}

	public EEnum getSPackageVersion()
	{
		return sPackageVersionEEnum;
	}

	public EEnum getSSoftwareMaintenanceCommandVersion()
	{
		return sSoftwareMaintenanceCommandVersionEEnum;
	}

	public EEnum getSSoftwareMaintenanceResultVersion()
	{
		return sSoftwareMaintenanceResultVersionEEnum;
	}

	public EEnum getSSoftwareUpdateResultVersion()
	{
		return sSoftwareUpdateResultVersionEEnum;
	}

	public EEnum getSSoftwareUpdateVersion()
	{
		return sSoftwareUpdateVersionEEnum;
	}

	public EEnum getTArchiveErrorStatus()
	{
		return tArchiveErrorStatusEEnum;
	}

	public EEnum getTArchiveSynchronizationStatus()
	{
		return tArchiveSynchronizationStatusEEnum;
	}

	public EEnum getTDetectChangesEnum()
	{
		return tDetectChangesEnumEEnum;
	}

	public EEnum getTFederatedTableSetInputVersion()
	{
		return tFederatedTableSetInputVersionEEnum;
	}

	public EEnum getTFederatedTableSetOutputVersion()
	{
		return tFederatedTableSetOutputVersionEEnum;
	}

	public EEnum getTHashAlgorithmTypeEnum()
	{
		return tHashAlgorithmTypeEnumEEnum;
	}

	public EEnum getTPackageSourceTypeEnum()
	{
		return tPackageSourceTypeEnumEEnum;
	}

	public EEnum getTPartitioningTypeEnum()
	{
		return tPartitioningTypeEnumEEnum;
	}

	public EEnum getTReplicationDetails()
	{
		return tReplicationDetailsEEnum;
	}

	public EEnum getTTableArchivingSpecificationsVersion()
	{
		return tTableArchivingSpecificationsVersionEEnum;
	}

	public EEnum getTTableChangeCategoryEnum()
	{
		return tTableChangeCategoryEnumEEnum;
	}

	public EEnum getTTableChangeInformationTypeEnum()
	{
		return tTableChangeInformationTypeEnumEEnum;
	}

	public EEnum getTTableInformationsVersion()
	{
		return tTableInformationsVersionEEnum;
	}

	public EEnum getTTableIntegrity()
	{
		return tTableIntegrityEEnum;
	}

	public EEnum getTTableLoadSpecificationsVersion()
	{
		return tTableLoadSpecificationsVersionEEnum;
	}

	public EEnum getTTableLoadStatus()
	{
		return tTableLoadStatusEEnum;
	}

	public EEnum getTTableRemoveSpecificationsVersion()
	{
		return tTableRemoveSpecificationsVersionEEnum;
	}

	public EEnum getTTableRestoreSpecificationsVersion()
	{
		return tTableRestoreSpecificationsVersionEEnum;
	}

	public EEnum getTTableSetDetailsVersion()
	{
		return tTableSetDetailsVersionEEnum;
	}

	public EEnum getTTableSetForSetTablesReplicationVersion()
	{
		return tTableSetForSetTablesReplicationVersionEEnum;
	}

	public EEnum getTTableSetForSynchronizeSchemaVersion()
	{
		return tTableSetForSynchronizeSchemaVersionEEnum;
	}

	public EEnum getTTableSetVersion()
	{
		return tTableSetVersionEEnum;
	}

	public EEnum getTTableSpecificationsVersion()
	{
		return tTableSpecificationsVersionEEnum;
	}

	public EEnum getTTableType()
	{
		return tTableTypeEEnum;
	}

	public EDataType getAAcceleratorOptionsVersionObject()
	{
		return aAcceleratorOptionsVersionObjectEDataType;
	}

	public EDataType getCControlCommandVersionObject()
	{
		return cControlCommandVersionObjectEDataType;
	}

	public EDataType getCControlResultVersionObject()
	{
		return cControlResultVersionObjectEDataType;
	}

	public EDataType getCGetDeployedPackagesScopeObject()
	{
		return cGetDeployedPackagesScopeObjectEDataType;
	}

	public EDataType getCGetTraceDataEnumObject()
	{
		return cGetTraceDataEnumObjectEDataType;
	}

	public EDataType getCReplicationSeverityObject()
	{
		return cReplicationSeverityObjectEDataType;
	}

	public EDataType getCReplicationStateObject()
	{
		return cReplicationStateObjectEDataType;
	}

	public EDataType getCServerStateObject()
	{
		return cServerStateObjectEDataType;
	}

	public EDataType getCStopModeObject()
	{
		return cStopModeObjectEDataType;
	}

	public EDataType getCTraceLevelObject()
	{
		return cTraceLevelObjectEDataType;
	}

	public EDataType getDDiagnosticInputVersionObject()
	{
		return dDiagnosticInputVersionObjectEDataType;
	}

	public EDataType getDDiagnosticOutputVersionObject()
	{
		return dDiagnosticOutputVersionObjectEDataType;
	}

	public EDataType getMMessageControlVersionObject()
	{
		return mMessageControlVersionObjectEDataType;
	}

	public EDataType getMMessageOutputVersionObject()
	{
		return mMessageOutputVersionObjectEDataType;
	}

	public EDataType getMSeverityObject()
	{
		return mSeverityObjectEDataType;
	}

	public EDataType getMSpKeepTrace()
	{
		return mSpKeepTraceEDataType;
	}

	public EDataType getMSpKeepTraceEnumObject()
	{
		return mSpKeepTraceEnumObjectEDataType;
	}

	public EDataType getMSpTraceLevelObject()
	{
		return mSpTraceLevelObjectEDataType;
	}

	public EDataType getNameType()
	{
		return nameTypeEDataType;
	}

	public EDataType getNzdbgParametersString()
	{
		return nzdbgParametersStringEDataType;
	}

	public EDataType getPartitionNumberListType()
	{
		return partitionNumberListTypeEDataType;
	}

	public EDataType getQOrderObject()
	{
		return qOrderObjectEDataType;
	}

	public EDataType getQQueryListVersionObject()
	{
		return qQueryListVersionObjectEDataType;
	}

	public EDataType getQQuerySelectionVersionObject()
	{
		return qQuerySelectionVersionObjectEDataType;
	}

	public EDataType getQScopeObject()
	{
		return qScopeObjectEDataType;
	}

	public EDataType getQStateObject()
	{
		return qStateObjectEDataType;
	}

	public EDataType getSPackageTargetObject()
	{
		return sPackageTargetObjectEDataType;
	}

	public EDataType getSPackageVersionObject()
	{
		return sPackageVersionObjectEDataType;
	}

	public EDataType getSSoftwareMaintenanceCommandVersionObject()
	{
		return sSoftwareMaintenanceCommandVersionObjectEDataType;
	}

	public EDataType getSSoftwareMaintenanceResultVersionObject()
	{
		return sSoftwareMaintenanceResultVersionObjectEDataType;
	}

	public EDataType getSSoftwareUpdateResultVersionObject()
	{
		return sSoftwareUpdateResultVersionObjectEDataType;
	}

	public EDataType getSSoftwareUpdateVersionObject()
	{
		return sSoftwareUpdateVersionObjectEDataType;
	}

	public EDataType getTArchiveErrorStatusObject()
	{
		return tArchiveErrorStatusObjectEDataType;
	}

	public EDataType getTArchiveSynchronizationStatusObject()
	{
		return tArchiveSynchronizationStatusObjectEDataType;
	}

	public EDataType getTDetectChangesEnumObject()
	{
		return tDetectChangesEnumObjectEDataType;
	}

	public EDataType getTFederatedTableSetInputVersionObject()
	{
		return tFederatedTableSetInputVersionObjectEDataType;
	}

	public EDataType getTFederatedTableSetOutputVersionObject()
	{
		return tFederatedTableSetOutputVersionObjectEDataType;
	}

	public EDataType getTHashAlgorithmTypeEnumObject()
	{
		return tHashAlgorithmTypeEnumObjectEDataType;
	}

	public EDataType getTPackageSourceTypeEnumObject()
	{
		return tPackageSourceTypeEnumObjectEDataType;
	}

	public EDataType getTPartitioningTypeEnumObject()
	{
		return tPartitioningTypeEnumObjectEDataType;
	}

	public EDataType getTReplicationDetailsObject()
	{
		return tReplicationDetailsObjectEDataType;
	}

	public EDataType getTTableArchivingSpecificationsVersionObject()
	{
		return tTableArchivingSpecificationsVersionObjectEDataType;
	}

	public EDataType getTTableChangeCategoryEnumObject()
	{
		return tTableChangeCategoryEnumObjectEDataType;
	}

	public EDataType getTTableChangeInformationTypeEnumObject()
	{
		return tTableChangeInformationTypeEnumObjectEDataType;
	}

	public EDataType getTTableInformationsVersionObject()
	{
		return tTableInformationsVersionObjectEDataType;
	}

	public EDataType getTTableIntegrityObject()
	{
		return tTableIntegrityObjectEDataType;
	}

	public EDataType getTTableLoadSpecificationsVersionObject()
	{
		return tTableLoadSpecificationsVersionObjectEDataType;
	}

	public EDataType getTTableLoadStatusObject()
	{
		return tTableLoadStatusObjectEDataType;
	}

	public EDataType getTTableRemoveSpecificationsVersionObject()
	{
		return tTableRemoveSpecificationsVersionObjectEDataType;
	}

	public EDataType getTTableRestoreSpecificationsVersionObject()
	{
		return tTableRestoreSpecificationsVersionObjectEDataType;
	}

	public EDataType getTTableSetDetailsVersionObject()
	{
		return tTableSetDetailsVersionObjectEDataType;
	}

	public EDataType getTTableSetForSetTablesReplicationVersionObject()
	{
		return tTableSetForSetTablesReplicationVersionObjectEDataType;
	}

	public EDataType getTTableSetForSynchronizeSchemaVersionObject()
	{
		return tTableSetForSynchronizeSchemaVersionObjectEDataType;
	}

	public EDataType getTTableSetVersionObject()
	{
		return tTableSetVersionObjectEDataType;
	}

	public EDataType getTTableSpecificationsVersionObject()
	{
		return tTableSpecificationsVersionObjectEDataType;
	}

	public EDataType getTTableTypeObject()
	{
		return tTableTypeObjectEDataType;
	}

	public EDataType getValueType()
	{
		return valueTypeEDataType;
	}

	public IsaoModelFactory getIsaoModelFactory()
	{
		return (IsaoModelFactory)getEFactoryInstance();
	}
} //IsaoModelPackageImpl
