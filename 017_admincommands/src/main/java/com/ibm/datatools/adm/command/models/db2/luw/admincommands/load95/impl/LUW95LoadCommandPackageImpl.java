/*
 * Builds and registers the EMF metadata for the load95 namespace. It defines one class,
 * LUW95LoadCommand, which extends the load package's LUWLoadCommand with two attributes and one
 * containment reference, and three enums of load options and modifiers. The static init() is the
 * entry point: it gets or constructs this package, then gets each related admin-command package
 * from the global EPackage registry or from that package's eINSTANCE. It runs
 * createPackageContents on all of them before initializePackageContents on any, then freezes this
 * package and registers it under its namespace URI. The create step fills the private classifier
 * fields, the initialize step sets types, bounds and literals, and the public getters only read
 * those fields, so they give nothing useful until creation has run.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.LUW105LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105.impl.LUW105LoadCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUWLoadReplaceModeDictionaryOptionEnum;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandPackageImpl;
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
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUW95LoadCommandPackageImpl extends EPackageImpl implements LUW95LoadCommandPackage {
	/**
	 * Metaclass of the load95 command; it stays null until createPackageContents assigns it.
	 * getLUW95LoadCommand returns it as is, and the three feature getters call
	 * getEStructuralFeatures on it, so before creation those getters throw NullPointerException.
	 */
	private EClass luw95LoadCommandEClass = null;

	/**
	 * Enum type of the replaceModeDictionaryOption attribute, created with classifier id 1; its
	 * four literals are added only in initializePackageContents, so before that it is an empty
	 * EEnum.
	 */
	private EEnum luwLoadReplaceModeDictionaryOptionEnumEEnum = null;

	/**
	 * Enum created with classifier id 2 and given three row-change-timestamp literals during
	 * initialization; it is handed out through getLUWLoadGenericModifierConstant.
	 */
	private EEnum luwLoadGenericModifierConstantEEnum = null;

	/**
	 * Enum created with classifier id 3 and given two XML literals during initialization; it is
	 * handed out through getLUWLoadASCDELModifierConstant.
	 */
	private EEnum luwLoadASCDELModifierConstantEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the load95 namespace URI.
	 * <p>Note: the package is meant to be created via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private LUW95LoadCommandPackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl, so
		// getEFactoryInstance later returns LUW95LoadCommandFactory.eINSTANCE, which is why
		// getLUW95LoadCommandFactory can cast it. The URI here must be the same string that init()
		// looks up and registers and that initializePackageContents sets as nsURI, or the registry
		// checks in init() will not match this package.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95",
			LUW95LoadCommandFactory.eINSTANCE);
	}

	/**
	 * Static flag shared by every call to init(). Once it is true, init() skips all construction
	 * and only reads the registry entry for the load95 URI. Nothing resets it, so the full build
	 * runs at most once for each loading of this class.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers this package and the packages it depends on, or returns
	 * the registered package if that has already been done.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LUW95LoadCommandPackage init() {
		// Fast path for repeat calls and for calls that re-enter init() while it is still
		// building. The cast expects a LUW95LoadCommandPackage under this URI and throws
		// ClassCastException for any other type. If nothing is registered, getEPackage gives null,
		// which passes the cast and reaches the caller.
		if (isInited)
			return (LUW95LoadCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95");

		// Obtain or create and register package
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage =
			(LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl
					? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : 
					new LUW95LoadCommandPackageImpl());

		// Set before any dependency is touched, so a dependency whose own setup reaches back into
		// init() takes the early return above instead of building a second instance or recursing
		// without end. The lookup just before uses the registry's Map.get rather than getEPackage,
		// so an entry that is still a descriptor, or any object that is not this Impl class, fails
		// the instanceof test and a new instance is constructed. A failure after this point leaves
		// the flag set, and later calls do not retry the build.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Calling eClass() on the AdminCommands and DB2 model singletons only forces those
		// packages to load. Unlike the packages fetched below, this method does not store, create
		// or initialize them.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage =
			(LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
					: LUWBackupCommandPackage.eINSTANCE);
		// Every lookup in this run follows the rule of the backup lookup before it: if the
		// registry maps the URI to the expected Impl class, that object is reused; otherwise the
		// interface's eINSTANCE is taken. Each local is typed as the Impl class, and the cast
		// throws ClassCastException if the fallback eINSTANCE is of any other class. When the
		// registry does match, getEPackage is called twice, once for the test and once for the
		// value.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage =
			(LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
					: LUW97FP3BackupCommandPackage.eINSTANCE);
		// The partition package is keyed by the URI segment partition, not by its class name. Only
		// the URI string has to match the registry entry for the reuse branch to be taken.
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage =
			(LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
					: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage =
			(LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
					: LUWConfigureLoggingCommandPackage.eINSTANCE);
		// Besides the create and initialize calls below, the generic package is fetched again by
		// URI in initializePackageContents. There it supplies the enum type of xmlParse and the
		// target class of xmlValidate, so it has to be created before this package is initialized.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage =
			(LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
					: LUWGenericCommandPackage.eINSTANCE);
		// The reorg family is fetched under four separate URIs: reorg, reorg91, reorg97 and
		// reorg97fp1. Each key is matched exactly, so a URI that does not match a registry entry
		// falls back to that package's eINSTANCE without any error.
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage =
			(LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
					: LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage =
			(LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
					: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage =
			(LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
					: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage =
			(LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
					: LUW97FP1ReorgCommandPackage.eINSTANCE);
		// The recover, restore, tablespace-containers and roll-forward packages are fetched in the
		// same way. Each local is used twice later, once in the create pass and once in the
		// initialize pass.
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage =
			(LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
					: LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage =
			(LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
					: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage =
			(LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
					: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage =
			(LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
					: LUWRollForwardCommandPackage.eINSTANCE);
		// The quiesce, quiesce95fp6, quiesce97fp2 and unquiesce packages are resolved next. Each
		// result is kept only in a local variable of init(), so it lives no longer than this call.
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage =
			(LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
					: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage =
			(LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
					: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage =
			(LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
					: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage =
			(LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
					: LUWUnquiesceCommandPackage.eINSTANCE);
		// The three rebind packages and the runstats package follow, each with its own URI and its
		// own Impl cast.
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage =
			(LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
					: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage =
			(LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
					: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage =
			(LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
					: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage =
			(LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
					: LUWRunstatsCommandPackage.eINSTANCE);
		// The configuration packages (automatic maintenance in two variants, configure and
		// configure98) and the new-database package are resolved here by the same
		// registry-or-eINSTANCE rule.
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage =
			(LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
					: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage =
			(LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
					: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage =
			(LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
					: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage =
			(LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
					: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage =
			(LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
					: LUWNewDatabaseCommandPackage.eINSTANCE);
		// The three import packages are fetched. Each one is a separate EPackage with its own URI,
		// so the three lookups are independent of each other.
		LUWImportCommandPackageImpl theLUWImportCommandPackage =
			(LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
					: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage =
			(LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
					: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage =
			(LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
					: LUW101ImportCommandPackage.eINSTANCE);
		// The instance start and stop packages follow, including three variants of the
		// start-instance package, each keyed by its own suffixed URI.
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage =
			(LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
					: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage =
			(LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
					: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage =
			(LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
					: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage =
			(LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
					: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage =
			(LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
					: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// The HADR packages are resolved under the exact URI strings given here. A registry entry
		// under any other spelling would not match, and the code would fall back to eINSTANCE.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage =
			(LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
					: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage =
			(LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
					: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage =
			(LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
					: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage =
			(LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr")
					: LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage =
			(LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
					: LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage =
			(LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr")
					: LUWManageMultipleHADRCommandPackage.eINSTANCE);
		// Export precedes the two load packages. The relative order of these lookups does not
		// change which object each local receives.
		LUWExportCommandPackageImpl theLUWExportCommandPackage =
			(LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
					: LUWExportCommandPackage.eINSTANCE);
		// The load package is the source of the LUWLoadCommand supertype. Its Impl instance
		// receives the create and initialize calls below, and initializePackageContents fetches it
		// again from the registry by URI to read that class.
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage =
			(LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
					: LUWLoadCommandPackage.eINSTANCE);
		// The load105 package is fetched like any other dependency. Nothing in this class reads
		// its contents; it only takes part in the shared create and initialize passes.
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage =
			(LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105")
					: LUW105LoadCommandPackage.eINSTANCE);
		// The storage, pureScale, table-integrity, database start/stop/restart, unload,
		// cluster-status and drop-database packages are resolved by the same rule. Every one of
		// them is then created and initialized below.
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage =
			(LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
					: LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage =
			(LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
					: LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage =
			(LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
					: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage =
			(LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
					: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage =
			(LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
					: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage =
			(LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
					: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage =
			(LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
					: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage =
			(LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
					: LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage =
			(LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
					: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage =
			(LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
					: LUWDropDatabaseCommandPackage.eINSTANCE);
		// Last lookup. If any fallback eINSTANCE were null, the cast would still pass, and the
		// failure would appear as a NullPointerException at that package's first
		// createPackageContents call.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage =
			(LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl
					? EPackage.Registry.INSTANCE
						.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
					: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUW95LoadCommandPackage.createPackageContents();
		// The create pass runs over all packages before any is initialized, because initialization
		// resolves classifiers across packages. For example, this package's initialization reads
		// LUWLoadCommand from the load package and two types from the generic package, which must
		// already exist by then. This package's own create call comes first, just above.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		// The generic package's classifiers come into being here, ahead of the initialize pass
		// that reads its XML parse enum and validation-details class.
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
		theLUWSetupHADRCommandPackage.createPackageContents();
		theLUW95SetupHADRCommandPackage.createPackageContents();
		theLUW97SetupHADRCommandPackage.createPackageContents();
		theLUWSetupMultipleHADRCommandPackage.createPackageContents();
		theLUWManageHADRCommandPackage.createPackageContents();
		theLUWManageMultipleHADRCommandPackage.createPackageContents();
		theLUWExportCommandPackage.createPackageContents();
		// Creating the load package here produces the LUWLoadCommand class before this package's
		// initialize step adds it as the supertype.
		theLUWLoadCommandPackage.createPackageContents();
		theLUW105LoadCommandPackage.createPackageContents();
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
		// Last create call. Only after this line does every fetched package hold its classifiers,
		// which is the precondition for the initialize pass that follows.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUW95LoadCommandPackage.initializePackageContents();
		// The initialize pass visits the packages in the same order as the create pass. This
		// package is initialized first, just above, and that works because every package it reads
		// from was already created.
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		// The generic package gets its own names, features and literals here, after the load95
		// package has already used two of its classifiers as types. Only the classifier objects
		// had to exist for that, not their full initialization.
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
		theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
		theLUWManageHADRCommandPackage.initializePackageContents();
		theLUWManageMultipleHADRCommandPackage.initializePackageContents();
		theLUWExportCommandPackage.initializePackageContents();
		// The load package's initialization sets up LUWLoadCommand itself, so the class already
		// added as load95's supertype gains its features at this point.
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW105LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage
			.initializePackageContents();
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		// Last initialize call. In this method only the load95 package is then frozen and put in
		// the registry; the dependency packages are created and initialized here but are not
		// frozen or registered by this code.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLUW95LoadCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95",
			theLUW95LoadCommandPackage);
		// Returns the same object that was just stored under the URI, so later init() calls, which
		// take the early path and read the registry, get this instance.
		return theLUW95LoadCommandPackage;
	}

	/**
	 * Returns the field directly; the value is null before createPackageContents has run.
	 */
	@Override
	public EClass getLUW95LoadCommand() {
		return luw95LoadCommandEClass;
	}

	@Override
	public EAttribute getLUW95LoadCommand_XmlParse() {
		// Reads position 0 of the class's own feature list (getEStructuralFeatures, not the
		// inherited list). That slot holds the attribute created first in createPackageContents,
		// with id 25. The index and the cast depend on that creation order: for example, swapping
		// the first two create calls would put the reference at position 0, and this cast would
		// throw ClassCastException.
		return (EAttribute) luw95LoadCommandEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getLUW95LoadCommand_XmlValidate() {
		// Position 1 holds the reference created second, with id 26; it is cast to EReference
		// because that create call was createEReference.
		return (EReference) luw95LoadCommandEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLUW95LoadCommand_ReplaceModeDictionaryOption() {
		// Position 2 holds the attribute created third, with id 27, which is typed by the
		// replace-mode dictionary enum during initialization.
		return (EAttribute) luw95LoadCommandEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the enum field as is: null before creation, and without literals until
	 * initialization.
	 */
	@Override
	public EEnum getLUWLoadReplaceModeDictionaryOptionEnum() {
		return luwLoadReplaceModeDictionaryOptionEnumEEnum;
	}

	/**
	 * Returns the generic modifier enum field unchanged; it follows the same before-creation and
	 * before-initialization states.
	 */
	@Override
	public EEnum getLUWLoadGenericModifierConstant() {
		return luwLoadGenericModifierConstantEEnum;
	}

	/**
	 * Returns the ASC/DEL modifier enum field unchanged.
	 */
	@Override
	public EEnum getLUWLoadASCDELModifierConstant() {
		return luwLoadASCDELModifierConstantEEnum;
	}

	/**
	 * The cast is valid because the constructor passed LUW95LoadCommandFactory.eINSTANCE as this
	 * package's factory. It would fail only if that factory were later replaced with an object of
	 * another type.
	 */
	@Override
	public LUW95LoadCommandFactory getLUW95LoadCommandFactory() {
		return (LUW95LoadCommandFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard for createPackageContents, separate from the static isInited used by
	 * init().
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 */
	public void createPackageContents() {
		// Second and later calls return without doing any work, so init() or another package's
		// setup can call this more than once on the same instance without creating duplicate
		// classifiers.
		if (isCreated)
			return;
		// Set before any classifier is built, so a call that comes back in during creation returns
		// at once. If creation throws partway through, the flag stays true and the step is not
		// retried.
		isCreated = true;

		// Create classes and their features
		luw95LoadCommandEClass = createEClass(0);
		// The class gets classifier id 0 and three features with ids 25, 26 and 27, in that order.
		// The sequence attribute, reference, attribute fixes the positions 0, 1 and 2 that the
		// feature getters read.
		createEAttribute(luw95LoadCommandEClass, 25);
		createEReference(luw95LoadCommandEClass, 26);
		createEAttribute(luw95LoadCommandEClass, 27);

		// Create enums
		luwLoadReplaceModeDictionaryOptionEnumEEnum = createEEnum(1);
		// The three enums receive classifier ids 1, 2 and 3, after the class's id 0. Their
		// literals and instance classes are set only in initializePackageContents.
		luwLoadGenericModifierConstantEEnum = createEEnum(2);
		luwLoadASCDELModifierConstantEEnum = createEEnum(3);
	}

	/**
	 * Per-instance guard for initializePackageContents. It is set at the start of the method, so
	 * it marks the step as started rather than finished.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have
	 * no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// A repeated call returns at once. This also protects the supertype list from having the
		// same supertype added twice.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("load95");
		// The name, prefix and namespace URI are set here rather than in the constructor. The URI
		// must equal the registry key used by init(), or the registered package would report a
		// different nsURI than its key.
		setNsPrefix("LUW95Load");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95");

		// Obtain other dependent packages
		LUWLoadCommandPackage theLUWLoadCommandPackage =
			(LUWLoadCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load");
		// Both dependencies are read from the registry by URI rather than from the locals in
		// init(), and the casts assume the entries implement the named interfaces. If a URI is not
		// registered, getEPackage gives null, and the calls on these locals below throw
		// NullPointerException.
		LUWGenericCommandPackage theLUWGenericCommandPackage =
			(LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

		// Add supertypes to classes
		luw95LoadCommandEClass.getESuperTypes().add(theLUWLoadCommandPackage.getLUWLoadCommand());

		// Initialize classes and features; add operations and parameters
		initEClass(luw95LoadCommandEClass, LUW95LoadCommand.class, "LUW95LoadCommand", !IS_ABSTRACT,
			!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// xmlParse is an optional single value (bounds 0 and 1) with no default literal, typed by
		// the generic package's XML parse enum. It is stored, changeable, not unsettable and not
		// derived.
		initEAttribute(getLUW95LoadCommand_XmlParse(), theLUWGenericCommandPackage
			.getLUWImportLoadXMLParseEnum(), "xmlParse", null, 0, 1, LUW95LoadCommand.class, !IS_TRANSIENT,
			!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// xmlValidate is an optional 0..1 reference to the generic package's validation-details
		// class, with no opposite (the null argument). Because it is composite, an assigned
		// details object becomes contained by the command, and proxies are not resolved when it is
		// read.
		initEReference(getLUW95LoadCommand_XmlValidate(), theLUWGenericCommandPackage
			.getLUWImportLoadXMLValidationDetails(), null, "xmlValidate", null, 0, 1,
			LUW95LoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
			!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// replaceModeDictionaryOption takes its type from this package's own enum field through
		// the getter, so that enum must have been created first, which the isCreated step
		// guarantees. Its bounds and flags are the same as those of xmlParse.
		initEAttribute(getLUW95LoadCommand_ReplaceModeDictionaryOption(),
			getLUWLoadReplaceModeDictionaryOptionEnum(), "replaceModeDictionaryOption", null, 0, 1,
			LUW95LoadCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
			!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(luwLoadReplaceModeDictionaryOptionEnumEEnum,
			LUWLoadReplaceModeDictionaryOptionEnum.class, "LUWLoadReplaceModeDictionaryOptionEnum");
		// Literals are added in this order: DEFAULT, KEEPDICTIONARY, RESETDICTIONARY,
		// RESETDICTIONARYONLY. With no default given for the attribute, EMF uses the enum's first
		// literal, DEFAULT, as the attribute's default value.
		addEEnumLiteral(luwLoadReplaceModeDictionaryOptionEnumEEnum,
			LUWLoadReplaceModeDictionaryOptionEnum.DEFAULT);
		addEEnumLiteral(luwLoadReplaceModeDictionaryOptionEnumEEnum,
			LUWLoadReplaceModeDictionaryOptionEnum.KEEPDICTIONARY);
		addEEnumLiteral(luwLoadReplaceModeDictionaryOptionEnumEEnum,
			LUWLoadReplaceModeDictionaryOptionEnum.RESETDICTIONARY);
		addEEnumLiteral(luwLoadReplaceModeDictionaryOptionEnumEEnum,
			LUWLoadReplaceModeDictionaryOptionEnum.RESETDICTIONARYONLY);

		// The generic modifier enum is bound to its Java enum class and gets the three
		// row-change-timestamp literals in the order IGNORE, MISSING, OVERRIDE.
		initEEnum(luwLoadGenericModifierConstantEEnum, LUWLoadGenericModifierConstant.class,
			"LUWLoadGenericModifierConstant");
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum,
			LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_IGNORE);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum,
			LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_MISSING);
		addEEnumLiteral(luwLoadGenericModifierConstantEEnum,
			LUWLoadGenericModifierConstant.ROW_CHANGE_TIMESTAMP_OVERRIDE);

		initEEnum(luwLoadASCDELModifierConstantEEnum, LUWLoadASCDELModifierConstant.class,
			"LUWLoadASCDELModifierConstant");
		// The ASC/DEL modifier enum gets its two literals, XML_CHAR then XML_GRAPHIC. After this
		// the method creates a resource under the load95 URI to hold the package, as the final
		// step.
		addEEnumLiteral(luwLoadASCDELModifierConstantEEnum,
			LUWLoadASCDELModifierConstant.XML_CHAR);
		addEEnumLiteral(luwLoadASCDELModifierConstantEEnum,
			LUWLoadASCDELModifierConstant.XML_GRAPHIC);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95");
	}

} //LUW95LoadCommandPackageImpl
