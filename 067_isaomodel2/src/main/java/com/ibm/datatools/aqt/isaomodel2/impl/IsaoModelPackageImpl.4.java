package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class IsaoModelPackageImpl extends EPackageImpl implements IsaoModelPackage {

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

} //IsaoModelPackageImpl
