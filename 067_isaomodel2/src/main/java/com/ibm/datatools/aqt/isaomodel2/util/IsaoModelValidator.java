/*
 * Validates objects and values of the isaomodel2 model by extending EMF's EObjectValidator. The
 * inherited entry points hand each value, with its classifier id, to the switch in validate(int,
 * ...), which casts it and calls the matching validateXxx method. Object types are checked only
 * with validate_EveryDefaultConstraint, the library's structural checks. Only two data types carry
 * logic of their own: the MSpKeepTrace union, accepted when the value is a Boolean or an
 * MSpKeepTraceEnum, and NzdbgParametersString, which must match one character-class pattern; every
 * other method for a non-object type returns true. Besides the replaceable xmlTypeValidator field
 * the class keeps no state, and it writes messages only to the chain the caller passes in.
 */
package com.ibm.datatools.aqt.isaomodel2.util;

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
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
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

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * Extends EObjectValidator so that its inherited validate(EClass, EObject, ...) and
 * validate(EDataType, Object, ...) reach this class through getEPackage and the classifier-id
 * switch; callers never need to pick a per-type method themselves.
 */
public class IsaoModelValidator extends EObjectValidator {
	/**
	 * Shared instance created when the class loads; no constructor is declared, so the implicit
	 * public one also lets a caller or subclass build a separate validator.
	 */
	public static final IsaoModelValidator INSTANCE = new IsaoModelValidator();

	/**
	 * Same text as this file's package name; public so code outside the class can tell diagnostics
	 * of this model apart by their source.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.aqt.isaomodel2";
	/**
	 * Zero, because none of the methods here defines a diagnostic code of its own; messages come
	 * from library checks that use the library's codes.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;
	/**
	 * Exposes the count to subclasses, which can number any codes they add starting from this
	 * value, 0 here.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Used only for the Boolean member of the MSpKeepTrace union; protected and not final, so a
	 * subclass can put in a different XML type validator before validating.
	 */
	protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

	/**
	 * EObjectValidator compares a classifier's package with this one and calls validate(int, ...)
	 * only when they match, so classifier ids from another package never reach the switch below.
	 */
	protected EPackage getEPackage() {
		return IsaoModelPackage.eINSTANCE;
	}

	/**
	 * Precondition: value must be an instance of the Java type its case casts to, or a
	 * ClassCastException is thrown; the callee's result is returned unchanged. Example: id 125
	 * with a TTableSet goes to validateTTableSet and the structural checks, while id 184 with a
	 * TTableType returns true at once without reading the value.
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			// Ids 0 to 132 name object types; every one of these cases ends in
			// validate_EveryDefaultConstraint on the EObject, so the ids differ only in the cast.
			case 0:
				return validateAAcceleratorOptions((AAcceleratorOptions)value, diagnostics, context);
			case 1:
				return validateCAcceleratorSetting((CAcceleratorSetting)value, diagnostics, context);
			case 2:
				return validateCAcceleratorTasks((CAcceleratorTasks)value, diagnostics, context);
			case 3:
				return validateCAdvancedAnalyticsConfiguration((CAdvancedAnalyticsConfiguration)value, diagnostics, context);
			case 4:
				return validateCAdvancedAnalyticsConfigurations((CAdvancedAnalyticsConfigurations)value, diagnostics, context);
			case 5:
				return validateCAdvancedAnalyticsPort((CAdvancedAnalyticsPort)value, diagnostics, context);
			case 6:
				return validateCAdvancedAnalyticsSettings((CAdvancedAnalyticsSettings)value, diagnostics, context);
			case 7:
				return validateCCancelTasks((CCancelTasks)value, diagnostics, context);
			case 8:
				return validateCCertificate((CCertificate)value, diagnostics, context);
			case 9:
				return validateCCertificates((CCertificates)value, diagnostics, context);
			case 10:
				return validateCComponentVersion((CComponentVersion)value, diagnostics, context);
			case 11:
				return validateCControlCommand((CControlCommand)value, diagnostics, context);
			case 12:
				return validateCControlResult((CControlResult)value, diagnostics, context);
			case 13:
				return validateCEncryptionInfo((CEncryptionInfo)value, diagnostics, context);
			case 14:
				return validateCEncryptionInMotion((CEncryptionInMotion)value, diagnostics, context);
			case 15:
				return validateCGetInfoTasks((CGetInfoTasks)value, diagnostics, context);
			case 16:
				return validateCGetReplicationEvents((CGetReplicationEvents)value, diagnostics, context);
			case 17:
				return validateCGetTraceData((CGetTraceData)value, diagnostics, context);
			case 18:
				return validateCGetTraceDataContent((CGetTraceDataContent)value, diagnostics, context);
			case 19:
				return validateCInfo((CInfo)value, diagnostics, context);
			case 20:
				return validateCPeer((CPeer)value, diagnostics, context);
			case 21:
				return validateCPeers((CPeers)value, diagnostics, context);
			case 22:
				return validateCProcedurePackage((CProcedurePackage)value, diagnostics, context);
			case 23:
				return validateCProcedurePackageName((CProcedurePackageName)value, diagnostics, context);
			case 24:
				return validateCProcedurePackages((CProcedurePackages)value, diagnostics, context);
			case 25:
				return validateCReplicationAgentStatistic((CReplicationAgentStatistic)value, diagnostics, context);
			case 26:
				return validateCReplicationAgentStatisticExtended((CReplicationAgentStatisticExtended)value, diagnostics, context);
			case 27:
				return validateCReplicationEvent((CReplicationEvent)value, diagnostics, context);
			case 28:
				return validateCReplicationInfo((CReplicationInfo)value, diagnostics, context);
			case 29:
				return validateCReplicationStatusMessages((CReplicationStatusMessages)value, diagnostics, context);
			case 30:
				return validateCSetAAConfig((CSetAAConfig)value, diagnostics, context);
			case 31:
				return validateCStopReplication((CStopReplication)value, diagnostics, context);
			case 32:
				return validateCTask((CTask)value, diagnostics, context);
			case 33:
				return validateCTaskIdentifier((CTaskIdentifier)value, diagnostics, context);
			case 34:
				return validateCTraceComponent((CTraceComponent)value, diagnostics, context);
			case 35:
				return validateCTraceConfig((CTraceConfig)value, diagnostics, context);
			case 36:
				return validateCTraceConfigUpdate((CTraceConfigUpdate)value, diagnostics, context);
			case 37:
				return validateCTraceProfile((CTraceProfile)value, diagnostics, context);
			case 38:
				return validateCTraceProfileName((CTraceProfileName)value, diagnostics, context);
			case 39:
				return validateCTunnel((CTunnel)value, diagnostics, context);
			case 40:
				return validateCVersionInformation((CVersionInformation)value, diagnostics, context);
			case 41:
				return validateCWaitForReplication((CWaitForReplication)value, diagnostics, context);
			case 42:
				return validateDDiagnosticInput((DDiagnosticInput)value, diagnostics, context);
			case 43:
				return validateDDiagnosticOutput((DDiagnosticOutput)value, diagnostics, context);
			case 44:
				return validateDDiagnosticsElement((DDiagnosticsElement)value, diagnostics, context);
			case 45:
				return validateDDiagnosticsVersion((DDiagnosticsVersion)value, diagnostics, context);
			// Ids 46 for DocumentRoot follows the same route as the others; the root object gets
			// the default structural checks and nothing more.
			case 46:
				return validateDocumentRoot((DocumentRoot)value, diagnostics, context);
			case 47:
				return validateDTestConnect((DTestConnect)value, diagnostics, context);
			case 48:
				return validateDTestMTUPath((DTestMTUPath)value, diagnostics, context);
			case 49:
				return validateDTestNetworkSpeed((DTestNetworkSpeed)value, diagnostics, context);
			case 50:
				return validateDTestPing((DTestPing)value, diagnostics, context);
			case 51:
				return validateDTestVersion((DTestVersion)value, diagnostics, context);
			case 52:
				return validateExternalToolCallbackType((ExternalToolCallbackType)value, diagnostics, context);
			case 53:
				return validateExternalToolSpecificationType((ExternalToolSpecificationType)value, diagnostics, context);
			case 54:
				return validateInformationInternalType((InformationInternalType)value, diagnostics, context);
			case 55:
				return validateLocalizedDescriptionType((LocalizedDescriptionType)value, diagnostics, context);
			case 56:
				return validateMMessage((MMessage)value, diagnostics, context);
			case 57:
				return validateMMessageControl((MMessageControl)value, diagnostics, context);
			case 58:
				return validateMMessageOutput((MMessageOutput)value, diagnostics, context);
			case 59:
				return validateMSpEnvironment((MSpEnvironment)value, diagnostics, context);
			case 60:
				return validateMSpEnvVar((MSpEnvVar)value, diagnostics, context);
			case 61:
				return validateMSpTraceComponent((MSpTraceComponent)value, diagnostics, context);
			case 62:
				return validateMSpTraceConfig((MSpTraceConfig)value, diagnostics, context);
			case 63:
				return validateQAccountingInformation((QAccountingInformation)value, diagnostics, context);
			case 64:
				return validateQQueryClientInformation((QQueryClientInformation)value, diagnostics, context);
			case 65:
				return validateQQueryExecutionInformation((QQueryExecutionInformation)value, diagnostics, context);
			case 66:
				return validateQQueryList((QQueryList)value, diagnostics, context);
			case 67:
				return validateQQuerySelection((QQuerySelection)value, diagnostics, context);
			case 68:
				return validateQQuerySelectionFilter((QQuerySelectionFilter)value, diagnostics, context);
			case 69:
				return validateQQuerySelectionResult((QQuerySelectionResult)value, diagnostics, context);
			case 70:
				return validateQQueryShortInformation((QQueryShortInformation)value, diagnostics, context);
			case 71:
				return validateSApplyType((SApplyType)value, diagnostics, context);
			case 72:
				return validateSDeployablePackage((SDeployablePackage)value, diagnostics, context);
			case 73:
				return validateSDeployablePackageList((SDeployablePackageList)value, diagnostics, context);
			case 74:
				return validateSDeployablePackageType((SDeployablePackageType)value, diagnostics, context);
			case 75:
				return validateSDeployedPackagesListingType((SDeployedPackagesListingType)value, diagnostics, context);
			case 76:
				return validateSDeployedPackagesListType((SDeployedPackagesListType)value, diagnostics, context);
			case 77:
				return validateSDeployedPackageType((SDeployedPackageType)value, diagnostics, context);
			case 78:
				return validateSDescription((SDescription)value, diagnostics, context);
			case 79:
				return validateSFileEntry((SFileEntry)value, diagnostics, context);
			case 80:
				return validateSFiles((SFiles)value, diagnostics, context);
			case 81:
				return validateSGetDeployedPackagesType((SGetDeployedPackagesType)value, diagnostics, context);
			case 82:
				return validateSImpact((SImpact)value, diagnostics, context);
			case 83:
				return validateSInformation((SInformation)value, diagnostics, context);
			case 84:
				return validateSListPackagesType((SListPackagesType)value, diagnostics, context);
			case 85:
				return validateSMigration((SMigration)value, diagnostics, context);
			case 86:
				return validateSPackage((SPackage)value, diagnostics, context);
			case 87:
				return validateSPackageTargetList((SPackageTargetList)value, diagnostics, context);
			case 88:
				return validateSSoftwareMaintenanceCommand((SSoftwareMaintenanceCommand)value, diagnostics, context);
			case 89:
				return validateSSoftwareMaintenanceResult((SSoftwareMaintenanceResult)value, diagnostics, context);
			case 90:
				return validateSSoftwareUpdate((SSoftwareUpdate)value, diagnostics, context);
			case 91:
				return validateSSoftwareUpdateActivateDeployedPackageType((SSoftwareUpdateActivateDeployedPackageType)value, diagnostics, context);
			case 92:
				return validateSSoftwareUpdateActivationImpactType((SSoftwareUpdateActivationImpactType)value, diagnostics, context);
			case 93:
				return validateSSoftwareUpdateListDeployedPackagesType((SSoftwareUpdateListDeployedPackagesType)value, diagnostics, context);
			case 94:
				return validateSSoftwareUpdateListZPackageDirectoryType((SSoftwareUpdateListZPackageDirectoryType)value, diagnostics, context);
			case 95:
				return validateSSoftwareUpdateRemoveDeployedPackagesType((SSoftwareUpdateRemoveDeployedPackagesType)value, diagnostics, context);
			case 96:
				return validateSSoftwareUpdateRemoveSinglePackageType((SSoftwareUpdateRemoveSinglePackageType)value, diagnostics, context);
			case 97:
				return validateSSoftwareUpdateResult((SSoftwareUpdateResult)value, diagnostics, context);
			case 98:
				return validateSSourceVersion((SSourceVersion)value, diagnostics, context);
			case 99:
				return validateSTargetVersion((STargetVersion)value, diagnostics, context);
			case 100:
				return validateSynchronizeSchemaTable((SynchronizeSchemaTable)value, diagnostics, context);
			case 101:
				return validateSZPackageDirectoryListingType((SZPackageDirectoryListingType)value, diagnostics, context);
			case 102:
				return validateTBackupImageList((TBackupImageList)value, diagnostics, context);
			case 103:
				return validateTColumnReference((TColumnReference)value, diagnostics, context);
			case 104:
				return validateTColumnReferenceList((TColumnReferenceList)value, diagnostics, context);
			case 105:
				return validateTFederatedTableInput((TFederatedTableInput)value, diagnostics, context);
			case 106:
				return validateTFederatedTableOutput((TFederatedTableOutput)value, diagnostics, context);
			case 107:
				return validateTFederatedTableSetInput((TFederatedTableSetInput)value, diagnostics, context);
			case 108:
				return validateTFederatedTableSetOutput((TFederatedTableSetOutput)value, diagnostics, context);
			case 109:
				return validateTPartitionInformation((TPartitionInformation)value, diagnostics, context);
			case 110:
				return validateTPartitionWithDetails((TPartitionWithDetails)value, diagnostics, context);
			case 111:
				return validateTRemoteTable((TRemoteTable)value, diagnostics, context);
			case 112:
				return validateTTableArchiveInformation((TTableArchiveInformation)value, diagnostics, context);
			case 113:
				return validateTTableArchiveSpecification((TTableArchiveSpecification)value, diagnostics, context);
			case 114:
				return validateTTableArchivingSpecifications((TTableArchivingSpecifications)value, diagnostics, context);
			case 115:
				return validateTTableChangeInformation((TTableChangeInformation)value, diagnostics, context);
			case 116:
				return validateTTableDetails((TTableDetails)value, diagnostics, context);
			case 117:
				return validateTTableInformation((TTableInformation)value, diagnostics, context);
			case 118:
				return validateTTableInformations((TTableInformations)value, diagnostics, context);
			case 119:
				return validateTTableLoadSpecification((TTableLoadSpecification)value, diagnostics, context);
			case 120:
				return validateTTableLoadSpecifications((TTableLoadSpecifications)value, diagnostics, context);
			case 121:
				return validateTTableReference((TTableReference)value, diagnostics, context);
			case 122:
				return validateTTableRemoveSpecifications((TTableRemoveSpecifications)value, diagnostics, context);
			case 123:
				return validateTTableRestoreSpecification((TTableRestoreSpecification)value, diagnostics, context);
			case 124:
				return validateTTableRestoreSpecifications((TTableRestoreSpecifications)value, diagnostics, context);
			case 125:
				return validateTTableSet((TTableSet)value, diagnostics, context);
			case 126:
				return validateTTableSetDetails((TTableSetDetails)value, diagnostics, context);
			// Ids 127 and 128 are ordered by name like the rest, but their methods sit further
			// down, after the version methods; the behaviour is the same structural check.
			case 127:
				return validateTTableSetForSetTablesReplication((TTableSetForSetTablesReplication)value, diagnostics, context);
			case 128:
				return validateTTableSetForSynchronizeSchema((TTableSetForSynchronizeSchema)value, diagnostics, context);
			case 129:
				return validateTTableSpecification((TTableSpecification)value, diagnostics, context);
			case 130:
				return validateTTableSpecifications((TTableSpecifications)value, diagnostics, context);
			case 131:
				return validateTTableStatistics((TTableStatistics)value, diagnostics, context);
			case 132:
				return validateTTableStatus((TTableStatus)value, diagnostics, context);
			// Ids 133 to 184 go to methods that never read their argument and return true, so any
			// value of these types, null included, passes with no diagnostic.
			case 133:
				return validateAAcceleratorOptionsVersion((AAcceleratorOptionsVersion)value, diagnostics, context);
			case 134:
				return validateCControlCommandVersion((CControlCommandVersion)value, diagnostics, context);
			case 135:
				return validateCControlResultVersion((CControlResultVersion)value, diagnostics, context);
			case 136:
				return validateCGetDeployedPackagesScope((CGetDeployedPackagesScope)value, diagnostics, context);
			case 137:
				return validateCGetTraceDataEnum((CGetTraceDataEnum)value, diagnostics, context);
			case 138:
				return validateCReplicationSeverity((CReplicationSeverity)value, diagnostics, context);
			case 139:
				return validateCReplicationState((CReplicationState)value, diagnostics, context);
			case 140:
				return validateCServerState((CServerState)value, diagnostics, context);
			case 141:
				return validateCStopMode((CStopMode)value, diagnostics, context);
			case 142:
				return validateCTraceLevel((CTraceLevel)value, diagnostics, context);
			case 143:
				return validateDDiagnosticInputVersion((DDiagnosticInputVersion)value, diagnostics, context);
			case 144:
				return validateDDiagnosticOutputVersion((DDiagnosticOutputVersion)value, diagnostics, context);
			case 145:
				return validateMMessageControlVersion((MMessageControlVersion)value, diagnostics, context);
			case 146:
				return validateMMessageOutputVersion((MMessageOutputVersion)value, diagnostics, context);
			case 147:
				return validateMSeverity((MSeverity)value, diagnostics, context);
			case 148:
				return validateMSpKeepTraceEnum((MSpKeepTraceEnum)value, diagnostics, context);
			case 149:
				return validateMSpTraceLevel((MSpTraceLevel)value, diagnostics, context);
			case 150:
				return validateQOrder((QOrder)value, diagnostics, context);
			case 151:
				return validateQQueryListVersion((QQueryListVersion)value, diagnostics, context);
			case 152:
				return validateQQuerySelectionVersion((QQuerySelectionVersion)value, diagnostics, context);
			case 153:
				return validateQScope((QScope)value, diagnostics, context);
			case 154:
				return validateQState((QState)value, diagnostics, context);
			case 155:
				return validateSPackageTarget((SPackageTarget)value, diagnostics, context);
			case 156:
				return validateSPackageVersion((SPackageVersion)value, diagnostics, context);
			case 157:
				return validateSSoftwareMaintenanceCommandVersion((SSoftwareMaintenanceCommandVersion)value, diagnostics, context);
			case 158:
				return validateSSoftwareMaintenanceResultVersion((SSoftwareMaintenanceResultVersion)value, diagnostics, context);
			case 159:
				return validateSSoftwareUpdateResultVersion((SSoftwareUpdateResultVersion)value, diagnostics, context);
			case 160:
				return validateSSoftwareUpdateVersion((SSoftwareUpdateVersion)value, diagnostics, context);
			case 161:
				return validateTArchiveErrorStatus((TArchiveErrorStatus)value, diagnostics, context);
			case 162:
				return validateTArchiveSynchronizationStatus((TArchiveSynchronizationStatus)value, diagnostics, context);
			case 163:
				return validateTDetectChangesEnum((TDetectChangesEnum)value, diagnostics, context);
			case 164:
				return validateTFederatedTableSetInputVersion((TFederatedTableSetInputVersion)value, diagnostics, context);
			case 165:
				return validateTFederatedTableSetOutputVersion((TFederatedTableSetOutputVersion)value, diagnostics, context);
			case 166:
				return validateTHashAlgorithmTypeEnum((THashAlgorithmTypeEnum)value, diagnostics, context);
			case 167:
				return validateTPackageSourceTypeEnum((TPackageSourceTypeEnum)value, diagnostics, context);
			case 168:
				return validateTPartitioningTypeEnum((TPartitioningTypeEnum)value, diagnostics, context);
			case 169:
				return validateTReplicationDetails((TReplicationDetails)value, diagnostics, context);
			case 170:
				return validateTTableArchivingSpecificationsVersion((TTableArchivingSpecificationsVersion)value, diagnostics, context);
			case 171:
				return validateTTableChangeCategoryEnum((TTableChangeCategoryEnum)value, diagnostics, context);
			case 172:
				return validateTTableChangeInformationTypeEnum((TTableChangeInformationTypeEnum)value, diagnostics, context);
			case 173:
				return validateTTableInformationsVersion((TTableInformationsVersion)value, diagnostics, context);
			case 174:
				return validateTTableIntegrity((TTableIntegrity)value, diagnostics, context);
			case 175:
				return validateTTableLoadSpecificationsVersion((TTableLoadSpecificationsVersion)value, diagnostics, context);
			case 176:
				return validateTTableLoadStatus((TTableLoadStatus)value, diagnostics, context);
			case 177:
				return validateTTableRemoveSpecificationsVersion((TTableRemoveSpecificationsVersion)value, diagnostics, context);
			case 178:
				return validateTTableRestoreSpecificationsVersion((TTableRestoreSpecificationsVersion)value, diagnostics, context);
			case 179:
				return validateTTableSetDetailsVersion((TTableSetDetailsVersion)value, diagnostics, context);
			case 180:
				return validateTTableSetForSetTablesReplicationVersion((TTableSetForSetTablesReplicationVersion)value, diagnostics, context);
			case 181:
				return validateTTableSetForSynchronizeSchemaVersion((TTableSetForSynchronizeSchemaVersion)value, diagnostics, context);
			case 182:
				return validateTTableSetVersion((TTableSetVersion)value, diagnostics, context);
			case 183:
				return validateTTableSpecificationsVersion((TTableSpecificationsVersion)value, diagnostics, context);
			case 184:
				return validateTTableType((TTableType)value, diagnostics, context);
			// Ids 185 to 241 are data types; several reuse the Java types of ids 133 to 184 (185
			// and 133 both cast to AAcceleratorOptionsVersion), so the same value can reach two
			// methods depending on the id, both of which return true.
			case 185:
				return validateAAcceleratorOptionsVersionObject((AAcceleratorOptionsVersion)value, diagnostics, context);
			case 186:
				return validateCControlCommandVersionObject((CControlCommandVersion)value, diagnostics, context);
			case 187:
				return validateCControlResultVersionObject((CControlResultVersion)value, diagnostics, context);
			case 188:
				return validateCGetDeployedPackagesScopeObject((CGetDeployedPackagesScope)value, diagnostics, context);
			case 189:
				return validateCGetTraceDataEnumObject((CGetTraceDataEnum)value, diagnostics, context);
			case 190:
				return validateCReplicationSeverityObject((CReplicationSeverity)value, diagnostics, context);
			case 191:
				return validateCReplicationStateObject((CReplicationState)value, diagnostics, context);
			case 192:
				return validateCServerStateObject((CServerState)value, diagnostics, context);
			case 193:
				return validateCStopModeObject((CStopMode)value, diagnostics, context);
			case 194:
				return validateCTraceLevelObject((CTraceLevel)value, diagnostics, context);
			case 195:
				return validateDDiagnosticInputVersionObject((DDiagnosticInputVersion)value, diagnostics, context);
			case 196:
				return validateDDiagnosticOutputVersionObject((DDiagnosticOutputVersion)value, diagnostics, context);
			case 197:
				return validateMMessageControlVersionObject((MMessageControlVersion)value, diagnostics, context);
			case 198:
				return validateMMessageOutputVersionObject((MMessageOutputVersion)value, diagnostics, context);
			case 199:
				return validateMSeverityObject((MSeverity)value, diagnostics, context);
			// The one case without a cast: MSpKeepTrace may hold a Boolean or an MSpKeepTraceEnum,
			// so the raw Object is passed on and the member-type check decides which branch
			// applies.
			case 200:
				return validateMSpKeepTrace(value, diagnostics, context);
			case 201:
				return validateMSpKeepTraceEnumObject((MSpKeepTraceEnum)value, diagnostics, context);
			case 202:
				return validateMSpTraceLevelObject((MSpTraceLevel)value, diagnostics, context);
			// Ids 203, 204, 205 and 241 carry plain strings; of these only 204 is checked, against
			// a pattern, and the others return true.
			case 203:
				return validateNameType((String)value, diagnostics, context);
			case 204:
				return validateNzdbgParametersString((String)value, diagnostics, context);
			case 205:
				return validatePartitionNumberListType((String)value, diagnostics, context);
			case 206:
				return validateQOrderObject((QOrder)value, diagnostics, context);
			case 207:
				return validateQQueryListVersionObject((QQueryListVersion)value, diagnostics, context);
			case 208:
				return validateQQuerySelectionVersionObject((QQuerySelectionVersion)value, diagnostics, context);
			case 209:
				return validateQScopeObject((QScope)value, diagnostics, context);
			case 210:
				return validateQStateObject((QState)value, diagnostics, context);
			case 211:
				return validateSPackageTargetObject((SPackageTarget)value, diagnostics, context);
			case 212:
				return validateSPackageVersionObject((SPackageVersion)value, diagnostics, context);
			case 213:
				return validateSSoftwareMaintenanceCommandVersionObject((SSoftwareMaintenanceCommandVersion)value, diagnostics, context);
			case 214:
				return validateSSoftwareMaintenanceResultVersionObject((SSoftwareMaintenanceResultVersion)value, diagnostics, context);
			case 215:
				return validateSSoftwareUpdateResultVersionObject((SSoftwareUpdateResultVersion)value, diagnostics, context);
			case 216:
				return validateSSoftwareUpdateVersionObject((SSoftwareUpdateVersion)value, diagnostics, context);
			case 217:
				return validateTArchiveErrorStatusObject((TArchiveErrorStatus)value, diagnostics, context);
			case 218:
				return validateTArchiveSynchronizationStatusObject((TArchiveSynchronizationStatus)value, diagnostics, context);
			case 219:
				return validateTDetectChangesEnumObject((TDetectChangesEnum)value, diagnostics, context);
			case 220:
				return validateTFederatedTableSetInputVersionObject((TFederatedTableSetInputVersion)value, diagnostics, context);
			case 221:
				return validateTFederatedTableSetOutputVersionObject((TFederatedTableSetOutputVersion)value, diagnostics, context);
			case 222:
				return validateTHashAlgorithmTypeEnumObject((THashAlgorithmTypeEnum)value, diagnostics, context);
			case 223:
				return validateTPackageSourceTypeEnumObject((TPackageSourceTypeEnum)value, diagnostics, context);
			case 224:
				return validateTPartitioningTypeEnumObject((TPartitioningTypeEnum)value, diagnostics, context);
			case 225:
				return validateTReplicationDetailsObject((TReplicationDetails)value, diagnostics, context);
			case 226:
				return validateTTableArchivingSpecificationsVersionObject((TTableArchivingSpecificationsVersion)value, diagnostics, context);
			case 227:
				return validateTTableChangeCategoryEnumObject((TTableChangeCategoryEnum)value, diagnostics, context);
			case 228:
				return validateTTableChangeInformationTypeEnumObject((TTableChangeInformationTypeEnum)value, diagnostics, context);
			case 229:
				return validateTTableInformationsVersionObject((TTableInformationsVersion)value, diagnostics, context);
			case 230:
				return validateTTableIntegrityObject((TTableIntegrity)value, diagnostics, context);
			case 231:
				return validateTTableLoadSpecificationsVersionObject((TTableLoadSpecificationsVersion)value, diagnostics, context);
			case 232:
				return validateTTableLoadStatusObject((TTableLoadStatus)value, diagnostics, context);
			case 233:
				return validateTTableRemoveSpecificationsVersionObject((TTableRemoveSpecificationsVersion)value, diagnostics, context);
			case 234:
				return validateTTableRestoreSpecificationsVersionObject((TTableRestoreSpecificationsVersion)value, diagnostics, context);
			case 235:
				return validateTTableSetDetailsVersionObject((TTableSetDetailsVersion)value, diagnostics, context);
			case 236:
				return validateTTableSetForSetTablesReplicationVersionObject((TTableSetForSetTablesReplicationVersion)value, diagnostics, context);
			case 237:
				return validateTTableSetForSynchronizeSchemaVersionObject((TTableSetForSynchronizeSchemaVersion)value, diagnostics, context);
			case 238:
				return validateTTableSetVersionObject((TTableSetVersion)value, diagnostics, context);
			case 239:
				return validateTTableSpecificationsVersionObject((TTableSpecificationsVersion)value, diagnostics, context);
			case 240:
				return validateTTableTypeObject((TTableType)value, diagnostics, context);
			case 241:
				return validateValueType((String)value, diagnostics, context);
			// Any id outside 0 to 241, for example a negative one, is accepted with true and
			// nothing is added to diagnostics.
			default:
				return true;
		}
	}

	/**
	 * Case 0: the result is exactly validate_EveryDefaultConstraint's, so an AAcceleratorOptions
	 * fails only on structural problems such as a wrong multiplicity or an unresolved proxy.
	 */
	public boolean validateAAcceleratorOptions(AAcceleratorOptions aAcceleratorOptions, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// With a null chain the library stops at the first failing structural check; with a chain
		// it runs all of them so every problem is reported.
		return validate_EveryDefaultConstraint(aAcceleratorOptions, diagnostics, context);
	}

	/**
	 * Case 1: no rule beyond the default constraints, so a CAcceleratorSetting is valid whenever
	 * its features satisfy the model's multiplicities, references and data types.
	 */
	public boolean validateCAcceleratorSetting(CAcceleratorSetting cAcceleratorSetting, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAcceleratorSetting, diagnostics, context);
	}

	/**
	 * Case 2: CAcceleratorTasks gets only the standard checks; any rule on the tasks it holds
	 * would have to be added here.
	 */
	public boolean validateCAcceleratorTasks(CAcceleratorTasks cAcceleratorTasks, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAcceleratorTasks, diagnostics, context);
	}

	/**
	 * Case 3: a CAdvancedAnalyticsConfiguration is judged by the default structural constraints
	 * alone.
	 */
	public boolean validateCAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfiguration cAdvancedAnalyticsConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAdvancedAnalyticsConfiguration, diagnostics, context);
	}

	/**
	 * Case 4: the container is checked structurally; contained configurations are validated when a
	 * traversing caller visits them, each through case 3.
	 */
	public boolean validateCAdvancedAnalyticsConfigurations(CAdvancedAnalyticsConfigurations cAdvancedAnalyticsConfigurations, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAdvancedAnalyticsConfigurations, diagnostics, context);
	}

	/**
	 * Case 5: CAdvancedAnalyticsPort has no value range check here; only the default constraints
	 * apply to its features.
	 */
	public boolean validateCAdvancedAnalyticsPort(CAdvancedAnalyticsPort cAdvancedAnalyticsPort, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAdvancedAnalyticsPort, diagnostics, context);
	}

	/**
	 * Case 6: CAdvancedAnalyticsSettings is valid exactly when validate_EveryDefaultConstraint
	 * returns true.
	 */
	public boolean validateCAdvancedAnalyticsSettings(CAdvancedAnalyticsSettings cAdvancedAnalyticsSettings, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cAdvancedAnalyticsSettings, diagnostics, context);
	}

	/**
	 * Case 7: CCancelTasks gets the standard structural checks and nothing specific to cancelling.
	 */
	public boolean validateCCancelTasks(CCancelTasks cCancelTasks, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cCancelTasks, diagnostics, context);
	}

	/**
	 * Case 8: a CCertificate is checked only for structure; no content of the certificate is
	 * inspected in this class.
	 */
	public boolean validateCCertificate(CCertificate cCertificate, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cCertificate, diagnostics, context);
	}

	/**
	 * Case 9: the certificate list is checked structurally; each listed certificate is validated
	 * separately through case 8.
	 */
	public boolean validateCCertificates(CCertificates cCertificates, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cCertificates, diagnostics, context);
	}

	/**
	 * Case 10: CComponentVersion has no format rule of its own; default constraints decide the
	 * result.
	 */
	public boolean validateCComponentVersion(CComponentVersion cComponentVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cComponentVersion, diagnostics, context);
	}

	/**
	 * Case 11: CControlCommand is judged by structural constraints only; its version attribute, if
	 * typed with a data type of this model, is checked through that type's method, which returns
	 * true.
	 */
	public boolean validateCControlCommand(CControlCommand cControlCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cControlCommand, diagnostics, context);
	}

	/**
	 * Case 12: CControlResult follows the same rule as the command, default constraints alone.
	 */
	public boolean validateCControlResult(CControlResult cControlResult, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cControlResult, diagnostics, context);
	}

	/**
	 * Case 13: CEncryptionInfo is checked only for structure.
	 */
	public boolean validateCEncryptionInfo(CEncryptionInfo cEncryptionInfo, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cEncryptionInfo, diagnostics, context);
	}

	/**
	 * Case 14: CEncryptionInMotion gets the default constraints and nothing further.
	 */
	public boolean validateCEncryptionInMotion(CEncryptionInMotion cEncryptionInMotion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cEncryptionInMotion, diagnostics, context);
	}

	/**
	 * Case 15: CGetInfoTasks has no rule of its own beyond validate_EveryDefaultConstraint.
	 */
	public boolean validateCGetInfoTasks(CGetInfoTasks cGetInfoTasks, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cGetInfoTasks, diagnostics, context);
	}

	/**
	 * Case 16: CGetReplicationEvents is valid when its features meet the model's structural
	 * constraints.
	 */
	public boolean validateCGetReplicationEvents(CGetReplicationEvents cGetReplicationEvents, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cGetReplicationEvents, diagnostics, context);
	}

	/**
	 * Case 17: CGetTraceData is checked structurally; the trace-data enum it may use passes
	 * through case 137 or 189 unconditionally.
	 */
	public boolean validateCGetTraceData(CGetTraceData cGetTraceData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cGetTraceData, diagnostics, context);
	}

	/**
	 * Case 18: CGetTraceDataContent gets only the default constraints.
	 */
	public boolean validateCGetTraceDataContent(CGetTraceDataContent cGetTraceDataContent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cGetTraceDataContent, diagnostics, context);
	}

	/**
	 * Case 19: CInfo is valid exactly when the default structural checks pass.
	 */
	public boolean validateCInfo(CInfo cInfo, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cInfo, diagnostics, context);
	}

	/**
	 * Case 20: a single CPeer is checked for structure only.
	 */
	public boolean validateCPeer(CPeer cPeer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cPeer, diagnostics, context);
	}

	/**
	 * Case 21: the CPeers list is checked structurally; contained peers are handled through case
	 * 20.
	 */
	public boolean validateCPeers(CPeers cPeers, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cPeers, diagnostics, context);
	}

	/**
	 * Case 22: CProcedurePackage gets the default constraints alone.
	 */
	public boolean validateCProcedurePackage(CProcedurePackage cProcedurePackage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cProcedurePackage, diagnostics, context);
	}

	/**
	 * Case 23: CProcedurePackageName has no naming rule here; only structural checks apply.
	 */
	public boolean validateCProcedurePackageName(CProcedurePackageName cProcedurePackageName, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cProcedurePackageName, diagnostics, context);
	}

	/**
	 * Case 24: the package list is validated structurally; its entries go through case 22.
	 */
	public boolean validateCProcedurePackages(CProcedurePackages cProcedurePackages, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cProcedurePackages, diagnostics, context);
	}

	/**
	 * Case 25: CReplicationAgentStatistic values are not range-checked here; default constraints
	 * decide.
	 */
	public boolean validateCReplicationAgentStatistic(CReplicationAgentStatistic cReplicationAgentStatistic, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cReplicationAgentStatistic, diagnostics, context);
	}

	/**
	 * Case 26: the extended statistic type is treated like case 25, structural checks only.
	 */
	public boolean validateCReplicationAgentStatisticExtended(CReplicationAgentStatisticExtended cReplicationAgentStatisticExtended, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cReplicationAgentStatisticExtended, diagnostics, context);
	}

	/**
	 * Case 27: CReplicationEvent is checked structurally; its severity enum passes through case
	 * 138 or 190 unconditionally.
	 */
	public boolean validateCReplicationEvent(CReplicationEvent cReplicationEvent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cReplicationEvent, diagnostics, context);
	}

	/**
	 * Case 28: CReplicationInfo is valid when the default constraints hold; its state enum is
	 * accepted whatever its value.
	 */
	public boolean validateCReplicationInfo(CReplicationInfo cReplicationInfo, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cReplicationInfo, diagnostics, context);
	}

	/**
	 * Case 29: CReplicationStatusMessages gets the default structural checks only.
	 */
	public boolean validateCReplicationStatusMessages(CReplicationStatusMessages cReplicationStatusMessages, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cReplicationStatusMessages, diagnostics, context);
	}

	/**
	 * Case 30: CSetAAConfig has no rule of its own beyond validate_EveryDefaultConstraint.
	 */
	public boolean validateCSetAAConfig(CSetAAConfig cSetAAConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cSetAAConfig, diagnostics, context);
	}

	/**
	 * Case 31: CStopReplication is checked for structure; the stop mode enum is accepted by cases
	 * 141 and 193 without inspection.
	 */
	public boolean validateCStopReplication(CStopReplication cStopReplication, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cStopReplication, diagnostics, context);
	}

	/**
	 * Case 32: a CTask is judged by default constraints alone.
	 */
	public boolean validateCTask(CTask cTask, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTask, diagnostics, context);
	}

	/**
	 * Case 33: CTaskIdentifier is checked only structurally; no identifier format is enforced
	 * here.
	 */
	public boolean validateCTaskIdentifier(CTaskIdentifier cTaskIdentifier, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTaskIdentifier, diagnostics, context);
	}

	/**
	 * Case 34: CTraceComponent gets the default constraints; its trace level passes through case
	 * 142 or 194.
	 */
	public boolean validateCTraceComponent(CTraceComponent cTraceComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTraceComponent, diagnostics, context);
	}

	/**
	 * Case 35: CTraceConfig is valid when the default structural checks pass.
	 */
	public boolean validateCTraceConfig(CTraceConfig cTraceConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTraceConfig, diagnostics, context);
	}

	/**
	 * Case 36: CTraceConfigUpdate follows the same rule as case 35.
	 */
	public boolean validateCTraceConfigUpdate(CTraceConfigUpdate cTraceConfigUpdate, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTraceConfigUpdate, diagnostics, context);
	}

	/**
	 * Case 37: CTraceProfile is checked structurally only.
	 */
	public boolean validateCTraceProfile(CTraceProfile cTraceProfile, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTraceProfile, diagnostics, context);
	}

	/**
	 * Case 38: CTraceProfileName has no naming rule here beyond structure.
	 */
	public boolean validateCTraceProfileName(CTraceProfileName cTraceProfileName, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTraceProfileName, diagnostics, context);
	}

	/**
	 * Case 39: CTunnel gets the default constraints and nothing more.
	 */
	public boolean validateCTunnel(CTunnel cTunnel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cTunnel, diagnostics, context);
	}

	/**
	 * Case 40: CVersionInformation is judged by validate_EveryDefaultConstraint alone.
	 */
	public boolean validateCVersionInformation(CVersionInformation cVersionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cVersionInformation, diagnostics, context);
	}

	/**
	 * Case 41: CWaitForReplication has no timing or value check here; only structural constraints
	 * apply.
	 */
	public boolean validateCWaitForReplication(CWaitForReplication cWaitForReplication, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cWaitForReplication, diagnostics, context);
	}

	/**
	 * Case 42: DDiagnosticInput is checked structurally; its version enum passes through case 143
	 * or 195.
	 */
	public boolean validateDDiagnosticInput(DDiagnosticInput dDiagnosticInput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dDiagnosticInput, diagnostics, context);
	}

	/**
	 * Case 43: DDiagnosticOutput follows the same rule as the input, with its version through case
	 * 144 or 196.
	 */
	public boolean validateDDiagnosticOutput(DDiagnosticOutput dDiagnosticOutput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dDiagnosticOutput, diagnostics, context);
	}

	/**
	 * Case 44: DDiagnosticsElement gets the default constraints alone.
	 */
	public boolean validateDDiagnosticsElement(DDiagnosticsElement dDiagnosticsElement, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dDiagnosticsElement, diagnostics, context);
	}

	/**
	 * Case 45: DDiagnosticsVersion here is an object type, checked structurally, unlike the
	 * enum-style version types that return true.
	 */
	public boolean validateDDiagnosticsVersion(DDiagnosticsVersion dDiagnosticsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dDiagnosticsVersion, diagnostics, context);
	}

	/**
	 * Case 46: DocumentRoot is validated like any other object, by the default structural
	 * constraints.
	 */
	public boolean validateDocumentRoot(DocumentRoot documentRoot, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(documentRoot, diagnostics, context);
	}

	/**
	 * Case 47: DTestConnect has no rule of its own beyond structure.
	 */
	public boolean validateDTestConnect(DTestConnect dTestConnect, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dTestConnect, diagnostics, context);
	}

	/**
	 * Case 48: DTestMTUPath gets only the default constraints.
	 */
	public boolean validateDTestMTUPath(DTestMTUPath dTestMTUPath, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dTestMTUPath, diagnostics, context);
	}

	/**
	 * Case 49: DTestNetworkSpeed values are not range-checked here; default constraints decide.
	 */
	public boolean validateDTestNetworkSpeed(DTestNetworkSpeed dTestNetworkSpeed, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dTestNetworkSpeed, diagnostics, context);
	}

	/**
	 * Case 50: DTestPing is valid when validate_EveryDefaultConstraint returns true.
	 */
	public boolean validateDTestPing(DTestPing dTestPing, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dTestPing, diagnostics, context);
	}

	/**
	 * Case 51: DTestVersion is an object type checked structurally.
	 */
	public boolean validateDTestVersion(DTestVersion dTestVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dTestVersion, diagnostics, context);
	}

	/**
	 * Case 52: ExternalToolCallbackType gets the default structural checks only.
	 */
	public boolean validateExternalToolCallbackType(ExternalToolCallbackType externalToolCallbackType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(externalToolCallbackType, diagnostics, context);
	}

	/**
	 * Case 53: ExternalToolSpecificationType is judged by default constraints alone.
	 */
	public boolean validateExternalToolSpecificationType(ExternalToolSpecificationType externalToolSpecificationType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(externalToolSpecificationType, diagnostics, context);
	}

	/**
	 * Case 54: InformationInternalType has no rule of its own here.
	 */
	public boolean validateInformationInternalType(InformationInternalType informationInternalType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(informationInternalType, diagnostics, context);
	}

	/**
	 * Case 55: LocalizedDescriptionType is checked structurally; no language or text rule is
	 * applied.
	 */
	public boolean validateLocalizedDescriptionType(LocalizedDescriptionType localizedDescriptionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(localizedDescriptionType, diagnostics, context);
	}

	/**
	 * Case 56: MMessage is valid when its features meet the default constraints; its severity
	 * passes through case 147 or 199.
	 */
	public boolean validateMMessage(MMessage mMessage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mMessage, diagnostics, context);
	}

	/**
	 * Case 57: MMessageControl gets only the structural checks; its version passes through case
	 * 145 or 197.
	 */
	public boolean validateMMessageControl(MMessageControl mMessageControl, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mMessageControl, diagnostics, context);
	}

	/**
	 * Case 58: MMessageOutput is checked structurally; its version passes through case 146 or 198.
	 */
	public boolean validateMMessageOutput(MMessageOutput mMessageOutput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mMessageOutput, diagnostics, context);
	}

	/**
	 * Case 59: MSpEnvironment gets the default constraints; contained environment variables go
	 * through case 60.
	 */
	public boolean validateMSpEnvironment(MSpEnvironment mSpEnvironment, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mSpEnvironment, diagnostics, context);
	}

	/**
	 * Case 60: MSpEnvVar is checked structurally; its name and value, if typed NameType and
	 * ValueType, pass through cases 203 and 241 unconditionally.
	 */
	public boolean validateMSpEnvVar(MSpEnvVar mSpEnvVar, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mSpEnvVar, diagnostics, context);
	}

	/**
	 * Case 61: MSpTraceComponent gets the default constraints; its level passes through case 149
	 * or 202.
	 */
	public boolean validateMSpTraceComponent(MSpTraceComponent mSpTraceComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mSpTraceComponent, diagnostics, context);
	}

	/**
	 * Case 62: MSpTraceConfig is checked structurally; a keep-trace attribute of type MSpKeepTrace
	 * would reach the union check at case 200 during data-value checking.
	 */
	public boolean validateMSpTraceConfig(MSpTraceConfig mSpTraceConfig, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(mSpTraceConfig, diagnostics, context);
	}

	/**
	 * Case 63: QAccountingInformation is judged by default constraints alone.
	 */
	public boolean validateQAccountingInformation(QAccountingInformation qAccountingInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qAccountingInformation, diagnostics, context);
	}

	/**
	 * Case 64: QQueryClientInformation gets the standard structural checks only.
	 */
	public boolean validateQQueryClientInformation(QQueryClientInformation qQueryClientInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQueryClientInformation, diagnostics, context);
	}

	/**
	 * Case 65: QQueryExecutionInformation has no rule of its own; its state enum is accepted by
	 * case 154 or 210.
	 */
	public boolean validateQQueryExecutionInformation(QQueryExecutionInformation qQueryExecutionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQueryExecutionInformation, diagnostics, context);
	}

	/**
	 * Case 66: QQueryList is checked structurally; its version passes through case 151 or 207.
	 */
	public boolean validateQQueryList(QQueryList qQueryList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQueryList, diagnostics, context);
	}

	/**
	 * Case 67: QQuerySelection gets the default constraints; scope and order enums pass unchecked.
	 */
	public boolean validateQQuerySelection(QQuerySelection qQuerySelection, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQuerySelection, diagnostics, context);
	}

	/**
	 * Case 68: QQuerySelectionFilter is valid when the default structural checks pass.
	 */
	public boolean validateQQuerySelectionFilter(QQuerySelectionFilter qQuerySelectionFilter, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQuerySelectionFilter, diagnostics, context);
	}

	/**
	 * Case 69: QQuerySelectionResult follows the same structural rule.
	 */
	public boolean validateQQuerySelectionResult(QQuerySelectionResult qQuerySelectionResult, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQuerySelectionResult, diagnostics, context);
	}

	/**
	 * Case 70: QQueryShortInformation gets only the default constraints.
	 */
	public boolean validateQQueryShortInformation(QQueryShortInformation qQueryShortInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(qQueryShortInformation, diagnostics, context);
	}

	/**
	 * Case 71: SApplyType is checked structurally only.
	 */
	public boolean validateSApplyType(SApplyType sApplyType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sApplyType, diagnostics, context);
	}

	/**
	 * Case 72: SDeployablePackage has no rule of its own beyond validate_EveryDefaultConstraint.
	 */
	public boolean validateSDeployablePackage(SDeployablePackage sDeployablePackage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployablePackage, diagnostics, context);
	}

	/**
	 * Case 73: the deployable package list is checked structurally; entries go through case 72.
	 */
	public boolean validateSDeployablePackageList(SDeployablePackageList sDeployablePackageList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployablePackageList, diagnostics, context);
	}

	/**
	 * Case 74: SDeployablePackageType gets the default constraints alone.
	 */
	public boolean validateSDeployablePackageType(SDeployablePackageType sDeployablePackageType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployablePackageType, diagnostics, context);
	}

	/**
	 * Case 75: SDeployedPackagesListingType is judged by structural checks only.
	 */
	public boolean validateSDeployedPackagesListingType(SDeployedPackagesListingType sDeployedPackagesListingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployedPackagesListingType, diagnostics, context);
	}

	/**
	 * Case 76: SDeployedPackagesListType follows the same structural rule as case 75.
	 */
	public boolean validateSDeployedPackagesListType(SDeployedPackagesListType sDeployedPackagesListType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployedPackagesListType, diagnostics, context);
	}

	/**
	 * Case 77: SDeployedPackageType is valid when the default constraints hold.
	 */
	public boolean validateSDeployedPackageType(SDeployedPackageType sDeployedPackageType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDeployedPackageType, diagnostics, context);
	}

	/**
	 * Case 78: SDescription gets only the structural checks.
	 */
	public boolean validateSDescription(SDescription sDescription, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sDescription, diagnostics, context);
	}

	/**
	 * Case 79: SFileEntry has no path or size rule here; only structural constraints apply.
	 */
	public boolean validateSFileEntry(SFileEntry sFileEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sFileEntry, diagnostics, context);
	}

	/**
	 * Case 80: SFiles is checked structurally; its file entries go through case 79.
	 */
	public boolean validateSFiles(SFiles sFiles, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sFiles, diagnostics, context);
	}

	/**
	 * Case 81: SGetDeployedPackagesType gets the default constraints; its scope enum passes
	 * through case 136 or 188.
	 */
	public boolean validateSGetDeployedPackagesType(SGetDeployedPackagesType sGetDeployedPackagesType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sGetDeployedPackagesType, diagnostics, context);
	}

	/**
	 * Case 82: SImpact is judged by default constraints alone.
	 */
	public boolean validateSImpact(SImpact sImpact, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sImpact, diagnostics, context);
	}

	/**
	 * Case 83: SInformation gets only the standard structural checks.
	 */
	public boolean validateSInformation(SInformation sInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sInformation, diagnostics, context);
	}

	/**
	 * Case 84: SListPackagesType is valid when validate_EveryDefaultConstraint returns true.
	 */
	public boolean validateSListPackagesType(SListPackagesType sListPackagesType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sListPackagesType, diagnostics, context);
	}

	/**
	 * Case 85: SMigration has no rule of its own here.
	 */
	public boolean validateSMigration(SMigration sMigration, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sMigration, diagnostics, context);
	}

	/**
	 * Case 86: SPackage is checked structurally; its target and version enums pass through cases
	 * 155/211 and 156/212.
	 */
	public boolean validateSPackage(SPackage sPackage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sPackage, diagnostics, context);
	}

	/**
	 * Case 87: SPackageTargetList gets the default constraints; each listed target value is
	 * accepted unchecked.
	 */
	public boolean validateSPackageTargetList(SPackageTargetList sPackageTargetList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sPackageTargetList, diagnostics, context);
	}

	/**
	 * Case 88: SSoftwareMaintenanceCommand is checked structurally; its version passes through
	 * case 157 or 213.
	 */
	public boolean validateSSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand sSoftwareMaintenanceCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareMaintenanceCommand, diagnostics, context);
	}

	/**
	 * Case 89: SSoftwareMaintenanceResult follows the same rule, its version through case 158 or
	 * 214.
	 */
	public boolean validateSSoftwareMaintenanceResult(SSoftwareMaintenanceResult sSoftwareMaintenanceResult, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareMaintenanceResult, diagnostics, context);
	}

	/**
	 * Case 90: SSoftwareUpdate is judged by default constraints; its version passes through case
	 * 160 or 216.
	 */
	public boolean validateSSoftwareUpdate(SSoftwareUpdate sSoftwareUpdate, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdate, diagnostics, context);
	}

	/**
	 * Case 91: the activate-deployed-package request type gets only structural checks.
	 */
	public boolean validateSSoftwareUpdateActivateDeployedPackageType(SSoftwareUpdateActivateDeployedPackageType sSoftwareUpdateActivateDeployedPackageType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateActivateDeployedPackageType, diagnostics, context);
	}

	/**
	 * Case 92: the activation impact type is valid when the default constraints hold.
	 */
	public boolean validateSSoftwareUpdateActivationImpactType(SSoftwareUpdateActivationImpactType sSoftwareUpdateActivationImpactType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateActivationImpactType, diagnostics, context);
	}

	/**
	 * Case 93: the list-deployed-packages type gets the default structural checks alone.
	 */
	public boolean validateSSoftwareUpdateListDeployedPackagesType(SSoftwareUpdateListDeployedPackagesType sSoftwareUpdateListDeployedPackagesType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateListDeployedPackagesType, diagnostics, context);
	}

	/**
	 * Case 94: the list-directory type is checked structurally only.
	 */
	public boolean validateSSoftwareUpdateListZPackageDirectoryType(SSoftwareUpdateListZPackageDirectoryType sSoftwareUpdateListZPackageDirectoryType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateListZPackageDirectoryType, diagnostics, context);
	}

	/**
	 * Case 95: the remove-deployed-packages type has no rule of its own beyond structure.
	 */
	public boolean validateSSoftwareUpdateRemoveDeployedPackagesType(SSoftwareUpdateRemoveDeployedPackagesType sSoftwareUpdateRemoveDeployedPackagesType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateRemoveDeployedPackagesType, diagnostics, context);
	}

	/**
	 * Case 96: the remove-single-package type gets only the default constraints.
	 */
	public boolean validateSSoftwareUpdateRemoveSinglePackageType(SSoftwareUpdateRemoveSinglePackageType sSoftwareUpdateRemoveSinglePackageType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateRemoveSinglePackageType, diagnostics, context);
	}

	/**
	 * Case 97: SSoftwareUpdateResult is checked structurally; its version passes through case 159
	 * or 215.
	 */
	public boolean validateSSoftwareUpdateResult(SSoftwareUpdateResult sSoftwareUpdateResult, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSoftwareUpdateResult, diagnostics, context);
	}

	/**
	 * Case 98: SSourceVersion has no version-format rule here; default constraints decide.
	 */
	public boolean validateSSourceVersion(SSourceVersion sSourceVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sSourceVersion, diagnostics, context);
	}

	/**
	 * Case 99: STargetVersion follows the same structural rule as case 98.
	 */
	public boolean validateSTargetVersion(STargetVersion sTargetVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sTargetVersion, diagnostics, context);
	}

	/**
	 * Case 100: SynchronizeSchemaTable is valid when validate_EveryDefaultConstraint returns true.
	 */
	public boolean validateSynchronizeSchemaTable(SynchronizeSchemaTable synchronizeSchemaTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(synchronizeSchemaTable, diagnostics, context);
	}

	/**
	 * Case 101: SZPackageDirectoryListingType gets only structural checks.
	 */
	public boolean validateSZPackageDirectoryListingType(SZPackageDirectoryListingType sZPackageDirectoryListingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sZPackageDirectoryListingType, diagnostics, context);
	}

	/**
	 * Case 102: TBackupImageList is checked structurally alone.
	 */
	public boolean validateTBackupImageList(TBackupImageList tBackupImageList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tBackupImageList, diagnostics, context);
	}

	/**
	 * Case 103: TColumnReference has no column-name rule here; only default constraints apply.
	 */
	public boolean validateTColumnReference(TColumnReference tColumnReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tColumnReference, diagnostics, context);
	}

	/**
	 * Case 104: TColumnReferenceList is checked structurally; entries go through case 103.
	 */
	public boolean validateTColumnReferenceList(TColumnReferenceList tColumnReferenceList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tColumnReferenceList, diagnostics, context);
	}

	/**
	 * Case 105: TFederatedTableInput gets the default constraints alone.
	 */
	public boolean validateTFederatedTableInput(TFederatedTableInput tFederatedTableInput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tFederatedTableInput, diagnostics, context);
	}

	/**
	 * Case 106: TFederatedTableOutput follows the same structural rule as the input.
	 */
	public boolean validateTFederatedTableOutput(TFederatedTableOutput tFederatedTableOutput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tFederatedTableOutput, diagnostics, context);
	}

	/**
	 * Case 107: TFederatedTableSetInput is checked structurally; its version passes through case
	 * 164 or 220.
	 */
	public boolean validateTFederatedTableSetInput(TFederatedTableSetInput tFederatedTableSetInput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tFederatedTableSetInput, diagnostics, context);
	}

	/**
	 * Case 108: TFederatedTableSetOutput is checked likewise, its version through case 165 or 221.
	 */
	public boolean validateTFederatedTableSetOutput(TFederatedTableSetOutput tFederatedTableSetOutput, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tFederatedTableSetOutput, diagnostics, context);
	}

	/**
	 * Case 109: TPartitionInformation has no partition-number rule here; default constraints
	 * decide, and a PartitionNumberListType value passes case 205 unchecked.
	 */
	public boolean validateTPartitionInformation(TPartitionInformation tPartitionInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tPartitionInformation, diagnostics, context);
	}

	/**
	 * Case 110: TPartitionWithDetails gets only the structural checks.
	 */
	public boolean validateTPartitionWithDetails(TPartitionWithDetails tPartitionWithDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tPartitionWithDetails, diagnostics, context);
	}

	/**
	 * Case 111: TRemoteTable is valid when the default constraints hold.
	 */
	public boolean validateTRemoteTable(TRemoteTable tRemoteTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tRemoteTable, diagnostics, context);
	}

	/**
	 * Case 112: TTableArchiveInformation is checked structurally; its archive status enums pass
	 * through cases 161/217 and 162/218.
	 */
	public boolean validateTTableArchiveInformation(TTableArchiveInformation tTableArchiveInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableArchiveInformation, diagnostics, context);
	}

	/**
	 * Case 113: TTableArchiveSpecification gets the default constraints alone.
	 */
	public boolean validateTTableArchiveSpecification(TTableArchiveSpecification tTableArchiveSpecification, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableArchiveSpecification, diagnostics, context);
	}

	/**
	 * Case 114: TTableArchivingSpecifications is checked structurally; its version passes through
	 * case 170 or 226.
	 */
	public boolean validateTTableArchivingSpecifications(TTableArchivingSpecifications tTableArchivingSpecifications, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableArchivingSpecifications, diagnostics, context);
	}

	/**
	 * Case 115: TTableChangeInformation gets only structural checks; its category and type enums
	 * pass unchecked.
	 */
	public boolean validateTTableChangeInformation(TTableChangeInformation tTableChangeInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableChangeInformation, diagnostics, context);
	}

	/**
	 * Case 116: TTableDetails is judged by default constraints alone.
	 */
	public boolean validateTTableDetails(TTableDetails tTableDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableDetails, diagnostics, context);
	}

	/**
	 * Case 117: TTableInformation has no rule of its own beyond validate_EveryDefaultConstraint.
	 */
	public boolean validateTTableInformation(TTableInformation tTableInformation, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableInformation, diagnostics, context);
	}

	/**
	 * Case 118: TTableInformations is checked structurally; its version passes through case 173 or
	 * 229.
	 */
	public boolean validateTTableInformations(TTableInformations tTableInformations, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableInformations, diagnostics, context);
	}

	/**
	 * Case 119: TTableLoadSpecification gets the default constraints; its detect-changes enum
	 * passes through case 163 or 219.
	 */
	public boolean validateTTableLoadSpecification(TTableLoadSpecification tTableLoadSpecification, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableLoadSpecification, diagnostics, context);
	}

	/**
	 * Case 120: TTableLoadSpecifications is checked structurally; its version passes through case
	 * 175 or 231.
	 */
	public boolean validateTTableLoadSpecifications(TTableLoadSpecifications tTableLoadSpecifications, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableLoadSpecifications, diagnostics, context);
	}

	/**
	 * Case 121: TTableReference has no schema or name rule here; structural checks decide.
	 */
	public boolean validateTTableReference(TTableReference tTableReference, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableReference, diagnostics, context);
	}

	/**
	 * Case 122: TTableRemoveSpecifications gets only the default constraints; its version passes
	 * through case 177 or 233.
	 */
	public boolean validateTTableRemoveSpecifications(TTableRemoveSpecifications tTableRemoveSpecifications, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableRemoveSpecifications, diagnostics, context);
	}

	/**
	 * Case 123: TTableRestoreSpecification is checked structurally alone.
	 */
	public boolean validateTTableRestoreSpecification(TTableRestoreSpecification tTableRestoreSpecification, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableRestoreSpecification, diagnostics, context);
	}

	/**
	 * Case 124: TTableRestoreSpecifications is checked likewise; its version passes through case
	 * 178 or 234.
	 */
	public boolean validateTTableRestoreSpecifications(TTableRestoreSpecifications tTableRestoreSpecifications, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableRestoreSpecifications, diagnostics, context);
	}

	/**
	 * Case 125: TTableSet is valid when the default constraints hold; its version passes through
	 * case 182 or 238.
	 */
	public boolean validateTTableSet(TTableSet tTableSet, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSet, diagnostics, context);
	}

	/**
	 * Case 126: TTableSetDetails gets only the structural checks; its version passes through case
	 * 179 or 235.
	 */
	public boolean validateTTableSetDetails(TTableSetDetails tTableSetDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSetDetails, diagnostics, context);
	}

	/**
	 * Case 129: TTableSpecification is judged by default constraints alone.
	 */
	public boolean validateTTableSpecification(TTableSpecification tTableSpecification, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSpecification, diagnostics, context);
	}

	/**
	 * Case 130: TTableSpecifications is checked structurally; its version passes through case 183
	 * or 239.
	 */
	public boolean validateTTableSpecifications(TTableSpecifications tTableSpecifications, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSpecifications, diagnostics, context);
	}

	/**
	 * Case 131: TTableStatistics values are not range-checked here; default constraints decide.
	 */
	public boolean validateTTableStatistics(TTableStatistics tTableStatistics, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableStatistics, diagnostics, context);
	}

	/**
	 * Case 132, the last object type: TTableStatus gets only the structural checks; its load
	 * status and integrity enums pass unchecked.
	 */
	public boolean validateTTableStatus(TTableStatus tTableStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableStatus, diagnostics, context);
	}

	/**
	 * Case 133: the argument is never read, so every AAcceleratorOptionsVersion, null included,
	 * passes with nothing reported.
	 */
	public boolean validateAAcceleratorOptionsVersion(AAcceleratorOptionsVersion aAcceleratorOptionsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 134: accepts any CControlCommandVersion without inspecting it.
	 */
	public boolean validateCControlCommandVersion(CControlCommandVersion cControlCommandVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 135: accepts any CControlResultVersion, null included.
	 */
	public boolean validateCControlResultVersion(CControlResultVersion cControlResultVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 136: every CGetDeployedPackagesScope passes; no scope is rejected here.
	 */
	public boolean validateCGetDeployedPackagesScope(CGetDeployedPackagesScope cGetDeployedPackagesScope, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 137: returns true for any CGetTraceDataEnum without reading it.
	 */
	public boolean validateCGetTraceDataEnum(CGetTraceDataEnum cGetTraceDataEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 138: any CReplicationSeverity passes with no diagnostic.
	 */
	public boolean validateCReplicationSeverity(CReplicationSeverity cReplicationSeverity, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 139: every CReplicationState is accepted.
	 */
	public boolean validateCReplicationState(CReplicationState cReplicationState, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 140: returns true for any CServerState, null included.
	 */
	public boolean validateCServerState(CServerState cServerState, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 141: every CStopMode passes without inspection.
	 */
	public boolean validateCStopMode(CStopMode cStopMode, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 142: any CTraceLevel is accepted.
	 */
	public boolean validateCTraceLevel(CTraceLevel cTraceLevel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 143: returns true for every DDiagnosticInputVersion.
	 */
	public boolean validateDDiagnosticInputVersion(DDiagnosticInputVersion dDiagnosticInputVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 144: every DDiagnosticOutputVersion passes unchecked.
	 */
	public boolean validateDDiagnosticOutputVersion(DDiagnosticOutputVersion dDiagnosticOutputVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 145: any MMessageControlVersion is accepted.
	 */
	public boolean validateMMessageControlVersion(MMessageControlVersion mMessageControlVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 146: returns true for any MMessageOutputVersion.
	 */
	public boolean validateMMessageOutputVersion(MMessageOutputVersion mMessageOutputVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 147: every MSeverity passes with nothing reported.
	 */
	public boolean validateMSeverity(MSeverity mSeverity, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 148, also called by the MSpKeepTrace union check: because it always returns true, any
	 * MSpKeepTraceEnum value makes that union check succeed.
	 */
	public boolean validateMSpKeepTraceEnum(MSpKeepTraceEnum mSpKeepTraceEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 149: any MSpTraceLevel is accepted.
	 */
	public boolean validateMSpTraceLevel(MSpTraceLevel mSpTraceLevel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 150: returns true for every QOrder.
	 */
	public boolean validateQOrder(QOrder qOrder, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 151: every QQueryListVersion passes unchecked.
	 */
	public boolean validateQQueryListVersion(QQueryListVersion qQueryListVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 152: any QQuerySelectionVersion is accepted.
	 */
	public boolean validateQQuerySelectionVersion(QQuerySelectionVersion qQuerySelectionVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 153: returns true for every QScope, null included.
	 */
	public boolean validateQScope(QScope qScope, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 154: every QState passes with no diagnostic.
	 */
	public boolean validateQState(QState qState, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 155: any SPackageTarget is accepted.
	 */
	public boolean validateSPackageTarget(SPackageTarget sPackageTarget, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 156: returns true for every SPackageVersion.
	 */
	public boolean validateSPackageVersion(SPackageVersion sPackageVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 157: every SSoftwareMaintenanceCommandVersion passes unchecked.
	 */
	public boolean validateSSoftwareMaintenanceCommandVersion(SSoftwareMaintenanceCommandVersion sSoftwareMaintenanceCommandVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 158: any SSoftwareMaintenanceResultVersion is accepted.
	 */
	public boolean validateSSoftwareMaintenanceResultVersion(SSoftwareMaintenanceResultVersion sSoftwareMaintenanceResultVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 159: returns true for every SSoftwareUpdateResultVersion.
	 */
	public boolean validateSSoftwareUpdateResultVersion(SSoftwareUpdateResultVersion sSoftwareUpdateResultVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 160: every SSoftwareUpdateVersion passes with nothing reported.
	 */
	public boolean validateSSoftwareUpdateVersion(SSoftwareUpdateVersion sSoftwareUpdateVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 161: any TArchiveErrorStatus is accepted.
	 */
	public boolean validateTArchiveErrorStatus(TArchiveErrorStatus tArchiveErrorStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 162: returns true for every TArchiveSynchronizationStatus.
	 */
	public boolean validateTArchiveSynchronizationStatus(TArchiveSynchronizationStatus tArchiveSynchronizationStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 163: every TDetectChangesEnum passes unchecked.
	 */
	public boolean validateTDetectChangesEnum(TDetectChangesEnum tDetectChangesEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 164: any TFederatedTableSetInputVersion is accepted.
	 */
	public boolean validateTFederatedTableSetInputVersion(TFederatedTableSetInputVersion tFederatedTableSetInputVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 165: returns true for every TFederatedTableSetOutputVersion.
	 */
	public boolean validateTFederatedTableSetOutputVersion(TFederatedTableSetOutputVersion tFederatedTableSetOutputVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 166: every THashAlgorithmTypeEnum passes; no algorithm is rejected here.
	 */
	public boolean validateTHashAlgorithmTypeEnum(THashAlgorithmTypeEnum tHashAlgorithmTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 167: any TPackageSourceTypeEnum is accepted.
	 */
	public boolean validateTPackageSourceTypeEnum(TPackageSourceTypeEnum tPackageSourceTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 168: returns true for every TPartitioningTypeEnum.
	 */
	public boolean validateTPartitioningTypeEnum(TPartitioningTypeEnum tPartitioningTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 169: TReplicationDetails is dispatched with the non-object ids, so it gets no
	 * structural check and always passes.
	 */
	public boolean validateTReplicationDetails(TReplicationDetails tReplicationDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 170: any TTableArchivingSpecificationsVersion is accepted.
	 */
	public boolean validateTTableArchivingSpecificationsVersion(TTableArchivingSpecificationsVersion tTableArchivingSpecificationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 171: returns true for every TTableChangeCategoryEnum.
	 */
	public boolean validateTTableChangeCategoryEnum(TTableChangeCategoryEnum tTableChangeCategoryEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 172: every TTableChangeInformationTypeEnum passes unchecked.
	 */
	public boolean validateTTableChangeInformationTypeEnum(TTableChangeInformationTypeEnum tTableChangeInformationTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 173: any TTableInformationsVersion is accepted.
	 */
	public boolean validateTTableInformationsVersion(TTableInformationsVersion tTableInformationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 174: returns true for every TTableIntegrity.
	 */
	public boolean validateTTableIntegrity(TTableIntegrity tTableIntegrity, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 175: every TTableLoadSpecificationsVersion passes with nothing reported.
	 */
	public boolean validateTTableLoadSpecificationsVersion(TTableLoadSpecificationsVersion tTableLoadSpecificationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 176: any TTableLoadStatus is accepted.
	 */
	public boolean validateTTableLoadStatus(TTableLoadStatus tTableLoadStatus, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 177: returns true for every TTableRemoveSpecificationsVersion.
	 */
	public boolean validateTTableRemoveSpecificationsVersion(TTableRemoveSpecificationsVersion tTableRemoveSpecificationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 178: every TTableRestoreSpecificationsVersion passes unchecked.
	 */
	public boolean validateTTableRestoreSpecificationsVersion(TTableRestoreSpecificationsVersion tTableRestoreSpecificationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 179: any TTableSetDetailsVersion is accepted.
	 */
	public boolean validateTTableSetDetailsVersion(TTableSetDetailsVersion tTableSetDetailsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 180: returns true for every TTableSetForSetTablesReplicationVersion.
	 */
	public boolean validateTTableSetForSetTablesReplicationVersion(TTableSetForSetTablesReplicationVersion tTableSetForSetTablesReplicationVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 181: every TTableSetForSynchronizeSchemaVersion passes unchecked.
	 */
	public boolean validateTTableSetForSynchronizeSchemaVersion(TTableSetForSynchronizeSchemaVersion tTableSetForSynchronizeSchemaVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 128: unlike its neighbours this is an object type, so it gets the full default
	 * structural constraints; its version passes through case 181 or 237.
	 */
	public boolean validateTTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema tTableSetForSynchronizeSchema, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSetForSynchronizeSchema, diagnostics, context);
	}

	/**
	 * Case 127: also an object type, checked by validate_EveryDefaultConstraint; its version
	 * passes through case 180 or 236.
	 */
	public boolean validateTTableSetForSetTablesReplication(TTableSetForSetTablesReplication tTableSetForSetTablesReplication, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tTableSetForSetTablesReplication, diagnostics, context);
	}

	/**
	 * Case 182: any TTableSetVersion is accepted.
	 */
	public boolean validateTTableSetVersion(TTableSetVersion tTableSetVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 183: returns true for every TTableSpecificationsVersion.
	 */
	public boolean validateTTableSpecificationsVersion(TTableSpecificationsVersion tTableSpecificationsVersion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 184: every TTableType passes without inspection.
	 */
	public boolean validateTTableType(TTableType tTableType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 185: same Java type as case 133 and the same outcome, true for any value including
	 * null.
	 */
	public boolean validateAAcceleratorOptionsVersionObject(AAcceleratorOptionsVersion aAcceleratorOptionsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 186: mirrors case 134 and accepts any CControlCommandVersion.
	 */
	public boolean validateCControlCommandVersionObject(CControlCommandVersion cControlCommandVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 187: mirrors case 135; always true.
	 */
	public boolean validateCControlResultVersionObject(CControlResultVersion cControlResultVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 188: mirrors case 136; every scope value passes.
	 */
	public boolean validateCGetDeployedPackagesScopeObject(CGetDeployedPackagesScope cGetDeployedPackagesScopeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 189: mirrors case 137; always true.
	 */
	public boolean validateCGetTraceDataEnumObject(CGetTraceDataEnum cGetTraceDataEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 190: mirrors case 138; any severity passes, null included.
	 */
	public boolean validateCReplicationSeverityObject(CReplicationSeverity cReplicationSeverityObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 191: mirrors case 139; always true.
	 */
	public boolean validateCReplicationStateObject(CReplicationState cReplicationStateObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 192: mirrors case 140; any server state passes.
	 */
	public boolean validateCServerStateObject(CServerState cServerStateObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 193: mirrors case 141; always true.
	 */
	public boolean validateCStopModeObject(CStopMode cStopModeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 194: mirrors case 142; any trace level passes.
	 */
	public boolean validateCTraceLevelObject(CTraceLevel cTraceLevelObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 195: mirrors case 143; always true.
	 */
	public boolean validateDDiagnosticInputVersionObject(DDiagnosticInputVersion dDiagnosticInputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 196: mirrors case 144; always true.
	 */
	public boolean validateDDiagnosticOutputVersionObject(DDiagnosticOutputVersion dDiagnosticOutputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 197: mirrors case 145; any value passes.
	 */
	public boolean validateMMessageControlVersionObject(MMessageControlVersion mMessageControlVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 198: mirrors case 146; always true.
	 */
	public boolean validateMMessageOutputVersionObject(MMessageOutputVersion mMessageOutputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 199: mirrors case 147; any severity passes, null included.
	 */
	public boolean validateMSeverityObject(MSeverity mSeverityObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 200: the union has no facet of its own, so its whole result is the member-type check.
	 */
	public boolean validateMSpKeepTrace(Object mSpKeepTrace, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateMSpKeepTrace_MemberTypes(mSpKeepTrace, diagnostics, context);
	}

	/**
	 * Accepts the value when it is an instance of at least one member type and that member's
	 * validator accepts it. Example: Boolean.TRUE matches the first member and passes; any
	 * MSpKeepTraceEnum matches the second and passes; a String or null matches neither and yields
	 * false.
	 */
	public boolean validateMSpKeepTrace_MemberTypes(Object mSpKeepTrace, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Two parallel paths: with a chain, member failures are first gathered in a scratch
		// BasicDiagnostic so that only a rejecting member's messages reach the caller; with a null
		// chain, only the boolean outcome is computed.
		if (diagnostics != null) {
			// Scratch collector, never returned; its children are copied to diagnostics only when
			// a member rejects the value and leaves a message.
			BasicDiagnostic mainDiagnostic = new BasicDiagnostic();
			// Starts false so that a value matching neither member type ends as false.
			boolean result = false;
			// First member, the XML Schema boolean; a value is at most one of the two Java types,
			// so the order only decides which member's messages would be gathered first.
			if (XMLTypePackage.Literals.BOOLEAN.isInstance(mSpKeepTrace)) {
				// Size before the call, so the branch below can tell whether this member added a
				// message.
				int oldSize = mainDiagnostic.getChildren().size();
				// On success result becomes true but the loop goes on to the second member test,
				// which cannot match a Boolean.
				if (xmlTypeValidator.validateBoolean((Boolean)mSpKeepTrace, mainDiagnostic, context)) {
					result = true;
				}
				else if (mainDiagnostic.getChildren().size() > oldSize) {
					// Copies every child of the collector, including any left by an earlier
					// member, not only the ones this member added.
					for (Diagnostic d : (List<Diagnostic>)mainDiagnostic.getChildren()) {
						diagnostics.add(d);
					}
					return false;
				}
			}
			// Second member, the model's own enum; validateMSpKeepTraceEnum returns true for any
			// value, so an enum value always sets result.
			if (IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM.isInstance(mSpKeepTrace)) {
				// Same before-size bookkeeping as the first member, so only messages added by the
				// enum check count as its failure.
				int oldSize = mainDiagnostic.getChildren().size();
				if (validateMSpKeepTraceEnum((MSpKeepTraceEnum)mSpKeepTrace, mainDiagnostic, context)) {
					result = true;
				}
				else if (mainDiagnostic.getChildren().size() > oldSize) {
					for (Diagnostic d : (List<Diagnostic>)mainDiagnostic.getChildren()) {
						diagnostics.add(d);
					}
					return false;
				}
			}
			// Neither member accepted the value, e.g. a String "yes" or an Integer 1: false is
			// returned and nothing is added to diagnostics, since no member validator ran.
			if (!result) {
				return false;
			}
		}
		else {
			// Null-chain path: same member order, but each member is asked with a null chain and a
			// failing member does not stop the checks; the value passes if any member accepts it.
			boolean result = false;
			if (XMLTypePackage.Literals.BOOLEAN.isInstance(mSpKeepTrace)) {
				// Passing null as the chain means the XML type validator only answers yes or no
				// and records nothing.
				if (xmlTypeValidator.validateBoolean((Boolean)mSpKeepTrace, null, context)) result = true;
			}
			if (IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM.isInstance(mSpKeepTrace)) {
				if (validateMSpKeepTraceEnum((MSpKeepTraceEnum)mSpKeepTrace, null, context)) result = true;
			}
			// Covers a null value too, which is an instance of neither member type.
			if (!result) {
				return false;
			}
		}
		// Reached when some member accepted the value, e.g. Boolean.FALSE or any MSpKeepTraceEnum.
		return true;
	}

	/**
	 * Case 201: same Java type as the union's enum member but reached by its own id; always true.
	 */
	public boolean validateMSpKeepTraceEnumObject(MSpKeepTraceEnum mSpKeepTraceEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 202: mirrors case 149; any MSpTraceLevel passes.
	 */
	public boolean validateMSpTraceLevelObject(MSpTraceLevel mSpTraceLevelObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 203: a NameType string is accepted whatever it holds, empty or null included; no length
	 * or pattern is enforced.
	 */
	public boolean validateNameType(String nameType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 204: the whole check is the pattern; no length facet is tested, so a string of any
	 * length made from the allowed characters passes.
	 */
	public boolean validateNzdbgParametersString(String nzdbgParametersString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateNzdbgParametersString_Pattern(nzdbgParametersString, diagnostics, context);
	}

	/**
	 * EObjectValidator.validatePattern reports a diagnostic against the NZDBG_PARAMETERS_STRING
	 * data type when the value does not match, and returns false.
	 */
	public boolean validateNzdbgParametersString_Pattern(String nzdbgParametersString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePattern(IsaoModelPackage.Literals.NZDBG_PARAMETERS_STRING, nzdbgParametersString, NZDBG_PARAMETERS_STRING__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Outer array holds one row per level of the type's base-type chain and each row's matchers
	 * are alternatives; here there is one row with one matcher. The class allows hyphen, asterisk,
	 * space, digits and ASCII letters any number of times, so "-a 12 *" and the empty string pass
	 * while "a=b" or "x_y" fail on '=' and '_'. As an XML Schema pattern it applies to the whole
	 * value.
	 */
	public static final EValidator.PatternMatcher [][] NZDBG_PARAMETERS_STRING__PATTERN__VALUES =
		new EValidator.PatternMatcher [][] {
			new EValidator.PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("[\\-* 0-9a-zA-Z]*")
			}
		};

	/**
	 * Case 205: a PartitionNumberListType string is accepted whatever it holds; no list syntax is
	 * checked.
	 */
	public boolean validatePartitionNumberListType(String partitionNumberListType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 206: mirrors case 150; any QOrder passes.
	 */
	public boolean validateQOrderObject(QOrder qOrderObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 207: mirrors case 151; always true.
	 */
	public boolean validateQQueryListVersionObject(QQueryListVersion qQueryListVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 208: mirrors case 152; always true.
	 */
	public boolean validateQQuerySelectionVersionObject(QQuerySelectionVersion qQuerySelectionVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 209: mirrors case 153; any scope passes, null included.
	 */
	public boolean validateQScopeObject(QScope qScopeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 210: mirrors case 154; always true.
	 */
	public boolean validateQStateObject(QState qStateObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 211: mirrors case 155; any package target passes.
	 */
	public boolean validateSPackageTargetObject(SPackageTarget sPackageTargetObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 212: mirrors case 156; always true.
	 */
	public boolean validateSPackageVersionObject(SPackageVersion sPackageVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 213: mirrors case 157; always true.
	 */
	public boolean validateSSoftwareMaintenanceCommandVersionObject(SSoftwareMaintenanceCommandVersion sSoftwareMaintenanceCommandVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 214: mirrors case 158; any value passes.
	 */
	public boolean validateSSoftwareMaintenanceResultVersionObject(SSoftwareMaintenanceResultVersion sSoftwareMaintenanceResultVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 215: mirrors case 159; always true.
	 */
	public boolean validateSSoftwareUpdateResultVersionObject(SSoftwareUpdateResultVersion sSoftwareUpdateResultVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 216: mirrors case 160; always true.
	 */
	public boolean validateSSoftwareUpdateVersionObject(SSoftwareUpdateVersion sSoftwareUpdateVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 217: mirrors case 161; any archive error status passes.
	 */
	public boolean validateTArchiveErrorStatusObject(TArchiveErrorStatus tArchiveErrorStatusObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 218: mirrors case 162; always true.
	 */
	public boolean validateTArchiveSynchronizationStatusObject(TArchiveSynchronizationStatus tArchiveSynchronizationStatusObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 219: mirrors case 163; always true.
	 */
	public boolean validateTDetectChangesEnumObject(TDetectChangesEnum tDetectChangesEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 220: mirrors case 164; any value passes.
	 */
	public boolean validateTFederatedTableSetInputVersionObject(TFederatedTableSetInputVersion tFederatedTableSetInputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 221: mirrors case 165; always true.
	 */
	public boolean validateTFederatedTableSetOutputVersionObject(TFederatedTableSetOutputVersion tFederatedTableSetOutputVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 222: mirrors case 166; every hash algorithm value passes.
	 */
	public boolean validateTHashAlgorithmTypeEnumObject(THashAlgorithmTypeEnum tHashAlgorithmTypeEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 223: mirrors case 167; always true.
	 */
	public boolean validateTPackageSourceTypeEnumObject(TPackageSourceTypeEnum tPackageSourceTypeEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 224: mirrors case 168; always true.
	 */
	public boolean validateTPartitioningTypeEnumObject(TPartitioningTypeEnum tPartitioningTypeEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 225: mirrors case 169; TReplicationDetails passes here too without any structural
	 * check.
	 */
	public boolean validateTReplicationDetailsObject(TReplicationDetails tReplicationDetailsObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 226: mirrors case 170; always true.
	 */
	public boolean validateTTableArchivingSpecificationsVersionObject(TTableArchivingSpecificationsVersion tTableArchivingSpecificationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 227: mirrors case 171; any change category passes.
	 */
	public boolean validateTTableChangeCategoryEnumObject(TTableChangeCategoryEnum tTableChangeCategoryEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 228: mirrors case 172; always true.
	 */
	public boolean validateTTableChangeInformationTypeEnumObject(TTableChangeInformationTypeEnum tTableChangeInformationTypeEnumObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 229: mirrors case 173; always true.
	 */
	public boolean validateTTableInformationsVersionObject(TTableInformationsVersion tTableInformationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 230: mirrors case 174; any integrity value passes.
	 */
	public boolean validateTTableIntegrityObject(TTableIntegrity tTableIntegrityObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 231: mirrors case 175; always true.
	 */
	public boolean validateTTableLoadSpecificationsVersionObject(TTableLoadSpecificationsVersion tTableLoadSpecificationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 232: mirrors case 176; any load status passes.
	 */
	public boolean validateTTableLoadStatusObject(TTableLoadStatus tTableLoadStatusObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 233: mirrors case 177; always true.
	 */
	public boolean validateTTableRemoveSpecificationsVersionObject(TTableRemoveSpecificationsVersion tTableRemoveSpecificationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 234: mirrors case 178; always true.
	 */
	public boolean validateTTableRestoreSpecificationsVersionObject(TTableRestoreSpecificationsVersion tTableRestoreSpecificationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 235: mirrors case 179; always true.
	 */
	public boolean validateTTableSetDetailsVersionObject(TTableSetDetailsVersion tTableSetDetailsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 236: mirrors case 180; always true.
	 */
	public boolean validateTTableSetForSetTablesReplicationVersionObject(TTableSetForSetTablesReplicationVersion tTableSetForSetTablesReplicationVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 237: mirrors case 181; always true.
	 */
	public boolean validateTTableSetForSynchronizeSchemaVersionObject(TTableSetForSynchronizeSchemaVersion tTableSetForSynchronizeSchemaVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 238: mirrors case 182; any table set version passes.
	 */
	public boolean validateTTableSetVersionObject(TTableSetVersion tTableSetVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 239: mirrors case 183; always true.
	 */
	public boolean validateTTableSpecificationsVersionObject(TTableSpecificationsVersion tTableSpecificationsVersionObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 240: mirrors case 184; any TTableType passes, null included.
	 */
	public boolean validateTTableTypeObject(TTableType tTableTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Case 241, the highest id in the switch: a ValueType string is accepted whatever it holds.
	 */
	public boolean validateValueType(String valueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Delegates to EObjectValidator; the library looks up the texts of the diagnostics it creates
	 * through the returned locator, so overriding this is where a subclass would supply other
	 * message texts.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

}
