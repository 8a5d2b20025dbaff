/*
 * Builds the objects and values of one EMF model. create maps a class's classifier ID, 0 to 132,
 * to a constructor; createFromString and convertToString map a data type's ID, 133 to 241, to a
 * parser or printer, and each switch throws IllegalArgumentException for any other number.
 * Enumerations parse through their static get lookup and print through toString, and their Object
 * forms delegate to them. One union type tries an XML Schema boolean before an enumerator, and
 * four string types delegate to the XML type factory. init prefers the factory already in the
 * global package registry.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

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
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <p>
 * An implementation of the model <b>Factory</b>.
 * </p>
 *
 */
public class IsaoModelFactoryImpl extends EFactoryImpl implements IsaoModelFactory {
    /**
     * Creates the default factory implementation.
     */
    public static IsaoModelFactory init() {
        // The lookup runs inside try because the cast can fail: if the registry holds a factory of
        // another type for this namespace, the ClassCastException is caught and logged, and a
        // fresh factory is built instead.
        try {
            // Asks the global EPackage registry for the factory registered under this model's
            // namespace URI, so that a loaded package and its callers use the same factory object.
            IsaoModelFactory theIsaoModelFactory = (IsaoModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/xmlns/prod/dwa/2011");  //$NON-NLS-1$
            // A null answer means nothing is registered for that URI; control then falls through
            // to the constructor below.
            if (theIsaoModelFactory != null) {
                return theIsaoModelFactory;
            }
        }
        catch (Exception exception) {
            // The failure is logged through the Ecore plugin rather than rethrown, so init still
            // returns a factory whatever went wrong in the lookup.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when the registry had no factory or the lookup failed; each such call builds a
        // separate instance that did not come from the registry.
        return new IsaoModelFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public IsaoModelFactoryImpl() {
        // Nothing beyond the EFactoryImpl constructor runs, and no package is assigned here;
        // getIsaoModelPackage reports whatever getEPackage returns for this instance.
        super();
    }

    /**
     * Only the classifier ID is read, not the EClass's package, so the caller must pass a class of
     * this model. The case numbers must stay aligned with the IDs the package assigns; shifting
     * one side alone sends a class to a different constructor.
     */
    public EObject create(EClass eClass) {
        // IDs 0 to 132 are the model's classes, one case each, listed in the same order as the
        // create methods further down.
        switch (eClass.getClassifierID()) {
            case 0: return createAAcceleratorOptions();
            case 1: return createCAcceleratorSetting();
            case 2: return createCAcceleratorTasks();
            case 3: return createCAdvancedAnalyticsConfiguration();
            case 4: return createCAdvancedAnalyticsConfigurations();
            case 5: return createCAdvancedAnalyticsPort();
            case 6: return createCAdvancedAnalyticsSettings();
            case 7: return createCCancelTasks();
            case 8: return createCCertificate();
            case 9: return createCCertificates();
            case 10: return createCComponentVersion();
            case 11: return createCControlCommand();
            case 12: return createCControlResult();
            case 13: return createCEncryptionInfo();
            case 14: return createCEncryptionInMotion();
            case 15: return createCGetInfoTasks();
            case 16: return createCGetReplicationEvents();
            case 17: return createCGetTraceData();
            case 18: return createCGetTraceDataContent();
            case 19: return createCInfo();
            case 20: return createCPeer();
            case 21: return createCPeers();
            case 22: return createCProcedurePackage();
            case 23: return createCProcedurePackageName();
            case 24: return createCProcedurePackages();
            case 25: return createCReplicationAgentStatistic();
            case 26: return createCReplicationAgentStatisticExtended();
            case 27: return createCReplicationEvent();
            case 28: return createCReplicationInfo();
            case 29: return createCReplicationStatusMessages();
            case 30: return createCSetAAConfig();
            case 31: return createCStopReplication();
            case 32: return createCTask();
            case 33: return createCTaskIdentifier();
            case 34: return createCTraceComponent();
            case 35: return createCTraceConfig();
            case 36: return createCTraceConfigUpdate();
            case 37: return createCTraceProfile();
            case 38: return createCTraceProfileName();
            case 39: return createCTunnel();
            case 40: return createCVersionInformation();
            case 41: return createCWaitForReplication();
            case 42: return createDDiagnosticInput();
            case 43: return createDDiagnosticOutput();
            case 44: return createDDiagnosticsElement();
            case 45: return createDDiagnosticsVersion();
            // ID 46 sits between the diagnostics classes and the test classes; the numbering
            // follows the package's order, not the spelling of the names.
            case 46: return createDocumentRoot();
            case 47: return createDTestConnect();
            case 48: return createDTestMTUPath();
            case 49: return createDTestNetworkSpeed();
            case 50: return createDTestPing();
            case 51: return createDTestVersion();
            case 52: return createExternalToolCallbackType();
            case 53: return createExternalToolSpecificationType();
            case 54: return createInformationInternalType();
            case 55: return createLocalizedDescriptionType();
            case 56: return createMMessage();
            case 57: return createMMessageControl();
            case 58: return createMMessageOutput();
            case 59: return createMSpEnvironment();
            case 60: return createMSpEnvVar();
            case 61: return createMSpTraceComponent();
            case 62: return createMSpTraceConfig();
            case 63: return createQAccountingInformation();
            case 64: return createQQueryClientInformation();
            case 65: return createQQueryExecutionInformation();
            case 66: return createQQueryList();
            case 67: return createQQuerySelection();
            case 68: return createQQuerySelectionFilter();
            case 69: return createQQuerySelectionResult();
            case 70: return createQQueryShortInformation();
            case 71: return createSApplyType();
            case 72: return createSDeployablePackage();
            case 73: return createSDeployablePackageList();
            case 74: return createSDeployablePackageType();
            case 75: return createSDeployedPackagesListingType();
            case 76: return createSDeployedPackagesListType();
            case 77: return createSDeployedPackageType();
            case 78: return createSDescription();
            case 79: return createSFileEntry();
            case 80: return createSFiles();
            case 81: return createSGetDeployedPackagesType();
            case 82: return createSImpact();
            case 83: return createSInformation();
            case 84: return createSListPackagesType();
            case 85: return createSMigration();
            case 86: return createSPackage();
            case 87: return createSPackageTargetList();
            case 88: return createSSoftwareMaintenanceCommand();
            case 89: return createSSoftwareMaintenanceResult();
            case 90: return createSSoftwareUpdate();
            case 91: return createSSoftwareUpdateActivateDeployedPackageType();
            case 92: return createSSoftwareUpdateActivationImpactType();
            case 93: return createSSoftwareUpdateListDeployedPackagesType();
            case 94: return createSSoftwareUpdateListZPackageDirectoryType();
            case 95: return createSSoftwareUpdateRemoveDeployedPackagesType();
            case 96: return createSSoftwareUpdateRemoveSinglePackageType();
            case 97: return createSSoftwareUpdateResult();
            case 98: return createSSourceVersion();
            case 99: return createSTargetVersion();
            // ID 100 likewise follows the package's order rather than a grouping by name prefix.
            case 100: return createSynchronizeSchemaTable();
            case 101: return createSZPackageDirectoryListingType();
            case 102: return createTBackupImageList();
            case 103: return createTColumnReference();
            case 104: return createTColumnReferenceList();
            case 105: return createTFederatedTableInput();
            case 106: return createTFederatedTableOutput();
            case 107: return createTFederatedTableSetInput();
            case 108: return createTFederatedTableSetOutput();
            case 109: return createTPartitionInformation();
            case 110: return createTPartitionWithDetails();
            case 111: return createTRemoteTable();
            case 112: return createTTableArchiveInformation();
            case 113: return createTTableArchiveSpecification();
            case 114: return createTTableArchivingSpecifications();
            case 115: return createTTableChangeInformation();
            case 116: return createTTableDetails();
            case 117: return createTTableInformation();
            case 118: return createTTableInformations();
            case 119: return createTTableLoadSpecification();
            case 120: return createTTableLoadSpecifications();
            case 121: return createTTableReference();
            case 122: return createTTableRemoveSpecifications();
            case 123: return createTTableRestoreSpecification();
            case 124: return createTTableRestoreSpecifications();
            case 125: return createTTableSet();
            case 126: return createTTableSetDetails();
            case 127: return createTTableSetForSetTablesReplication();
            case 128: return createTTableSetForSynchronizeSchema();
            case 129: return createTTableSpecification();
            case 130: return createTTableSpecifications();
            case 131: return createTTableStatistics();
            case 132: return createTTableStatus();
            default:
                // Any ID outside 0 to 132 lands here, including the data type IDs from 133 up; the
                // message shows the class name, not its number.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * The initialValue text is handed to the parser unchanged; only the data type's classifier ID
     * chooses the parser, so the data type must belong to this model.
     */
    public Object createFromString(EDataType eDataType, String initialValue) {
        // IDs 133 to 184 are the base enumerations; 185 to 241 hold their Object forms plus the
        // union type at 200 and the string types at 203, 204, 205 and 241.
        switch (eDataType.getClassifierID()) {
            // Example: a data type with ID 133 goes straight to the base parser, while ID 185 goes
            // to its Object form, which ends in the same get lookup.
            case 133:
                return createAAcceleratorOptionsVersionFromString(eDataType, initialValue);
            case 134:
                return createCControlCommandVersionFromString(eDataType, initialValue);
            case 135:
                return createCControlResultVersionFromString(eDataType, initialValue);
            case 136:
                return createCGetDeployedPackagesScopeFromString(eDataType, initialValue);
            case 137:
                return createCGetTraceDataEnumFromString(eDataType, initialValue);
            case 138:
                return createCReplicationSeverityFromString(eDataType, initialValue);
            case 139:
                return createCReplicationStateFromString(eDataType, initialValue);
            case 140:
                return createCServerStateFromString(eDataType, initialValue);
            case 141:
                return createCStopModeFromString(eDataType, initialValue);
            case 142:
                return createCTraceLevelFromString(eDataType, initialValue);
            case 143:
                return createDDiagnosticInputVersionFromString(eDataType, initialValue);
            case 144:
                return createDDiagnosticOutputVersionFromString(eDataType, initialValue);
            case 145:
                return createMMessageControlVersionFromString(eDataType, initialValue);
            case 146:
                return createMMessageOutputVersionFromString(eDataType, initialValue);
            case 147:
                return createMSeverityFromString(eDataType, initialValue);
            // ID 148's parser is also reused by the union at 200 and by the Object form at 201.
            case 148:
                return createMSpKeepTraceEnumFromString(eDataType, initialValue);
            case 149:
                return createMSpTraceLevelFromString(eDataType, initialValue);
            case 150:
                return createQOrderFromString(eDataType, initialValue);
            case 151:
                return createQQueryListVersionFromString(eDataType, initialValue);
            case 152:
                return createQQuerySelectionVersionFromString(eDataType, initialValue);
            case 153:
                return createQScopeFromString(eDataType, initialValue);
            case 154:
                return createQStateFromString(eDataType, initialValue);
            case 155:
                return createSPackageTargetFromString(eDataType, initialValue);
            case 156:
                return createSPackageVersionFromString(eDataType, initialValue);
            case 157:
                return createSSoftwareMaintenanceCommandVersionFromString(eDataType, initialValue);
            case 158:
                return createSSoftwareMaintenanceResultVersionFromString(eDataType, initialValue);
            case 159:
                return createSSoftwareUpdateResultVersionFromString(eDataType, initialValue);
            case 160:
                return createSSoftwareUpdateVersionFromString(eDataType, initialValue);
            case 161:
                return createTArchiveErrorStatusFromString(eDataType, initialValue);
            case 162:
                return createTArchiveSynchronizationStatusFromString(eDataType, initialValue);
            case 163:
                return createTDetectChangesEnumFromString(eDataType, initialValue);
            case 164:
                return createTFederatedTableSetInputVersionFromString(eDataType, initialValue);
            case 165:
                return createTFederatedTableSetOutputVersionFromString(eDataType, initialValue);
            case 166:
                return createTHashAlgorithmTypeEnumFromString(eDataType, initialValue);
            case 167:
                return createTPackageSourceTypeEnumFromString(eDataType, initialValue);
            case 168:
                return createTPartitioningTypeEnumFromString(eDataType, initialValue);
            case 169:
                return createTReplicationDetailsFromString(eDataType, initialValue);
            case 170:
                return createTTableArchivingSpecificationsVersionFromString(eDataType, initialValue);
            case 171:
                return createTTableChangeCategoryEnumFromString(eDataType, initialValue);
            case 172:
                return createTTableChangeInformationTypeEnumFromString(eDataType, initialValue);
            case 173:
                return createTTableInformationsVersionFromString(eDataType, initialValue);
            case 174:
                return createTTableIntegrityFromString(eDataType, initialValue);
            case 175:
                return createTTableLoadSpecificationsVersionFromString(eDataType, initialValue);
            case 176:
                return createTTableLoadStatusFromString(eDataType, initialValue);
            case 177:
                return createTTableRemoveSpecificationsVersionFromString(eDataType, initialValue);
            case 178:
                return createTTableRestoreSpecificationsVersionFromString(eDataType, initialValue);
            case 179:
                return createTTableSetDetailsVersionFromString(eDataType, initialValue);
            case 180:
                return createTTableSetForSetTablesReplicationVersionFromString(eDataType, initialValue);
            case 181:
                return createTTableSetForSynchronizeSchemaVersionFromString(eDataType, initialValue);
            case 182:
                return createTTableSetVersionFromString(eDataType, initialValue);
            case 183:
                return createTTableSpecificationsVersionFromString(eDataType, initialValue);
            case 184:
                return createTTableTypeFromString(eDataType, initialValue);
            case 185:
                return createAAcceleratorOptionsVersionObjectFromString(eDataType, initialValue);
            case 186:
                return createCControlCommandVersionObjectFromString(eDataType, initialValue);
            case 187:
                return createCControlResultVersionObjectFromString(eDataType, initialValue);
            case 188:
                return createCGetDeployedPackagesScopeObjectFromString(eDataType, initialValue);
            case 189:
                return createCGetTraceDataEnumObjectFromString(eDataType, initialValue);
            case 190:
                return createCReplicationSeverityObjectFromString(eDataType, initialValue);
            case 191:
                return createCReplicationStateObjectFromString(eDataType, initialValue);
            case 192:
                return createCServerStateObjectFromString(eDataType, initialValue);
            case 193:
                return createCStopModeObjectFromString(eDataType, initialValue);
            case 194:
                return createCTraceLevelObjectFromString(eDataType, initialValue);
            case 195:
                return createDDiagnosticInputVersionObjectFromString(eDataType, initialValue);
            case 196:
                return createDDiagnosticOutputVersionObjectFromString(eDataType, initialValue);
            case 197:
                return createMMessageControlVersionObjectFromString(eDataType, initialValue);
            case 198:
                return createMMessageOutputVersionObjectFromString(eDataType, initialValue);
            case 199:
                return createMSeverityObjectFromString(eDataType, initialValue);
            // ID 200 is the one union case: its parser can yield either an xsd boolean value or a
            // keep-trace enumerator, which is why callers get Object here.
            case 200:
                return createMSpKeepTraceFromString(eDataType, initialValue);
            case 201:
                return createMSpKeepTraceEnumObjectFromString(eDataType, initialValue);
            case 202:
                return createMSpTraceLevelObjectFromString(eDataType, initialValue);
            // IDs 203, 204 and 205, like 241, yield plain strings parsed by the XML type factory
            // rather than enumerators.
            case 203:
                return createNameTypeFromString(eDataType, initialValue);
            case 204:
                return createNzdbgParametersStringFromString(eDataType, initialValue);
            case 205:
                return createPartitionNumberListTypeFromString(eDataType, initialValue);
            case 206:
                return createQOrderObjectFromString(eDataType, initialValue);
            case 207:
                return createQQueryListVersionObjectFromString(eDataType, initialValue);
            case 208:
                return createQQuerySelectionVersionObjectFromString(eDataType, initialValue);
            case 209:
                return createQScopeObjectFromString(eDataType, initialValue);
            case 210:
                return createQStateObjectFromString(eDataType, initialValue);
            case 211:
                return createSPackageTargetObjectFromString(eDataType, initialValue);
            case 212:
                return createSPackageVersionObjectFromString(eDataType, initialValue);
            case 213:
                return createSSoftwareMaintenanceCommandVersionObjectFromString(eDataType, initialValue);
            case 214:
                return createSSoftwareMaintenanceResultVersionObjectFromString(eDataType, initialValue);
            case 215:
                return createSSoftwareUpdateResultVersionObjectFromString(eDataType, initialValue);
            case 216:
                return createSSoftwareUpdateVersionObjectFromString(eDataType, initialValue);
            case 217:
                return createTArchiveErrorStatusObjectFromString(eDataType, initialValue);
            case 218:
                return createTArchiveSynchronizationStatusObjectFromString(eDataType, initialValue);
            case 219:
                return createTDetectChangesEnumObjectFromString(eDataType, initialValue);
            case 220:
                return createTFederatedTableSetInputVersionObjectFromString(eDataType, initialValue);
            case 221:
                return createTFederatedTableSetOutputVersionObjectFromString(eDataType, initialValue);
            case 222:
                return createTHashAlgorithmTypeEnumObjectFromString(eDataType, initialValue);
            case 223:
                return createTPackageSourceTypeEnumObjectFromString(eDataType, initialValue);
            case 224:
                return createTPartitioningTypeEnumObjectFromString(eDataType, initialValue);
            case 225:
                return createTReplicationDetailsObjectFromString(eDataType, initialValue);
            case 226:
                return createTTableArchivingSpecificationsVersionObjectFromString(eDataType, initialValue);
            case 227:
                return createTTableChangeCategoryEnumObjectFromString(eDataType, initialValue);
            case 228:
                return createTTableChangeInformationTypeEnumObjectFromString(eDataType, initialValue);
            case 229:
                return createTTableInformationsVersionObjectFromString(eDataType, initialValue);
            case 230:
                return createTTableIntegrityObjectFromString(eDataType, initialValue);
            case 231:
                return createTTableLoadSpecificationsVersionObjectFromString(eDataType, initialValue);
            case 232:
                return createTTableLoadStatusObjectFromString(eDataType, initialValue);
            case 233:
                return createTTableRemoveSpecificationsVersionObjectFromString(eDataType, initialValue);
            case 234:
                return createTTableRestoreSpecificationsVersionObjectFromString(eDataType, initialValue);
            case 235:
                return createTTableSetDetailsVersionObjectFromString(eDataType, initialValue);
            case 236:
                return createTTableSetForSetTablesReplicationVersionObjectFromString(eDataType, initialValue);
            case 237:
                return createTTableSetForSynchronizeSchemaVersionObjectFromString(eDataType, initialValue);
            case 238:
                return createTTableSetVersionObjectFromString(eDataType, initialValue);
            case 239:
                return createTTableSpecificationsVersionObjectFromString(eDataType, initialValue);
            case 240:
                return createTTableTypeObjectFromString(eDataType, initialValue);
            case 241:
                return createValueTypeFromString(eDataType, initialValue);
            default:
                // Unknown IDs, including class IDs 0 to 132, throw here; the data type's name
                // appears in the message.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Mirrors createFromString case for case, so a value parsed under one ID is printed by the
     * converter with the same ID; a new data type needs a case in both switches.
     */
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Class IDs have no case here; passing one reaches the default and throws, as in
        // createFromString.
        switch (eDataType.getClassifierID()) {
            case 133:
                return convertAAcceleratorOptionsVersionToString(eDataType, instanceValue);
            case 134:
                return convertCControlCommandVersionToString(eDataType, instanceValue);
            case 135:
                return convertCControlResultVersionToString(eDataType, instanceValue);
            case 136:
                return convertCGetDeployedPackagesScopeToString(eDataType, instanceValue);
            case 137:
                return convertCGetTraceDataEnumToString(eDataType, instanceValue);
            case 138:
                return convertCReplicationSeverityToString(eDataType, instanceValue);
            case 139:
                return convertCReplicationStateToString(eDataType, instanceValue);
            case 140:
                return convertCServerStateToString(eDataType, instanceValue);
            case 141:
                return convertCStopModeToString(eDataType, instanceValue);
            case 142:
                return convertCTraceLevelToString(eDataType, instanceValue);
            case 143:
                return convertDDiagnosticInputVersionToString(eDataType, instanceValue);
            case 144:
                return convertDDiagnosticOutputVersionToString(eDataType, instanceValue);
            case 145:
                return convertMMessageControlVersionToString(eDataType, instanceValue);
            case 146:
                return convertMMessageOutputVersionToString(eDataType, instanceValue);
            case 147:
                return convertMSeverityToString(eDataType, instanceValue);
            case 148:
                return convertMSpKeepTraceEnumToString(eDataType, instanceValue);
            case 149:
                return convertMSpTraceLevelToString(eDataType, instanceValue);
            case 150:
                return convertQOrderToString(eDataType, instanceValue);
            case 151:
                return convertQQueryListVersionToString(eDataType, instanceValue);
            case 152:
                return convertQQuerySelectionVersionToString(eDataType, instanceValue);
            case 153:
                return convertQScopeToString(eDataType, instanceValue);
            case 154:
                return convertQStateToString(eDataType, instanceValue);
            case 155:
                return convertSPackageTargetToString(eDataType, instanceValue);
            case 156:
                return convertSPackageVersionToString(eDataType, instanceValue);
            case 157:
                return convertSSoftwareMaintenanceCommandVersionToString(eDataType, instanceValue);
            case 158:
                return convertSSoftwareMaintenanceResultVersionToString(eDataType, instanceValue);
            case 159:
                return convertSSoftwareUpdateResultVersionToString(eDataType, instanceValue);
            case 160:
                return convertSSoftwareUpdateVersionToString(eDataType, instanceValue);
            case 161:
                return convertTArchiveErrorStatusToString(eDataType, instanceValue);
            case 162:
                return convertTArchiveSynchronizationStatusToString(eDataType, instanceValue);
            case 163:
                return convertTDetectChangesEnumToString(eDataType, instanceValue);
            case 164:
                return convertTFederatedTableSetInputVersionToString(eDataType, instanceValue);
            case 165:
                return convertTFederatedTableSetOutputVersionToString(eDataType, instanceValue);
            case 166:
                return convertTHashAlgorithmTypeEnumToString(eDataType, instanceValue);
            case 167:
                return convertTPackageSourceTypeEnumToString(eDataType, instanceValue);
            case 168:
                return convertTPartitioningTypeEnumToString(eDataType, instanceValue);
            case 169:
                return convertTReplicationDetailsToString(eDataType, instanceValue);
            case 170:
                return convertTTableArchivingSpecificationsVersionToString(eDataType, instanceValue);
            case 171:
                return convertTTableChangeCategoryEnumToString(eDataType, instanceValue);
            case 172:
                return convertTTableChangeInformationTypeEnumToString(eDataType, instanceValue);
            case 173:
                return convertTTableInformationsVersionToString(eDataType, instanceValue);
            case 174:
                return convertTTableIntegrityToString(eDataType, instanceValue);
            case 175:
                return convertTTableLoadSpecificationsVersionToString(eDataType, instanceValue);
            case 176:
                return convertTTableLoadStatusToString(eDataType, instanceValue);
            case 177:
                return convertTTableRemoveSpecificationsVersionToString(eDataType, instanceValue);
            case 178:
                return convertTTableRestoreSpecificationsVersionToString(eDataType, instanceValue);
            case 179:
                return convertTTableSetDetailsVersionToString(eDataType, instanceValue);
            case 180:
                return convertTTableSetForSetTablesReplicationVersionToString(eDataType, instanceValue);
            case 181:
                return convertTTableSetForSynchronizeSchemaVersionToString(eDataType, instanceValue);
            case 182:
                return convertTTableSetVersionToString(eDataType, instanceValue);
            case 183:
                return convertTTableSpecificationsVersionToString(eDataType, instanceValue);
            case 184:
                return convertTTableTypeToString(eDataType, instanceValue);
            case 185:
                return convertAAcceleratorOptionsVersionObjectToString(eDataType, instanceValue);
            case 186:
                return convertCControlCommandVersionObjectToString(eDataType, instanceValue);
            case 187:
                return convertCControlResultVersionObjectToString(eDataType, instanceValue);
            case 188:
                return convertCGetDeployedPackagesScopeObjectToString(eDataType, instanceValue);
            case 189:
                return convertCGetTraceDataEnumObjectToString(eDataType, instanceValue);
            case 190:
                return convertCReplicationSeverityObjectToString(eDataType, instanceValue);
            case 191:
                return convertCReplicationStateObjectToString(eDataType, instanceValue);
            case 192:
                return convertCServerStateObjectToString(eDataType, instanceValue);
            case 193:
                return convertCStopModeObjectToString(eDataType, instanceValue);
            case 194:
                return convertCTraceLevelObjectToString(eDataType, instanceValue);
            case 195:
                return convertDDiagnosticInputVersionObjectToString(eDataType, instanceValue);
            case 196:
                return convertDDiagnosticOutputVersionObjectToString(eDataType, instanceValue);
            case 197:
                return convertMMessageControlVersionObjectToString(eDataType, instanceValue);
            case 198:
                return convertMMessageOutputVersionObjectToString(eDataType, instanceValue);
            case 199:
                return convertMSeverityObjectToString(eDataType, instanceValue);
            // ID 200 goes to the union printer, which throws for a value that is neither a boolean
            // nor a keep-trace enumerator, unlike the enum printers, which print any object.
            case 200:
                return convertMSpKeepTraceToString(eDataType, instanceValue);
            case 201:
                return convertMSpKeepTraceEnumObjectToString(eDataType, instanceValue);
            case 202:
                return convertMSpTraceLevelObjectToString(eDataType, instanceValue);
            // IDs 203, 204, 205 and 241 print through the xsd string converter of the XML type
            // factory.
            case 203:
                return convertNameTypeToString(eDataType, instanceValue);
            case 204:
                return convertNzdbgParametersStringToString(eDataType, instanceValue);
            case 205:
                return convertPartitionNumberListTypeToString(eDataType, instanceValue);
            case 206:
                return convertQOrderObjectToString(eDataType, instanceValue);
            case 207:
                return convertQQueryListVersionObjectToString(eDataType, instanceValue);
            case 208:
                return convertQQuerySelectionVersionObjectToString(eDataType, instanceValue);
            case 209:
                return convertQScopeObjectToString(eDataType, instanceValue);
            case 210:
                return convertQStateObjectToString(eDataType, instanceValue);
            case 211:
                return convertSPackageTargetObjectToString(eDataType, instanceValue);
            case 212:
                return convertSPackageVersionObjectToString(eDataType, instanceValue);
            case 213:
                return convertSSoftwareMaintenanceCommandVersionObjectToString(eDataType, instanceValue);
            case 214:
                return convertSSoftwareMaintenanceResultVersionObjectToString(eDataType, instanceValue);
            case 215:
                return convertSSoftwareUpdateResultVersionObjectToString(eDataType, instanceValue);
            case 216:
                return convertSSoftwareUpdateVersionObjectToString(eDataType, instanceValue);
            case 217:
                return convertTArchiveErrorStatusObjectToString(eDataType, instanceValue);
            case 218:
                return convertTArchiveSynchronizationStatusObjectToString(eDataType, instanceValue);
            case 219:
                return convertTDetectChangesEnumObjectToString(eDataType, instanceValue);
            case 220:
                return convertTFederatedTableSetInputVersionObjectToString(eDataType, instanceValue);
            case 221:
                return convertTFederatedTableSetOutputVersionObjectToString(eDataType, instanceValue);
            case 222:
                return convertTHashAlgorithmTypeEnumObjectToString(eDataType, instanceValue);
            case 223:
                return convertTPackageSourceTypeEnumObjectToString(eDataType, instanceValue);
            case 224:
                return convertTPartitioningTypeEnumObjectToString(eDataType, instanceValue);
            case 225:
                return convertTReplicationDetailsObjectToString(eDataType, instanceValue);
            case 226:
                return convertTTableArchivingSpecificationsVersionObjectToString(eDataType, instanceValue);
            case 227:
                return convertTTableChangeCategoryEnumObjectToString(eDataType, instanceValue);
            case 228:
                return convertTTableChangeInformationTypeEnumObjectToString(eDataType, instanceValue);
            case 229:
                return convertTTableInformationsVersionObjectToString(eDataType, instanceValue);
            case 230:
                return convertTTableIntegrityObjectToString(eDataType, instanceValue);
            case 231:
                return convertTTableLoadSpecificationsVersionObjectToString(eDataType, instanceValue);
            case 232:
                return convertTTableLoadStatusObjectToString(eDataType, instanceValue);
            case 233:
                return convertTTableRemoveSpecificationsVersionObjectToString(eDataType, instanceValue);
            case 234:
                return convertTTableRestoreSpecificationsVersionObjectToString(eDataType, instanceValue);
            case 235:
                return convertTTableSetDetailsVersionObjectToString(eDataType, instanceValue);
            case 236:
                return convertTTableSetForSetTablesReplicationVersionObjectToString(eDataType, instanceValue);
            case 237:
                return convertTTableSetForSynchronizeSchemaVersionObjectToString(eDataType, instanceValue);
            case 238:
                return convertTTableSetVersionObjectToString(eDataType, instanceValue);
            case 239:
                return convertTTableSpecificationsVersionObjectToString(eDataType, instanceValue);
            case 240:
                return convertTTableTypeObjectToString(eDataType, instanceValue);
            case 241:
                return convertValueTypeToString(eDataType, instanceValue);
            default:
                // Reached for class IDs and any number above 241; the message names the data type.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Case 0 of create; every call constructs a separate object, so no two callers share one.
     */
    public AAcceleratorOptions createAAcceleratorOptions() {
        AAcceleratorOptionsImpl aAcceleratorOptions = new AAcceleratorOptionsImpl();
        return aAcceleratorOptions;
    }

    /**
     * Case 1 of create; the Impl class stays hidden behind the interface return type.
     */
    public CAcceleratorSetting createCAcceleratorSetting() {
        CAcceleratorSettingImpl cAcceleratorSetting = new CAcceleratorSettingImpl();
        return cAcceleratorSetting;
    }

    /**
     * Case 2; no features are set here, so the object starts with what its Impl constructor gives
     * it.
     */
    public CAcceleratorTasks createCAcceleratorTasks() {
        CAcceleratorTasksImpl cAcceleratorTasks = new CAcceleratorTasksImpl();
        return cAcceleratorTasks;
    }

    /**
     * Case 3 of create; a new instance on each call, never a cached one.
     */
    public CAdvancedAnalyticsConfiguration createCAdvancedAnalyticsConfiguration() {
        CAdvancedAnalyticsConfigurationImpl cAdvancedAnalyticsConfiguration = new CAdvancedAnalyticsConfigurationImpl();
        return cAdvancedAnalyticsConfiguration;
    }

    /**
     * Case 4; plural sibling of case 3 with its own ID and Impl class.
     */
    public CAdvancedAnalyticsConfigurations createCAdvancedAnalyticsConfigurations() {
        CAdvancedAnalyticsConfigurationsImpl cAdvancedAnalyticsConfigurations = new CAdvancedAnalyticsConfigurationsImpl();
        return cAdvancedAnalyticsConfigurations;
    }

    /**
     * Case 5 of create; callers receive the interface, not the Impl class.
     */
    public CAdvancedAnalyticsPort createCAdvancedAnalyticsPort() {
        CAdvancedAnalyticsPortImpl cAdvancedAnalyticsPort = new CAdvancedAnalyticsPortImpl();
        return cAdvancedAnalyticsPort;
    }

    /**
     * Case 6; each call yields a distinct object with nothing set on it here.
     */
    public CAdvancedAnalyticsSettings createCAdvancedAnalyticsSettings() {
        CAdvancedAnalyticsSettingsImpl cAdvancedAnalyticsSettings = new CAdvancedAnalyticsSettingsImpl();
        return cAdvancedAnalyticsSettings;
    }

    /**
     * Case 7 of create; a fresh instance per call.
     */
    public CCancelTasks createCCancelTasks() {
        CCancelTasksImpl cCancelTasks = new CCancelTasksImpl();
        return cCancelTasks;
    }

    /**
     * Case 8; builds one object per call, returned under its interface type.
     */
    public CCertificate createCCertificate() {
        CCertificateImpl cCertificate = new CCertificateImpl();
        return cCertificate;
    }

    /**
     * Case 9, the plural form of case 8, with its own Impl class.
     */
    public CCertificates createCCertificates() {
        CCertificatesImpl cCertificates = new CCertificatesImpl();
        return cCertificates;
    }

    /**
     * Case 10 of create; no state is shared between the objects it returns.
     */
    public CComponentVersion createCComponentVersion() {
        CComponentVersionImpl cComponentVersion = new CComponentVersionImpl();
        return cComponentVersion;
    }

    /**
     * Case 11; the factory sets no features, leaving defaults to the Impl constructor.
     */
    public CControlCommand createCControlCommand() {
        CControlCommandImpl cControlCommand = new CControlCommandImpl();
        return cControlCommand;
    }

    /**
     * Case 12 of create; a new object on every call.
     */
    public CControlResult createCControlResult() {
        CControlResultImpl cControlResult = new CControlResultImpl();
        return cControlResult;
    }

    /**
     * Case 13; note that it precedes case 14 in the package's numbering.
     */
    public CEncryptionInfo createCEncryptionInfo() {
        CEncryptionInfoImpl cEncryptionInfo = new CEncryptionInfoImpl();
        return cEncryptionInfo;
    }

    /**
     * Case 14 of create; each call makes a separate instance.
     */
    public CEncryptionInMotion createCEncryptionInMotion() {
        CEncryptionInMotionImpl cEncryptionInMotion = new CEncryptionInMotionImpl();
        return cEncryptionInMotion;
    }

    /**
     * Case 15; callers depend only on the interface type returned.
     */
    public CGetInfoTasks createCGetInfoTasks() {
        CGetInfoTasksImpl cGetInfoTasks = new CGetInfoTasksImpl();
        return cGetInfoTasks;
    }

    /**
     * Case 16 of create; a fresh object per call, nothing set here.
     */
    public CGetReplicationEvents createCGetReplicationEvents() {
        CGetReplicationEventsImpl cGetReplicationEvents = new CGetReplicationEventsImpl();
        return cGetReplicationEvents;
    }

    /**
     * Case 17; one new instance for each call.
     */
    public CGetTraceData createCGetTraceData() {
        CGetTraceDataImpl cGetTraceData = new CGetTraceDataImpl();
        return cGetTraceData;
    }

    /**
     * Case 18 of create; a separate class from case 17 with its own ID.
     */
    public CGetTraceDataContent createCGetTraceDataContent() {
        CGetTraceDataContentImpl cGetTraceDataContent = new CGetTraceDataContentImpl();
        return cGetTraceDataContent;
    }

    /**
     * Case 19; the Impl is constructed and returned without further setup.
     */
    public CInfo createCInfo() {
        CInfoImpl cInfo = new CInfoImpl();
        return cInfo;
    }

    /**
     * Case 20 of create; a new object every time.
     */
    public CPeer createCPeer() {
        CPeerImpl cPeer = new CPeerImpl();
        return cPeer;
    }

    /**
     * Case 21, the plural sibling of case 20.
     */
    public CPeers createCPeers() {
        CPeersImpl cPeers = new CPeersImpl();
        return cPeers;
    }

    /**
     * Case 22 of create; each call constructs anew.
     */
    public CProcedurePackage createCProcedurePackage() {
        CProcedurePackageImpl cProcedurePackage = new CProcedurePackageImpl();
        return cProcedurePackage;
    }

    /**
     * Case 23; no features are filled in by the factory.
     */
    public CProcedurePackageName createCProcedurePackageName() {
        CProcedurePackageNameImpl cProcedurePackageName = new CProcedurePackageNameImpl();
        return cProcedurePackageName;
    }

    /**
     * Case 24 of create; a distinct instance per call.
     */
    public CProcedurePackages createCProcedurePackages() {
        CProcedurePackagesImpl cProcedurePackages = new CProcedurePackagesImpl();
        return cProcedurePackages;
    }

    /**
     * Case 25; returned through the interface type.
     */
    public CReplicationAgentStatistic createCReplicationAgentStatistic() {
        CReplicationAgentStatisticImpl cReplicationAgentStatistic = new CReplicationAgentStatisticImpl();
        return cReplicationAgentStatistic;
    }

    /**
     * Case 26 of create; a class separate from case 25 with its own Impl.
     */
    public CReplicationAgentStatisticExtended createCReplicationAgentStatisticExtended() {
        CReplicationAgentStatisticExtendedImpl cReplicationAgentStatisticExtended = new CReplicationAgentStatisticExtendedImpl();
        return cReplicationAgentStatisticExtended;
    }

    /**
     * Case 27; one new object per call.
     */
    public CReplicationEvent createCReplicationEvent() {
        CReplicationEventImpl cReplicationEvent = new CReplicationEventImpl();
        return cReplicationEvent;
    }

    /**
     * Case 28 of create; nothing is shared between returned objects.
     */
    public CReplicationInfo createCReplicationInfo() {
        CReplicationInfoImpl cReplicationInfo = new CReplicationInfoImpl();
        return cReplicationInfo;
    }

    /**
     * Case 29; the factory adds no setup of its own.
     */
    public CReplicationStatusMessages createCReplicationStatusMessages() {
        CReplicationStatusMessagesImpl cReplicationStatusMessages = new CReplicationStatusMessagesImpl();
        return cReplicationStatusMessages;
    }

    /**
     * Case 30 of create; each call makes a fresh instance.
     */
    public CSetAAConfig createCSetAAConfig() {
        CSetAAConfigImpl cSetAAConfig = new CSetAAConfigImpl();
        return cSetAAConfig;
    }

    /**
     * Case 31; returned under the interface type.
     */
    public CStopReplication createCStopReplication() {
        CStopReplicationImpl cStopReplication = new CStopReplicationImpl();
        return cStopReplication;
    }

    /**
     * Case 32 of create; a new object on every call.
     */
    public CTask createCTask() {
        CTaskImpl cTask = new CTaskImpl();
        return cTask;
    }

    /**
     * Case 33; distinct from case 32, with its own ID.
     */
    public CTaskIdentifier createCTaskIdentifier() {
        CTaskIdentifierImpl cTaskIdentifier = new CTaskIdentifierImpl();
        return cTaskIdentifier;
    }

    /**
     * Case 34 of create; no features set here.
     */
    public CTraceComponent createCTraceComponent() {
        CTraceComponentImpl cTraceComponent = new CTraceComponentImpl();
        return cTraceComponent;
    }

    /**
     * Case 35; each call builds a separate instance.
     */
    public CTraceConfig createCTraceConfig() {
        CTraceConfigImpl cTraceConfig = new CTraceConfigImpl();
        return cTraceConfig;
    }

    /**
     * Case 36 of create; a class of its own, not a mode of case 35.
     */
    public CTraceConfigUpdate createCTraceConfigUpdate() {
        CTraceConfigUpdateImpl cTraceConfigUpdate = new CTraceConfigUpdateImpl();
        return cTraceConfigUpdate;
    }

    /**
     * Case 37; a new instance per call.
     */
    public CTraceProfile createCTraceProfile() {
        CTraceProfileImpl cTraceProfile = new CTraceProfileImpl();
        return cTraceProfile;
    }

    /**
     * Case 38 of create; returned through its interface.
     */
    public CTraceProfileName createCTraceProfileName() {
        CTraceProfileNameImpl cTraceProfileName = new CTraceProfileNameImpl();
        return cTraceProfileName;
    }

    /**
     * Case 39; a fresh object every call.
     */
    public CTunnel createCTunnel() {
        CTunnelImpl cTunnel = new CTunnelImpl();
        return cTunnel;
    }

    /**
     * Case 40 of create; nothing is initialised by the factory.
     */
    public CVersionInformation createCVersionInformation() {
        CVersionInformationImpl cVersionInformation = new CVersionInformationImpl();
        return cVersionInformation;
    }

    /**
     * Case 41; the last of the C-prefixed classes in the numbering.
     */
    public CWaitForReplication createCWaitForReplication() {
        CWaitForReplicationImpl cWaitForReplication = new CWaitForReplicationImpl();
        return cWaitForReplication;
    }

    /**
     * Case 42 of create; a new instance each time.
     */
    public DDiagnosticInput createDDiagnosticInput() {
        DDiagnosticInputImpl dDiagnosticInput = new DDiagnosticInputImpl();
        return dDiagnosticInput;
    }

    /**
     * Case 43; separate class and ID from case 42.
     */
    public DDiagnosticOutput createDDiagnosticOutput() {
        DDiagnosticOutputImpl dDiagnosticOutput = new DDiagnosticOutputImpl();
        return dDiagnosticOutput;
    }

    /**
     * Case 44 of create; a fresh object per call.
     */
    public DDiagnosticsElement createDDiagnosticsElement() {
        DDiagnosticsElementImpl dDiagnosticsElement = new DDiagnosticsElementImpl();
        return dDiagnosticsElement;
    }

    /**
     * Case 45; returned under the interface type.
     */
    public DDiagnosticsVersion createDDiagnosticsVersion() {
        DDiagnosticsVersionImpl dDiagnosticsVersion = new DDiagnosticsVersionImpl();
        return dDiagnosticsVersion;
    }

    /**
     * Case 46 of create; each call yields a new root object.
     */
    public DocumentRoot createDocumentRoot() {
        DocumentRootImpl documentRoot = new DocumentRootImpl();
        return documentRoot;
    }

    /**
     * Case 47; a distinct instance per call.
     */
    public DTestConnect createDTestConnect() {
        DTestConnectImpl dTestConnect = new DTestConnectImpl();
        return dTestConnect;
    }

    /**
     * Case 48 of create; no setup beyond construction.
     */
    public DTestMTUPath createDTestMTUPath() {
        DTestMTUPathImpl dTestMTUPath = new DTestMTUPathImpl();
        return dTestMTUPath;
    }

    /**
     * Case 49; a fresh object on each call.
     */
    public DTestNetworkSpeed createDTestNetworkSpeed() {
        DTestNetworkSpeedImpl dTestNetworkSpeed = new DTestNetworkSpeedImpl();
        return dTestNetworkSpeed;
    }

    /**
     * Case 50 of create; returned through its interface.
     */
    public DTestPing createDTestPing() {
        DTestPingImpl dTestPing = new DTestPingImpl();
        return dTestPing;
    }

    /**
     * Case 51; one new instance per call.
     */
    public DTestVersion createDTestVersion() {
        DTestVersionImpl dTestVersion = new DTestVersionImpl();
        return dTestVersion;
    }

    /**
     * Case 52 of create; a separate object each time.
     */
    public ExternalToolCallbackType createExternalToolCallbackType() {
        ExternalToolCallbackTypeImpl externalToolCallbackType = new ExternalToolCallbackTypeImpl();
        return externalToolCallbackType;
    }

    /**
     * Case 53; distinct class and ID from case 52.
     */
    public ExternalToolSpecificationType createExternalToolSpecificationType() {
        ExternalToolSpecificationTypeImpl externalToolSpecificationType = new ExternalToolSpecificationTypeImpl();
        return externalToolSpecificationType;
    }

    /**
     * Case 54 of create; nothing set by the factory.
     */
    public InformationInternalType createInformationInternalType() {
        InformationInternalTypeImpl informationInternalType = new InformationInternalTypeImpl();
        return informationInternalType;
    }

    /**
     * Case 55; a new instance per call.
     */
    public LocalizedDescriptionType createLocalizedDescriptionType() {
        LocalizedDescriptionTypeImpl localizedDescriptionType = new LocalizedDescriptionTypeImpl();
        return localizedDescriptionType;
    }

    /**
     * Case 56 of create; the factory only constructs it.
     */
    public MMessage createMMessage() {
        MMessageImpl mMessage = new MMessageImpl();
        return mMessage;
    }

    /**
     * Case 57; a fresh object each call.
     */
    public MMessageControl createMMessageControl() {
        MMessageControlImpl mMessageControl = new MMessageControlImpl();
        return mMessageControl;
    }

    /**
     * Case 58 of create; returned under its interface.
     */
    public MMessageOutput createMMessageOutput() {
        MMessageOutputImpl mMessageOutput = new MMessageOutputImpl();
        return mMessageOutput;
    }

    /**
     * Case 59; comes before case 60 in the package's numbering.
     */
    public MSpEnvironment createMSpEnvironment() {
        MSpEnvironmentImpl mSpEnvironment = new MSpEnvironmentImpl();
        return mSpEnvironment;
    }

    /**
     * Case 60 of create; a new instance per call.
     */
    public MSpEnvVar createMSpEnvVar() {
        MSpEnvVarImpl mSpEnvVar = new MSpEnvVarImpl();
        return mSpEnvVar;
    }

    /**
     * Case 61; a fresh object with nothing set here.
     */
    public MSpTraceComponent createMSpTraceComponent() {
        MSpTraceComponentImpl mSpTraceComponent = new MSpTraceComponentImpl();
        return mSpTraceComponent;
    }

    /**
     * Case 62 of create; each call constructs anew.
     */
    public MSpTraceConfig createMSpTraceConfig() {
        MSpTraceConfigImpl mSpTraceConfig = new MSpTraceConfigImpl();
        return mSpTraceConfig;
    }

    /**
     * Case 63; the first of the Q-prefixed classes.
     */
    public QAccountingInformation createQAccountingInformation() {
        QAccountingInformationImpl qAccountingInformation = new QAccountingInformationImpl();
        return qAccountingInformation;
    }

    /**
     * Case 64 of create; a distinct object per call.
     */
    public QQueryClientInformation createQQueryClientInformation() {
        QQueryClientInformationImpl qQueryClientInformation = new QQueryClientInformationImpl();
        return qQueryClientInformation;
    }

    /**
     * Case 65; returned through its interface.
     */
    public QQueryExecutionInformation createQQueryExecutionInformation() {
        QQueryExecutionInformationImpl qQueryExecutionInformation = new QQueryExecutionInformationImpl();
        return qQueryExecutionInformation;
    }

    /**
     * Case 66 of create; a new instance each time.
     */
    public QQueryList createQQueryList() {
        QQueryListImpl qQueryList = new QQueryListImpl();
        return qQueryList;
    }

    /**
     * Case 67; a fresh object per call.
     */
    public QQuerySelection createQQuerySelection() {
        QQuerySelectionImpl qQuerySelection = new QQuerySelectionImpl();
        return qQuerySelection;
    }

    /**
     * Case 68 of create; a separate class from case 67.
     */
    public QQuerySelectionFilter createQQuerySelectionFilter() {
        QQuerySelectionFilterImpl qQuerySelectionFilter = new QQuerySelectionFilterImpl();
        return qQuerySelectionFilter;
    }

    /**
     * Case 69; nothing is initialised by the factory.
     */
    public QQuerySelectionResult createQQuerySelectionResult() {
        QQuerySelectionResultImpl qQuerySelectionResult = new QQuerySelectionResultImpl();
        return qQuerySelectionResult;
    }

    /**
     * Case 70 of create; the last of the Q-prefixed classes.
     */
    public QQueryShortInformation createQQueryShortInformation() {
        QQueryShortInformationImpl qQueryShortInformation = new QQueryShortInformationImpl();
        return qQueryShortInformation;
    }

    /**
     * Case 71; a new instance on each call.
     */
    public SApplyType createSApplyType() {
        SApplyTypeImpl sApplyType = new SApplyTypeImpl();
        return sApplyType;
    }

    /**
     * Case 72 of create; a fresh object per call.
     */
    public SDeployablePackage createSDeployablePackage() {
        SDeployablePackageImpl sDeployablePackage = new SDeployablePackageImpl();
        return sDeployablePackage;
    }

    /**
     * Case 73; separate class and ID from case 72.
     */
    public SDeployablePackageList createSDeployablePackageList() {
        SDeployablePackageListImpl sDeployablePackageList = new SDeployablePackageListImpl();
        return sDeployablePackageList;
    }

    /**
     * Case 74 of create; each call builds a distinct instance.
     */
    public SDeployablePackageType createSDeployablePackageType() {
        SDeployablePackageTypeImpl sDeployablePackageType = new SDeployablePackageTypeImpl();
        return sDeployablePackageType;
    }

    /**
     * Case 75; a new object per call.
     */
    public SDeployedPackagesListingType createSDeployedPackagesListingType() {
        SDeployedPackagesListingTypeImpl sDeployedPackagesListingType = new SDeployedPackagesListingTypeImpl();
        return sDeployedPackagesListingType;
    }

    /**
     * Case 76 of create; its own class, distinct from case 75.
     */
    public SDeployedPackagesListType createSDeployedPackagesListType() {
        SDeployedPackagesListTypeImpl sDeployedPackagesListType = new SDeployedPackagesListTypeImpl();
        return sDeployedPackagesListType;
    }

    /**
     * Case 77; returned under its interface.
     */
    public SDeployedPackageType createSDeployedPackageType() {
        SDeployedPackageTypeImpl sDeployedPackageType = new SDeployedPackageTypeImpl();
        return sDeployedPackageType;
    }

    /**
     * Case 78 of create; no setup beyond construction.
     */
    public SDescription createSDescription() {
        SDescriptionImpl sDescription = new SDescriptionImpl();
        return sDescription;
    }

    /**
     * Case 79; a fresh instance each call.
     */
    public SFileEntry createSFileEntry() {
        SFileEntryImpl sFileEntry = new SFileEntryImpl();
        return sFileEntry;
    }

    /**
     * Case 80 of create; separate from case 79 with its own ID.
     */
    public SFiles createSFiles() {
        SFilesImpl sFiles = new SFilesImpl();
        return sFiles;
    }

    /**
     * Case 81; a new object per call.
     */
    public SGetDeployedPackagesType createSGetDeployedPackagesType() {
        SGetDeployedPackagesTypeImpl sGetDeployedPackagesType = new SGetDeployedPackagesTypeImpl();
        return sGetDeployedPackagesType;
    }

    /**
     * Case 82 of create; nothing set here.
     */
    public SImpact createSImpact() {
        SImpactImpl sImpact = new SImpactImpl();
        return sImpact;
    }

    /**
     * Case 83; each call constructs anew.
     */
    public SInformation createSInformation() {
        SInformationImpl sInformation = new SInformationImpl();
        return sInformation;
    }

    /**
     * Case 84 of create; a distinct instance per call.
     */
    public SListPackagesType createSListPackagesType() {
        SListPackagesTypeImpl sListPackagesType = new SListPackagesTypeImpl();
        return sListPackagesType;
    }

    /**
     * Case 85; returned through its interface.
     */
    public SMigration createSMigration() {
        SMigrationImpl sMigration = new SMigrationImpl();
        return sMigration;
    }

    /**
     * Case 86 of create; a fresh object each time.
     */
    public SPackage createSPackage() {
        SPackageImpl sPackage = new SPackageImpl();
        return sPackage;
    }

    /**
     * Case 87; the data type 155 is a separate enumeration handled by createFromString.
     */
    public SPackageTargetList createSPackageTargetList() {
        SPackageTargetListImpl sPackageTargetList = new SPackageTargetListImpl();
        return sPackageTargetList;
    }

    /**
     * Case 88 of create; a new instance per call.
     */
    public SSoftwareMaintenanceCommand createSSoftwareMaintenanceCommand() {
        SSoftwareMaintenanceCommandImpl sSoftwareMaintenanceCommand = new SSoftwareMaintenanceCommandImpl();
        return sSoftwareMaintenanceCommand;
    }

    /**
     * Case 89; its own class, separate from case 88.
     */
    public SSoftwareMaintenanceResult createSSoftwareMaintenanceResult() {
        SSoftwareMaintenanceResultImpl sSoftwareMaintenanceResult = new SSoftwareMaintenanceResultImpl();
        return sSoftwareMaintenanceResult;
    }

    /**
     * Case 90 of create; a fresh object each call.
     */
    public SSoftwareUpdate createSSoftwareUpdate() {
        SSoftwareUpdateImpl sSoftwareUpdate = new SSoftwareUpdateImpl();
        return sSoftwareUpdate;
    }

    /**
     * Case 91; a new instance, nothing set by the factory.
     */
    public SSoftwareUpdateActivateDeployedPackageType createSSoftwareUpdateActivateDeployedPackageType() {
        SSoftwareUpdateActivateDeployedPackageTypeImpl sSoftwareUpdateActivateDeployedPackageType = new SSoftwareUpdateActivateDeployedPackageTypeImpl();
        return sSoftwareUpdateActivateDeployedPackageType;
    }

    /**
     * Case 92 of create; each call builds a separate object.
     */
    public SSoftwareUpdateActivationImpactType createSSoftwareUpdateActivationImpactType() {
        SSoftwareUpdateActivationImpactTypeImpl sSoftwareUpdateActivationImpactType = new SSoftwareUpdateActivationImpactTypeImpl();
        return sSoftwareUpdateActivationImpactType;
    }

    /**
     * Case 93; returned under its interface.
     */
    public SSoftwareUpdateListDeployedPackagesType createSSoftwareUpdateListDeployedPackagesType() {
        SSoftwareUpdateListDeployedPackagesTypeImpl sSoftwareUpdateListDeployedPackagesType = new SSoftwareUpdateListDeployedPackagesTypeImpl();
        return sSoftwareUpdateListDeployedPackagesType;
    }

    /**
     * Case 94 of create; a fresh instance per call.
     */
    public SSoftwareUpdateListZPackageDirectoryType createSSoftwareUpdateListZPackageDirectoryType() {
        SSoftwareUpdateListZPackageDirectoryTypeImpl sSoftwareUpdateListZPackageDirectoryType = new SSoftwareUpdateListZPackageDirectoryTypeImpl();
        return sSoftwareUpdateListZPackageDirectoryType;
    }

    /**
     * Case 95; a new object each time.
     */
    public SSoftwareUpdateRemoveDeployedPackagesType createSSoftwareUpdateRemoveDeployedPackagesType() {
        SSoftwareUpdateRemoveDeployedPackagesTypeImpl sSoftwareUpdateRemoveDeployedPackagesType = new SSoftwareUpdateRemoveDeployedPackagesTypeImpl();
        return sSoftwareUpdateRemoveDeployedPackagesType;
    }

    /**
     * Case 96 of create; a distinct class from case 95.
     */
    public SSoftwareUpdateRemoveSinglePackageType createSSoftwareUpdateRemoveSinglePackageType() {
        SSoftwareUpdateRemoveSinglePackageTypeImpl sSoftwareUpdateRemoveSinglePackageType = new SSoftwareUpdateRemoveSinglePackageTypeImpl();
        return sSoftwareUpdateRemoveSinglePackageType;
    }

    /**
     * Case 97; a fresh instance per call.
     */
    public SSoftwareUpdateResult createSSoftwareUpdateResult() {
        SSoftwareUpdateResultImpl sSoftwareUpdateResult = new SSoftwareUpdateResultImpl();
        return sSoftwareUpdateResult;
    }

    /**
     * Case 98 of create; no setup beyond construction.
     */
    public SSourceVersion createSSourceVersion() {
        SSourceVersionImpl sSourceVersion = new SSourceVersionImpl();
        return sSourceVersion;
    }

    /**
     * Case 99; each call yields a new object.
     */
    public STargetVersion createSTargetVersion() {
        STargetVersionImpl sTargetVersion = new STargetVersionImpl();
        return sTargetVersion;
    }

    /**
     * Case 100 of create; placed here by the package's numbering.
     */
    public SynchronizeSchemaTable createSynchronizeSchemaTable() {
        SynchronizeSchemaTableImpl synchronizeSchemaTable = new SynchronizeSchemaTableImpl();
        return synchronizeSchemaTable;
    }

    /**
     * Case 101; a fresh instance per call.
     */
    public SZPackageDirectoryListingType createSZPackageDirectoryListingType() {
        SZPackageDirectoryListingTypeImpl sZPackageDirectoryListingType = new SZPackageDirectoryListingTypeImpl();
        return sZPackageDirectoryListingType;
    }

    /**
     * Case 102 of create; the first of the T-prefixed classes.
     */
    public TBackupImageList createTBackupImageList() {
        TBackupImageListImpl tBackupImageList = new TBackupImageListImpl();
        return tBackupImageList;
    }

    /**
     * Case 103; a new object each call.
     */
    public TColumnReference createTColumnReference() {
        TColumnReferenceImpl tColumnReference = new TColumnReferenceImpl();
        return tColumnReference;
    }

    /**
     * Case 104 of create; the list form of case 103, with its own Impl.
     */
    public TColumnReferenceList createTColumnReferenceList() {
        TColumnReferenceListImpl tColumnReferenceList = new TColumnReferenceListImpl();
        return tColumnReferenceList;
    }

    /**
     * Case 105; a fresh instance per call.
     */
    public TFederatedTableInput createTFederatedTableInput() {
        TFederatedTableInputImpl tFederatedTableInput = new TFederatedTableInputImpl();
        return tFederatedTableInput;
    }

    /**
     * Case 106 of create; separate from case 105.
     */
    public TFederatedTableOutput createTFederatedTableOutput() {
        TFederatedTableOutputImpl tFederatedTableOutput = new TFederatedTableOutputImpl();
        return tFederatedTableOutput;
    }

    /**
     * Case 107; each call constructs anew.
     */
    public TFederatedTableSetInput createTFederatedTableSetInput() {
        TFederatedTableSetInputImpl tFederatedTableSetInput = new TFederatedTableSetInputImpl();
        return tFederatedTableSetInput;
    }

    /**
     * Case 108 of create; returned through its interface.
     */
    public TFederatedTableSetOutput createTFederatedTableSetOutput() {
        TFederatedTableSetOutputImpl tFederatedTableSetOutput = new TFederatedTableSetOutputImpl();
        return tFederatedTableSetOutput;
    }

    /**
     * Case 109; a new object per call.
     */
    public TPartitionInformation createTPartitionInformation() {
        TPartitionInformationImpl tPartitionInformation = new TPartitionInformationImpl();
        return tPartitionInformation;
    }

    /**
     * Case 110 of create; a distinct class from case 109.
     */
    public TPartitionWithDetails createTPartitionWithDetails() {
        TPartitionWithDetailsImpl tPartitionWithDetails = new TPartitionWithDetailsImpl();
        return tPartitionWithDetails;
    }

    /**
     * Case 111; a fresh instance each call.
     */
    public TRemoteTable createTRemoteTable() {
        TRemoteTableImpl tRemoteTable = new TRemoteTableImpl();
        return tRemoteTable;
    }

    /**
     * Case 112 of create; nothing set by the factory.
     */
    public TTableArchiveInformation createTTableArchiveInformation() {
        TTableArchiveInformationImpl tTableArchiveInformation = new TTableArchiveInformationImpl();
        return tTableArchiveInformation;
    }

    /**
     * Case 113; a new object per call.
     */
    public TTableArchiveSpecification createTTableArchiveSpecification() {
        TTableArchiveSpecificationImpl tTableArchiveSpecification = new TTableArchiveSpecificationImpl();
        return tTableArchiveSpecification;
    }

    /**
     * Case 114 of create; separate class and ID from case 113.
     */
    public TTableArchivingSpecifications createTTableArchivingSpecifications() {
        TTableArchivingSpecificationsImpl tTableArchivingSpecifications = new TTableArchivingSpecificationsImpl();
        return tTableArchivingSpecifications;
    }

    /**
     * Case 115; each call yields a distinct instance.
     */
    public TTableChangeInformation createTTableChangeInformation() {
        TTableChangeInformationImpl tTableChangeInformation = new TTableChangeInformationImpl();
        return tTableChangeInformation;
    }

    /**
     * Case 116 of create; a fresh object per call.
     */
    public TTableDetails createTTableDetails() {
        TTableDetailsImpl tTableDetails = new TTableDetailsImpl();
        return tTableDetails;
    }

    /**
     * Case 117; returned under its interface.
     */
    public TTableInformation createTTableInformation() {
        TTableInformationImpl tTableInformation = new TTableInformationImpl();
        return tTableInformation;
    }

    /**
     * Case 118 of create; the plural form of case 117.
     */
    public TTableInformations createTTableInformations() {
        TTableInformationsImpl tTableInformations = new TTableInformationsImpl();
        return tTableInformations;
    }

    /**
     * Case 119; a new instance each call.
     */
    public TTableLoadSpecification createTTableLoadSpecification() {
        TTableLoadSpecificationImpl tTableLoadSpecification = new TTableLoadSpecificationImpl();
        return tTableLoadSpecification;
    }

    /**
     * Case 120 of create; separate from case 119.
     */
    public TTableLoadSpecifications createTTableLoadSpecifications() {
        TTableLoadSpecificationsImpl tTableLoadSpecifications = new TTableLoadSpecificationsImpl();
        return tTableLoadSpecifications;
    }

    /**
     * Case 121; a fresh object per call.
     */
    public TTableReference createTTableReference() {
        TTableReferenceImpl tTableReference = new TTableReferenceImpl();
        return tTableReference;
    }

    /**
     * Case 122 of create; no setup beyond construction.
     */
    public TTableRemoveSpecifications createTTableRemoveSpecifications() {
        TTableRemoveSpecificationsImpl tTableRemoveSpecifications = new TTableRemoveSpecificationsImpl();
        return tTableRemoveSpecifications;
    }

    /**
     * Case 123; a new instance each time.
     */
    public TTableRestoreSpecification createTTableRestoreSpecification() {
        TTableRestoreSpecificationImpl tTableRestoreSpecification = new TTableRestoreSpecificationImpl();
        return tTableRestoreSpecification;
    }

    /**
     * Case 124 of create; the plural form of case 123.
     */
    public TTableRestoreSpecifications createTTableRestoreSpecifications() {
        TTableRestoreSpecificationsImpl tTableRestoreSpecifications = new TTableRestoreSpecificationsImpl();
        return tTableRestoreSpecifications;
    }

    /**
     * Case 125; a fresh object per call.
     */
    public TTableSet createTTableSet() {
        TTableSetImpl tTableSet = new TTableSetImpl();
        return tTableSet;
    }

    /**
     * Case 126 of create; its own class, separate from case 125.
     */
    public TTableSetDetails createTTableSetDetails() {
        TTableSetDetailsImpl tTableSetDetails = new TTableSetDetailsImpl();
        return tTableSetDetails;
    }

    /**
     * Case 127; each call constructs anew.
     */
    public TTableSetForSetTablesReplication createTTableSetForSetTablesReplication() {
        TTableSetForSetTablesReplicationImpl tTableSetForSetTablesReplication = new TTableSetForSetTablesReplicationImpl();
        return tTableSetForSetTablesReplication;
    }

    /**
     * Case 128 of create; a distinct instance per call.
     */
    public TTableSetForSynchronizeSchema createTTableSetForSynchronizeSchema() {
        TTableSetForSynchronizeSchemaImpl tTableSetForSynchronizeSchema = new TTableSetForSynchronizeSchemaImpl();
        return tTableSetForSynchronizeSchema;
    }

    /**
     * Case 129; returned through its interface.
     */
    public TTableSpecification createTTableSpecification() {
        TTableSpecificationImpl tTableSpecification = new TTableSpecificationImpl();
        return tTableSpecification;
    }

    /**
     * Case 130 of create; the plural form of case 129.
     */
    public TTableSpecifications createTTableSpecifications() {
        TTableSpecificationsImpl tTableSpecifications = new TTableSpecificationsImpl();
        return tTableSpecifications;
    }

    /**
     * Case 131; a new object each call.
     */
    public TTableStatistics createTTableStatistics() {
        TTableStatisticsImpl tTableStatistics = new TTableStatisticsImpl();
        return tTableStatistics;
    }

    /**
     * Case 132 of create, the highest class ID; any higher number throws in create.
     */
    public TTableStatus createTTableStatus() {
        TTableStatusImpl tTableStatus = new TTableStatusImpl();
        return tTableStatus;
    }

    /**
     * Serves data type 133 directly and 185 through its Object form. get returns null for text
     * that matches no enumerator, which becomes an IllegalArgumentException; for example, text abc
     * on a type named N gives: The value 'abc' is not a valid enumerator of 'N'.
     */
    public AAcceleratorOptionsVersion createAAcceleratorOptionsVersionFromString(EDataType eDataType, String initialValue) {
        AAcceleratorOptionsVersion result = AAcceleratorOptionsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for IDs 133 and 185. Null stays null; any other value, whatever its type, prints by
     * toString, so for a round trip that text must be what get accepts.
     */
    public String convertAAcceleratorOptionsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for data types 134 and 186; text that get cannot match throws, quoting the text and
     * type name.
     */
    public CControlCommandVersion createCControlCommandVersionFromString(EDataType eDataType, String initialValue) {
        CControlCommandVersion result = CControlCommandVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 134 and 186; null in, null out, otherwise toString without a type check.
     */
    public String convertCControlCommandVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 135 and 187; a null lookup result is turned into IllegalArgumentException.
     */
    public CControlResultVersion createCControlResultVersionFromString(EDataType eDataType, String initialValue) {
        CControlResultVersion result = CControlResultVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 135 and 187; the eDataType argument plays no part in the result.
     */
    public String convertCControlResultVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 136 and 188; unknown text throws rather than returning null.
     */
    public CGetDeployedPackagesScope createCGetDeployedPackagesScopeFromString(EDataType eDataType, String initialValue) {
        CGetDeployedPackagesScope result = CGetDeployedPackagesScope.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 136 and 188; null maps to null, anything else to its toString.
     */
    public String convertCGetDeployedPackagesScopeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 137 and 189; the error message uses the name of the data type passed in.
     */
    public CGetTraceDataEnum createCGetTraceDataEnumFromString(EDataType eDataType, String initialValue) {
        CGetTraceDataEnum result = CGetTraceDataEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 137 and 189; no check that the value is of this enumeration.
     */
    public String convertCGetTraceDataEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 138 and 190; a failed get lookup ends in IllegalArgumentException.
     */
    public CReplicationSeverity createCReplicationSeverityFromString(EDataType eDataType, String initialValue) {
        CReplicationSeverity result = CReplicationSeverity.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 138 and 190; null stays null.
     */
    public String convertCReplicationSeverityToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 139 and 191; unmatched text throws, naming the data type.
     */
    public CReplicationState createCReplicationStateFromString(EDataType eDataType, String initialValue) {
        CReplicationState result = CReplicationState.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 139 and 191; the text comes from toString.
     */
    public String convertCReplicationStateToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 140 and 192; null from get becomes an exception, never a null return.
     */
    public CServerState createCServerStateFromString(EDataType eDataType, String initialValue) {
        CServerState result = CServerState.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 140 and 192; eDataType is ignored.
     */
    public String convertCServerStateToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 141 and 193; unknown text throws IllegalArgumentException.
     */
    public CStopMode createCStopModeFromString(EDataType eDataType, String initialValue) {
        CStopMode result = CStopMode.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 141 and 193; null in, null out.
     */
    public String convertCStopModeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 142 and 194; the message quotes the rejected text.
     */
    public CTraceLevel createCTraceLevelFromString(EDataType eDataType, String initialValue) {
        CTraceLevel result = CTraceLevel.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 142 and 194; toString supplies the text.
     */
    public String convertCTraceLevelToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 143 and 195; a null lookup result throws.
     */
    public DDiagnosticInputVersion createDDiagnosticInputVersionFromString(EDataType eDataType, String initialValue) {
        DDiagnosticInputVersion result = DDiagnosticInputVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 143 and 195; null stays null.
     */
    public String convertDDiagnosticInputVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 144 and 196; text outside the enumeration throws.
     */
    public DDiagnosticOutputVersion createDDiagnosticOutputVersionFromString(EDataType eDataType, String initialValue) {
        DDiagnosticOutputVersion result = DDiagnosticOutputVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 144 and 196; no type check on the value.
     */
    public String convertDDiagnosticOutputVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 145 and 197; unmatched text ends in IllegalArgumentException.
     */
    public MMessageControlVersion createMMessageControlVersionFromString(EDataType eDataType, String initialValue) {
        MMessageControlVersion result = MMessageControlVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 145 and 197; null maps to null.
     */
    public String convertMMessageControlVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 146 and 198; get returning null makes it throw.
     */
    public MMessageOutputVersion createMMessageOutputVersionFromString(EDataType eDataType, String initialValue) {
        MMessageOutputVersion result = MMessageOutputVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 146 and 198; the result is the value's toString.
     */
    public String convertMMessageOutputVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 147 and 199; the message names the data type passed in.
     */
    public MSeverity createMSeverityFromString(EDataType eDataType, String initialValue) {
        MSeverity result = MSeverity.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 147 and 199; eDataType takes no part.
     */
    public String convertMSeverityToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for data type 148, also reached from the Object form at 201 and from the union parser
     * at 200; unknown text throws IllegalArgumentException, which the union parser catches.
     */
    public MSpKeepTraceEnum createMSpKeepTraceEnumFromString(EDataType eDataType, String initialValue) {
        MSpKeepTraceEnum result = MSpKeepTraceEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 148 and 201, and the enumerator branch of the union printer; null gives null.
     */
    public String convertMSpKeepTraceEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 149 and 202; a failed lookup throws.
     */
    public MSpTraceLevel createMSpTraceLevelFromString(EDataType eDataType, String initialValue) {
        MSpTraceLevel result = MSpTraceLevel.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 149 and 202; toString supplies the text.
     */
    public String convertMSpTraceLevelToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 150 and 206; unmatched text throws, quoting it.
     */
    public QOrder createQOrderFromString(EDataType eDataType, String initialValue) {
        QOrder result = QOrder.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 150 and 206; null in, null out.
     */
    public String convertQOrderToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 151 and 207; null from get becomes an exception.
     */
    public QQueryListVersion createQQueryListVersionFromString(EDataType eDataType, String initialValue) {
        QQueryListVersion result = QQueryListVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 151 and 207; no type check on the value.
     */
    public String convertQQueryListVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 152 and 208; unknown text throws IllegalArgumentException.
     */
    public QQuerySelectionVersion createQQuerySelectionVersionFromString(EDataType eDataType, String initialValue) {
        QQuerySelectionVersion result = QQuerySelectionVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 152 and 208; eDataType is ignored.
     */
    public String convertQQuerySelectionVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 153 and 209; a null lookup result throws.
     */
    public QScope createQScopeFromString(EDataType eDataType, String initialValue) {
        QScope result = QScope.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 153 and 209; null stays null.
     */
    public String convertQScopeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 154 and 210; text outside the enumeration throws.
     */
    public QState createQStateFromString(EDataType eDataType, String initialValue) {
        QState result = QState.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 154 and 210; the text is toString.
     */
    public String convertQStateToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 155 and 211; separate from the class SPackageTargetList at create case 87.
     */
    public SPackageTarget createSPackageTargetFromString(EDataType eDataType, String initialValue) {
        SPackageTarget result = SPackageTarget.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 155 and 211; null in, null out.
     */
    public String convertSPackageTargetToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 156 and 212; unmatched text throws, naming the type.
     */
    public SPackageVersion createSPackageVersionFromString(EDataType eDataType, String initialValue) {
        SPackageVersion result = SPackageVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 156 and 212; no check of the value's type.
     */
    public String convertSPackageVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 157 and 213; a failed get lookup throws.
     */
    public SSoftwareMaintenanceCommandVersion createSSoftwareMaintenanceCommandVersionFromString(EDataType eDataType, String initialValue) {
        SSoftwareMaintenanceCommandVersion result = SSoftwareMaintenanceCommandVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 157 and 213; null stays null.
     */
    public String convertSSoftwareMaintenanceCommandVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 158 and 214; null from get becomes IllegalArgumentException.
     */
    public SSoftwareMaintenanceResultVersion createSSoftwareMaintenanceResultVersionFromString(EDataType eDataType, String initialValue) {
        SSoftwareMaintenanceResultVersion result = SSoftwareMaintenanceResultVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 158 and 214; toString gives the text.
     */
    public String convertSSoftwareMaintenanceResultVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 159 and 215; unknown text throws.
     */
    public SSoftwareUpdateResultVersion createSSoftwareUpdateResultVersionFromString(EDataType eDataType, String initialValue) {
        SSoftwareUpdateResultVersion result = SSoftwareUpdateResultVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 159 and 215; eDataType is ignored.
     */
    public String convertSSoftwareUpdateResultVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 160 and 216; the message quotes the rejected text.
     */
    public SSoftwareUpdateVersion createSSoftwareUpdateVersionFromString(EDataType eDataType, String initialValue) {
        SSoftwareUpdateVersion result = SSoftwareUpdateVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 160 and 216; null in, null out.
     */
    public String convertSSoftwareUpdateVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 161 and 217; a null lookup result throws.
     */
    public TArchiveErrorStatus createTArchiveErrorStatusFromString(EDataType eDataType, String initialValue) {
        TArchiveErrorStatus result = TArchiveErrorStatus.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 161 and 217; no type check on the value.
     */
    public String convertTArchiveErrorStatusToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 162 and 218; unmatched text ends in IllegalArgumentException.
     */
    public TArchiveSynchronizationStatus createTArchiveSynchronizationStatusFromString(EDataType eDataType, String initialValue) {
        TArchiveSynchronizationStatus result = TArchiveSynchronizationStatus.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 162 and 218; null stays null.
     */
    public String convertTArchiveSynchronizationStatusToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 163 and 219; text outside the enumeration throws.
     */
    public TDetectChangesEnum createTDetectChangesEnumFromString(EDataType eDataType, String initialValue) {
        TDetectChangesEnum result = TDetectChangesEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 163 and 219; the text is toString.
     */
    public String convertTDetectChangesEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 164 and 220; get returning null makes it throw.
     */
    public TFederatedTableSetInputVersion createTFederatedTableSetInputVersionFromString(EDataType eDataType, String initialValue) {
        TFederatedTableSetInputVersion result = TFederatedTableSetInputVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 164 and 220; eDataType takes no part.
     */
    public String convertTFederatedTableSetInputVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 165 and 221; unknown text throws, naming the type.
     */
    public TFederatedTableSetOutputVersion createTFederatedTableSetOutputVersionFromString(EDataType eDataType, String initialValue) {
        TFederatedTableSetOutputVersion result = TFederatedTableSetOutputVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 165 and 221; null maps to null.
     */
    public String convertTFederatedTableSetOutputVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 166 and 222; a failed lookup throws.
     */
    public THashAlgorithmTypeEnum createTHashAlgorithmTypeEnumFromString(EDataType eDataType, String initialValue) {
        THashAlgorithmTypeEnum result = THashAlgorithmTypeEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 166 and 222; toString supplies the text.
     */
    public String convertTHashAlgorithmTypeEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 167 and 223; unmatched text throws IllegalArgumentException.
     */
    public TPackageSourceTypeEnum createTPackageSourceTypeEnumFromString(EDataType eDataType, String initialValue) {
        TPackageSourceTypeEnum result = TPackageSourceTypeEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 167 and 223; null in, null out.
     */
    public String convertTPackageSourceTypeEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 168 and 224; null from get becomes an exception.
     */
    public TPartitioningTypeEnum createTPartitioningTypeEnumFromString(EDataType eDataType, String initialValue) {
        TPartitioningTypeEnum result = TPartitioningTypeEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 168 and 224; no type check on the value.
     */
    public String convertTPartitioningTypeEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 169 and 225; unknown text throws, quoting it.
     */
    public TReplicationDetails createTReplicationDetailsFromString(EDataType eDataType, String initialValue) {
        TReplicationDetails result = TReplicationDetails.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 169 and 225; null stays null.
     */
    public String convertTReplicationDetailsToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 170 and 226; a null lookup result throws.
     */
    public TTableArchivingSpecificationsVersion createTTableArchivingSpecificationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableArchivingSpecificationsVersion result = TTableArchivingSpecificationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 170 and 226; the text is toString.
     */
    public String convertTTableArchivingSpecificationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 171 and 227; text outside the enumeration throws.
     */
    public TTableChangeCategoryEnum createTTableChangeCategoryEnumFromString(EDataType eDataType, String initialValue) {
        TTableChangeCategoryEnum result = TTableChangeCategoryEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 171 and 227; eDataType is ignored.
     */
    public String convertTTableChangeCategoryEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 172 and 228; unmatched text ends in IllegalArgumentException.
     */
    public TTableChangeInformationTypeEnum createTTableChangeInformationTypeEnumFromString(EDataType eDataType, String initialValue) {
        TTableChangeInformationTypeEnum result = TTableChangeInformationTypeEnum.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 172 and 228; null in, null out.
     */
    public String convertTTableChangeInformationTypeEnumToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 173 and 229; get returning null makes it throw.
     */
    public TTableInformationsVersion createTTableInformationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableInformationsVersion result = TTableInformationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 173 and 229; no check of the value's type.
     */
    public String convertTTableInformationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 174 and 230; unknown text throws, naming the type.
     */
    public TTableIntegrity createTTableIntegrityFromString(EDataType eDataType, String initialValue) {
        TTableIntegrity result = TTableIntegrity.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 174 and 230; null maps to null.
     */
    public String convertTTableIntegrityToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 175 and 231; a failed lookup throws.
     */
    public TTableLoadSpecificationsVersion createTTableLoadSpecificationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableLoadSpecificationsVersion result = TTableLoadSpecificationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 175 and 231; toString gives the text.
     */
    public String convertTTableLoadSpecificationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 176 and 232; unmatched text throws IllegalArgumentException.
     */
    public TTableLoadStatus createTTableLoadStatusFromString(EDataType eDataType, String initialValue) {
        TTableLoadStatus result = TTableLoadStatus.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 176 and 232; null stays null.
     */
    public String convertTTableLoadStatusToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 177 and 233; null from get becomes an exception.
     */
    public TTableRemoveSpecificationsVersion createTTableRemoveSpecificationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableRemoveSpecificationsVersion result = TTableRemoveSpecificationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 177 and 233; eDataType takes no part.
     */
    public String convertTTableRemoveSpecificationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 178 and 234; unknown text throws.
     */
    public TTableRestoreSpecificationsVersion createTTableRestoreSpecificationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableRestoreSpecificationsVersion result = TTableRestoreSpecificationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 178 and 234; null in, null out.
     */
    public String convertTTableRestoreSpecificationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 179 and 235; a null lookup result throws.
     */
    public TTableSetDetailsVersion createTTableSetDetailsVersionFromString(EDataType eDataType, String initialValue) {
        TTableSetDetailsVersion result = TTableSetDetailsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 179 and 235; no type check on the value.
     */
    public String convertTTableSetDetailsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 180 and 236; text outside the enumeration throws.
     */
    public TTableSetForSetTablesReplicationVersion createTTableSetForSetTablesReplicationVersionFromString(EDataType eDataType, String initialValue) {
        TTableSetForSetTablesReplicationVersion result = TTableSetForSetTablesReplicationVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 180 and 236; the text is toString.
     */
    public String convertTTableSetForSetTablesReplicationVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 181 and 237; unmatched text throws, quoting it.
     */
    public TTableSetForSynchronizeSchemaVersion createTTableSetForSynchronizeSchemaVersionFromString(EDataType eDataType, String initialValue) {
        TTableSetForSynchronizeSchemaVersion result = TTableSetForSynchronizeSchemaVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 181 and 237; null stays null.
     */
    public String convertTTableSetForSynchronizeSchemaVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 182 and 238; get returning null makes it throw.
     */
    public TTableSetVersion createTTableSetVersionFromString(EDataType eDataType, String initialValue) {
        TTableSetVersion result = TTableSetVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 182 and 238; eDataType is ignored.
     */
    public String convertTTableSetVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 183 and 239; unknown text throws IllegalArgumentException.
     */
    public TTableSpecificationsVersion createTTableSpecificationsVersionFromString(EDataType eDataType, String initialValue) {
        TTableSpecificationsVersion result = TTableSpecificationsVersion.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 183 and 239; null maps to null.
     */
    public String convertTTableSpecificationsVersionToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Parser for 184, the highest base enumeration ID, and its Object form at 240.
     */
    public TTableType createTTableTypeFromString(EDataType eDataType, String initialValue) {
        TTableType result = TTableType.get(initialValue);
        if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    /**
     * Printer for 184 and 240; toString supplies the text.
     */
    public String convertTTableTypeToString(EDataType eDataType, Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * Object form, data type 185. It drops its own eDataType and passes the base type's literal,
     * so a rejected value's message names the base type rather than the Object type; the result is
     * the same enumerator the base parser gives.
     */
    public AAcceleratorOptionsVersion createAAcceleratorOptionsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createAAcceleratorOptionsVersionFromString(IsaoModelPackage.Literals.AACCELERATOR_OPTIONS_VERSION, initialValue);
    }

    /**
     * Printing for 185 also runs under the base type's literal; since the base printer ignores
     * that argument, the output equals the base printer's.
     */
    public String convertAAcceleratorOptionsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertAAcceleratorOptionsVersionToString(IsaoModelPackage.Literals.AACCELERATOR_OPTIONS_VERSION, instanceValue);
    }

    /**
     * Data type 186 parses as the base type 134 would.
     */
    public CControlCommandVersion createCControlCommandVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createCControlCommandVersionFromString(IsaoModelPackage.Literals.CCONTROL_COMMAND_VERSION, initialValue);
    }

    /**
     * Printing for 186, delegated under the base type's literal.
     */
    public String convertCControlCommandVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCControlCommandVersionToString(IsaoModelPackage.Literals.CCONTROL_COMMAND_VERSION, instanceValue);
    }

    /**
     * Data type 187 reuses the parser of 135; errors name the base type.
     */
    public CControlResultVersion createCControlResultVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createCControlResultVersionFromString(IsaoModelPackage.Literals.CCONTROL_RESULT_VERSION, initialValue);
    }

    /**
     * Printing for 187 matches that of 135.
     */
    public String convertCControlResultVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCControlResultVersionToString(IsaoModelPackage.Literals.CCONTROL_RESULT_VERSION, instanceValue);
    }

    /**
     * Data type 188 parses through the base parser of 136.
     */
    public CGetDeployedPackagesScope createCGetDeployedPackagesScopeObjectFromString(EDataType eDataType, String initialValue) {
        return createCGetDeployedPackagesScopeFromString(IsaoModelPackage.Literals.CGET_DEPLOYED_PACKAGES_SCOPE, initialValue);
    }

    /**
     * Printing for 188, via the printer of 136.
     */
    public String convertCGetDeployedPackagesScopeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCGetDeployedPackagesScopeToString(IsaoModelPackage.Literals.CGET_DEPLOYED_PACKAGES_SCOPE, instanceValue);
    }

    /**
     * Data type 189 delegates to 137 with the base literal.
     */
    public CGetTraceDataEnum createCGetTraceDataEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createCGetTraceDataEnumFromString(IsaoModelPackage.Literals.CGET_TRACE_DATA_ENUM, initialValue);
    }

    /**
     * Printing for 189 matches 137; null still returns null.
     */
    public String convertCGetTraceDataEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCGetTraceDataEnumToString(IsaoModelPackage.Literals.CGET_TRACE_DATA_ENUM, instanceValue);
    }

    /**
     * Data type 190 parses as 138 would.
     */
    public CReplicationSeverity createCReplicationSeverityObjectFromString(EDataType eDataType, String initialValue) {
        return createCReplicationSeverityFromString(IsaoModelPackage.Literals.CREPLICATION_SEVERITY, initialValue);
    }

    /**
     * Printing for 190, via the printer of 138.
     */
    public String convertCReplicationSeverityObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCReplicationSeverityToString(IsaoModelPackage.Literals.CREPLICATION_SEVERITY, instanceValue);
    }

    /**
     * Data type 191 reuses the parser of 139.
     */
    public CReplicationState createCReplicationStateObjectFromString(EDataType eDataType, String initialValue) {
        return createCReplicationStateFromString(IsaoModelPackage.Literals.CREPLICATION_STATE, initialValue);
    }

    /**
     * Printing for 191 matches that of 139.
     */
    public String convertCReplicationStateObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCReplicationStateToString(IsaoModelPackage.Literals.CREPLICATION_STATE, instanceValue);
    }

    /**
     * Data type 192 delegates to 140; errors name the base type.
     */
    public CServerState createCServerStateObjectFromString(EDataType eDataType, String initialValue) {
        return createCServerStateFromString(IsaoModelPackage.Literals.CSERVER_STATE, initialValue);
    }

    /**
     * Printing for 192, via the printer of 140.
     */
    public String convertCServerStateObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCServerStateToString(IsaoModelPackage.Literals.CSERVER_STATE, instanceValue);
    }

    /**
     * Data type 193 parses through the base parser of 141.
     */
    public CStopMode createCStopModeObjectFromString(EDataType eDataType, String initialValue) {
        return createCStopModeFromString(IsaoModelPackage.Literals.CSTOP_MODE, initialValue);
    }

    /**
     * Printing for 193 matches 141.
     */
    public String convertCStopModeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCStopModeToString(IsaoModelPackage.Literals.CSTOP_MODE, instanceValue);
    }

    /**
     * Data type 194: bad text reports the name from CTRACE_LEVEL, not the Object type's name,
     * because the base literal replaces eDataType.
     */
    public CTraceLevel createCTraceLevelObjectFromString(EDataType eDataType, String initialValue) {
        return createCTraceLevelFromString(IsaoModelPackage.Literals.CTRACE_LEVEL, initialValue);
    }

    /**
     * Printing for 194, via the printer of 142.
     */
    public String convertCTraceLevelObjectToString(EDataType eDataType, Object instanceValue) {
        return convertCTraceLevelToString(IsaoModelPackage.Literals.CTRACE_LEVEL, instanceValue);
    }

    /**
     * Data type 195 parses as 143 would.
     */
    public DDiagnosticInputVersion createDDiagnosticInputVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createDDiagnosticInputVersionFromString(IsaoModelPackage.Literals.DDIAGNOSTIC_INPUT_VERSION, initialValue);
    }

    /**
     * Printing for 195 matches that of 143.
     */
    public String convertDDiagnosticInputVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertDDiagnosticInputVersionToString(IsaoModelPackage.Literals.DDIAGNOSTIC_INPUT_VERSION, instanceValue);
    }

    /**
     * Data type 196 delegates to the parser of 144.
     */
    public DDiagnosticOutputVersion createDDiagnosticOutputVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createDDiagnosticOutputVersionFromString(IsaoModelPackage.Literals.DDIAGNOSTIC_OUTPUT_VERSION, initialValue);
    }

    /**
     * Printing for 196, via the printer of 144.
     */
    public String convertDDiagnosticOutputVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertDDiagnosticOutputVersionToString(IsaoModelPackage.Literals.DDIAGNOSTIC_OUTPUT_VERSION, instanceValue);
    }

    /**
     * Data type 197 reuses the parser of 145.
     */
    public MMessageControlVersion createMMessageControlVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createMMessageControlVersionFromString(IsaoModelPackage.Literals.MMESSAGE_CONTROL_VERSION, initialValue);
    }

    /**
     * Printing for 197 matches 145.
     */
    public String convertMMessageControlVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertMMessageControlVersionToString(IsaoModelPackage.Literals.MMESSAGE_CONTROL_VERSION, instanceValue);
    }

    /**
     * Data type 198 parses through the base parser of 146.
     */
    public MMessageOutputVersion createMMessageOutputVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createMMessageOutputVersionFromString(IsaoModelPackage.Literals.MMESSAGE_OUTPUT_VERSION, initialValue);
    }

    /**
     * Printing for 198, via the printer of 146.
     */
    public String convertMMessageOutputVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertMMessageOutputVersionToString(IsaoModelPackage.Literals.MMESSAGE_OUTPUT_VERSION, instanceValue);
    }

    /**
     * Data type 199 delegates to 147; the last Object form before the union at 200.
     */
    public MSeverity createMSeverityObjectFromString(EDataType eDataType, String initialValue) {
        return createMSeverityFromString(IsaoModelPackage.Literals.MSEVERITY, initialValue);
    }

    /**
     * Printing for 199 matches that of 147.
     */
    public String convertMSeverityObjectToString(EDataType eDataType, Object instanceValue) {
        return convertMSeverityToString(IsaoModelPackage.Literals.MSEVERITY, instanceValue);
    }

    /**
     * Parses the value as an xsd boolean first, then as a keep-trace enumerator.
     */
    public Object createMSpKeepTraceFromString(EDataType eDataType, String initialValue) {
        // Null text short-circuits to null before either parse runs, so neither parser ever sees
        // null.
        if (initialValue == null) return null;
        // result and exception hold the outcome of the latest attempt; the end of the method reads
        // them together to choose between returning and throwing.
        Object result = null;
        RuntimeException exception = null;
        try {
            // First attempt, xsd boolean. The parsed value is only returned at once if
            // Diagnostician accepts it for the union's own data type, so the union's constraints
            // are checked, not just boolean syntax.
            result = XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.BOOLEAN, initialValue);
            if (result != null && Diagnostician.INSTANCE.validate(eDataType, result, null, null)) return result;
        }
        catch (RuntimeException rte) {
            // A parse failure is remembered instead of rethrown, so the enumerator attempt still
            // runs.
            exception = rte;
        }
        try {
            // Second attempt, the keep-trace enumeration, through the parser of data type 148;
            // unknown text makes it throw IllegalArgumentException, caught below. Because booleans
            // go first, text that both members accept resolves to a boolean.
            result = createMSpKeepTraceEnumFromString(IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM, initialValue);
            if (result != null && Diagnostician.INSTANCE.validate(eDataType, result, null, null)) return result;
        }
        catch (RuntimeException rte) {
            // Replaces any exception from the boolean attempt, so only the last failure is kept.
            exception = rte;
        }
        // A non-null result that failed validation is still returned; with no result and no
        // exception, null is returned; otherwise the last exception is thrown. If the enumerator
        // parse throws after a boolean parsed but failed validation, result still holds that
        // boolean and it is returned.
        if (result != null || exception == null) return result;
        throw exception;
    }

    /**
     * Picks the printer by the value's runtime type: Boolean values through the XML type factory,
     * keep-trace enumerators through the printer of data type 148.
     */
    public String convertMSpKeepTraceToString(EDataType eDataType, Object instanceValue) {
        // Null is printed as null before any type test.
        if (instanceValue == null) return null;
        // isInstance tests the value against the xsd boolean data type's instance class; a thrown
        // exception or null result from that printer is swallowed and the enumerator test runs
        // next.
        if (XMLTypePackage.Literals.BOOLEAN.isInstance(instanceValue))
            try {
                String result = XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.BOOLEAN, instanceValue);
                if (result != null) return result;
            }
            catch (Exception exception) {
            }
        // An enumerator of any other enumeration fails this test, even though the plain enum
        // printers would print it by toString.
        if (IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM.isInstance(instanceValue))
            try {
                String result = convertMSpKeepTraceEnumToString(IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM, instanceValue);
                if (result != null) return result;
            }
            catch (Exception exception) {
            }
        // Reached by any value that neither branch printed, for example an Integer; the message
        // names the value and the data type.
        throw new IllegalArgumentException("Invalid value: '" + instanceValue + "' for datatype :" + eDataType.getName());
    }

    /**
     * Data type 201 reuses the parser of 148, the same one the union parser calls.
     */
    public MSpKeepTraceEnum createMSpKeepTraceEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createMSpKeepTraceEnumFromString(IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM, initialValue);
    }

    /**
     * Printing for 201 matches 148, also the union printer's enumerator branch.
     */
    public String convertMSpKeepTraceEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertMSpKeepTraceEnumToString(IsaoModelPackage.Literals.MSP_KEEP_TRACE_ENUM, instanceValue);
    }

    /**
     * Data type 202 delegates to the parser of 149.
     */
    public MSpTraceLevel createMSpTraceLevelObjectFromString(EDataType eDataType, String initialValue) {
        return createMSpTraceLevelFromString(IsaoModelPackage.Literals.MSP_TRACE_LEVEL, initialValue);
    }

    /**
     * Printing for 202, via the printer of 149.
     */
    public String convertMSpTraceLevelObjectToString(EDataType eDataType, Object instanceValue) {
        return convertMSpTraceLevelToString(IsaoModelPackage.Literals.MSP_TRACE_LEVEL, instanceValue);
    }

    /**
     * Data type 203: the text passes through the XML type factory's xsd string conversion;
     * eDataType is ignored, so no check specific to this type runs here.
     */
    public String createNameTypeFromString(EDataType eDataType, String initialValue) {
        return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
    }

    /**
     * Printing for 203 uses the same xsd string converter, keeping parse and print symmetric.
     */
    public String convertNameTypeToString(EDataType eDataType, Object instanceValue) {
        return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
    }

    /**
     * Data type 204 follows the same xsd string path as 203, with no type-specific check.
     */
    public String createNzdbgParametersStringFromString(EDataType eDataType, String initialValue) {
        return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
    }

    /**
     * Printing for 204 through the xsd string converter.
     */
    public String convertNzdbgParametersStringToString(EDataType eDataType, Object instanceValue) {
        return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
    }

    /**
     * Data type 205: the text stays one string; no splitting into separate numbers happens here.
     */
    public String createPartitionNumberListTypeFromString(EDataType eDataType, String initialValue) {
        return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
    }

    /**
     * Printing for 205 through the xsd string converter.
     */
    public String convertPartitionNumberListTypeToString(EDataType eDataType, Object instanceValue) {
        return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
    }

    /**
     * Data type 206 parses as 150 would; errors name the base type.
     */
    public QOrder createQOrderObjectFromString(EDataType eDataType, String initialValue) {
        return createQOrderFromString(IsaoModelPackage.Literals.QORDER, initialValue);
    }

    /**
     * Printing for 206, via the printer of 150.
     */
    public String convertQOrderObjectToString(EDataType eDataType, Object instanceValue) {
        return convertQOrderToString(IsaoModelPackage.Literals.QORDER, instanceValue);
    }

    /**
     * Data type 207 reuses the parser of 151.
     */
    public QQueryListVersion createQQueryListVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createQQueryListVersionFromString(IsaoModelPackage.Literals.QQUERY_LIST_VERSION, initialValue);
    }

    /**
     * Printing for 207 matches that of 151.
     */
    public String convertQQueryListVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertQQueryListVersionToString(IsaoModelPackage.Literals.QQUERY_LIST_VERSION, instanceValue);
    }

    /**
     * Data type 208 delegates to the parser of 152.
     */
    public QQuerySelectionVersion createQQuerySelectionVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createQQuerySelectionVersionFromString(IsaoModelPackage.Literals.QQUERY_SELECTION_VERSION, initialValue);
    }

    /**
     * Printing for 208, via the printer of 152.
     */
    public String convertQQuerySelectionVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertQQuerySelectionVersionToString(IsaoModelPackage.Literals.QQUERY_SELECTION_VERSION, instanceValue);
    }

    /**
     * Data type 209 parses through the base parser of 153.
     */
    public QScope createQScopeObjectFromString(EDataType eDataType, String initialValue) {
        return createQScopeFromString(IsaoModelPackage.Literals.QSCOPE, initialValue);
    }

    /**
     * Printing for 209 matches 153.
     */
    public String convertQScopeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertQScopeToString(IsaoModelPackage.Literals.QSCOPE, instanceValue);
    }

    /**
     * Data type 210 delegates to 154 with the base literal.
     */
    public QState createQStateObjectFromString(EDataType eDataType, String initialValue) {
        return createQStateFromString(IsaoModelPackage.Literals.QSTATE, initialValue);
    }

    /**
     * Printing for 210, via the printer of 154.
     */
    public String convertQStateObjectToString(EDataType eDataType, Object instanceValue) {
        return convertQStateToString(IsaoModelPackage.Literals.QSTATE, instanceValue);
    }

    /**
     * Data type 211 parses as 155 would.
     */
    public SPackageTarget createSPackageTargetObjectFromString(EDataType eDataType, String initialValue) {
        return createSPackageTargetFromString(IsaoModelPackage.Literals.SPACKAGE_TARGET, initialValue);
    }

    /**
     * Printing for 211 matches that of 155.
     */
    public String convertSPackageTargetObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSPackageTargetToString(IsaoModelPackage.Literals.SPACKAGE_TARGET, instanceValue);
    }

    /**
     * Data type 212 reuses the parser of 156.
     */
    public SPackageVersion createSPackageVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createSPackageVersionFromString(IsaoModelPackage.Literals.SPACKAGE_VERSION, initialValue);
    }

    /**
     * Printing for 212, via the printer of 156.
     */
    public String convertSPackageVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSPackageVersionToString(IsaoModelPackage.Literals.SPACKAGE_VERSION, instanceValue);
    }

    /**
     * Data type 213 delegates to the parser of 157.
     */
    public SSoftwareMaintenanceCommandVersion createSSoftwareMaintenanceCommandVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createSSoftwareMaintenanceCommandVersionFromString(IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND_VERSION, initialValue);
    }

    /**
     * Printing for 213 matches 157.
     */
    public String convertSSoftwareMaintenanceCommandVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSSoftwareMaintenanceCommandVersionToString(IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_COMMAND_VERSION, instanceValue);
    }

    /**
     * Data type 214 parses through the base parser of 158.
     */
    public SSoftwareMaintenanceResultVersion createSSoftwareMaintenanceResultVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createSSoftwareMaintenanceResultVersionFromString(IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_RESULT_VERSION, initialValue);
    }

    /**
     * Printing for 214, via the printer of 158.
     */
    public String convertSSoftwareMaintenanceResultVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSSoftwareMaintenanceResultVersionToString(IsaoModelPackage.Literals.SSOFTWARE_MAINTENANCE_RESULT_VERSION, instanceValue);
    }

    /**
     * Data type 215 delegates to 159; errors name the base type.
     */
    public SSoftwareUpdateResultVersion createSSoftwareUpdateResultVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createSSoftwareUpdateResultVersionFromString(IsaoModelPackage.Literals.SSOFTWARE_UPDATE_RESULT_VERSION, initialValue);
    }

    /**
     * Printing for 215 matches that of 159.
     */
    public String convertSSoftwareUpdateResultVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSSoftwareUpdateResultVersionToString(IsaoModelPackage.Literals.SSOFTWARE_UPDATE_RESULT_VERSION, instanceValue);
    }

    /**
     * Data type 216 parses as 160 would.
     */
    public SSoftwareUpdateVersion createSSoftwareUpdateVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createSSoftwareUpdateVersionFromString(IsaoModelPackage.Literals.SSOFTWARE_UPDATE_VERSION, initialValue);
    }

    /**
     * Printing for 216, via the printer of 160.
     */
    public String convertSSoftwareUpdateVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertSSoftwareUpdateVersionToString(IsaoModelPackage.Literals.SSOFTWARE_UPDATE_VERSION, instanceValue);
    }

    /**
     * Data type 217 reuses the parser of 161.
     */
    public TArchiveErrorStatus createTArchiveErrorStatusObjectFromString(EDataType eDataType, String initialValue) {
        return createTArchiveErrorStatusFromString(IsaoModelPackage.Literals.TARCHIVE_ERROR_STATUS, initialValue);
    }

    /**
     * Printing for 217 matches 161.
     */
    public String convertTArchiveErrorStatusObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTArchiveErrorStatusToString(IsaoModelPackage.Literals.TARCHIVE_ERROR_STATUS, instanceValue);
    }

    /**
     * Data type 218 delegates to the parser of 162.
     */
    public TArchiveSynchronizationStatus createTArchiveSynchronizationStatusObjectFromString(EDataType eDataType, String initialValue) {
        return createTArchiveSynchronizationStatusFromString(IsaoModelPackage.Literals.TARCHIVE_SYNCHRONIZATION_STATUS, initialValue);
    }

    /**
     * Printing for 218, via the printer of 162.
     */
    public String convertTArchiveSynchronizationStatusObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTArchiveSynchronizationStatusToString(IsaoModelPackage.Literals.TARCHIVE_SYNCHRONIZATION_STATUS, instanceValue);
    }

    /**
     * Data type 219 parses through the base parser of 163.
     */
    public TDetectChangesEnum createTDetectChangesEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTDetectChangesEnumFromString(IsaoModelPackage.Literals.TDETECT_CHANGES_ENUM, initialValue);
    }

    /**
     * Printing for 219 matches that of 163.
     */
    public String convertTDetectChangesEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTDetectChangesEnumToString(IsaoModelPackage.Literals.TDETECT_CHANGES_ENUM, instanceValue);
    }

    /**
     * Data type 220 delegates to 164 with the base literal.
     */
    public TFederatedTableSetInputVersion createTFederatedTableSetInputVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTFederatedTableSetInputVersionFromString(IsaoModelPackage.Literals.TFEDERATED_TABLE_SET_INPUT_VERSION, initialValue);
    }

    /**
     * Printing for 220, via the printer of 164.
     */
    public String convertTFederatedTableSetInputVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTFederatedTableSetInputVersionToString(IsaoModelPackage.Literals.TFEDERATED_TABLE_SET_INPUT_VERSION, instanceValue);
    }

    /**
     * Data type 221 parses as 165 would.
     */
    public TFederatedTableSetOutputVersion createTFederatedTableSetOutputVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTFederatedTableSetOutputVersionFromString(IsaoModelPackage.Literals.TFEDERATED_TABLE_SET_OUTPUT_VERSION, initialValue);
    }

    /**
     * Printing for 221 matches 165.
     */
    public String convertTFederatedTableSetOutputVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTFederatedTableSetOutputVersionToString(IsaoModelPackage.Literals.TFEDERATED_TABLE_SET_OUTPUT_VERSION, instanceValue);
    }

    /**
     * Data type 222 reuses the parser of 166.
     */
    public THashAlgorithmTypeEnum createTHashAlgorithmTypeEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTHashAlgorithmTypeEnumFromString(IsaoModelPackage.Literals.THASH_ALGORITHM_TYPE_ENUM, initialValue);
    }

    /**
     * Printing for 222, via the printer of 166.
     */
    public String convertTHashAlgorithmTypeEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTHashAlgorithmTypeEnumToString(IsaoModelPackage.Literals.THASH_ALGORITHM_TYPE_ENUM, instanceValue);
    }

    /**
     * Data type 223 delegates to the parser of 167.
     */
    public TPackageSourceTypeEnum createTPackageSourceTypeEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTPackageSourceTypeEnumFromString(IsaoModelPackage.Literals.TPACKAGE_SOURCE_TYPE_ENUM, initialValue);
    }

    /**
     * Printing for 223 matches that of 167.
     */
    public String convertTPackageSourceTypeEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTPackageSourceTypeEnumToString(IsaoModelPackage.Literals.TPACKAGE_SOURCE_TYPE_ENUM, instanceValue);
    }

    /**
     * Data type 224 parses through the base parser of 168.
     */
    public TPartitioningTypeEnum createTPartitioningTypeEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTPartitioningTypeEnumFromString(IsaoModelPackage.Literals.TPARTITIONING_TYPE_ENUM, initialValue);
    }

    /**
     * Printing for 224, via the printer of 168.
     */
    public String convertTPartitioningTypeEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTPartitioningTypeEnumToString(IsaoModelPackage.Literals.TPARTITIONING_TYPE_ENUM, instanceValue);
    }

    /**
     * Data type 225 delegates to 169; errors name the base type.
     */
    public TReplicationDetails createTReplicationDetailsObjectFromString(EDataType eDataType, String initialValue) {
        return createTReplicationDetailsFromString(IsaoModelPackage.Literals.TREPLICATION_DETAILS, initialValue);
    }

    /**
     * Printing for 225 matches 169.
     */
    public String convertTReplicationDetailsObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTReplicationDetailsToString(IsaoModelPackage.Literals.TREPLICATION_DETAILS, instanceValue);
    }

    /**
     * Data type 226 parses as 170 would.
     */
    public TTableArchivingSpecificationsVersion createTTableArchivingSpecificationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableArchivingSpecificationsVersionFromString(IsaoModelPackage.Literals.TTABLE_ARCHIVING_SPECIFICATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 226, via the printer of 170.
     */
    public String convertTTableArchivingSpecificationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableArchivingSpecificationsVersionToString(IsaoModelPackage.Literals.TTABLE_ARCHIVING_SPECIFICATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 227 reuses the parser of 171.
     */
    public TTableChangeCategoryEnum createTTableChangeCategoryEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableChangeCategoryEnumFromString(IsaoModelPackage.Literals.TTABLE_CHANGE_CATEGORY_ENUM, initialValue);
    }

    /**
     * Printing for 227 matches that of 171.
     */
    public String convertTTableChangeCategoryEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableChangeCategoryEnumToString(IsaoModelPackage.Literals.TTABLE_CHANGE_CATEGORY_ENUM, instanceValue);
    }

    /**
     * Data type 228 delegates to the parser of 172.
     */
    public TTableChangeInformationTypeEnum createTTableChangeInformationTypeEnumObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableChangeInformationTypeEnumFromString(IsaoModelPackage.Literals.TTABLE_CHANGE_INFORMATION_TYPE_ENUM, initialValue);
    }

    /**
     * Printing for 228, via the printer of 172.
     */
    public String convertTTableChangeInformationTypeEnumObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableChangeInformationTypeEnumToString(IsaoModelPackage.Literals.TTABLE_CHANGE_INFORMATION_TYPE_ENUM, instanceValue);
    }

    /**
     * Data type 229 parses through the base parser of 173.
     */
    public TTableInformationsVersion createTTableInformationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableInformationsVersionFromString(IsaoModelPackage.Literals.TTABLE_INFORMATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 229 matches 173.
     */
    public String convertTTableInformationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableInformationsVersionToString(IsaoModelPackage.Literals.TTABLE_INFORMATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 230 delegates to 174 with the base literal.
     */
    public TTableIntegrity createTTableIntegrityObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableIntegrityFromString(IsaoModelPackage.Literals.TTABLE_INTEGRITY, initialValue);
    }

    /**
     * Printing for 230, via the printer of 174.
     */
    public String convertTTableIntegrityObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableIntegrityToString(IsaoModelPackage.Literals.TTABLE_INTEGRITY, instanceValue);
    }

    /**
     * Data type 231 parses as 175 would.
     */
    public TTableLoadSpecificationsVersion createTTableLoadSpecificationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableLoadSpecificationsVersionFromString(IsaoModelPackage.Literals.TTABLE_LOAD_SPECIFICATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 231 matches that of 175.
     */
    public String convertTTableLoadSpecificationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableLoadSpecificationsVersionToString(IsaoModelPackage.Literals.TTABLE_LOAD_SPECIFICATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 232 reuses the parser of 176.
     */
    public TTableLoadStatus createTTableLoadStatusObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableLoadStatusFromString(IsaoModelPackage.Literals.TTABLE_LOAD_STATUS, initialValue);
    }

    /**
     * Printing for 232, via the printer of 176.
     */
    public String convertTTableLoadStatusObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableLoadStatusToString(IsaoModelPackage.Literals.TTABLE_LOAD_STATUS, instanceValue);
    }

    /**
     * Data type 233 delegates to the parser of 177.
     */
    public TTableRemoveSpecificationsVersion createTTableRemoveSpecificationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableRemoveSpecificationsVersionFromString(IsaoModelPackage.Literals.TTABLE_REMOVE_SPECIFICATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 233 matches 177.
     */
    public String convertTTableRemoveSpecificationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableRemoveSpecificationsVersionToString(IsaoModelPackage.Literals.TTABLE_REMOVE_SPECIFICATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 234 parses through the base parser of 178.
     */
    public TTableRestoreSpecificationsVersion createTTableRestoreSpecificationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableRestoreSpecificationsVersionFromString(IsaoModelPackage.Literals.TTABLE_RESTORE_SPECIFICATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 234, via the printer of 178.
     */
    public String convertTTableRestoreSpecificationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableRestoreSpecificationsVersionToString(IsaoModelPackage.Literals.TTABLE_RESTORE_SPECIFICATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 235 delegates to 179; errors name the base type.
     */
    public TTableSetDetailsVersion createTTableSetDetailsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableSetDetailsVersionFromString(IsaoModelPackage.Literals.TTABLE_SET_DETAILS_VERSION, initialValue);
    }

    /**
     * Printing for 235 matches that of 179.
     */
    public String convertTTableSetDetailsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableSetDetailsVersionToString(IsaoModelPackage.Literals.TTABLE_SET_DETAILS_VERSION, instanceValue);
    }

    /**
     * Data type 236 parses as 180 would.
     */
    public TTableSetForSetTablesReplicationVersion createTTableSetForSetTablesReplicationVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableSetForSetTablesReplicationVersionFromString(IsaoModelPackage.Literals.TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION, initialValue);
    }

    /**
     * Printing for 236, via the printer of 180.
     */
    public String convertTTableSetForSetTablesReplicationVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableSetForSetTablesReplicationVersionToString(IsaoModelPackage.Literals.TTABLE_SET_FOR_SET_TABLES_REPLICATION_VERSION, instanceValue);
    }

    /**
     * Data type 237 reuses the parser of 181.
     */
    public TTableSetForSynchronizeSchemaVersion createTTableSetForSynchronizeSchemaVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableSetForSynchronizeSchemaVersionFromString(IsaoModelPackage.Literals.TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION, initialValue);
    }

    /**
     * Printing for 237 matches 181.
     */
    public String convertTTableSetForSynchronizeSchemaVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableSetForSynchronizeSchemaVersionToString(IsaoModelPackage.Literals.TTABLE_SET_FOR_SYNCHRONIZE_SCHEMA_VERSION, instanceValue);
    }

    /**
     * Data type 238 delegates to the parser of 182.
     */
    public TTableSetVersion createTTableSetVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableSetVersionFromString(IsaoModelPackage.Literals.TTABLE_SET_VERSION, initialValue);
    }

    /**
     * Printing for 238, via the printer of 182.
     */
    public String convertTTableSetVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableSetVersionToString(IsaoModelPackage.Literals.TTABLE_SET_VERSION, instanceValue);
    }

    /**
     * Data type 239 parses through the base parser of 183.
     */
    public TTableSpecificationsVersion createTTableSpecificationsVersionObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableSpecificationsVersionFromString(IsaoModelPackage.Literals.TTABLE_SPECIFICATIONS_VERSION, initialValue);
    }

    /**
     * Printing for 239 matches that of 183.
     */
    public String convertTTableSpecificationsVersionObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableSpecificationsVersionToString(IsaoModelPackage.Literals.TTABLE_SPECIFICATIONS_VERSION, instanceValue);
    }

    /**
     * Data type 240, the last Object form, delegates to the parser of 184.
     */
    public TTableType createTTableTypeObjectFromString(EDataType eDataType, String initialValue) {
        return createTTableTypeFromString(IsaoModelPackage.Literals.TTABLE_TYPE, initialValue);
    }

    /**
     * Printing for 240, via the printer of 184.
     */
    public String convertTTableTypeObjectToString(EDataType eDataType, Object instanceValue) {
        return convertTTableTypeToString(IsaoModelPackage.Literals.TTABLE_TYPE, instanceValue);
    }

    /**
     * Data type 241, the highest ID: like 203 to 205, a plain xsd string with eDataType ignored.
     */
    public String createValueTypeFromString(EDataType eDataType, String initialValue) {
        return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
    }

    /**
     * Printing for 241 through the xsd string converter.
     */
    public String convertValueTypeToString(EDataType eDataType, Object instanceValue) {
        return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
    }

    /**
     * Casts the package held by EFactoryImpl; if that package is of another type the cast throws
     * ClassCastException, and if getEPackage returns null, so does this.
     */
    public IsaoModelPackage getIsaoModelPackage() {
        return (IsaoModelPackage)getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static IsaoModelPackage getPackage() {
        // Unlike getIsaoModelPackage, this reads the package interface's singleton field and needs
        // no factory instance.
        return IsaoModelPackage.eINSTANCE;
    }

} //IsaoModelFactoryImpl
