/*
 * Builds and registers the EMF metamodel for the backup105fp5 namespace. It holds one EClass,
 * LUW105FP5BackupCommand, which extends the backup97fp3 command class and adds three optional
 * features: a string encrlib, a non-containment reference db2EncryptOptions to the generic
 * package's LUWNativeEncryptOptions, and a boolean excludeEncrptLib. The static init() builds the
 * package once and gathers a long list of sibling admin-command packages. It runs all of them
 * through a create phase and then an initialize phase, and only then freezes and registers this
 * one. The feature getters read the EClass's own feature list by position, so they depend on the
 * order set in createPackageContents.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.impl.LUW97FP3BackupCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.impl.LUWCompressCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl.LUWConvertColumnStoreCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.impl.LUW105FP5RecoverCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.impl.LUWReorgCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.LUW105ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg105.impl.LUW105ReorgCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.impl.LUWRevalidateCommandPackageImpl;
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.impl.LUW105FP5StartInstanceCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.impl.LUW105FP5StartInstancePureScaleCommandPackageImpl;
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
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds the single EClass as package state, and the private constructor means only init() makes
 * instances. Until createPackageContents has run on the instance in use, the EClass getter returns
 * null and the three feature getters throw NullPointerException.
 */
public class LUW105FP5BackupCommandPackageImpl extends EPackageImpl
		implements LUW105FP5BackupCommandPackage {

	/**
	 * The only classifier in this package. It stays null until createPackageContents calls
	 * createEClass. Feature creation, supertype wiring, initEClass and the positional getters all
	 * work on this one object, so it must be assigned before any of them runs.
	 */
	private EClass luw105FP5BackupCommandEClass = null;

	/**
	 * Private, so init() is the only place an instance is made. It hands the superclass two
	 * things: the namespace URI that init() uses as its registry key and that
	 * initializePackageContents sets again, and the factory singleton that
	 * getLUW105FP5BackupCommandFactory later returns through getEFactoryInstance().
	 */
	private LUW105FP5BackupCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5",
				LUW105FP5BackupCommandFactory.eINSTANCE);
	}

	/**
	 * Static, so every caller in the class loader shares it. It is assigned only once, to true,
	 * and never reset, so after the first call init() only consults the global registry and never
	 * rebuilds the package.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance, building it on first use. The steps run in a fixed
	 * order: pick or construct the instance, mark it inited, force two base packages to load,
	 * collect every sibling package, create all contents, initialize all contents, then freeze and
	 * register. Every package must be created before any is initialized, because initializing
	 * wires supertypes and feature types that live in other packages.
	 */
	public static LUW105FP5BackupCommandPackage init() {
		// On later calls the package comes from the global registry rather than from a field.
		// getEPackage resolves a descriptor if one is stored there. If nothing is registered under
		// this URI, the cast of null returns null to the caller.
		if (isInited)
			return (LUW105FP5BackupCommandPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5");

		// Registry.get returns the raw map entry, which may be a lazily loaded descriptor rather
		// than a package. Only an existing instance of this implementation class is reused.
		// Anything else, including a descriptor or an absent key, leads to a fresh instance from
		// the private constructor.
		LUW105FP5BackupCommandPackageImpl theLUW105FP5BackupCommandPackage = (LUW105FP5BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5") instanceof LUW105FP5BackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5") : new LUW105FP5BackupCommandPackageImpl());

		// Set before any other package is touched. If loading a sibling package calls back into
		// init() during the rest of this method, that call takes the early return instead of
		// building a second instance. That early return reads the registry, which this method
		// writes only in its last statement.
		isInited = true;

		// Reading eINSTANCE forces the static initialization of the AdminCommandsPackage interface
		// before this package's contents are built. The eClass() call only serves as a cheap use
		// of that instance, and its result is discarded.
		AdminCommandsPackage.eINSTANCE.eClass();
		// The same forcing step for DB2ModelPackage, so that package is loaded before any sibling
		// command package below is created or initialized.
		DB2ModelPackage.eINSTANCE.eClass();

		// Each sibling package is fetched the same way. getEPackage resolves the entry for its
		// URI; if that entry is already the implementation class it is reused, otherwise the
		// interface's eINSTANCE is taken. The cast to the Impl class covers both branches, so the
		// eINSTANCE fallback must itself be of that class or a ClassCastException is thrown here.
		// The variables have the Impl type because the two phase methods are called on them below.
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup")
				: LUWBackupCommandPackage.eINSTANCE);
		// The backup97fp3 package supplies the supertype that initializePackageContents adds to
		// LUW105FP5BackupCommand. Its create call in the block below must therefore run before
		// this package's initialize call, which the separate blocks ensure.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3")
				: LUW97FP3BackupCommandPackage.eINSTANCE);
		// This package's own features use only the backup97fp3, generic and Ecore packages, and
		// most of the packages gathered from here on are not among them. They are collected so
		// that the whole group goes through the create phase before any member goes through the
		// initialize phase.
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition")
				: LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging")
				: LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic package provides LUWNativeEncryptOptions, the type of the db2EncryptOptions
		// reference. Its classifiers must therefore exist before initializePackageContents looks
		// that type up.
		LUWGenericCommandPackageImpl theLUWGenericCommandPackage = (LUWGenericCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic")
				: LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl theLUWReorgCommandPackage = (LUWReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg")
				: LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl theLUW91ReorgCommandPackage = (LUW91ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91")
				: LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl theLUW97ReorgCommandPackage = (LUW97ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97")
				: LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl theLUW97FP1ReorgCommandPackage = (LUW97FP1ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1")
				: LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUW105ReorgCommandPackageImpl theLUW105ReorgCommandPackage = (LUW105ReorgCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("null") instanceof LUW105ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("null")
				: LUW105ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl theLUWRecoverCommandPackage = (LUWRecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover")
				: LUWRecoverCommandPackage.eINSTANCE);
		LUW105FP5RecoverCommandPackageImpl theLUW105FP5RecoverCommandPackage = (LUW105FP5RecoverCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5") instanceof LUW105FP5RecoverCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover105fp5")
				: LUW105FP5RecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl theLUWRestoreCommandPackage = (LUWRestoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore")
				: LUWRestoreCommandPackage.eINSTANCE);
		LUWSetTablespaceContainersCommandPackageImpl theLUWSetTablespaceContainersCommandPackage = (LUWSetTablespaceContainersCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers")
				: LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl theLUWRollForwardCommandPackage = (LUWRollForwardCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward")
				: LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl theLUWQuiesceCommandPackage = (LUWQuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce")
				: LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl theLUW95FP6QuiesceCommandPackage = (LUW95FP6QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6")
				: LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl theLUW97FP2QuiesceCommandPackage = (LUW97FP2QuiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2")
				: LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl theLUWUnquiesceCommandPackage = (LUWUnquiesceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce")
				: LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl theLUWRebindCommandPackage = (LUWRebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind")
				: LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl theLUW91RebindCommandPackage = (LUW91RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91")
				: LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl theLUW97RebindCommandPackage = (LUW97RebindCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97")
				: LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl theLUWRunstatsCommandPackage = (LUWRunstatsCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats")
				: LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl theLUWConfigureAutomaticMaintenanceCommandPackage = (LUWConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance")
				: LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl theLUW95ConfigureAutomaticMaintenanceCommandPackage = (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95")
				: LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl theLUWConfigureCommandPackage = (LUWConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure")
				: LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl theLUW98ConfigureCommandPackage = (LUW98ConfigureCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98")
				: LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl theLUWNewDatabaseCommandPackage = (LUWNewDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase")
				: LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl theLUWImportCommandPackage = (LUWImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable")
				: LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl theLUW95ImportCommandPackage = (LUW95ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95")
				: LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl theLUW101ImportCommandPackage = (LUW101ImportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101")
				: LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl theLUWStopInstanceCommandPackage = (LUWStopInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance")
				: LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl theLUWStartInstanceCommandPackage = (LUWStartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance")
				: LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl theLUW97FP2StartInstanceCommandPackage = (LUW97FP2StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2")
				: LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl theLUW95FP6StartInstanceCommandPackage = (LUW95FP6StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6")
				: LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl theLUW98FP4StartInstanceCommandPackage = (LUW98FP4StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4")
				: LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		LUW105FP5StartInstanceCommandPackageImpl theLUW105FP5StartInstanceCommandPackage = (LUW105FP5StartInstanceCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5") instanceof LUW105FP5StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5")
				: LUW105FP5StartInstanceCommandPackage.eINSTANCE);
		// Each lookup key is a plain string matched exactly, including case. A key must be spelled
		// the way its package is registered, or the lookup misses and the eINSTANCE fallback is
		// used instead.
		LUW105FP5StartInstancePureScaleCommandPackageImpl theLUW105FP5StartInstancePureScaleCommandPackage = (LUW105FP5StartInstancePureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale") instanceof LUW105FP5StartInstancePureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance105fp5PureScale")
				: LUW105FP5StartInstancePureScaleCommandPackage.eINSTANCE);
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR")
				: LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95")
				: LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97")
				: LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr")
				: LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr")
				: LUWManageHADRCommandPackage.eINSTANCE);
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr")
				: LUWManageMultipleHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl theLUWExportCommandPackage = (LUWExportCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable")
				: LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl theLUWLoadCommandPackage = (LUWLoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load")
				: LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl theLUW95LoadCommandPackage = (LUW95LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95")
				: LUW95LoadCommandPackage.eINSTANCE);
		LUW105LoadCommandPackageImpl theLUW105LoadCommandPackage = (LUW105LoadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105") instanceof LUW105LoadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load105")
				: LUW105LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl theLUWManageStorageCommandPackage = (LUWManageStorageCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage")
				: LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl theLUWGenericPureScaleCommandPackage = (LUWGenericPureScaleCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale")
				: LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl theLUWManagePureScaleHostMaintenanceModeCommandPackage = (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode")
				: LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWSetTableIntegrityCommandPackageImpl theLUWSetTableIntegrityCommandPackage = (LUWSetTableIntegrityCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity")
				: LUWSetTableIntegrityCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl theLUWStartDatabaseCommandPackage = (LUWStartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase")
				: LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl theLUWStopDatabaseCommandPackage = (LUWStopDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase")
				: LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl theLUWRestartDatabaseCommandPackage = (LUWRestartDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase")
				: LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl theLUWHighPerformanceUnloadCommandPackage = (LUWHighPerformanceUnloadCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload")
				: LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl theLUWVerifyDB2PureClusterStatusCommandPackage = (LUWVerifyDB2PureClusterStatusCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus")
				: LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl theLUWDropDatabaseCommandPackage = (LUWDropDatabaseCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase")
				: LUWDropDatabaseCommandPackage.eINSTANCE);
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration")
				: LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
		LUWCompressCommandPackageImpl theLUWCompressCommandPackage = (LUWCompressCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress") instanceof LUWCompressCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/compress")
				: LUWCompressCommandPackage.eINSTANCE);
		LUWRevalidateCommandPackageImpl theLUWRevalidateCommandPackage = (LUWRevalidateCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate") instanceof LUWRevalidateCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/revalidate")
				: LUWRevalidateCommandPackage.eINSTANCE);
		// The last sibling gathered. No branch of these ternaries checks for null, so a null
		// eINSTANCE fallback would surface as a NullPointerException on its create call below
		// rather than here.
		LUWConvertColumnStoreCommandPackageImpl theLUWConvertColumnStoreCommandPackage = (LUWConvertColumnStoreCommandPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore") instanceof LUWConvertColumnStoreCommandPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/convertcolumnstore")
				: LUWConvertColumnStoreCommandPackage.eINSTANCE);

		// Create phase. For this package, createPackageContents makes the EClass and its three
		// features with their numeric ids but sets no names, types or supertypes yet. This package
		// goes first, and its isCreated guard turns the call into a no-op if it already ran on
		// this instance.
		theLUW105FP5BackupCommandPackage.createPackageContents();
		// The generic backup package is created right after this one. All these create calls need
		// only the package objects, not one another's finished structure, so their relative order
		// within this block does not matter for this class.
		theLUWBackupCommandPackage.createPackageContents();
		theLUW97FP3BackupCommandPackage.createPackageContents();
		theLUWAdminDatabasePartitionPackage.createPackageContents();
		theLUWConfigureLoggingCommandPackage.createPackageContents();
		theLUWGenericCommandPackage.createPackageContents();
		theLUWReorgCommandPackage.createPackageContents();
		theLUW91ReorgCommandPackage.createPackageContents();
		theLUW97ReorgCommandPackage.createPackageContents();
		theLUW97FP1ReorgCommandPackage.createPackageContents();
		theLUW105ReorgCommandPackage.createPackageContents();
		theLUWRecoverCommandPackage.createPackageContents();
		theLUW105FP5RecoverCommandPackage.createPackageContents();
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
		theLUWConfigureAutomaticMaintenanceCommandPackage
				.createPackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage
				.createPackageContents();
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
		theLUW105FP5StartInstanceCommandPackage.createPackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage
				.createPackageContents();
		theLUWSetupHADRCommandPackage.createPackageContents();
		theLUW95SetupHADRCommandPackage.createPackageContents();
		theLUW97SetupHADRCommandPackage.createPackageContents();
		theLUWSetupMultipleHADRCommandPackage.createPackageContents();
		theLUWManageHADRCommandPackage.createPackageContents();
		theLUWManageMultipleHADRCommandPackage.createPackageContents();
		theLUWExportCommandPackage.createPackageContents();
		theLUWLoadCommandPackage.createPackageContents();
		theLUW95LoadCommandPackage.createPackageContents();
		theLUW105LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage
				.createPackageContents();
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage
				.createPackageContents();
		theLUWCompressCommandPackage.createPackageContents();
		theLUWRevalidateCommandPackage.createPackageContents();
		// The create block ends here, and only after it do the initialize calls start. A package
		// added to this group needs a call in both blocks. Otherwise classifiers it owns may not
		// exist when another package's initialization refers to them.
		theLUWConvertColumnStoreCommandPackage.createPackageContents();

		// Initialize phase, which fills in names, namespace URIs, supertypes and feature types
		// using the classifiers created above. This package looks up backup97fp3, Ecore and
		// generic through the global registry here, so each must be reachable there by the time
		// this runs.
		theLUW105FP5BackupCommandPackage.initializePackageContents();
		theLUWBackupCommandPackage.initializePackageContents();
		theLUW97FP3BackupCommandPackage.initializePackageContents();
		theLUWAdminDatabasePartitionPackage.initializePackageContents();
		theLUWConfigureLoggingCommandPackage.initializePackageContents();
		theLUWGenericCommandPackage.initializePackageContents();
		theLUWReorgCommandPackage.initializePackageContents();
		theLUW91ReorgCommandPackage.initializePackageContents();
		theLUW97ReorgCommandPackage.initializePackageContents();
		theLUW97FP1ReorgCommandPackage.initializePackageContents();
		theLUW105ReorgCommandPackage.initializePackageContents();
		theLUWRecoverCommandPackage.initializePackageContents();
		theLUW105FP5RecoverCommandPackage.initializePackageContents();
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
		theLUWConfigureAutomaticMaintenanceCommandPackage
				.initializePackageContents();
		theLUW95ConfigureAutomaticMaintenanceCommandPackage
				.initializePackageContents();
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
		theLUW105FP5StartInstanceCommandPackage.initializePackageContents();
		theLUW105FP5StartInstancePureScaleCommandPackage
				.initializePackageContents();
		theLUWSetupHADRCommandPackage.initializePackageContents();
		theLUW95SetupHADRCommandPackage.initializePackageContents();
		theLUW97SetupHADRCommandPackage.initializePackageContents();
		theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
		theLUWManageHADRCommandPackage.initializePackageContents();
		theLUWManageMultipleHADRCommandPackage.initializePackageContents();
		theLUWExportCommandPackage.initializePackageContents();
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW95LoadCommandPackage.initializePackageContents();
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
		theLUWVerifyDB2PureClusterStatusCommandPackage
				.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage
				.initializePackageContents();
		theLUWCompressCommandPackage.initializePackageContents();
		theLUWRevalidateCommandPackage.initializePackageContents();
		// The group is now fully initialized. This method freezes and registers only this package
		// and leaves the siblings as they are.
		theLUWConvertColumnStoreCommandPackage.initializePackageContents();

		// Freezing comes after both phases, so the EClass, its supertype link and all three named,
		// typed features are already in place when the package is marked as frozen.
		theLUW105FP5BackupCommandPackage.freeze();

		// Registered last, under the same URI that the early-return branch reads. A later init()
		// call finds this instance, but a reentrant call made before this statement would not.
		EPackage.Registry.INSTANCE.put(
				"http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5",
				theLUW105FP5BackupCommandPackage);
		// This is the same object that later init() calls obtain from the registry, as long as the
		// registry entry is not replaced.
		return theLUW105FP5BackupCommandPackage;
	}

	/**
	 * Returns the field unchanged: null until createPackageContents has run on this instance, then
	 * the one EClass for the rest of the instance's life.
	 */
	@Override
	public EClass getLUW105FP5BackupCommand() {
		return luw105FP5BackupCommandEClass;
	}

	/**
	 * getEStructuralFeatures() lists only the class's own features, in creation order, and leaves
	 * out inherited ones. encrlib was created first with feature id 18, so it sits at index 0, not
	 * 18. Calling this before createPackageContents throws NullPointerException on the null
	 * EClass.
	 */
	@Override
	public EAttribute getLUW105FP5BackupCommand_Encrlib() {
		return (EAttribute) luw105FP5BackupCommandEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * The reference was the second feature created, with id 19, so it sits at index 1. The cast to
	 * EReference holds only while createPackageContents keeps creating a reference in that
	 * position.
	 */
	@Override
	public EReference getLUW105FP5BackupCommand_Db2EncryptOptions() {
		return (EReference) luw105FP5BackupCommandEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * The third feature created, with id 20, sits at index 2. Adding a feature earlier in
	 * createPackageContents would shift this index, so the cast would fail or return a different
	 * feature.
	 */
	@Override
	public EAttribute getLUW105FP5BackupCommand_ExcludeEncrptLib() {
		return (EAttribute) luw105FP5BackupCommandEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the factory that the private constructor passed to the superclass, narrowed to this
	 * package's factory type.
	 */
	@Override
	public LUW105FP5BackupCommandFactory getLUW105FP5BackupCommandFactory() {
		return (LUW105FP5BackupCommandFactory) getEFactoryInstance();
	}

	/**
	 * Stops the create phase from running twice on one instance. A second run would call
	 * createEClass again and add a second EClass with its own copies of the features.
	 */
	private boolean isCreated = false;

	/**
	 * The first of the two phases; it only creates objects and ids. It is public, so any holder of
	 * the Impl can run it, and the flag makes every call after the first return at once.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Classifier id 0 is this package's first and only classifier. The features below are
		// attached to this object, so it must be assigned before they are created.
		luw105FP5BackupCommandEClass = createEClass(0);
		// Creates the encrlib attribute with feature id 18. Only its owner and id are set here;
		// its name, type and bounds come later in initializePackageContents. As the first feature
		// created, it becomes index 0 of the class's own feature list.
		createEAttribute(luw105FP5BackupCommandEClass, 18);
		// Creates db2EncryptOptions with id 19 as a reference rather than an attribute, which is
		// why its getter casts to EReference. It becomes index 1.
		createEReference(luw105FP5BackupCommandEClass, 19);
		// Creates excludeEncrptLib with id 20 at index 2. The getters depend on this creation
		// order, not on the ids, so reordering these three calls changes which feature each getter
		// returns.
		createEAttribute(luw105FP5BackupCommandEClass, 20);
	}

	/**
	 * A separate guard from isCreated. It does not check that the create phase ran, so calling
	 * initializePackageContents first fails with NullPointerException on the null EClass when the
	 * supertype is added.
	 */
	private boolean isInitialized = false;

	/**
	 * The second phase. It names the package, resolves the types it needs from other packages,
	 * links the supertype, gives each feature its name, type and bounds, and then attaches a
	 * resource. It reaches the other packages only through the registry, not through init()'s
	 * local variables.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The name, prefix and namespace URI are set here rather than in the create phase. The URI
		// matches the key init() uses in the registry and the URI of the resource created at the
		// end.
		setName("backup105fp5");
		setNsPrefix("LUW105FP5Backup");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5");

		// Looked up by URI in the global registry. If nothing is registered there yet, the result
		// is null and adding the supertype below throws NullPointerException, so backup97fp3 must
		// be registered before this runs.
		LUW97FP3BackupCommandPackage theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3");
		// The Ecore package supplies the EString and EBoolean data types used by the two
		// attributes.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		// The source of LUWNativeEncryptOptions. As with the backup97fp3 lookup, a missing
		// registration here makes the reference's type lookup throw NullPointerException.
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");

		// Adds the backup97fp3 command class as the single supertype. LUW105FP5BackupCommand then
		// inherits that class's features, while its own feature list keeps only the three created
		// here. The supertype must already exist, which the two-phase order in init() ensures.
		luw105FP5BackupCommandEClass.getESuperTypes().add(
				theLUW97FP3BackupCommandPackage.getLUW97FP3BackupCommand());

		// Binds the EClass to the LUW105FP5BackupCommand Java interface and gives it its model
		// name. The two false flags make it concrete rather than abstract and not an interface.
		initEClass(luw105FP5BackupCommandEClass,
				LUW105FP5BackupCommand.class, "LUW105FP5BackupCommand", false,
				false, true);
		// A string attribute with no default and bounds 0..1, so it is optional and single-valued.
		// Its flags make it non-transient, non-volatile, changeable, not unsettable, not an id,
		// unique, not derived and ordered, so it is stored and serialized like a plain field.
		initEAttribute(getLUW105FP5BackupCommand_Encrlib(), theEcorePackage
				.getEString(), "encrlib", null, 0, 1,
				LUW105FP5BackupCommand.class, false, false, true, false, false,
				true, false, true);
		// A reference to LUWNativeEncryptOptions with no opposite end and bounds 0..1. Its flags
		// make it non-transient, changeable and not a containment, so the options object is only
		// pointed to, not owned, and proxies are resolved on access. It is also not unsettable,
		// unique, not derived and ordered.
		initEReference(getLUW105FP5BackupCommand_Db2EncryptOptions(),
				theLUWGenericCommandPackage.getLUWNativeEncryptOptions(),
				null, "db2EncryptOptions", null, 0, 1,
				LUW105FP5BackupCommand.class, false, false, true, false, true,
				false, true, false, true);
		// A boolean attribute with bounds 0..1, a null default literal and the same flags as
		// encrlib. EBoolean maps to the primitive boolean type, so the value reads as false until
		// it is set.
		initEAttribute(getLUW105FP5BackupCommand_ExcludeEncrptLib(),
				theEcorePackage.getEBoolean(), "excludeEncrptLib", null, 0, 1,
				LUW105FP5BackupCommand.class, false, false, true, false, false,
				true, false, true);

		// Wraps the package in a resource at its namespace URI, so references to it from
		// serialized models and other packages resolve to this object. The isInitialized guard
		// means this runs at most once per instance.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup105fp5");
	}

}
