/*
 * Builds, at run time, the EMF metamodel for a setup-multiple-HADR command: seven EClasses (the
 * command, its attributes holder, a shared database class with primary and standby subclasses,
 * copy objects and load objects) and their features. init() is the entry point. It creates or
 * reuses the package, has every interdependent package build its classes with
 * createPackageContents before any of them wires types with initializePackageContents, then
 * registers a validator, freezes the package and records it in the global package registry. The
 * EClass fields stay null until createPackageContents runs, and each feature getter fetches its
 * feature by position in its class's local feature list, so those positions must match the order
 * in which the features are created. The static isInited flag and the instance flags isCreated and
 * isInitialized make each phase run at most once.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.impl.LUW98ConfigureCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.LUW95ConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance95.impl.LUW95ConfigureAutomaticMaintenanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.impl.LUWConfigureLoggingCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.impl.LUWDropDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.impl.LUWExportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.impl.LUWHighPerformanceUnloadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.impl.LUWImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.impl.LUW101ImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.impl.LUW95ImportCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl.LUW95LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.impl.LUWManageDB2PureClusterConfigurationCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.impl.LUWManageHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.impl.LUWManagePureScaleHostMaintenanceModeCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl.LUWManageStorageCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.impl.LUWAdminDatabasePartitionPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.impl.LUWGenericPureScaleCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.impl.LUWQuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.impl.LUW95FP6QuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.impl.LUW97FP2QuiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.impl.LUWRebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.LUW91RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.impl.LUW91RebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.LUW97RebindCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind97.impl.LUW97RebindCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.impl.LUWRecoverCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.impl.LUW91ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.LUW97ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97.impl.LUW97ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.impl.LUW97FP1ReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.impl.LUWRestartDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.impl.LUWRestoreCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.impl.LUWRollForwardCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.impl.LUWRunstatsCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl.LUW95SetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.util.LUWSetupMultipleHADRCommandValidator;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.impl.LUWStartDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.impl.LUWStartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.impl.LUW95FP6StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.impl.LUW97FP2StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.LUW98FP4StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance98fp4.impl.LUW98FP4StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.impl.LUWStopDatabaseCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.impl.LUWStopInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.impl.LUWUnquiesceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.impl.LUWVerifyDB2PureClusterStatusCommandPackageImpl;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUWSetupMultipleHADRCommandPackageImpl extends EPackageImpl implements LUWSetupMultipleHADRCommandPackage {
	/**
	 * Metaclass for the command itself. It is null until createPackageContents assigns it from
	 * createEClass(0); after that it holds the primaryDatabase and standbyDatabases containments
	 * and the startHADR and overwriteCopyObject flags.
	 */
	private EClass luwSetupMultipleHADRCommandEClass = null;

	/**
	 * Metaclass for the command's attribute holder, made by createEClass(1). Some of its six
	 * features are typed by enums and types from other packages, so they get their types only in
	 * initializePackageContents.
	 */
	private EClass luwSetupMultipleHADRCommandAttributesEClass = null;

	/**
	 * Metaclass shared by primary and standby databases, made by createEClass(2) with 31 features
	 * (IDs 0 to 30). Both subclasses inherit all of them, which is why their own feature IDs start
	 * at 31.
	 */
	private EClass luwSetupMultipleHADRDatabaseEClass = null;

	/**
	 * Metaclass for the primary database, made by createEClass(3). It adds copyObjects and
	 * databaseName to the 31 features it inherits from the database class.
	 */
	private EClass luwSetupMultipleHADRPrimaryDatabaseEClass = null;

	/**
	 * Metaclass for a standby database, made by createEClass(4). It adds targetList,
	 * createNewDatabase, loadObjects and validConnectionProfile to the inherited database
	 * features.
	 */
	private EClass luwSetupMultipleHADRStandbyDatabaseEClass = null;

	/**
	 * Metaclass for an object copied from the primary, made by createEClass(5). Its standbyObjects
	 * reference points at load objects without owning them.
	 */
	private EClass luwSetupMultipleHADRCopyObjectEClass = null;

	/**
	 * Metaclass for an object loaded on a standby, made by createEClass(6). Its primaryObject and
	 * standbyDatabase references point back at a copy object and a standby database without owning
	 * either.
	 */
	private EClass luwSetupMultipleHADRLoadObjectEClass = null;

	/**
	 * The constructor is private so that instances come only from init(), which reuses an already
	 * registered instance when there is one instead of constructing a second.
	 */
	private LUWSetupMultipleHADRCommandPackageImpl() {
		// Hands EPackageImpl the namespace URI and the factory singleton. The same URI string is
		// used for the registry lookups in init and for setNsURI in initializePackageContents, so
		// all of them must stay identical or the lookups will miss this package.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr", LUWSetupMultipleHADRCommandFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every call to init. Once it is true, later calls skip all setup and
	 * just fetch the package from the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all dependent packages before doing anything else.
	 * This method drives initialization for interdependent packages directly, in parallel with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which have not yet been registered by their URI values are first created and registered.
	 * The packages are then initialized in two steps: meta-model objects for all of the packages are created before any are initialized,
	 * since one meta-model object may have features whose types are defined in another package.
	 * @return Returns the package
	 */
	public static LUWSetupMultipleHADRCommandPackage init() {
		// Repeat calls take this path. The package is already registered under its URI, so the
		// lookup returns the instance built by the first call, and creation, initialization and
		// validator registration are not run again.
		if (isInited) return (LUWSetupMultipleHADRCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr");

		// Obtain or create and register package
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : new LUWSetupMultipleHADRCommandPackageImpl());

		// The flag is set before the dependent packages are touched. Reading their eINSTANCE can
		// start their own init, and by then the instance this call is building is reachable
		// through the registry, so a nested call to this init returns early instead of repeating
		// the work.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Calling eClass() on the eINSTANCE of these two packages forces them to finish loading
		// before this package refers to their classifiers. Unlike the packages below, they take no
		// part in this method's two-phase build.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		// Each interdependent package is obtained the same way: the instance in the registry is
		// used if it is of the expected Impl type, otherwise the interface's eINSTANCE is read.
		// The cast to the Impl class is needed because createPackageContents and
		// initializePackageContents are called on these references further down.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// initializePackageContents later reads the generic package for the command's supertype
		// and for the logging type, database role, synchronization mode, standby isolation and
		// load copy options types. It must therefore be part of this group so that its classes
		// exist before those lookups.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// The setup-HADR package supplies the type of primaryInstanceBitSize.
		// initializePackageContents fetches it again from the registry with this same URI string,
		// so the two strings must match exactly.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
		// Of the packages gathered here, only the generic and setup-HADR ones are read by this
		// package's initializePackageContents. The rest are gathered so that the create and
		// initialize phases below can run across the whole group.
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : LUWManageMultipleHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
		// This is the last of the group. A package added to the group needs a line here plus
		// matching calls in both the create list and the initialize list below, or the group's two
		// phases would skip it.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWSetupMultipleHADRCommandPackage.createPackageContents();
		// The other packages now create their bare classes and features in the order they were
		// obtained. No types or supertypes are set in this phase, so no cross-package reference is
		// followed before the classifier it names exists.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();
		theLUWReorgCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUWRecoverCommandPackage.createPackageContents();
		theLUWRestoreCommandPackage.createPackageContents();
		theLUWSetTablespaceContainersCommandPackage.createPackageContents();
		theLUWRollForwardCommandPackage.createPackageContents();
		theLUWQuiesceCommandPackage.createPackageContents();
		theLUW95FP6QuiesceCommandPackage.createPackageContents();
		theLUW97FP2QuiesceCommandPackage.createPackageContents();
		theLUWUnquiesceCommandPackage.createPackageContents();
		theLUWRebindCommandPackage.createPackageContents();
		theLUW91RebindCommandPackage.createPackageContents();
		theLUW97RebindCommandPackage.createPackageContents();
		theLUWRunstatsCommandPackage.createPackageContents();
		theLUWConfigureAutomaticMaintenanceCommandPackage.createPackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage.createPackageContents();
		theLUWConfigureCommandPackage.createPackageContents();
		theLUW98ConfigureCommandPackage.createPackageContents();
		theLUWNewDatabaseCommandPackage.createPackageContents();
		theLUWImportCommandPackage.createPackageContents();
		theLUW95ImportCommandPackage.createPackageContents();
		theLUW101ImportCommandPackage.createPackageContents();
		theLUWStopInstanceCommandPackage.createPackageContents();
		theLUWStartInstanceCommandPackage.createPackageContents();
		theLUW97FP2StartInstanceCommandPackage.createPackageContents();
		theLUW95FP6StartInstanceCommandPackage.createPackageContents();
		theLUW98FP4StartInstanceCommandPackage.createPackageContents();
		// The setup-HADR package's classes are created here, before any initializePackageContents
		// call runs. This is what lets primaryInstanceBitSize take its type from that package in
		// the second phase.
		theLUWSetupHADRCommandPackage.createPackageContents();
		theLUW95SetupHADRCommandPackage.createPackageContents();
		theLUW97SetupHADRCommandPackage.createPackageContents();
		theLUWManageHADRCommandPackage.createPackageContents();
		theLUWManageMultipleHADRCommandPackage.createPackageContents();
		theLUWExportCommandPackage.createPackageContents();
		theLUWLoadCommandPackage.createPackageContents();
		theLUW95LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		// This ends the creation phase. From here on this package's EClass fields are non-null,
		// which the feature getters used during initialization depend on.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
		// Second phase: names, types, supertypes, bounds and defaults are filled in. This
		// package's own call, on the line above, fetches the generic, admin-commands and
		// setup-HADR packages from the registry, and it relies on them having been obtained
		// earlier in init.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWReorgCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUWRecoverCommandPackage.initializePackageContents();
		theLUWRestoreCommandPackage.initializePackageContents();
		theLUWSetTablespaceContainersCommandPackage.initializePackageContents();
		theLUWRollForwardCommandPackage.initializePackageContents();
		theLUWQuiesceCommandPackage.initializePackageContents();
		theLUW95FP6QuiesceCommandPackage.initializePackageContents();
		theLUW97FP2QuiesceCommandPackage.initializePackageContents();
		theLUWUnquiesceCommandPackage.initializePackageContents();
		theLUWRebindCommandPackage.initializePackageContents();
		theLUW91RebindCommandPackage.initializePackageContents();
		theLUW97RebindCommandPackage.initializePackageContents();
		theLUWRunstatsCommandPackage.initializePackageContents();
		theLUWConfigureAutomaticMaintenanceCommandPackage.initializePackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage.initializePackageContents();
		theLUWConfigureCommandPackage.initializePackageContents();
		theLUW98ConfigureCommandPackage.initializePackageContents();
		theLUWNewDatabaseCommandPackage.initializePackageContents();
		theLUWImportCommandPackage.initializePackageContents();
		theLUW95ImportCommandPackage.initializePackageContents();
		theLUW101ImportCommandPackage.initializePackageContents();
		theLUWStopInstanceCommandPackage.initializePackageContents();
		theLUWStartInstanceCommandPackage.initializePackageContents();
		theLUW97FP2StartInstanceCommandPackage.initializePackageContents();
		theLUW95FP6StartInstanceCommandPackage.initializePackageContents();
		theLUW98FP4StartInstanceCommandPackage.initializePackageContents();
		theLUWSetupHADRCommandPackage.initializePackageContents();
		theLUW95SetupHADRCommandPackage.initializePackageContents();
		theLUW97SetupHADRCommandPackage.initializePackageContents();
		theLUWManageHADRCommandPackage.initializePackageContents();
		theLUWManageMultipleHADRCommandPackage.initializePackageContents();
		theLUWExportCommandPackage.initializePackageContents();
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW95LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		// Initialization of the group ends here. Only after this are the classes complete, ahead
		// of the validator registration that follows.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theLUWSetupMultipleHADRCommandPackage, 
			 new EValidator.Descriptor() {
				 // The descriptor defers fetching the validator until EMF asks for it through the
				 // validator registry, so registering the package does not by itself read the
				 // validator's INSTANCE.
				 public EValidator getEValidator() {
					 // Every lookup returns the same shared validator instance. The registry keys
					 // it by this package, so objects whose classes belong to this package are
					 // checked with it.
					 return LUWSetupMultipleHADRCommandValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theLUWSetupMultipleHADRCommandPackage.freeze();

	
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr", theLUWSetupMultipleHADRCommandPackage);
		// Returns the instance that was stored in the registry on the previous statement. With
		// isInited now true, later calls get this same object back through the registry.
		return theLUWSetupMultipleHADRCommandPackage;
	}


	/**
	 * Returns the command metaclass, which is null until createPackageContents has run.
	 */
	public EClass getLUWSetupMultipleHADRCommand() {
		return luwSetupMultipleHADRCommandEClass;
	}

	/**
	 * Index 0 in the command's local feature list, because it was the first feature created for
	 * that class with feature ID 4. Positions and IDs differ by 4 here, so the getters must index
	 * by position, not by the ID that was passed to createEReference.
	 */
	public EReference getLUWSetupMultipleHADRCommand_PrimaryDatabase() {
		return (EReference)luwSetupMultipleHADRCommandEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, created second with ID 5. The cast to EReference matches the createEReference call
	 * that made it, so reordering the creation calls would make this cast fail or return the wrong
	 * feature.
	 */
	public EReference getLUWSetupMultipleHADRCommand_StandbyDatabases() {
		return (EReference)luwSetupMultipleHADRCommandEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 (ID 6), made by createEAttribute, hence the EAttribute cast. Its default is true, as
	 * set in initializePackageContents.
	 */
	public EAttribute getLUWSetupMultipleHADRCommand_StartHADR() {
		return (EAttribute)luwSetupMultipleHADRCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 (ID 7), the last of the command's four local features.
	 */
	public EAttribute getLUWSetupMultipleHADRCommand_OverwriteCopyObject() {
		return (EAttribute)luwSetupMultipleHADRCommandEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the attribute holder metaclass, which is null before the creation phase.
	 */
	public EClass getLUWSetupMultipleHADRCommandAttributes() {
		return luwSetupMultipleHADRCommandAttributesEClass;
	}

	/**
	 * Index 0 (ID 4) in the holder's local features. Its type, the logging type enum, comes from
	 * the generic package during initialization.
	 */
	public EAttribute getLUWSetupMultipleHADRCommandAttributes_DatabaseLoggingType() {
		return (EAttribute)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 (ID 5). It is typed by the same role enum as the database class's databaseRole, but
	 * it is a separate feature of a separate class.
	 */
	public EAttribute getLUWSetupMultipleHADRCommandAttributes_DatabaseRole() {
		return (EAttribute)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 (ID 6). Its value type is EJavaObject, so any Java object can be stored, and nothing
	 * in this package checks its kind.
	 */
	public EAttribute getLUWSetupMultipleHADRCommandAttributes_PrimaryConnectionProfile() {
		return (EAttribute)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 (ID 7). The attribute is multi-valued, so its value is a list of up to three
	 * objects, with duplicates allowed.
	 */
	public EAttribute getLUWSetupMultipleHADRCommandAttributes_StandbyConnectionProfiles() {
		return (EAttribute)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 (ID 8), typed by the instance-bit-size type of the setup-HADR package.
	 */
	public EAttribute getLUWSetupMultipleHADRCommandAttributes_PrimaryInstanceBitSize() {
		return (EAttribute)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 (ID 9) is the holder's only reference, hence the EReference cast. It names one
	 * database without owning it.
	 */
	public EReference getLUWSetupMultipleHADRCommandAttributes_SelectedDatabase() {
		return (EReference)luwSetupMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the shared database metaclass that the primary and standby classes extend.
	 */
	public EClass getLUWSetupMultipleHADRDatabase() {
		return luwSetupMultipleHADRDatabaseEClass;
	}

	/**
	 * Index 1, not 0. The id attribute was created first and sits at index 0, even though its
	 * getter appears last among these database getters.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_HostName() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 (ID 2). For this class index and ID coincide, because its features were created in
	 * order with IDs 0 to 30, so index n holds feature ID n for all 31 features.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_HadrService() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_InstanceName() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, typed by the generic package's synchronization mode enum.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_SynchronizationMode() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, a boolean with no default literal.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_ClientReroute() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_AlternateHostName() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, an int whose default literal is "0".
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_AlternatePortNumber() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, a long with no default literal.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_Timeout() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_PeerWindowSize() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_ReplayDelay() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_SpoolLimit() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_LogIndexBuild() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_IndexRec() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_InfiniteLogging() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_DatabaseRole() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_NoIpCheck() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17, the value paired with the noIpCheck flag at index 16. Several features come in
	 * such flag and value pairs (readsOnStandby, peerWaitLimit, standbyIso, tcpSendBuf,
	 * tcpRecvBuf), and each value sits right after its flag.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_NoIpCheckValue() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_NatHostName() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_ReadsOnStandby() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Index 20. It defaults to true, while its flag readsOnStandby at index 19 defaults to false.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_ReadsOnStandbyValue() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_PeerWaitLimit() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_PeerWaitLimitValue() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_StandbyIso() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Index 24. Its default literal "OFF" is read against the generic package's standby isolation
	 * enum.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_StandbyIsoValue() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Index 25 is the only reference among the database's 31 features. It was created with
	 * createEReference, so the EReference cast matches.
	 */
	public EReference getLUWSetupMultipleHADRDatabase_CopyOptions() {
		return (EReference)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_BlockNonLogged() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Index 27. Together with tcpSendBufSize at 28 and the receive pair at 29 and 30, these are
	 * the last four features of the class.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_TcpSendBuf() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(27);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_TcpSendBufSize() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(28);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_TcpRecvBuf() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(29);
	}

	public EAttribute getLUWSetupMultipleHADRDatabase_TcpRecvBufSize() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Index 0, the first feature created for the class. It is the class's ID attribute and the key
	 * declared for the standbyDatabases and targetList lists.
	 */
	public EAttribute getLUWSetupMultipleHADRDatabase_Id() {
		return (EAttribute)luwSetupMultipleHADRDatabaseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the primary database metaclass.
	 */
	public EClass getLUWSetupMultipleHADRPrimaryDatabase() {
		return luwSetupMultipleHADRPrimaryDatabaseEClass;
	}

	/**
	 * Index 0 in the primary class's local list, although its feature ID is 31. The 31 features
	 * inherited from the database class are not in getEStructuralFeatures; they appear only in
	 * getEAllStructuralFeatures, which holds 33 entries for this class once supertypes are set.
	 */
	public EReference getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects() {
		return (EReference)luwSetupMultipleHADRPrimaryDatabaseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 (ID 32). Worked example: ID 32 minus the 31 inherited features gives local index 1.
	 */
	public EAttribute getLUWSetupMultipleHADRPrimaryDatabase_DatabaseName() {
		return (EAttribute)luwSetupMultipleHADRPrimaryDatabaseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the standby database metaclass.
	 */
	public EClass getLUWSetupMultipleHADRStandbyDatabase() {
		return luwSetupMultipleHADRStandbyDatabaseEClass;
	}

	/**
	 * Index 0 (ID 31), the same offset of 31 as in the primary class, since both extend the
	 * database class.
	 */
	public EReference getLUWSetupMultipleHADRStandbyDatabase_TargetList() {
		return (EReference)luwSetupMultipleHADRStandbyDatabaseEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWSetupMultipleHADRStandbyDatabase_CreateNewDatabase() {
		return (EAttribute)luwSetupMultipleHADRStandbyDatabaseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 (ID 33), the containment list of load objects.
	 */
	public EReference getLUWSetupMultipleHADRStandbyDatabase_LoadObjects() {
		return (EReference)luwSetupMultipleHADRStandbyDatabaseEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 (ID 34), the last local feature of the standby class.
	 */
	public EAttribute getLUWSetupMultipleHADRStandbyDatabase_ValidConnectionProfile() {
		return (EAttribute)luwSetupMultipleHADRStandbyDatabaseEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the copy object metaclass.
	 */
	public EClass getLUWSetupMultipleHADRCopyObject() {
		return luwSetupMultipleHADRCopyObjectEClass;
	}

	/**
	 * Index 0 (ID 0). The copy object class is given no supertype here, so its indices and IDs
	 * match.
	 */
	public EAttribute getLUWSetupMultipleHADRCopyObject_PrimaryFileName() {
		return (EAttribute)luwSetupMultipleHADRCopyObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWSetupMultipleHADRCopyObject_ValidPrimaryFile() {
		return (EAttribute)luwSetupMultipleHADRCopyObjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, a string attribute.
	 */
	public EAttribute getLUWSetupMultipleHADRCopyObject_FunctionName() {
		return (EAttribute)luwSetupMultipleHADRCopyObjectEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, a non-containment reference list. The load objects it points at stay owned by their
	 * standby databases.
	 */
	public EReference getLUWSetupMultipleHADRCopyObject_StandbyObjects() {
		return (EReference)luwSetupMultipleHADRCopyObjectEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the load object metaclass.
	 */
	public EClass getLUWSetupMultipleHADRLoadObject() {
		return luwSetupMultipleHADRLoadObjectEClass;
	}

	/**
	 * Index 0 (ID 0), a reference that was created first for this class, ahead of its attributes.
	 */
	public EReference getLUWSetupMultipleHADRLoadObject_PrimaryObject() {
		return (EReference)luwSetupMultipleHADRLoadObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWSetupMultipleHADRLoadObject_StandbyDirectoryLocation() {
		return (EAttribute)luwSetupMultipleHADRLoadObjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWSetupMultipleHADRLoadObject_ValidStandbyDirectoryLocation() {
		return (EAttribute)luwSetupMultipleHADRLoadObjectEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, the second reference of the class. It was created between two attributes, so its
	 * creation position, not its kind, decides the index.
	 */
	public EReference getLUWSetupMultipleHADRLoadObject_StandbyDatabase() {
		return (EReference)luwSetupMultipleHADRLoadObjectEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, the last of the load object's five features.
	 */
	public EAttribute getLUWSetupMultipleHADRLoadObject_Selected() {
		return (EAttribute)luwSetupMultipleHADRLoadObjectEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Casts the factory that EPackageImpl keeps, which is the factory singleton passed to the
	 * constructor unless it is replaced through setEFactoryInstance.
	 */
	public LUWSetupMultipleHADRCommandFactory getLUWSetupMultipleHADRCommandFactory() {
		return (LUWSetupMultipleHADRCommandFactory)getEFactoryInstance();
	}

	/**
	 * Set on the first createPackageContents call, so a second call, from init or elsewhere,
	 * leaves the existing classes untouched.
	 */
	private boolean isCreated = false;

	/**
	 * Builds bare classes and features that carry only their IDs. Names, types, bounds and
	 * supertypes are left to initializePackageContents, which may need classes from other packages
	 * that exist only after those packages' own creation phase.
	 */
	public void createPackageContents() {
		// The guard is checked before it is set, so a repeat call returns with the EClass fields
		// unchanged.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwSetupMultipleHADRCommandEClass = createEClass(0);
		// Feature IDs for this class start at 4, not 0, while the getters index from 0, so feature
		// ID 4 ends up at local index 0.
		createEReference(luwSetupMultipleHADRCommandEClass, 4);
		createEReference(luwSetupMultipleHADRCommandEClass, 5);
		// Attributes and references may be mixed in any order, but the getters' casts assume that
		// this position holds an attribute.
		createEAttribute(luwSetupMultipleHADRCommandEClass, 6);
		createEAttribute(luwSetupMultipleHADRCommandEClass, 7);

		// The holder class also numbers its features from 4, running through 9.
		luwSetupMultipleHADRCommandAttributesEClass = createEClass(1);
		createEAttribute(luwSetupMultipleHADRCommandAttributesEClass, 4);
		createEAttribute(luwSetupMultipleHADRCommandAttributesEClass, 5);
		createEAttribute(luwSetupMultipleHADRCommandAttributesEClass, 6);
		createEAttribute(luwSetupMultipleHADRCommandAttributesEClass, 7);
		createEAttribute(luwSetupMultipleHADRCommandAttributesEClass, 8);
		// The holder's only reference, placed last at index 5.
		createEReference(luwSetupMultipleHADRCommandAttributesEClass, 9);

		// The database class numbers its features from 0 to 30, so IDs and indices coincide here.
		luwSetupMultipleHADRDatabaseEClass = createEClass(2);
		// ID 0 is the id attribute, which initializePackageContents marks as the class's ID.
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 0);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 1);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 2);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 3);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 4);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 5);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 6);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 7);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 8);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 9);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 10);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 11);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 12);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 13);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 14);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 15);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 16);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 17);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 18);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 19);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 20);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 21);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 22);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 23);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 24);
		// ID 25 is the only reference among the 31 features, the copyOptions containment.
		createEReference(luwSetupMultipleHADRDatabaseEClass, 25);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 26);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 27);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 28);
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 29);
		// ID 30 is the last feature of the class, and the two subclasses continue numbering from
		// 31.
		createEAttribute(luwSetupMultipleHADRDatabaseEClass, 30);

		// In the primary class the IDs continue at 31 and 32, because it extends the database
		// class, whose features take 0 to 30.
		luwSetupMultipleHADRPrimaryDatabaseEClass = createEClass(3);
		// ID 31 lands at local index 0; it is the copyObjects containment.
		createEReference(luwSetupMultipleHADRPrimaryDatabaseEClass, 31);
		createEAttribute(luwSetupMultipleHADRPrimaryDatabaseEClass, 32);

		// The standby class uses IDs 31 to 34. IDs are numbered per class, so the primary class's
		// 31 and 32 do not clash with these.
		luwSetupMultipleHADRStandbyDatabaseEClass = createEClass(4);
		// ID 31 here is targetList, a different feature from the primary's ID 31.
		createEReference(luwSetupMultipleHADRStandbyDatabaseEClass, 31);
		createEAttribute(luwSetupMultipleHADRStandbyDatabaseEClass, 32);
		createEReference(luwSetupMultipleHADRStandbyDatabaseEClass, 33);
		createEAttribute(luwSetupMultipleHADRStandbyDatabaseEClass, 34);

		// The copy object class starts again at 0, because it has no supertype in this package.
		luwSetupMultipleHADRCopyObjectEClass = createEClass(5);
		createEAttribute(luwSetupMultipleHADRCopyObjectEClass, 0);
		createEAttribute(luwSetupMultipleHADRCopyObjectEClass, 1);
		createEAttribute(luwSetupMultipleHADRCopyObjectEClass, 2);
		createEReference(luwSetupMultipleHADRCopyObjectEClass, 3);

		// The load object has five features: references at IDs 0 and 3 and attributes at 1, 2 and
		// 4.
		luwSetupMultipleHADRLoadObjectEClass = createEClass(6);
		createEReference(luwSetupMultipleHADRLoadObjectEClass, 0);
		createEAttribute(luwSetupMultipleHADRLoadObjectEClass, 1);
		createEAttribute(luwSetupMultipleHADRLoadObjectEClass, 2);
		createEReference(luwSetupMultipleHADRLoadObjectEClass, 3);
		createEAttribute(luwSetupMultipleHADRLoadObjectEClass, 4);
	}

	/**
	 * Set on the first initializePackageContents call, so a repeat call leaves names, types and
	 * supertypes as they are.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents to have run, because every getter used here reads an EClass
	 * field that is null before then. init meets this by finishing the creation phase for the
	 * whole group first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("setupmultiplehadr");
		setNsPrefix("LUWSetupMultipleHADR");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// This package supplies the supertype of the attribute holder class.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		// This package is used only for the instance-bit-size type.
		LUWSetupHADRCommandPackage theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR");
		// Ecore supplies the basic data types used below for strings, booleans, ints and longs.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		luwSetupMultipleHADRCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The holder extends the attributes class of the admin-commands package.
		luwSetupMultipleHADRCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
		// Primary and standby both extend the shared database class, so each has all 31 database
		// features, from id through tcpRecvBufSize. This inheritance is behind the ID offset of
		// 31.
		luwSetupMultipleHADRPrimaryDatabaseEClass.getESuperTypes().add(this.getLUWSetupMultipleHADRDatabase());
		luwSetupMultipleHADRStandbyDatabaseEClass.getESuperTypes().add(this.getLUWSetupMultipleHADRDatabase());

		// Initialize classes and features; add operations and parameters
		initEClass(luwSetupMultipleHADRCommandEClass, LUWSetupMultipleHADRCommand.class, "LUWSetupMultipleHADRCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A containment (IS_COMPOSITE) of at most one primary database. Setting it makes the
		// command the primary's container, and a primary placed into another containment leaves
		// this one. The null third argument means the reference has no opposite.
		initEReference(getLUWSetupMultipleHADRCommand_PrimaryDatabase(), this.getLUWSetupMultipleHADRPrimaryDatabase(), null, "primaryDatabase", null, 0, 1, LUWSetupMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment list of up to three standby databases, with lower bound 0. It is unique
		// and ordered, so the same standby cannot appear twice and the list keeps insertion order.
		initEReference(getLUWSetupMultipleHADRCommand_StandbyDatabases(), this.getLUWSetupMultipleHADRStandbyDatabase(), null, "standbyDatabases", null, 0, 3, LUWSetupMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			// Declares the inherited id attribute as the key of this list's elements, so EMF can
			// identify an element of the list by its id value rather than by its index.
			getLUWSetupMultipleHADRCommand_StandbyDatabases().getEKeys().add(this.getLUWSetupMultipleHADRDatabase_Id());
		// The default literal "true" is converted to a boolean, so an unset startHADR reads true.
		initEAttribute(getLUWSetupMultipleHADRCommand_StartHADR(), ecorePackage.getEBoolean(), "startHADR", "true", 0, 1, LUWSetupMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Likewise, an unset overwriteCopyObject reads true.
		initEAttribute(getLUWSetupMultipleHADRCommand_OverwriteCopyObject(), ecorePackage.getEBoolean(), "overwriteCopyObject", "true", 0, 1, LUWSetupMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The holder class is concrete and bound to LUWSetupMultipleHADRCommandAttributes.
		initEClass(luwSetupMultipleHADRCommandAttributesEClass, LUWSetupMultipleHADRCommandAttributes.class, "LUWSetupMultipleHADRCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by an enum from the generic package, which exists because that package ran its own
		// creation phase earlier in init.
		initEAttribute(getLUWSetupMultipleHADRCommandAttributes_DatabaseLoggingType(), theLUWGenericCommandPackage.getLUWDatabaseLoggingType(), "databaseLoggingType", null, 0, 1, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRCommandAttributes_DatabaseRole(), theLUWGenericCommandPackage.getLUWHADRDatabaseRole(), "databaseRole", null, 0, 1, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRCommandAttributes_PrimaryConnectionProfile(), ecorePackage.getEJavaObject(), "primaryConnectionProfile", null, 0, 1, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound 3 and !IS_UNIQUE: the list may hold the same profile object more than once,
		// unlike the standbyDatabases containment list, which is unique.
		initEAttribute(getLUWSetupMultipleHADRCommandAttributes_StandbyConnectionProfiles(), ecorePackage.getEJavaObject(), "standbyConnectionProfiles", null, 0, 3, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Its type comes from the setup-HADR package, which is why that package is fetched from
		// the registry at the top of this method.
		initEAttribute(getLUWSetupMultipleHADRCommandAttributes_PrimaryInstanceBitSize(), theLUWSetupHADRCommandPackage.getLUWSetupHADRInstanceBitSize(), "primaryInstanceBitSize", null, 0, 1, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment reference with proxy resolution. The holder points at one database,
		// primary or standby, since both share this type, without becoming its container.
		initEReference(getLUWSetupMultipleHADRCommandAttributes_SelectedDatabase(), this.getLUWSetupMultipleHADRDatabase(), null, "selectedDatabase", null, 0, 1, LUWSetupMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSetupMultipleHADRDatabaseEClass, LUWSetupMultipleHADRDatabase.class, "LUWSetupMultipleHADRDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IS_ID makes id the ID attribute of every database, primary or standby alike. Its default
		// literal "0" gives an unset id the value 0, so two databases whose id was never set both
		// carry key 0.
		initEAttribute(getLUWSetupMultipleHADRDatabase_Id(), theEcorePackage.getELong(), "id", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_HostName(), theEcorePackage.getEString(), "hostName", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_HadrService(), theEcorePackage.getEString(), "hadrService", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_InstanceName(), theEcorePackage.getEString(), "instanceName", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "0" is resolved against the synchronization mode enum when the
		// default is needed.
		initEAttribute(getLUWSetupMultipleHADRDatabase_SynchronizationMode(), theLUWGenericCommandPackage.getLUWHADRSynchronizationMode(), "synchronizationMode", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_ClientReroute(), theEcorePackage.getEBoolean(), "clientReroute", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_AlternateHostName(), theEcorePackage.getEString(), "alternateHostName", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_AlternatePortNumber(), ecorePackage.getEInt(), "alternatePortNumber", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// timeout has no default literal, unlike peerWindowSize, replayDelay and spoolLimit on the
		// next lines, which all default from "0".
		initEAttribute(getLUWSetupMultipleHADRDatabase_Timeout(), theEcorePackage.getELong(), "timeout", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_PeerWindowSize(), ecorePackage.getELong(), "peerWindowSize", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_ReplayDelay(), theEcorePackage.getELong(), "replayDelay", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_SpoolLimit(), theEcorePackage.getELong(), "spoolLimit", "0", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// logIndexBuild and indexRec both read true when unset.
		initEAttribute(getLUWSetupMultipleHADRDatabase_LogIndexBuild(), ecorePackage.getEBoolean(), "logIndexBuild", "true", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_IndexRec(), ecorePackage.getEBoolean(), "indexRec", "true", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_InfiniteLogging(), ecorePackage.getEBoolean(), "infiniteLogging", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_DatabaseRole(), theLUWGenericCommandPackage.getLUWHADRDatabaseRole(), "databaseRole", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_NoIpCheck(), theEcorePackage.getEBoolean(), "noIpCheck", "", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_NoIpCheckValue(), theEcorePackage.getEBoolean(), "noIpCheckValue", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_NatHostName(), theEcorePackage.getEString(), "natHostName", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The flag defaults to false and its value partner on the next line to true, so a fresh
		// database has the flag off while its stored value is already true.
		initEAttribute(getLUWSetupMultipleHADRDatabase_ReadsOnStandby(), ecorePackage.getEBoolean(), "readsOnStandby", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_ReadsOnStandbyValue(), ecorePackage.getEBoolean(), "readsOnStandbyValue", "true", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// peerWaitLimit defaults to false, and its value on the next line has no default literal.
		initEAttribute(getLUWSetupMultipleHADRDatabase_PeerWaitLimit(), ecorePackage.getEBoolean(), "peerWaitLimit", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_PeerWaitLimitValue(), ecorePackage.getELong(), "peerWaitLimitValue", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_StandbyIso(), theEcorePackage.getEBoolean(), "standbyIso", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// For this default to convert, "OFF" has to be a literal of the standby isolation enum.
		initEAttribute(getLUWSetupMultipleHADRDatabase_StandbyIsoValue(), theLUWGenericCommandPackage.getLUWHADRStandbyIsolationLevelEnum(), "standbyIsoValue", "OFF", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each database owns at most one object of the generic package's load copy options class.
		initEReference(getLUWSetupMultipleHADRDatabase_CopyOptions(), theLUWGenericCommandPackage.getLUWLoadCopyOptions(), null, "copyOptions", null, 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_BlockNonLogged(), theEcorePackage.getEBoolean(), "blockNonLogged", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_TcpSendBuf(), theEcorePackage.getEBoolean(), "tcpSendBuf", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both buffer sizes default to 8192 when unset, while the flags that pair with them
		// default to false.
		initEAttribute(getLUWSetupMultipleHADRDatabase_TcpSendBufSize(), theEcorePackage.getELong(), "tcpSendBufSize", "8192", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_TcpRecvBuf(), theEcorePackage.getEBoolean(), "tcpRecvBuf", "false", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRDatabase_TcpRecvBufSize(), theEcorePackage.getELong(), "tcpRecvBufSize", "8192", 0, 1, LUWSetupMultipleHADRDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSetupMultipleHADRPrimaryDatabaseEClass, LUWSetupMultipleHADRPrimaryDatabase.class, "LUWSetupMultipleHADRPrimaryDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The primary database contains at most two copy objects.
		initEReference(getLUWSetupMultipleHADRPrimaryDatabase_CopyObjects(), this.getLUWSetupMultipleHADRCopyObject(), null, "copyObjects", null, 0, 2, LUWSetupMultipleHADRPrimaryDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRPrimaryDatabase_DatabaseName(), theEcorePackage.getEString(), "databaseName", "", 0, 1, LUWSetupMultipleHADRPrimaryDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSetupMultipleHADRStandbyDatabaseEClass, LUWSetupMultipleHADRStandbyDatabase.class, "LUWSetupMultipleHADRStandbyDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Up to two databases referenced without containment and with proxy resolution. The list
		// is typed by the shared database class, so its entries may be the primary or other
		// standbys.
		initEReference(getLUWSetupMultipleHADRStandbyDatabase_TargetList(), this.getLUWSetupMultipleHADRDatabase(), null, "targetList", null, 0, 2, LUWSetupMultipleHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
			// As with standbyDatabases, the inherited id is declared as the key for this list's
			// elements.
			getLUWSetupMultipleHADRStandbyDatabase_TargetList().getEKeys().add(this.getLUWSetupMultipleHADRDatabase_Id());
		initEAttribute(getLUWSetupMultipleHADRStandbyDatabase_CreateNewDatabase(), ecorePackage.getEBoolean(), "createNewDatabase", null, 0, 1, LUWSetupMultipleHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each standby contains up to two load objects.
		initEReference(getLUWSetupMultipleHADRStandbyDatabase_LoadObjects(), this.getLUWSetupMultipleHADRLoadObject(), null, "loadObjects", null, 0, 2, LUWSetupMultipleHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to false, so a new standby reads false here until something sets it.
		initEAttribute(getLUWSetupMultipleHADRStandbyDatabase_ValidConnectionProfile(), theEcorePackage.getEBoolean(), "validConnectionProfile", "false", 0, 1, LUWSetupMultipleHADRStandbyDatabase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSetupMultipleHADRCopyObjectEClass, LUWSetupMultipleHADRCopyObject.class, "LUWSetupMultipleHADRCopyObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLUWSetupMultipleHADRCopyObject_PrimaryFileName(), ecorePackage.getEString(), "primaryFileName", null, 0, 1, LUWSetupMultipleHADRCopyObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// validPrimaryFile reads false until it is set.
		initEAttribute(getLUWSetupMultipleHADRCopyObject_ValidPrimaryFile(), ecorePackage.getEBoolean(), "validPrimaryFile", "false", 0, 1, LUWSetupMultipleHADRCopyObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRCopyObject_FunctionName(), ecorePackage.getEString(), "functionName", null, 0, 1, LUWSetupMultipleHADRCopyObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A non-containment list of up to two load objects with no opposite. The load object's
		// primaryObject is a separate feature, so updating one side does not update the other.
		initEReference(getLUWSetupMultipleHADRCopyObject_StandbyObjects(), this.getLUWSetupMultipleHADRLoadObject(), null, "standbyObjects", null, 0, 2, LUWSetupMultipleHADRCopyObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwSetupMultipleHADRLoadObjectEClass, LUWSetupMultipleHADRLoadObject.class, "LUWSetupMultipleHADRLoadObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Points back at one copy object. As noted for standbyObjects, the two ends are separate
		// features, and the code that sets them has to keep them in step.
		initEReference(getLUWSetupMultipleHADRLoadObject_PrimaryObject(), this.getLUWSetupMultipleHADRCopyObject(), null, "primaryObject", null, 0, 1, LUWSetupMultipleHADRLoadObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRLoadObject_StandbyDirectoryLocation(), ecorePackage.getEString(), "standbyDirectoryLocation", null, 0, 1, LUWSetupMultipleHADRLoadObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRLoadObject_ValidStandbyDirectoryLocation(), ecorePackage.getEBoolean(), "validStandbyDirectoryLocation", "false", 0, 1, LUWSetupMultipleHADRLoadObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Also non-containment and with no opposite. Setting it does not put the load object into
		// that standby's loadObjects list, which is a separate containment.
		initEReference(getLUWSetupMultipleHADRLoadObject_StandbyDatabase(), this.getLUWSetupMultipleHADRStandbyDatabase(), null, "standbyDatabase", null, 0, 1, LUWSetupMultipleHADRLoadObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWSetupMultipleHADRLoadObject_Selected(), theEcorePackage.getEBoolean(), "selected", null, 0, 1, LUWSetupMultipleHADRLoadObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr");

		// Create annotations
		// http://www.eclipse.org/emf/2002/Ecore
		createEcoreAnnotations();
	}

	/**
	 * Attaches constraint names to five of the seven classes under the Ecore annotation source.
	 * The primary database and attribute holder classes get none here.
	 */
	protected void createEcoreAnnotations() {
		// EMF looks for the constraints key under this source.
		String source = "http://www.eclipse.org/emf/2002/Ecore";		
		// The "constraints" value is a single string of names separated by spaces; here the
		// command class gets two.
		addAnnotation
		  (luwSetupMultipleHADRCommandEClass, 
		   source, 
		   new String[] {
			 "constraints", "primaryDatabaseValid standbyDatabaseValid"
		   });			
		// The database class carries twelve constraint names, covering its host, service, mode,
		// timing, limit, reroute and buffer settings.
		addAnnotation
		  (luwSetupMultipleHADRDatabaseEClass, 
		   source, 
		   new String[] {
			 "constraints", "hadrServiceNotEmpty synchronizationModeValid hostNameNotEmpty timeOutValid peerWindowSizeValid replayDelayValid spoolLimitValid peerWaitLimitValid natHostNameNotEmpty clientRerouteValid tcpSendBufValid tcpRecvBufValid"
		   });			
		// The standby class gets one constraint name of its own, besides those listed for its
		// supertype.
		addAnnotation
		  (luwSetupMultipleHADRStandbyDatabaseEClass, 
		   source, 
		   new String[] {
			 "constraints", "targetListValid"
		   });			
		// The copy object class gets a single constraint name.
		addAnnotation
		  (luwSetupMultipleHADRCopyObjectEClass, 
		   source, 
		   new String[] {
			 "constraints", "isCopyObjectValid"
		   });			
		// The load object class also gets a single constraint name.
		addAnnotation
		  (luwSetupMultipleHADRLoadObjectEClass, 
		   source, 
		   new String[] {
			 "constraints", "isLoadObjectValid"
		   });
	}

} //LUWSetupMultipleHADRCommandPackageImpl
