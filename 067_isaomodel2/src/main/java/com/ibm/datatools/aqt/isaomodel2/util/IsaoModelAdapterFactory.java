/*
 * Maps each object of the IsaoModelPackage model to an EMF adapter through one factory method per
 * model class. EMF asks isFactoryForType whether this factory serves a type, then calls
 * createAdapter, which hands the target to modelSwitch; each case forwards to one create...Adapter
 * method, and defaultCase forwards to createEObjectAdapter. Every create method here returns null,
 * so a plain instance attaches nothing, and a subclass supplies real adapters by overriding the
 * methods for the classes it cares about. The only shared state is the static modelPackage, which
 * the first constructor call sets and the type test reads.
 */
package com.ibm.datatools.aqt.isaomodel2.util;

import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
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
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInMotion;
import com.ibm.datatools.aqt.isaomodel2.CEncryptionInfo;
import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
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
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.CStopReplication;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.CTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfile;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.CTunnel;
import com.ibm.datatools.aqt.isaomodel2.CVersionInformation;
import com.ibm.datatools.aqt.isaomodel2.CWaitForReplication;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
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
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.MSpEnvVar;
import com.ibm.datatools.aqt.isaomodel2.MSpEnvironment;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceComponent;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.QAccountingInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryClientInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionFilter;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionResult;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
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
import com.ibm.datatools.aqt.isaomodel2.SPackageTargetList;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivateDeployedPackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateListZPackageDirectoryType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveDeployedPackagesType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateRemoveSinglePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SZPackageDirectoryListingType;
import com.ibm.datatools.aqt.isaomodel2.SynchronizeSchemaTable;
import com.ibm.datatools.aqt.isaomodel2.TBackupImageList;
import com.ibm.datatools.aqt.isaomodel2.TColumnReference;
import com.ibm.datatools.aqt.isaomodel2.TColumnReferenceList;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetOutput;
import com.ibm.datatools.aqt.isaomodel2.TPartitionInformation;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TRemoteTable;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Inherits adapt from AdapterFactoryImpl, which first scans the target's existing adapters for one
 * whose isAdapterForType accepts the requested type and only then reaches createAdapter below. It
 * adds a non-null result to the target's eAdapters list and returns it. With the null defaults of
 * this class, that path adds nothing to the target and the adapt call returns null.
 */
public class IsaoModelAdapterFactory extends AdapterFactoryImpl {
    
  /**
   * Static, so every instance and every subclass shares one reference. isFactoryForType compares
   * it by identity, so it must be the very package object that the model's classes report through
   * eClass().getEPackage(). Another package instance with the same contents would not match.
   */
  protected static IsaoModelPackage modelPackage;

  
  /**
   * The null check means only the first construction writes the shared field; later instances,
   * including subclass instances, reuse the reference already stored. Field initializers such as
   * modelSwitch run before this body, as Java requires.
   */
  public IsaoModelAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = IsaoModelPackage.eINSTANCE;
    }
  }

  
  /**
   * Lets code that holds several adapter factories decide whether to hand a type or object to this
   * one. Traced cases: IsaoModelPackage.eINSTANCE gives true at the first test. A model object
   * whose EClass belongs to that package gives true at the second. A String, or a class object
   * such as Adapter.class, gives false because it is neither the package nor an EObject. Null also
   * gives false once a constructor has set modelPackage.
   */
  @Override
  public boolean isFactoryForType(Object object) {
    // Identity comparison, so the package object itself counts as a supported type, and only this
    // exact instance does.
    if (object == modelPackage) {
      return true;
    }
    // For model instances the decision rests on the package of the object's EClass, again by
    // identity. An EObject whose EClass is defined in any other EPackage is therefore rejected,
    // even when that EClass extends a class of this model.
    if (object instanceof EObject) {
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    // Reached for every value that is neither the package nor an EObject. That includes class
    // objects and plain strings, which callers sometimes pass as the type key. None of them is
    // claimed by this factory.
    return false;
  }

  
  /**
   * Each factory instance gets its own switch. The case bodies call the create methods on the
   * enclosing factory through the implicit outer reference, so a subclass of
   * IsaoModelAdapterFactory changes the outcome just by overriding create methods, without
   * replacing this field. The switch is typed to Adapter, so each case must return an Adapter or
   * null.
   */
  protected IsaoModelSwitch<Adapter> modelSwitch = new IsaoModelSwitch<Adapter>() {
      // Its parameter type means this case can only receive an AAcceleratorOptions argument. Like
      // every case below, it never reads that argument, so the adapter it returns cannot depend on
      // the target's field values at the moment of dispatch.
      @Override
      public Adapter caseAAcceleratorOptions(AAcceleratorOptions object) {
        return createAAcceleratorOptionsAdapter();
      }

      @Override
      public Adapter caseCAcceleratorSetting(CAcceleratorSetting object) {
        return createCAcceleratorSettingAdapter();
      }

      @Override
      public Adapter caseCAcceleratorTasks(CAcceleratorTasks object) {
        return createCAcceleratorTasksAdapter();
      }

      @Override
      public Adapter caseCAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfiguration object) {
        return createCAdvancedAnalyticsConfigurationAdapter();
      }

      @Override
      public Adapter caseCAdvancedAnalyticsConfigurations(CAdvancedAnalyticsConfigurations object) {
        return createCAdvancedAnalyticsConfigurationsAdapter();
      }

      @Override
      public Adapter caseCAdvancedAnalyticsPort(CAdvancedAnalyticsPort object) {
        return createCAdvancedAnalyticsPortAdapter();
      }

      @Override
      public Adapter caseCAdvancedAnalyticsSettings(CAdvancedAnalyticsSettings object) {
        return createCAdvancedAnalyticsSettingsAdapter();
      }

      @Override
      public Adapter caseCCancelTasks(CCancelTasks object) {
        return createCCancelTasksAdapter();
      }

      @Override
      public Adapter caseCCertificate(CCertificate object) {
        return createCCertificateAdapter();
      }

      @Override
      public Adapter caseCCertificates(CCertificates object) {
        return createCCertificatesAdapter();
      }

      @Override
      public Adapter caseCComponentVersion(CComponentVersion object) {
        return createCComponentVersionAdapter();
      }

      @Override
      public Adapter caseCControlCommand(CControlCommand object) {
        return createCControlCommandAdapter();
      }

      @Override
      public Adapter caseCControlResult(CControlResult object) {
        return createCControlResultAdapter();
      }

      // Declaration order among the cases has no effect on dispatch; Java resolves each override
      // by signature. For example, caseCEncryptionInfo is declared before caseCEncryptionInMotion,
      // while the imports list the two the other way round.
      @Override
      public Adapter caseCEncryptionInfo(CEncryptionInfo object) {
        return createCEncryptionInfoAdapter();
      }

      @Override
      public Adapter caseCEncryptionInMotion(CEncryptionInMotion object) {
        return createCEncryptionInMotionAdapter();
      }

      @Override
      public Adapter caseCGetInfoTasks(CGetInfoTasks object) {
        return createCGetInfoTasksAdapter();
      }

      // Cases and create methods pair one to one by name, in the form case<Class> and
      // create<Class>Adapter. A class added to the model needs both an override in this switch and
      // a create method below before a subclass can supply adapters for it.
      @Override
      public Adapter caseCGetReplicationEvents(CGetReplicationEvents object) {
        return createCGetReplicationEventsAdapter();
      }

      @Override
      public Adapter caseCGetTraceData(CGetTraceData object) {
        return createCGetTraceDataAdapter();
      }

      @Override
      public Adapter caseCGetTraceDataContent(CGetTraceDataContent object) {
        return createCGetTraceDataContentAdapter();
      }

      // For a plain IsaoModelAdapterFactory, null is the normal outcome of this case, because
      // createCInfoAdapter returns null unless a subclass overrides it.
      @Override
      public Adapter caseCInfo(CInfo object) {
        return createCInfoAdapter();
      }

      @Override
      public Adapter caseCPeer(CPeer object) {
        return createCPeerAdapter();
      }

      @Override
      public Adapter caseCPeers(CPeers object) {
        return createCPeersAdapter();
      }

      @Override
      public Adapter caseCProcedurePackage(CProcedurePackage object) {
        return createCProcedurePackageAdapter();
      }

      @Override
      public Adapter caseCProcedurePackageName(CProcedurePackageName object) {
        return createCProcedurePackageNameAdapter();
      }

      @Override
      public Adapter caseCProcedurePackages(CProcedurePackages object) {
        return createCProcedurePackagesAdapter();
      }

      @Override
      public Adapter caseCReplicationAgentStatistic(CReplicationAgentStatistic object) {
        return createCReplicationAgentStatisticAdapter();
      }

      @Override
      public Adapter caseCReplicationAgentStatisticExtended(CReplicationAgentStatisticExtended object) {
        return createCReplicationAgentStatisticExtendedAdapter();
      }

      @Override
      public Adapter caseCReplicationEvent(CReplicationEvent object) {
        return createCReplicationEventAdapter();
      }

      @Override
      public Adapter caseCReplicationInfo(CReplicationInfo object) {
        return createCReplicationInfoAdapter();
      }

      @Override
      public Adapter caseCReplicationStatusMessages(CReplicationStatusMessages object) {
        return createCReplicationStatusMessagesAdapter();
      }

      @Override
      public Adapter caseCSetAAConfig(CSetAAConfig object) {
        return createCSetAAConfigAdapter();
      }

      @Override
      public Adapter caseCStopReplication(CStopReplication object) {
        return createCStopReplicationAdapter();
      }

      // Worked trace: take a subclass that overrides only createCTaskAdapter to return a new
      // adapter. adapt on a CTask target reaches this case, receives that adapter, and
      // AdapterFactoryImpl attaches it to the target. adapt on a TTableSet target reaches
      // caseTTableSet instead, receives null, and nothing is attached.
      @Override
      public Adapter caseCTask(CTask object) {
        return createCTaskAdapter();
      }

      @Override
      public Adapter caseCTaskIdentifier(CTaskIdentifier object) {
        return createCTaskIdentifierAdapter();
      }

      @Override
      public Adapter caseCTraceComponent(CTraceComponent object) {
        return createCTraceComponentAdapter();
      }

      @Override
      public Adapter caseCTraceConfig(CTraceConfig object) {
        return createCTraceConfigAdapter();
      }

      @Override
      public Adapter caseCTraceConfigUpdate(CTraceConfigUpdate object) {
        return createCTraceConfigUpdateAdapter();
      }

      @Override
      public Adapter caseCTraceProfile(CTraceProfile object) {
        return createCTraceProfileAdapter();
      }

      @Override
      public Adapter caseCTraceProfileName(CTraceProfileName object) {
        return createCTraceProfileNameAdapter();
      }

      @Override
      public Adapter caseCTunnel(CTunnel object) {
        return createCTunnelAdapter();
      }

      @Override
      public Adapter caseCVersionInformation(CVersionInformation object) {
        return createCVersionInformationAdapter();
      }

      @Override
      public Adapter caseCWaitForReplication(CWaitForReplication object) {
        return createCWaitForReplicationAdapter();
      }

      @Override
      public Adapter caseDDiagnosticInput(DDiagnosticInput object) {
        return createDDiagnosticInputAdapter();
      }

      @Override
      public Adapter caseDDiagnosticOutput(DDiagnosticOutput object) {
        return createDDiagnosticOutputAdapter();
      }

      @Override
      public Adapter caseDDiagnosticsElement(DDiagnosticsElement object) {
        return createDDiagnosticsElementAdapter();
      }

      @Override
      public Adapter caseDDiagnosticsVersion(DDiagnosticsVersion object) {
        return createDDiagnosticsVersionAdapter();
      }

      // The result goes straight back through doSwitch to createAdapter, with no wrapping or
      // caching in this class. Each call therefore yields whatever createDocumentRootAdapter
      // returns at that moment.
      @Override
      public Adapter caseDocumentRoot(DocumentRoot object) {
        return createDocumentRootAdapter();
      }

      @Override
      public Adapter caseDTestConnect(DTestConnect object) {
        return createDTestConnectAdapter();
      }

      @Override
      public Adapter caseDTestMTUPath(DTestMTUPath object) {
        return createDTestMTUPathAdapter();
      }

      @Override
      public Adapter caseDTestNetworkSpeed(DTestNetworkSpeed object) {
        return createDTestNetworkSpeedAdapter();
      }

      @Override
      public Adapter caseDTestPing(DTestPing object) {
        return createDTestPingAdapter();
      }

      @Override
      public Adapter caseDTestVersion(DTestVersion object) {
        return createDTestVersionAdapter();
      }

      @Override
      public Adapter caseExternalToolCallbackType(ExternalToolCallbackType object) {
        return createExternalToolCallbackTypeAdapter();
      }

      @Override
      public Adapter caseExternalToolSpecificationType(ExternalToolSpecificationType object) {
        return createExternalToolSpecificationTypeAdapter();
      }

      @Override
      public Adapter caseInformationInternalType(InformationInternalType object) {
        return createInformationInternalTypeAdapter();
      }

      @Override
      public Adapter caseLocalizedDescriptionType(LocalizedDescriptionType object) {
        return createLocalizedDescriptionTypeAdapter();
      }

      // Two factory instances share modelPackage but each has its own switch, so their results for
      // the same MMessage target can differ. A subclass that overrides createMMessageAdapter
      // returns its adapter, while a plain IsaoModelAdapterFactory returns null.
      @Override
      public Adapter caseMMessage(MMessage object) {
        return createMMessageAdapter();
      }

      @Override
      public Adapter caseMMessageControl(MMessageControl object) {
        return createMMessageControlAdapter();
      }

      @Override
      public Adapter caseMMessageOutput(MMessageOutput object) {
        return createMMessageOutputAdapter();
      }

      @Override
      public Adapter caseMSpEnvironment(MSpEnvironment object) {
        return createMSpEnvironmentAdapter();
      }

      @Override
      public Adapter caseMSpEnvVar(MSpEnvVar object) {
        return createMSpEnvVarAdapter();
      }

      @Override
      public Adapter caseMSpTraceComponent(MSpTraceComponent object) {
        return createMSpTraceComponentAdapter();
      }

      @Override
      public Adapter caseMSpTraceConfig(MSpTraceConfig object) {
        return createMSpTraceConfigAdapter();
      }

      @Override
      public Adapter caseQAccountingInformation(QAccountingInformation object) {
        return createQAccountingInformationAdapter();
      }

      @Override
      public Adapter caseQQueryClientInformation(QQueryClientInformation object) {
        return createQQueryClientInformationAdapter();
      }

      @Override
      public Adapter caseQQueryExecutionInformation(QQueryExecutionInformation object) {
        return createQQueryExecutionInformationAdapter();
      }

      @Override
      public Adapter caseQQueryList(QQueryList object) {
        return createQQueryListAdapter();
      }

      @Override
      public Adapter caseQQuerySelection(QQuerySelection object) {
        return createQQuerySelectionAdapter();
      }

      @Override
      public Adapter caseQQuerySelectionFilter(QQuerySelectionFilter object) {
        return createQQuerySelectionFilterAdapter();
      }

      @Override
      public Adapter caseQQuerySelectionResult(QQuerySelectionResult object) {
        return createQQuerySelectionResultAdapter();
      }

      @Override
      public Adapter caseQQueryShortInformation(QQueryShortInformation object) {
        return createQQueryShortInformationAdapter();
      }

      // Neither this case nor createAdapter catches anything, so an exception thrown by an
      // overriding createSApplyTypeAdapter reaches the code that asked for the adapter. In that
      // case no adapter is attached to the target.
      @Override
      public Adapter caseSApplyType(SApplyType object) {
        return createSApplyTypeAdapter();
      }

      @Override
      public Adapter caseSDeployablePackage(SDeployablePackage object) {
        return createSDeployablePackageAdapter();
      }

      @Override
      public Adapter caseSDeployablePackageList(SDeployablePackageList object) {
        return createSDeployablePackageListAdapter();
      }

      @Override
      public Adapter caseSDeployablePackageType(SDeployablePackageType object) {
        return createSDeployablePackageTypeAdapter();
      }

      @Override
      public Adapter caseSDeployedPackagesListingType(SDeployedPackagesListingType object) {
        return createSDeployedPackagesListingTypeAdapter();
      }

      @Override
      public Adapter caseSDeployedPackagesListType(SDeployedPackagesListType object) {
        return createSDeployedPackagesListTypeAdapter();
      }

      @Override
      public Adapter caseSDeployedPackageType(SDeployedPackageType object) {
        return createSDeployedPackageTypeAdapter();
      }

      @Override
      public Adapter caseSDescription(SDescription object) {
        return createSDescriptionAdapter();
      }

      @Override
      public Adapter caseSFileEntry(SFileEntry object) {
        return createSFileEntryAdapter();
      }

      @Override
      public Adapter caseSFiles(SFiles object) {
        return createSFilesAdapter();
      }

      @Override
      public Adapter caseSGetDeployedPackagesType(SGetDeployedPackagesType object) {
        return createSGetDeployedPackagesTypeAdapter();
      }

      @Override
      public Adapter caseSImpact(SImpact object) {
        return createSImpactAdapter();
      }

      @Override
      public Adapter caseSInformation(SInformation object) {
        return createSInformationAdapter();
      }

      @Override
      public Adapter caseSListPackagesType(SListPackagesType object) {
        return createSListPackagesTypeAdapter();
      }

      @Override
      public Adapter caseSMigration(SMigration object) {
        return createSMigrationAdapter();
      }

      @Override
      public Adapter caseSPackage(SPackage object) {
        return createSPackageAdapter();
      }

      @Override
      public Adapter caseSPackageTargetList(SPackageTargetList object) {
        return createSPackageTargetListAdapter();
      }

      @Override
      public Adapter caseSSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand object) {
        return createSSoftwareMaintenanceCommandAdapter();
      }

      @Override
      public Adapter caseSSoftwareMaintenanceResult(SSoftwareMaintenanceResult object) {
        return createSSoftwareMaintenanceResultAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdate(SSoftwareUpdate object) {
        return createSSoftwareUpdateAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateActivateDeployedPackageType(SSoftwareUpdateActivateDeployedPackageType object) {
        return createSSoftwareUpdateActivateDeployedPackageTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateActivationImpactType(SSoftwareUpdateActivationImpactType object) {
        return createSSoftwareUpdateActivationImpactTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateListDeployedPackagesType(SSoftwareUpdateListDeployedPackagesType object) {
        return createSSoftwareUpdateListDeployedPackagesTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateListZPackageDirectoryType(SSoftwareUpdateListZPackageDirectoryType object) {
        return createSSoftwareUpdateListZPackageDirectoryTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateRemoveDeployedPackagesType(SSoftwareUpdateRemoveDeployedPackagesType object) {
        return createSSoftwareUpdateRemoveDeployedPackagesTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateRemoveSinglePackageType(SSoftwareUpdateRemoveSinglePackageType object) {
        return createSSoftwareUpdateRemoveSinglePackageTypeAdapter();
      }

      @Override
      public Adapter caseSSoftwareUpdateResult(SSoftwareUpdateResult object) {
        return createSSoftwareUpdateResultAdapter();
      }

      @Override
      public Adapter caseSSourceVersion(SSourceVersion object) {
        return createSSourceVersionAdapter();
      }

      @Override
      public Adapter caseSTargetVersion(STargetVersion object) {
        return createSTargetVersionAdapter();
      }

      // Dispatches the same way as the prefixed classes around it; the create method it calls
      // follows the same case<Class>/create<Class>Adapter naming.
      @Override
      public Adapter caseSynchronizeSchemaTable(SynchronizeSchemaTable object) {
        return createSynchronizeSchemaTableAdapter();
      }

      @Override
      public Adapter caseSZPackageDirectoryListingType(SZPackageDirectoryListingType object) {
        return createSZPackageDirectoryListingTypeAdapter();
      }

      @Override
      public Adapter caseTBackupImageList(TBackupImageList object) {
        return createTBackupImageListAdapter();
      }

      @Override
      public Adapter caseTColumnReference(TColumnReference object) {
        return createTColumnReferenceAdapter();
      }

      @Override
      public Adapter caseTColumnReferenceList(TColumnReferenceList object) {
        return createTColumnReferenceListAdapter();
      }

      @Override
      public Adapter caseTFederatedTableInput(TFederatedTableInput object) {
        return createTFederatedTableInputAdapter();
      }

      @Override
      public Adapter caseTFederatedTableOutput(TFederatedTableOutput object) {
        return createTFederatedTableOutputAdapter();
      }

      @Override
      public Adapter caseTFederatedTableSetInput(TFederatedTableSetInput object) {
        return createTFederatedTableSetInputAdapter();
      }

      @Override
      public Adapter caseTFederatedTableSetOutput(TFederatedTableSetOutput object) {
        return createTFederatedTableSetOutputAdapter();
      }

      @Override
      public Adapter caseTPartitionInformation(TPartitionInformation object) {
        return createTPartitionInformationAdapter();
      }

      @Override
      public Adapter caseTPartitionWithDetails(TPartitionWithDetails object) {
        return createTPartitionWithDetailsAdapter();
      }

      @Override
      public Adapter caseTRemoteTable(TRemoteTable object) {
        return createTRemoteTableAdapter();
      }

      @Override
      public Adapter caseTTableArchiveInformation(TTableArchiveInformation object) {
        return createTTableArchiveInformationAdapter();
      }

      @Override
      public Adapter caseTTableArchiveSpecification(TTableArchiveSpecification object) {
        return createTTableArchiveSpecificationAdapter();
      }

      @Override
      public Adapter caseTTableArchivingSpecifications(TTableArchivingSpecifications object) {
        return createTTableArchivingSpecificationsAdapter();
      }

      @Override
      public Adapter caseTTableChangeInformation(TTableChangeInformation object) {
        return createTTableChangeInformationAdapter();
      }

      @Override
      public Adapter caseTTableDetails(TTableDetails object) {
        return createTTableDetailsAdapter();
      }

      @Override
      public Adapter caseTTableInformation(TTableInformation object) {
        return createTTableInformationAdapter();
      }

      @Override
      public Adapter caseTTableInformations(TTableInformations object) {
        return createTTableInformationsAdapter();
      }

      @Override
      public Adapter caseTTableLoadSpecification(TTableLoadSpecification object) {
        return createTTableLoadSpecificationAdapter();
      }

      @Override
      public Adapter caseTTableLoadSpecifications(TTableLoadSpecifications object) {
        return createTTableLoadSpecificationsAdapter();
      }

      @Override
      public Adapter caseTTableReference(TTableReference object) {
        return createTTableReferenceAdapter();
      }

      @Override
      public Adapter caseTTableRemoveSpecifications(TTableRemoveSpecifications object) {
        return createTTableRemoveSpecificationsAdapter();
      }

      @Override
      public Adapter caseTTableRestoreSpecification(TTableRestoreSpecification object) {
        return createTTableRestoreSpecificationAdapter();
      }

      @Override
      public Adapter caseTTableRestoreSpecifications(TTableRestoreSpecifications object) {
        return createTTableRestoreSpecificationsAdapter();
      }

      @Override
      public Adapter caseTTableSet(TTableSet object) {
        return createTTableSetAdapter();
      }

      @Override
      public Adapter caseTTableSetDetails(TTableSetDetails object) {
        return createTTableSetDetailsAdapter();
      }

      @Override
      public Adapter caseTTableSetForSetTablesReplication(TTableSetForSetTablesReplication object) {
        return createTTableSetForSetTablesReplicationAdapter();
      }

      @Override
      public Adapter caseTTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema object) {
        return createTTableSetForSynchronizeSchemaAdapter();
      }

      @Override
      public Adapter caseTTableSpecification(TTableSpecification object) {
        return createTTableSpecificationAdapter();
      }

      @Override
      public Adapter caseTTableSpecifications(TTableSpecifications object) {
        return createTTableSpecificationsAdapter();
      }

      @Override
      public Adapter caseTTableStatistics(TTableStatistics object) {
        return createTTableStatisticsAdapter();
      }

      // Last class-specific case; only defaultCase follows in the switch.
      @Override
      public Adapter caseTTableStatus(TTableStatus object) {
        return createTTableStatusAdapter();
      }

      // The switch's fallback for targets that it does not settle through a case above. It
      // forwards to createEObjectAdapter, the one create method not tied to a model class. A
      // subclass that overrides that method gets adapters for those targets too.
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
  };

  
  /**
   * AdapterFactoryImpl's two-argument createAdapter(Notifier, Object) delegates to this
   * one-argument form. The requested type therefore plays no part in which adapter is made; only
   * the target's model class does.
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    // The cast requires an EObject target; any other Notifier throws ClassCastException here,
    // before the switch runs. A null target passes the cast unchanged and is handed to doSwitch as
    // is.
    return modelSwitch.doSwitch((EObject)target);
  }
  // Each factory method returns null by default; subclasses override the ones they need.
  public Adapter createAAcceleratorOptionsAdapter() {
    return null;
  }
  /**
   * Public, so other code can call a create method directly without going through adapt. With this
   * class alone such a caller gets null back and must allow for it; nothing is attached to any
   * target on that route.
   */
  public Adapter createCAcceleratorSettingAdapter() {
    return null;
  }
  public Adapter createCAcceleratorTasksAdapter() {
    return null;
  }
  public Adapter createCAdvancedAnalyticsConfigurationAdapter() {
    return null;
  }
  public Adapter createCAdvancedAnalyticsConfigurationsAdapter() {
    return null;
  }
  public Adapter createCAdvancedAnalyticsPortAdapter() {
    return null;
  }
  public Adapter createCAdvancedAnalyticsSettingsAdapter() {
    return null;
  }
  public Adapter createCCancelTasksAdapter() {
    return null;
  }
  public Adapter createCCertificateAdapter() {
    return null;
  }
  public Adapter createCCertificatesAdapter() {
    return null;
  }
  public Adapter createCComponentVersionAdapter() {
    return null;
  }
  public Adapter createCControlCommandAdapter() {
    return null;
  }
  public Adapter createCControlResultAdapter() {
    return null;
  }
  public Adapter createCEncryptionInfoAdapter() {
    return null;
  }
  public Adapter createCEncryptionInMotionAdapter() {
    return null;
  }
  public Adapter createCGetInfoTasksAdapter() {
    return null;
  }
  public Adapter createCGetReplicationEventsAdapter() {
    return null;
  }
  public Adapter createCGetTraceDataAdapter() {
    return null;
  }
  public Adapter createCGetTraceDataContentAdapter() {
    return null;
  }
  public Adapter createCInfoAdapter() {
    return null;
  }
  public Adapter createCPeerAdapter() {
    return null;
  }
  public Adapter createCPeersAdapter() {
    return null;
  }
  public Adapter createCProcedurePackageAdapter() {
    return null;
  }
  public Adapter createCProcedurePackageNameAdapter() {
    return null;
  }
  public Adapter createCProcedurePackagesAdapter() {
    return null;
  }
  public Adapter createCReplicationAgentStatisticAdapter() {
    return null;
  }
  public Adapter createCReplicationAgentStatisticExtendedAdapter() {
    return null;
  }
  public Adapter createCReplicationEventAdapter() {
    return null;
  }
  public Adapter createCReplicationInfoAdapter() {
    return null;
  }
  public Adapter createCReplicationStatusMessagesAdapter() {
    return null;
  }
  public Adapter createCSetAAConfigAdapter() {
    return null;
  }
  public Adapter createCStopReplicationAdapter() {
    return null;
  }
  /**
   * Takes no arguments, so an overriding implementation has no access to the target here. The
   * adapter learns its target only when AdapterFactoryImpl adds it to the target's eAdapters list,
   * which for an AdapterImpl sets the target through setTarget.
   */
  public Adapter createCTaskAdapter() {
    return null;
  }
  public Adapter createCTaskIdentifierAdapter() {
    return null;
  }
  public Adapter createCTraceComponentAdapter() {
    return null;
  }
  public Adapter createCTraceConfigAdapter() {
    return null;
  }
  public Adapter createCTraceConfigUpdateAdapter() {
    return null;
  }
  public Adapter createCTraceProfileAdapter() {
    return null;
  }
  public Adapter createCTraceProfileNameAdapter() {
    return null;
  }
  public Adapter createCTunnelAdapter() {
    return null;
  }
  public Adapter createCVersionInformationAdapter() {
    return null;
  }
  public Adapter createCWaitForReplicationAdapter() {
    return null;
  }
  public Adapter createDDiagnosticInputAdapter() {
    return null;
  }
  public Adapter createDDiagnosticOutputAdapter() {
    return null;
  }
  public Adapter createDDiagnosticsElementAdapter() {
    return null;
  }
  public Adapter createDDiagnosticsVersionAdapter() {
    return null;
  }
  /**
   * Worked trace with the default: adapt on a DocumentRoot target that holds no matching adapter
   * reaches caseDocumentRoot and then this method, gets null, adds nothing to eAdapters, and
   * returns null to the caller.
   */
  public Adapter createDocumentRootAdapter() {
    return null;
  }
  public Adapter createDTestConnectAdapter() {
    return null;
  }
  public Adapter createDTestMTUPathAdapter() {
    return null;
  }
  public Adapter createDTestNetworkSpeedAdapter() {
    return null;
  }
  public Adapter createDTestPingAdapter() {
    return null;
  }
  public Adapter createDTestVersionAdapter() {
    return null;
  }
  public Adapter createExternalToolCallbackTypeAdapter() {
    return null;
  }
  public Adapter createExternalToolSpecificationTypeAdapter() {
    return null;
  }
  public Adapter createInformationInternalTypeAdapter() {
    return null;
  }
  public Adapter createLocalizedDescriptionTypeAdapter() {
    return null;
  }
  /**
   * Reached only through caseMMessage or by a direct call. Other create methods never call it, so
   * overriding it affects MMessage dispatch and nothing else in this class.
   */
  public Adapter createMMessageAdapter() {
    return null;
  }
  public Adapter createMMessageControlAdapter() {
    return null;
  }
  public Adapter createMMessageOutputAdapter() {
    return null;
  }
  public Adapter createMSpEnvironmentAdapter() {
    return null;
  }
  public Adapter createMSpEnvVarAdapter() {
    return null;
  }
  public Adapter createMSpTraceComponentAdapter() {
    return null;
  }
  public Adapter createMSpTraceConfigAdapter() {
    return null;
  }
  public Adapter createQAccountingInformationAdapter() {
    return null;
  }
  public Adapter createQQueryClientInformationAdapter() {
    return null;
  }
  public Adapter createQQueryExecutionInformationAdapter() {
    return null;
  }
  public Adapter createQQueryListAdapter() {
    return null;
  }
  public Adapter createQQuerySelectionAdapter() {
    return null;
  }
  public Adapter createQQuerySelectionFilterAdapter() {
    return null;
  }
  public Adapter createQQuerySelectionResultAdapter() {
    return null;
  }
  public Adapter createQQueryShortInformationAdapter() {
    return null;
  }
  public Adapter createSApplyTypeAdapter() {
    return null;
  }
  public Adapter createSDeployablePackageAdapter() {
    return null;
  }
  public Adapter createSDeployablePackageListAdapter() {
    return null;
  }
  public Adapter createSDeployablePackageTypeAdapter() {
    return null;
  }
  public Adapter createSDeployedPackagesListingTypeAdapter() {
    return null;
  }
  public Adapter createSDeployedPackagesListTypeAdapter() {
    return null;
  }
  public Adapter createSDeployedPackageTypeAdapter() {
    return null;
  }
  public Adapter createSDescriptionAdapter() {
    return null;
  }
  public Adapter createSFileEntryAdapter() {
    return null;
  }
  public Adapter createSFilesAdapter() {
    return null;
  }
  public Adapter createSGetDeployedPackagesTypeAdapter() {
    return null;
  }
  public Adapter createSImpactAdapter() {
    return null;
  }
  public Adapter createSInformationAdapter() {
    return null;
  }
  public Adapter createSListPackagesTypeAdapter() {
    return null;
  }
  public Adapter createSMigrationAdapter() {
    return null;
  }
  public Adapter createSPackageAdapter() {
    return null;
  }
  public Adapter createSPackageTargetListAdapter() {
    return null;
  }
  /**
   * The create methods never refer to each other or to shared state. An override can therefore be
   * added or removed for one model class without changing the result for any other class.
   */
  public Adapter createSSoftwareMaintenanceCommandAdapter() {
    return null;
  }
  public Adapter createSSoftwareMaintenanceResultAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateActivateDeployedPackageTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateActivationImpactTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateListDeployedPackagesTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateListZPackageDirectoryTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateRemoveDeployedPackagesTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateRemoveSinglePackageTypeAdapter() {
    return null;
  }
  public Adapter createSSoftwareUpdateResultAdapter() {
    return null;
  }
  public Adapter createSSourceVersionAdapter() {
    return null;
  }
  public Adapter createSTargetVersionAdapter() {
    return null;
  }
  public Adapter createSynchronizeSchemaTableAdapter() {
    return null;
  }
  public Adapter createSZPackageDirectoryListingTypeAdapter() {
    return null;
  }
  public Adapter createTBackupImageListAdapter() {
    return null;
  }
  public Adapter createTColumnReferenceAdapter() {
    return null;
  }
  public Adapter createTColumnReferenceListAdapter() {
    return null;
  }
  public Adapter createTFederatedTableInputAdapter() {
    return null;
  }
  public Adapter createTFederatedTableOutputAdapter() {
    return null;
  }
  public Adapter createTFederatedTableSetInputAdapter() {
    return null;
  }
  public Adapter createTFederatedTableSetOutputAdapter() {
    return null;
  }
  public Adapter createTPartitionInformationAdapter() {
    return null;
  }
  public Adapter createTPartitionWithDetailsAdapter() {
    return null;
  }
  public Adapter createTRemoteTableAdapter() {
    return null;
  }
  public Adapter createTTableArchiveInformationAdapter() {
    return null;
  }
  public Adapter createTTableArchiveSpecificationAdapter() {
    return null;
  }
  public Adapter createTTableArchivingSpecificationsAdapter() {
    return null;
  }
  public Adapter createTTableChangeInformationAdapter() {
    return null;
  }
  public Adapter createTTableDetailsAdapter() {
    return null;
  }
  public Adapter createTTableInformationAdapter() {
    return null;
  }
  public Adapter createTTableInformationsAdapter() {
    return null;
  }
  public Adapter createTTableLoadSpecificationAdapter() {
    return null;
  }
  public Adapter createTTableLoadSpecificationsAdapter() {
    return null;
  }
  public Adapter createTTableReferenceAdapter() {
    return null;
  }
  public Adapter createTTableRemoveSpecificationsAdapter() {
    return null;
  }
  public Adapter createTTableRestoreSpecificationAdapter() {
    return null;
  }
  public Adapter createTTableRestoreSpecificationsAdapter() {
    return null;
  }
  /**
   * Whether a later adapt call reuses an adapter made here depends on that adapter's
   * isAdapterForType. AdapterImpl returns false by default, so an adapter that keeps that default
   * is not found in the scan. A new adapter is then created and attached on every adapt call for
   * the same target and type.
   */
  public Adapter createTTableSetAdapter() {
    return null;
  }
  public Adapter createTTableSetDetailsAdapter() {
    return null;
  }
  public Adapter createTTableSetForSetTablesReplicationAdapter() {
    return null;
  }
  public Adapter createTTableSetForSynchronizeSchemaAdapter() {
    return null;
  }
  public Adapter createTTableSpecificationAdapter() {
    return null;
  }
  public Adapter createTTableSpecificationsAdapter() {
    return null;
  }
  public Adapter createTTableStatisticsAdapter() {
    return null;
  }
  /**
   * If an override returns one shared Adapter instance on every call, that same object is added to
   * the adapter list of each target that asks. For an AdapterImpl, each add replaces its single
   * target field, so afterwards it names only the latest target.
   */
  public Adapter createTTableStatusAdapter() {
    return null;
  }
  /**
   * Called only from defaultCase or directly. Overriding it alone supplies adapters for the
   * targets the switch routes to its fallback, while the class-specific create methods above stay
   * null.
   */
  public Adapter createEObjectAdapter() {
    return null;
  }
}
