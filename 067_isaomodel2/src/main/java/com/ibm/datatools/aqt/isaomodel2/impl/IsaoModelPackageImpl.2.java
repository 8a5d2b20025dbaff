package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Model package implementation. The accessors return the EMF classes of the
 * model package and their structural features, looked up by feature index.
 */
public class IsaoModelPackageImpl extends EPackageImpl implements IsaoModelPackage {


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

}
