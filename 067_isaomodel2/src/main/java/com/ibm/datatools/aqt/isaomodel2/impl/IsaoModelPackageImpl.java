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

} //IsaoModelPackageImpl
