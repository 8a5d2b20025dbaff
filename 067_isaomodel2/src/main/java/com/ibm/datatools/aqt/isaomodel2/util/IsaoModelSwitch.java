/*
 * Routes an object of the isaomodel2 EMF package to a handler method chosen by its class and
 * returns that handler's result. It extends the EMF Switch base class. A caller invokes the
 * inherited doSwitch(EObject). The library checks the object's package against the static
 * modelPackage through isSwitchFor and, on a match, passes the classifier ID to the int-keyed
 * doSwitch here. That method casts the object and calls its case method. For some classes it then
 * asks a parent class's case method when the first answers null, and it ends at defaultCase. Every
 * handler here answers null, so results come only from subclass overrides.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * T is whatever a visit produces. Null is reserved as the "not handled" signal, so a subclass
 * cannot hand back null as a real answer: a null from one handler makes doSwitch try the next
 * handler in line and finally defaultCase. The class keeps no per-instance state, so one instance
 * can dispatch many objects in a row. The only shared data is the static package reference.
 */
public class IsaoModelSwitch<T> extends Switch<T> {
	/**
	 * Static, so every instance of this class and of its subclasses shares it. It stays null until
	 * the first constructor runs and from then on holds the package singleton. isSwitchFor
	 * compares against it by reference, and that comparison is what limits the classifier-ID
	 * switch to objects of this one package. Because an instance method can only run on a
	 * constructed object, isSwitchFor never sees this field as null.
	 */
	protected static IsaoModelPackage modelPackage;

	/**
	 * Apart from filling modelPackage once, the constructor sets nothing up; all dispatch input
	 * arrives with the object passed to doSwitch. Subclass constructors reach this code through
	 * the implicit super() call, so the package is cached before any subclass code can dispatch.
	 */
	public IsaoModelSwitch() {
		// Only the very first construction takes this branch. Every later one, of this class or a
		// subclass, finds the static field already set and keeps the existing reference.
		if (modelPackage == null) {
			modelPackage = IsaoModelPackage.eINSTANCE;
		}
	}

	/**
	 * Matches by reference, not by equals, so only the exact cached package instance counts. The
	 * inherited Switch calls this with the EPackage of the object's EClass. On true it dispatches
	 * on that class's classifier ID below. On false it retries with the class's first supertype,
	 * and it reaches defaultCase once a class has no supertype. So an object of a foreign class
	 * whose first supertype is declared here is still handled, under that supertype's ID. An
	 * object from an unrelated package with no supertypes gets defaultCase's answer without
	 * touching the switch.
	 */
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Each numbered case casts theEObject to the one class its number selects and asks that
	 * class's case method first. For classes with a parent class in this package, it then asks the
	 * parent's case method. defaultCase runs only after every handler has answered null. The first
	 * non-null answer is returned at once and never replaced. If the number and the object's real
	 * class disagree, the cast throws ClassCastException instead of reaching defaultCase.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The numbers form the range 0 to 132, with exactly one case each. When the inherited
		// Switch supplies the ID, it comes from the object's own EClass, so the cast holds. A
		// direct caller must pass the ID that matches the object, because no case checks the type
		// before casting.
		switch (classifierID) {
			case 0: {
				// Shape shared by every case without a parent handler: cast, ask the specific
				// handler, then fall to defaultCase. The cast only narrows the static type. The
				// same instance is passed on unchanged, so the handler and defaultCase see one
				// object.
				AAcceleratorOptions aAcceleratorOptions = (AAcceleratorOptions) theEObject;
				// The handler runs before defaultCase, and any side effects it has stay in place
				// even when it returns null, because defaultCase is then called as well. Example:
				// a caseAAcceleratorOptions override that counts calls and returns null leaves the
				// count raised, and doSwitch still returns defaultCase's result.
				T result = caseAAcceleratorOptions(aAcceleratorOptions);
				// This null test is what lets a subclass override just some handlers. Example: a
				// subclass that overrides only defaultCase to return "other" gets "other" for an
				// AAcceleratorOptions object, because caseAAcceleratorOptions answers null. If it
				// also overrides caseAAcceleratorOptions to return "opts", this line is skipped
				// and "opts" comes back.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				CAcceleratorSetting cAcceleratorSetting = (CAcceleratorSetting) theEObject;
				T result = caseCAcceleratorSetting(cAcceleratorSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				CAcceleratorTasks cAcceleratorTasks = (CAcceleratorTasks) theEObject;
				T result = caseCAcceleratorTasks(cAcceleratorTasks);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				CAdvancedAnalyticsConfiguration cAdvancedAnalyticsConfiguration = (CAdvancedAnalyticsConfiguration) theEObject;
				T result = caseCAdvancedAnalyticsConfiguration(cAdvancedAnalyticsConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				CAdvancedAnalyticsConfigurations cAdvancedAnalyticsConfigurations = (CAdvancedAnalyticsConfigurations) theEObject;
				T result = caseCAdvancedAnalyticsConfigurations(cAdvancedAnalyticsConfigurations);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				CAdvancedAnalyticsPort cAdvancedAnalyticsPort = (CAdvancedAnalyticsPort) theEObject;
				T result = caseCAdvancedAnalyticsPort(cAdvancedAnalyticsPort);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				CAdvancedAnalyticsSettings cAdvancedAnalyticsSettings = (CAdvancedAnalyticsSettings) theEObject;
				T result = caseCAdvancedAnalyticsSettings(cAdvancedAnalyticsSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				CCancelTasks cCancelTasks = (CCancelTasks) theEObject;
				T result = caseCCancelTasks(cCancelTasks);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				CCertificate cCertificate = (CCertificate) theEObject;
				T result = caseCCertificate(cCertificate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				CCertificates cCertificates = (CCertificates) theEObject;
				T result = caseCCertificates(cCertificates);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				CComponentVersion cComponentVersion = (CComponentVersion) theEObject;
				T result = caseCComponentVersion(cComponentVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				CControlCommand cControlCommand = (CControlCommand) theEObject;
				T result = caseCControlCommand(cControlCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				CControlResult cControlResult = (CControlResult) theEObject;
				T result = caseCControlResult(cControlResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				CEncryptionInfo cEncryptionInfo = (CEncryptionInfo) theEObject;
				T result = caseCEncryptionInfo(cEncryptionInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				CEncryptionInMotion cEncryptionInMotion = (CEncryptionInMotion) theEObject;
				T result = caseCEncryptionInMotion(cEncryptionInMotion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				CGetInfoTasks cGetInfoTasks = (CGetInfoTasks) theEObject;
				T result = caseCGetInfoTasks(cGetInfoTasks);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				CGetReplicationEvents cGetReplicationEvents = (CGetReplicationEvents) theEObject;
				T result = caseCGetReplicationEvents(cGetReplicationEvents);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				CGetTraceData cGetTraceData = (CGetTraceData) theEObject;
				T result = caseCGetTraceData(cGetTraceData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				CGetTraceDataContent cGetTraceDataContent = (CGetTraceDataContent) theEObject;
				T result = caseCGetTraceDataContent(cGetTraceDataContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				CInfo cInfo = (CInfo) theEObject;
				T result = caseCInfo(cInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				CPeer cPeer = (CPeer) theEObject;
				T result = caseCPeer(cPeer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				CPeers cPeers = (CPeers) theEObject;
				T result = caseCPeers(cPeers);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				CProcedurePackage cProcedurePackage = (CProcedurePackage) theEObject;
				T result = caseCProcedurePackage(cProcedurePackage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				CProcedurePackageName cProcedurePackageName = (CProcedurePackageName) theEObject;
				T result = caseCProcedurePackageName(cProcedurePackageName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				CProcedurePackages cProcedurePackages = (CProcedurePackages) theEObject;
				T result = caseCProcedurePackages(cProcedurePackages);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				CReplicationAgentStatistic cReplicationAgentStatistic = (CReplicationAgentStatistic) theEObject;
				// Plain CReplicationAgentStatistic objects go straight to their own handler.
				// caseCReplicationAgentStatisticExtended is never asked for them, because the
				// switch picks the case from the object's own classifier ID and only ever steps up
				// to a parent handler, never down to a subclass one.
				T result = caseCReplicationAgentStatistic(cReplicationAgentStatistic);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				CReplicationAgentStatisticExtended cReplicationAgentStatisticExtended = (CReplicationAgentStatisticExtended) theEObject;
				T result = caseCReplicationAgentStatisticExtended(cReplicationAgentStatisticExtended);
				// First case with a second handler: the extended statistic object is asked about
				// as itself, then as a CReplicationAgentStatistic, then by default. Example: with
				// only caseCReplicationAgentStatistic overridden to return 7, an extended object
				// yields 7 from this line. If caseCReplicationAgentStatisticExtended is also
				// overridden to return 9, this line never runs and 9 comes back.
				if (result == null) result = caseCReplicationAgentStatistic(cReplicationAgentStatisticExtended);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				CReplicationEvent cReplicationEvent = (CReplicationEvent) theEObject;
				T result = caseCReplicationEvent(cReplicationEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28: {
				CReplicationInfo cReplicationInfo = (CReplicationInfo) theEObject;
				T result = caseCReplicationInfo(cReplicationInfo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29: {
				CReplicationStatusMessages cReplicationStatusMessages = (CReplicationStatusMessages) theEObject;
				T result = caseCReplicationStatusMessages(cReplicationStatusMessages);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30: {
				CSetAAConfig cSetAAConfig = (CSetAAConfig) theEObject;
				T result = caseCSetAAConfig(cSetAAConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31: {
				CStopReplication cStopReplication = (CStopReplication) theEObject;
				T result = caseCStopReplication(cStopReplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32: {
				CTask cTask = (CTask) theEObject;
				T result = caseCTask(cTask);
				// A CTask is offered to caseCTaskIdentifier when caseCTask declines. The order,
				// specific before general, matters. If the two calls swapped places, an override
				// of caseCTaskIdentifier would hide any override of caseCTask for every task
				// object.
				if (result == null) result = caseCTaskIdentifier(cTask);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33: {
				// caseCTaskIdentifier serves two paths. Plain identifier objects arrive here
				// directly, and CTask objects arrive from the CTask case after caseCTask returns
				// null. An override written for identifiers will therefore also see tasks, passed
				// through their CTaskIdentifier type.
				CTaskIdentifier cTaskIdentifier = (CTaskIdentifier) theEObject;
				T result = caseCTaskIdentifier(cTaskIdentifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34: {
				CTraceComponent cTraceComponent = (CTraceComponent) theEObject;
				T result = caseCTraceComponent(cTraceComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35: {
				CTraceConfig cTraceConfig = (CTraceConfig) theEObject;
				T result = caseCTraceConfig(cTraceConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36: {
				CTraceConfigUpdate cTraceConfigUpdate = (CTraceConfigUpdate) theEObject;
				T result = caseCTraceConfigUpdate(cTraceConfigUpdate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37: {
				CTraceProfile cTraceProfile = (CTraceProfile) theEObject;
				T result = caseCTraceProfile(cTraceProfile);
				// Same two-step lookup for trace profiles: caseCTraceProfile first, then
				// caseCTraceProfileName with the same object. Example: a subclass that returns
				// "named" from caseCTraceProfileName, and overrides nothing else, gets "named" for
				// both a CTraceProfile and a CTraceProfileName.
				if (result == null) result = caseCTraceProfileName(cTraceProfile);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38: {
				CTraceProfileName cTraceProfileName = (CTraceProfileName) theEObject;
				// Direct entry for CTraceProfileName objects. caseCTraceProfile is never asked for
				// them, since fallback only runs from a class to its parent handler.
				T result = caseCTraceProfileName(cTraceProfileName);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39: {
				CTunnel cTunnel = (CTunnel) theEObject;
				T result = caseCTunnel(cTunnel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40: {
				CVersionInformation cVersionInformation = (CVersionInformation) theEObject;
				T result = caseCVersionInformation(cVersionInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41: {
				CWaitForReplication cWaitForReplication = (CWaitForReplication) theEObject;
				T result = caseCWaitForReplication(cWaitForReplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 42: {
				// The diagnostics and test classes from here through DTestVersion each reach only
				// their own handler and then defaultCase. None of them shares a handler with
				// another, so each needs its own override.
				DDiagnosticInput dDiagnosticInput = (DDiagnosticInput) theEObject;
				T result = caseDDiagnosticInput(dDiagnosticInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43: {
				DDiagnosticOutput dDiagnosticOutput = (DDiagnosticOutput) theEObject;
				T result = caseDDiagnosticOutput(dDiagnosticOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44: {
				DDiagnosticsElement dDiagnosticsElement = (DDiagnosticsElement) theEObject;
				T result = caseDDiagnosticsElement(dDiagnosticsElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45: {
				DDiagnosticsVersion dDiagnosticsVersion = (DDiagnosticsVersion) theEObject;
				T result = caseDDiagnosticsVersion(dDiagnosticsVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46: {
				// DocumentRoot is dispatched like any other single class. No parent handler is
				// consulted for it, and no other case falls back to caseDocumentRoot.
				DocumentRoot documentRoot = (DocumentRoot) theEObject;
				T result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 47: {
				DTestConnect dTestConnect = (DTestConnect) theEObject;
				T result = caseDTestConnect(dTestConnect);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 48: {
				DTestMTUPath dTestMTUPath = (DTestMTUPath) theEObject;
				T result = caseDTestMTUPath(dTestMTUPath);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 49: {
				DTestNetworkSpeed dTestNetworkSpeed = (DTestNetworkSpeed) theEObject;
				T result = caseDTestNetworkSpeed(dTestNetworkSpeed);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 50: {
				DTestPing dTestPing = (DTestPing) theEObject;
				T result = caseDTestPing(dTestPing);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 51: {
				DTestVersion dTestVersion = (DTestVersion) theEObject;
				T result = caseDTestVersion(dTestVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 52: {
				ExternalToolCallbackType externalToolCallbackType = (ExternalToolCallbackType) theEObject;
				T result = caseExternalToolCallbackType(externalToolCallbackType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 53: {
				ExternalToolSpecificationType externalToolSpecificationType = (ExternalToolSpecificationType) theEObject;
				T result = caseExternalToolSpecificationType(externalToolSpecificationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 54: {
				InformationInternalType informationInternalType = (InformationInternalType) theEObject;
				T result = caseInformationInternalType(informationInternalType);
				// Here the parent handler belongs to a class with a different prefix: an
				// InformationInternalType falls back to caseSInformation. So an override of
				// caseSInformation answers for both SInformation and InformationInternalType
				// objects, unless caseInformationInternalType returns non-null first.
				if (result == null) result = caseSInformation(informationInternalType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 55: {
				LocalizedDescriptionType localizedDescriptionType = (LocalizedDescriptionType) theEObject;
				T result = caseLocalizedDescriptionType(localizedDescriptionType);
				// LocalizedDescriptionType likewise falls back to caseSDescription. Because
				// caseLocalizedDescriptionType returns null unless overridden, a subclass that
				// returns a value from caseSDescription gets that value for localized descriptions
				// too, with no extra override.
				if (result == null) result = caseSDescription(localizedDescriptionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 56: {
				MMessage mMessage = (MMessage) theEObject;
				T result = caseMMessage(mMessage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 57: {
				MMessageControl mMessageControl = (MMessageControl) theEObject;
				T result = caseMMessageControl(mMessageControl);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 58: {
				MMessageOutput mMessageOutput = (MMessageOutput) theEObject;
				T result = caseMMessageOutput(mMessageOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 59: {
				MSpEnvironment mSpEnvironment = (MSpEnvironment) theEObject;
				T result = caseMSpEnvironment(mSpEnvironment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 60: {
				MSpEnvVar mSpEnvVar = (MSpEnvVar) theEObject;
				T result = caseMSpEnvVar(mSpEnvVar);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 61: {
				MSpTraceComponent mSpTraceComponent = (MSpTraceComponent) theEObject;
				T result = caseMSpTraceComponent(mSpTraceComponent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 62: {
				MSpTraceConfig mSpTraceConfig = (MSpTraceConfig) theEObject;
				T result = caseMSpTraceConfig(mSpTraceConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 63: {
				QAccountingInformation qAccountingInformation = (QAccountingInformation) theEObject;
				T result = caseQAccountingInformation(qAccountingInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 64: {
				QQueryClientInformation qQueryClientInformation = (QQueryClientInformation) theEObject;
				T result = caseQQueryClientInformation(qQueryClientInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 65: {
				QQueryExecutionInformation qQueryExecutionInformation = (QQueryExecutionInformation) theEObject;
				T result = caseQQueryExecutionInformation(qQueryExecutionInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 66: {
				QQueryList qQueryList = (QQueryList) theEObject;
				T result = caseQQueryList(qQueryList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 67: {
				QQuerySelection qQuerySelection = (QQuerySelection) theEObject;
				T result = caseQQuerySelection(qQuerySelection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 68: {
				QQuerySelectionFilter qQuerySelectionFilter = (QQuerySelectionFilter) theEObject;
				T result = caseQQuerySelectionFilter(qQuerySelectionFilter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 69: {
				QQuerySelectionResult qQuerySelectionResult = (QQuerySelectionResult) theEObject;
				T result = caseQQuerySelectionResult(qQuerySelectionResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 70: {
				QQueryShortInformation qQueryShortInformation = (QQueryShortInformation) theEObject;
				T result = caseQQueryShortInformation(qQueryShortInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 71: {
				SApplyType sApplyType = (SApplyType) theEObject;
				T result = caseSApplyType(sApplyType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 72: {
				// SDeployablePackage, SDeployablePackageList and SDeployablePackageType are three
				// separate cases. None falls back to another, so an override for one does not
				// answer for the other two.
				SDeployablePackage sDeployablePackage = (SDeployablePackage) theEObject;
				T result = caseSDeployablePackage(sDeployablePackage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 73: {
				SDeployablePackageList sDeployablePackageList = (SDeployablePackageList) theEObject;
				T result = caseSDeployablePackageList(sDeployablePackageList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 74: {
				SDeployablePackageType sDeployablePackageType = (SDeployablePackageType) theEObject;
				T result = caseSDeployablePackageType(sDeployablePackageType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 75: {
				SDeployedPackagesListingType sDeployedPackagesListingType = (SDeployedPackagesListingType) theEObject;
				T result = caseSDeployedPackagesListingType(sDeployedPackagesListingType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 76: {
				SDeployedPackagesListType sDeployedPackagesListType = (SDeployedPackagesListType) theEObject;
				T result = caseSDeployedPackagesListType(sDeployedPackagesListType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 77: {
				SDeployedPackageType sDeployedPackageType = (SDeployedPackageType) theEObject;
				T result = caseSDeployedPackageType(sDeployedPackageType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 78: {
				SDescription sDescription = (SDescription) theEObject;
				// caseSDescription is reached from two cases: directly for SDescription objects,
				// and as the fallback for LocalizedDescriptionType objects. Its override must
				// therefore accept either.
				T result = caseSDescription(sDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 79: {
				SFileEntry sFileEntry = (SFileEntry) theEObject;
				T result = caseSFileEntry(sFileEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 80: {
				SFiles sFiles = (SFiles) theEObject;
				T result = caseSFiles(sFiles);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 81: {
				SGetDeployedPackagesType sGetDeployedPackagesType = (SGetDeployedPackagesType) theEObject;
				T result = caseSGetDeployedPackagesType(sGetDeployedPackagesType);
				// Both SGetDeployedPackagesType here and SListPackagesType further down fall back
				// to caseSPackageTargetList. That makes it a shared handler for three classes,
				// itself included.
				if (result == null) result = caseSPackageTargetList(sGetDeployedPackagesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 82: {
				SImpact sImpact = (SImpact) theEObject;
				T result = caseSImpact(sImpact);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 83: {
				SInformation sInformation = (SInformation) theEObject;
				// Direct entry for SInformation objects. InformationInternalType objects also
				// reach caseSInformation, but only through their own case, after
				// caseInformationInternalType declines.
				T result = caseSInformation(sInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 84: {
				SListPackagesType sListPackagesType = (SListPackagesType) theEObject;
				T result = caseSListPackagesType(sListPackagesType);
				// Second user of the SPackageTargetList fallback. Example: overriding only
				// caseSPackageTargetList to return 1 makes doSwitch return 1 for
				// SListPackagesType, SGetDeployedPackagesType and SPackageTargetList objects.
				// Every other class still gets defaultCase's null.
				if (result == null) result = caseSPackageTargetList(sListPackagesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 85: {
				SMigration sMigration = (SMigration) theEObject;
				T result = caseSMigration(sMigration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 86: {
				SPackage sPackage = (SPackage) theEObject;
				T result = caseSPackage(sPackage);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 87: {
				SPackageTargetList sPackageTargetList = (SPackageTargetList) theEObject;
				// Plain SPackageTargetList objects skip both subclass handlers and go straight to
				// caseSPackageTargetList, then to defaultCase.
				T result = caseSPackageTargetList(sPackageTargetList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 88: {
				SSoftwareMaintenanceCommand sSoftwareMaintenanceCommand = (SSoftwareMaintenanceCommand) theEObject;
				T result = caseSSoftwareMaintenanceCommand(sSoftwareMaintenanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 89: {
				SSoftwareMaintenanceResult sSoftwareMaintenanceResult = (SSoftwareMaintenanceResult) theEObject;
				T result = caseSSoftwareMaintenanceResult(sSoftwareMaintenanceResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 90: {
				SSoftwareUpdate sSoftwareUpdate = (SSoftwareUpdate) theEObject;
				T result = caseSSoftwareUpdate(sSoftwareUpdate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 91: {
				SSoftwareUpdateActivateDeployedPackageType sSoftwareUpdateActivateDeployedPackageType = (SSoftwareUpdateActivateDeployedPackageType) theEObject;
				T result = caseSSoftwareUpdateActivateDeployedPackageType(sSoftwareUpdateActivateDeployedPackageType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 92: {
				SSoftwareUpdateActivationImpactType sSoftwareUpdateActivationImpactType = (SSoftwareUpdateActivationImpactType) theEObject;
				T result = caseSSoftwareUpdateActivationImpactType(sSoftwareUpdateActivationImpactType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 93: {
				SSoftwareUpdateListDeployedPackagesType sSoftwareUpdateListDeployedPackagesType = (SSoftwareUpdateListDeployedPackagesType) theEObject;
				T result = caseSSoftwareUpdateListDeployedPackagesType(sSoftwareUpdateListDeployedPackagesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 94: {
				SSoftwareUpdateListZPackageDirectoryType sSoftwareUpdateListZPackageDirectoryType = (SSoftwareUpdateListZPackageDirectoryType) theEObject;
				T result = caseSSoftwareUpdateListZPackageDirectoryType(sSoftwareUpdateListZPackageDirectoryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 95: {
				SSoftwareUpdateRemoveDeployedPackagesType sSoftwareUpdateRemoveDeployedPackagesType = (SSoftwareUpdateRemoveDeployedPackagesType) theEObject;
				T result = caseSSoftwareUpdateRemoveDeployedPackagesType(sSoftwareUpdateRemoveDeployedPackagesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 96: {
				SSoftwareUpdateRemoveSinglePackageType sSoftwareUpdateRemoveSinglePackageType = (SSoftwareUpdateRemoveSinglePackageType) theEObject;
				T result = caseSSoftwareUpdateRemoveSinglePackageType(sSoftwareUpdateRemoveSinglePackageType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 97: {
				SSoftwareUpdateResult sSoftwareUpdateResult = (SSoftwareUpdateResult) theEObject;
				T result = caseSSoftwareUpdateResult(sSoftwareUpdateResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 98: {
				SSourceVersion sSourceVersion = (SSourceVersion) theEObject;
				T result = caseSSourceVersion(sSourceVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 99: {
				STargetVersion sTargetVersion = (STargetVersion) theEObject;
				T result = caseSTargetVersion(sTargetVersion);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 100: {
				SynchronizeSchemaTable synchronizeSchemaTable = (SynchronizeSchemaTable) theEObject;
				T result = caseSynchronizeSchemaTable(synchronizeSchemaTable);
				// First of seven classes whose fallback is caseTTableReference. The other six are
				// TTableArchiveSpecification, TTableDetails, TTableInformation,
				// TTableLoadSpecification, TTableRestoreSpecification and TTableSpecification.
				// Example: a subclass that overrides only caseTTableReference to return a table
				// name gets that name for all eight classes, TTableReference included, and
				// defaultCase's answer for everything else.
				if (result == null) result = caseTTableReference(synchronizeSchemaTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 101: {
				SZPackageDirectoryListingType sZPackageDirectoryListingType = (SZPackageDirectoryListingType) theEObject;
				T result = caseSZPackageDirectoryListingType(sZPackageDirectoryListingType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 102: {
				TBackupImageList tBackupImageList = (TBackupImageList) theEObject;
				// TBackupImageList objects reach caseTBackupImageList directly.
				// TTableArchiveInformation objects reach it as their fallback.
				T result = caseTBackupImageList(tBackupImageList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 103: {
				TColumnReference tColumnReference = (TColumnReference) theEObject;
				T result = caseTColumnReference(tColumnReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 104: {
				TColumnReferenceList tColumnReferenceList = (TColumnReferenceList) theEObject;
				T result = caseTColumnReferenceList(tColumnReferenceList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 105: {
				// The four federated table input and output classes each stand alone. None of them
				// falls back to caseTTableReference or to caseTRemoteTable.
				TFederatedTableInput tFederatedTableInput = (TFederatedTableInput) theEObject;
				T result = caseTFederatedTableInput(tFederatedTableInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 106: {
				TFederatedTableOutput tFederatedTableOutput = (TFederatedTableOutput) theEObject;
				T result = caseTFederatedTableOutput(tFederatedTableOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 107: {
				TFederatedTableSetInput tFederatedTableSetInput = (TFederatedTableSetInput) theEObject;
				T result = caseTFederatedTableSetInput(tFederatedTableSetInput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 108: {
				TFederatedTableSetOutput tFederatedTableSetOutput = (TFederatedTableSetOutput) theEObject;
				T result = caseTFederatedTableSetOutput(tFederatedTableSetOutput);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 109: {
				TPartitionInformation tPartitionInformation = (TPartitionInformation) theEObject;
				T result = caseTPartitionInformation(tPartitionInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 110: {
				TPartitionWithDetails tPartitionWithDetails = (TPartitionWithDetails) theEObject;
				T result = caseTPartitionWithDetails(tPartitionWithDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 111: {
				TRemoteTable tRemoteTable = (TRemoteTable) theEObject;
				T result = caseTRemoteTable(tRemoteTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 112: {
				TTableArchiveInformation tTableArchiveInformation = (TTableArchiveInformation) theEObject;
				T result = caseTTableArchiveInformation(tTableArchiveInformation);
				// TTableArchiveInformation falls back to caseTBackupImageList, not to the
				// table-reference handler, so an override of caseTTableReference never sees these
				// objects. Example: with caseTBackupImageList overridden to return 3, a
				// TTableArchiveInformation yields 3 unless caseTTableArchiveInformation answers
				// first.
				if (result == null) result = caseTBackupImageList(tTableArchiveInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 113: {
				TTableArchiveSpecification tTableArchiveSpecification = (TTableArchiveSpecification) theEObject;
				T result = caseTTableArchiveSpecification(tTableArchiveSpecification);
				// TTableArchiveSpecification falls back to caseTTableReference.
				// caseTTableArchivingSpecifications is never consulted here, because the singular
				// and plural archive classes are dispatched independently.
				if (result == null) result = caseTTableReference(tTableArchiveSpecification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 114: {
				TTableArchivingSpecifications tTableArchivingSpecifications = (TTableArchivingSpecifications) theEObject;
				T result = caseTTableArchivingSpecifications(tTableArchivingSpecifications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 115: {
				TTableChangeInformation tTableChangeInformation = (TTableChangeInformation) theEObject;
				T result = caseTTableChangeInformation(tTableChangeInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 116: {
				TTableDetails tTableDetails = (TTableDetails) theEObject;
				T result = caseTTableDetails(tTableDetails);
				// TTableDetails is asked about as itself first, then through caseTTableReference.
				// An override of caseTTableDetails that returns non-null hides the table-reference
				// override for these objects only. The other table-reference classes are
				// unaffected.
				if (result == null) result = caseTTableReference(tTableDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 117: {
				TTableInformation tTableInformation = (TTableInformation) theEObject;
				T result = caseTTableInformation(tTableInformation);
				// TTableInformation uses the same fallback. Its plural, TTableInformations, has no
				// fallback and goes from its own handler straight to defaultCase.
				if (result == null) result = caseTTableReference(tTableInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 118: {
				TTableInformations tTableInformations = (TTableInformations) theEObject;
				T result = caseTTableInformations(tTableInformations);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 119: {
				TTableLoadSpecification tTableLoadSpecification = (TTableLoadSpecification) theEObject;
				T result = caseTTableLoadSpecification(tTableLoadSpecification);
				// TTableLoadSpecification falls back to caseTTableReference as well, whereas
				// TTableLoadSpecifications in the next case does not.
				if (result == null) result = caseTTableReference(tTableLoadSpecification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 120: {
				TTableLoadSpecifications tTableLoadSpecifications = (TTableLoadSpecifications) theEObject;
				T result = caseTTableLoadSpecifications(tTableLoadSpecifications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 121: {
				TTableReference tTableReference = (TTableReference) theEObject;
				// Direct entry for TTableReference objects. The same handler is also the second
				// step for the seven table-reference classes, so an override here sees instances
				// of all of them.
				T result = caseTTableReference(tTableReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 122: {
				TTableRemoveSpecifications tTableRemoveSpecifications = (TTableRemoveSpecifications) theEObject;
				T result = caseTTableRemoveSpecifications(tTableRemoveSpecifications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 123: {
				TTableRestoreSpecification tTableRestoreSpecification = (TTableRestoreSpecification) theEObject;
				T result = caseTTableRestoreSpecification(tTableRestoreSpecification);
				// TTableRestoreSpecification follows the same two-step chain: its own handler,
				// then caseTTableReference, then defaultCase.
				if (result == null) result = caseTTableReference(tTableRestoreSpecification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 124: {
				TTableRestoreSpecifications tTableRestoreSpecifications = (TTableRestoreSpecifications) theEObject;
				T result = caseTTableRestoreSpecifications(tTableRestoreSpecifications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 125: {
				TTableSet tTableSet = (TTableSet) theEObject;
				// TTableSet and the three TTableSet-named classes after it are dispatched
				// separately. None of them falls back to caseTTableSet.
				T result = caseTTableSet(tTableSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 126: {
				TTableSetDetails tTableSetDetails = (TTableSetDetails) theEObject;
				T result = caseTTableSetDetails(tTableSetDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 127: {
				TTableSetForSetTablesReplication tTableSetForSetTablesReplication = (TTableSetForSetTablesReplication) theEObject;
				T result = caseTTableSetForSetTablesReplication(tTableSetForSetTablesReplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 128: {
				TTableSetForSynchronizeSchema tTableSetForSynchronizeSchema = (TTableSetForSynchronizeSchema) theEObject;
				T result = caseTTableSetForSynchronizeSchema(tTableSetForSynchronizeSchema);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 129: {
				TTableSpecification tTableSpecification = (TTableSpecification) theEObject;
				T result = caseTTableSpecification(tTableSpecification);
				// Last case with a fallback. Example: for a TTableSpecification where
				// caseTTableSpecification returns null and caseTTableReference is overridden to
				// return "T1", this line sets result to "T1". The next line's test then fails, and
				// "T1" is returned.
				if (result == null) result = caseTTableReference(tTableSpecification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 130: {
				TTableSpecifications tTableSpecifications = (TTableSpecifications) theEObject;
				// Plural specification lists get no fallback: caseTTableSpecifications is the only
				// handler asked before defaultCase.
				T result = caseTTableSpecifications(tTableSpecifications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 131: {
				TTableStatistics tTableStatistics = (TTableStatistics) theEObject;
				T result = caseTTableStatistics(tTableStatistics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 132: {
				TTableStatus tTableStatus = (TTableStatus) theEObject;
				T result = caseTTableStatus(tTableStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any ID without a case, whether negative or above 132, comes here without a cast. The
			// object's class is never checked, and defaultCase decides alone.
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Every case method in this class returns null, which doSwitch reads as "not handled" and
	 * answers by moving on to the next handler. A subclass overrides the methods for the classes
	 * it cares about. This one is asked only for AAcceleratorOptions objects.
	 */
	public T caseAAcceleratorOptions(AAcceleratorOptions object) {
		return null;
	}

	public T caseCAcceleratorSetting(CAcceleratorSetting object) {
		return null;
	}

	public T caseCAcceleratorTasks(CAcceleratorTasks object) {
		return null;
	}

	public T caseCAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfiguration object) {
		return null;
	}

	public T caseCAdvancedAnalyticsConfigurations(CAdvancedAnalyticsConfigurations object) {
		return null;
	}

	public T caseCAdvancedAnalyticsPort(CAdvancedAnalyticsPort object) {
		return null;
	}

	public T caseCAdvancedAnalyticsSettings(CAdvancedAnalyticsSettings object) {
		return null;
	}

	public T caseCCancelTasks(CCancelTasks object) {
		return null;
	}

	public T caseCCertificate(CCertificate object) {
		return null;
	}

	public T caseCCertificates(CCertificates object) {
		return null;
	}

	public T caseCComponentVersion(CComponentVersion object) {
		return null;
	}

	public T caseCControlCommand(CControlCommand object) {
		return null;
	}

	public T caseCControlResult(CControlResult object) {
		return null;
	}

	public T caseCEncryptionInfo(CEncryptionInfo object) {
		return null;
	}

	public T caseCEncryptionInMotion(CEncryptionInMotion object) {
		return null;
	}

	public T caseCGetInfoTasks(CGetInfoTasks object) {
		return null;
	}

	public T caseCGetReplicationEvents(CGetReplicationEvents object) {
		return null;
	}

	public T caseCGetTraceData(CGetTraceData object) {
		return null;
	}

	public T caseCGetTraceDataContent(CGetTraceDataContent object) {
		return null;
	}

	public T caseCInfo(CInfo object) {
		return null;
	}

	public T caseCPeer(CPeer object) {
		return null;
	}

	public T caseCPeers(CPeers object) {
		return null;
	}

	public T caseCProcedurePackage(CProcedurePackage object) {
		return null;
	}

	public T caseCProcedurePackageName(CProcedurePackageName object) {
		return null;
	}

	public T caseCProcedurePackages(CProcedurePackages object) {
		return null;
	}

	/**
	 * Asked for plain CReplicationAgentStatistic objects and also, after
	 * caseCReplicationAgentStatisticExtended returns null, for extended ones. An override here
	 * must therefore handle both.
	 */
	public T caseCReplicationAgentStatistic(CReplicationAgentStatistic object) {
		return null;
	}

	/**
	 * An override that returns non-null takes precedence over caseCReplicationAgentStatistic for
	 * extended objects. Plain statistic objects never reach this method.
	 */
	public T caseCReplicationAgentStatisticExtended(CReplicationAgentStatisticExtended object) {
		return null;
	}

	public T caseCReplicationEvent(CReplicationEvent object) {
		return null;
	}

	public T caseCReplicationInfo(CReplicationInfo object) {
		return null;
	}

	public T caseCReplicationStatusMessages(CReplicationStatusMessages object) {
		return null;
	}

	public T caseCSetAAConfig(CSetAAConfig object) {
		return null;
	}

	public T caseCStopReplication(CStopReplication object) {
		return null;
	}

	/**
	 * A non-null answer here ends dispatch for a CTask, so caseCTaskIdentifier is then not asked
	 * for that object.
	 */
	public T caseCTask(CTask object) {
		return null;
	}

	/**
	 * Receives CTaskIdentifier objects, and also CTask objects whose caseCTask answered null. Both
	 * arrive typed as CTaskIdentifier.
	 */
	public T caseCTaskIdentifier(CTaskIdentifier object) {
		return null;
	}

	public T caseCTraceComponent(CTraceComponent object) {
		return null;
	}

	public T caseCTraceConfig(CTraceConfig object) {
		return null;
	}

	public T caseCTraceConfigUpdate(CTraceConfigUpdate object) {
		return null;
	}

	/**
	 * Consulted before caseCTraceProfileName for trace profiles. Returning null defers to that
	 * handler.
	 */
	public T caseCTraceProfile(CTraceProfile object) {
		return null;
	}

	/**
	 * Second handler for CTraceProfile objects and the only specific handler for CTraceProfileName
	 * objects.
	 */
	public T caseCTraceProfileName(CTraceProfileName object) {
		return null;
	}

	public T caseCTunnel(CTunnel object) {
		return null;
	}

	public T caseCVersionInformation(CVersionInformation object) {
		return null;
	}

	public T caseCWaitForReplication(CWaitForReplication object) {
		return null;
	}

	public T caseDDiagnosticInput(DDiagnosticInput object) {
		return null;
	}

	public T caseDDiagnosticOutput(DDiagnosticOutput object) {
		return null;
	}

	public T caseDDiagnosticsElement(DDiagnosticsElement object) {
		return null;
	}

	public T caseDDiagnosticsVersion(DDiagnosticsVersion object) {
		return null;
	}

	public T caseDocumentRoot(DocumentRoot object) {
		return null;
	}

	public T caseDTestConnect(DTestConnect object) {
		return null;
	}

	public T caseDTestMTUPath(DTestMTUPath object) {
		return null;
	}

	public T caseDTestNetworkSpeed(DTestNetworkSpeed object) {
		return null;
	}

	public T caseDTestPing(DTestPing object) {
		return null;
	}

	public T caseDTestVersion(DTestVersion object) {
		return null;
	}

	public T caseExternalToolCallbackType(ExternalToolCallbackType object) {
		return null;
	}

	public T caseExternalToolSpecificationType(ExternalToolSpecificationType object) {
		return null;
	}

	/**
	 * Asked before caseSInformation for InformationInternalType objects. Leaving it at null lets a
	 * caseSInformation override answer for them.
	 */
	public T caseInformationInternalType(InformationInternalType object) {
		return null;
	}

	/**
	 * Asked before caseSDescription for LocalizedDescriptionType objects. Null defers to
	 * caseSDescription.
	 */
	public T caseLocalizedDescriptionType(LocalizedDescriptionType object) {
		return null;
	}

	public T caseMMessage(MMessage object) {
		return null;
	}

	public T caseMMessageControl(MMessageControl object) {
		return null;
	}

	public T caseMMessageOutput(MMessageOutput object) {
		return null;
	}

	public T caseMSpEnvironment(MSpEnvironment object) {
		return null;
	}

	public T caseMSpEnvVar(MSpEnvVar object) {
		return null;
	}

	public T caseMSpTraceComponent(MSpTraceComponent object) {
		return null;
	}

	public T caseMSpTraceConfig(MSpTraceConfig object) {
		return null;
	}

	public T caseQAccountingInformation(QAccountingInformation object) {
		return null;
	}

	public T caseQQueryClientInformation(QQueryClientInformation object) {
		return null;
	}

	public T caseQQueryExecutionInformation(QQueryExecutionInformation object) {
		return null;
	}

	public T caseQQueryList(QQueryList object) {
		return null;
	}

	public T caseQQuerySelection(QQuerySelection object) {
		return null;
	}

	public T caseQQuerySelectionFilter(QQuerySelectionFilter object) {
		return null;
	}

	public T caseQQuerySelectionResult(QQuerySelectionResult object) {
		return null;
	}

	public T caseQQueryShortInformation(QQueryShortInformation object) {
		return null;
	}

	public T caseSApplyType(SApplyType object) {
		return null;
	}

	public T caseSDeployablePackage(SDeployablePackage object) {
		return null;
	}

	public T caseSDeployablePackageList(SDeployablePackageList object) {
		return null;
	}

	public T caseSDeployablePackageType(SDeployablePackageType object) {
		return null;
	}

	public T caseSDeployedPackagesListingType(SDeployedPackagesListingType object) {
		return null;
	}

	public T caseSDeployedPackagesListType(SDeployedPackagesListType object) {
		return null;
	}

	public T caseSDeployedPackageType(SDeployedPackageType object) {
		return null;
	}

	/**
	 * Shared handler for SDescription objects and, as fallback, for LocalizedDescriptionType
	 * objects.
	 */
	public T caseSDescription(SDescription object) {
		return null;
	}

	public T caseSFileEntry(SFileEntry object) {
		return null;
	}

	public T caseSFiles(SFiles object) {
		return null;
	}

	/**
	 * Null here passes SGetDeployedPackagesType objects on to caseSPackageTargetList.
	 */
	public T caseSGetDeployedPackagesType(SGetDeployedPackagesType object) {
		return null;
	}

	public T caseSImpact(SImpact object) {
		return null;
	}

	/**
	 * Shared handler for SInformation objects and, as fallback, for InformationInternalType
	 * objects.
	 */
	public T caseSInformation(SInformation object) {
		return null;
	}

	/**
	 * Null here passes SListPackagesType objects on to caseSPackageTargetList.
	 */
	public T caseSListPackagesType(SListPackagesType object) {
		return null;
	}

	public T caseSMigration(SMigration object) {
		return null;
	}

	public T caseSPackage(SPackage object) {
		return null;
	}

	/**
	 * Reached by three classes: SPackageTargetList directly, and SGetDeployedPackagesType and
	 * SListPackagesType when their own handlers return null.
	 */
	public T caseSPackageTargetList(SPackageTargetList object) {
		return null;
	}

	public T caseSSoftwareMaintenanceCommand(SSoftwareMaintenanceCommand object) {
		return null;
	}

	public T caseSSoftwareMaintenanceResult(SSoftwareMaintenanceResult object) {
		return null;
	}

	public T caseSSoftwareUpdate(SSoftwareUpdate object) {
		return null;
	}

	public T caseSSoftwareUpdateActivateDeployedPackageType(SSoftwareUpdateActivateDeployedPackageType object) {
		return null;
	}

	public T caseSSoftwareUpdateActivationImpactType(SSoftwareUpdateActivationImpactType object) {
		return null;
	}

	public T caseSSoftwareUpdateListDeployedPackagesType(SSoftwareUpdateListDeployedPackagesType object) {
		return null;
	}

	public T caseSSoftwareUpdateListZPackageDirectoryType(SSoftwareUpdateListZPackageDirectoryType object) {
		return null;
	}

	public T caseSSoftwareUpdateRemoveDeployedPackagesType(SSoftwareUpdateRemoveDeployedPackagesType object) {
		return null;
	}

	public T caseSSoftwareUpdateRemoveSinglePackageType(SSoftwareUpdateRemoveSinglePackageType object) {
		return null;
	}

	public T caseSSoftwareUpdateResult(SSoftwareUpdateResult object) {
		return null;
	}

	public T caseSSourceVersion(SSourceVersion object) {
		return null;
	}

	public T caseSTargetVersion(STargetVersion object) {
		return null;
	}

	/**
	 * Null here passes SynchronizeSchemaTable objects on to caseTTableReference.
	 */
	public T caseSynchronizeSchemaTable(SynchronizeSchemaTable object) {
		return null;
	}

	public T caseSZPackageDirectoryListingType(SZPackageDirectoryListingType object) {
		return null;
	}

	/**
	 * Reached directly by TBackupImageList objects and as fallback by TTableArchiveInformation
	 * objects.
	 */
	public T caseTBackupImageList(TBackupImageList object) {
		return null;
	}

	public T caseTColumnReference(TColumnReference object) {
		return null;
	}

	public T caseTColumnReferenceList(TColumnReferenceList object) {
		return null;
	}

	public T caseTFederatedTableInput(TFederatedTableInput object) {
		return null;
	}

	public T caseTFederatedTableOutput(TFederatedTableOutput object) {
		return null;
	}

	public T caseTFederatedTableSetInput(TFederatedTableSetInput object) {
		return null;
	}

	public T caseTFederatedTableSetOutput(TFederatedTableSetOutput object) {
		return null;
	}

	public T caseTPartitionInformation(TPartitionInformation object) {
		return null;
	}

	/**
	 * TPartitionWithDetails objects never reach caseTPartitionInformation. The switch consults
	 * only this handler for them before defaultCase.
	 */
	public T caseTPartitionWithDetails(TPartitionWithDetails object) {
		return null;
	}

	public T caseTRemoteTable(TRemoteTable object) {
		return null;
	}

	/**
	 * Null here passes TTableArchiveInformation objects on to caseTBackupImageList, not to
	 * caseTTableReference.
	 */
	public T caseTTableArchiveInformation(TTableArchiveInformation object) {
		return null;
	}

	public T caseTTableArchiveSpecification(TTableArchiveSpecification object) {
		return null;
	}

	public T caseTTableArchivingSpecifications(TTableArchivingSpecifications object) {
		return null;
	}

	public T caseTTableChangeInformation(TTableChangeInformation object) {
		return null;
	}

	public T caseTTableDetails(TTableDetails object) {
		return null;
	}

	public T caseTTableInformation(TTableInformation object) {
		return null;
	}

	public T caseTTableInformations(TTableInformations object) {
		return null;
	}

	public T caseTTableLoadSpecification(TTableLoadSpecification object) {
		return null;
	}

	public T caseTTableLoadSpecifications(TTableLoadSpecifications object) {
		return null;
	}

	/**
	 * Most widely shared case handler in the class. Besides TTableReference itself, it is the
	 * fallback for SynchronizeSchemaTable, TTableArchiveSpecification, TTableDetails,
	 * TTableInformation, TTableLoadSpecification, TTableRestoreSpecification and
	 * TTableSpecification, eight classes in all. An override sees each of them typed as
	 * TTableReference, so it should not assume any particular subclass.
	 */
	public T caseTTableReference(TTableReference object) {
		return null;
	}

	public T caseTTableRemoveSpecifications(TTableRemoveSpecifications object) {
		return null;
	}

	public T caseTTableRestoreSpecification(TTableRestoreSpecification object) {
		return null;
	}

	public T caseTTableRestoreSpecifications(TTableRestoreSpecifications object) {
		return null;
	}

	public T caseTTableSet(TTableSet object) {
		return null;
	}

	public T caseTTableSetDetails(TTableSetDetails object) {
		return null;
	}

	public T caseTTableSetForSetTablesReplication(TTableSetForSetTablesReplication object) {
		return null;
	}

	public T caseTTableSetForSynchronizeSchema(TTableSetForSynchronizeSchema object) {
		return null;
	}

	/**
	 * Returning non-null here for a TTableSpecification keeps caseTTableReference from being asked
	 * about that object.
	 */
	public T caseTTableSpecification(TTableSpecification object) {
		return null;
	}

	public T caseTTableSpecifications(TTableSpecifications object) {
		return null;
	}

	public T caseTTableStatistics(TTableStatistics object) {
		return null;
	}

	/**
	 * Like most handlers here, this one is asked only for objects of its own class; no other case
	 * falls back to caseTTableStatus.
	 */
	public T caseTTableStatus(TTableStatus object) {
		return null;
	}

	/**
	 * Final step of every path through doSwitch, including IDs without a case. The inherited
	 * Switch also calls it for objects whose class and supertypes all lie outside this package.
	 * Since it returns null, an instance with no overrides returns null for every object. A
	 * subclass that overrides only this method gets one uniform answer for all classes.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
