/*
 * Builds the Eclipse EMF metamodel for a command that manages one primary and up to two standby
 * HADR databases, and hands out its classes, attributes and references through typed getters. The
 * static init() obtains or creates the single instance of this package. It also obtains every
 * sibling command package it is wired to. It then runs createPackageContents on all of them before
 * running initializePackageContents on any, because the supertypes and attribute types here point
 * at classes and enums that other packages create. The getters look up features by position in
 * each class's own feature list, so they depend on the order in which createPackageContents adds
 * them. Before init() returns, the instance is frozen and put in the global package registry under
 * its namespace URI.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;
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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LUWManageMultipleHADRCommandPackageImpl extends EPackageImpl implements LUWManageMultipleHADRCommandPackage {
	/**
	 * Holds the command EClass and stays null until createPackageContents assigns createEClass(0),
	 * so any getter that reads it throws a NullPointerException if called earlier. Its own feature
	 * list holds, in creation order, the primaryDatabase reference, the standbyDatabases reference
	 * and the selectedIndex attribute. That is the order the three feature getters rely on.
	 */
	private EClass luwManageMultipleHADRCommandEClass = null;

	/**
	 * Class ID 1. createPackageContents gives it no features of its own, and
	 * initializePackageContents makes the managehadr package's primary-database class its only
	 * supertype, so all of its structure is inherited from that package.
	 */
	private EClass luwManageMultipleHADRPrimaryDatabaseEClass = null;

	/**
	 * Class ID 2, built like the primary-database class: it has no features of its own, and the
	 * managehadr standby-database class is added as its supertype during initialization.
	 */
	private EClass luwManageMultipleHADRStandbyDatabaseEClass = null;

	/**
	 * Class ID 3, the shared base for per-database attributes. It gets no supertype here and its
	 * twenty attributes get feature IDs 0 to 19, so for this class the index a getter passes to
	 * get() equals the feature ID used at creation; for example, logGap is both index 3 and ID 3.
	 */
	private EClass luwManageMultipleHADRCommandDatabaseAttributesEClass = null;

	/**
	 * Class ID 4. Its own features are the hadrSetup flag and two containment references, one to
	 * the standby and one to the primary attribute objects. Its supertype, added during
	 * initialization, is AdminCommandAttributes from the admincommands package.
	 */
	private EClass luwManageMultipleHADRCommandAttributesEClass = null;

	/**
	 * Class ID 5 with no features of its own; it takes all twenty attributes from the shared
	 * database-attributes class through the supertype link added in initializePackageContents.
	 */
	private EClass luwManageMultipleHADRCommandPrimaryDatabaseAttributesEClass = null;

	/**
	 * Class ID 6. Its sixteen own attributes are created with feature IDs 20 to 35, because the
	 * twenty it inherits from the database-attributes class occupy IDs 0 to 19. The getters still
	 * index its own feature list from 0, so state is get(0) but feature ID 20.
	 */
	private EClass luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass = null;

	/**
	 * Private, so init() is the one place an instance is built; code elsewhere reaches the package
	 * through init() or the registry rather than by constructing it.
	 */
	private LUWManageMultipleHADRCommandPackageImpl() {
		// The namespace URI passed here is the same string that init() uses as the registry key
		// and that initializePackageContents sets again with setNsURI. If one copy were edited
		// alone, the fast path in init() would look under a key this package is not stored under.
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr", LUWManageMultipleHADRCommandFactory.eINSTANCE);
	}

	/**
	 * Static flag, one per class, that makes init() do its full work at most once; once it is
	 * true, init() only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, or creates, initializes and registers it
	 * together with the packages it depends on.
	 */
	public static LUWManageMultipleHADRCommandPackage init() {
		// Fast path for every call after the first: the registry entry for the URI is cast to the
		// package interface and returned, and nothing is created or initialized again.
		if (isInited) return (LUWManageMultipleHADRCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr");

		// Obtain or create and register package
		LUWManageMultipleHADRCommandPackageImpl theLUWManageMultipleHADRCommandPackage = (LUWManageMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") instanceof LUWManageMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr") : new LUWManageMultipleHADRCommandPackageImpl());

		// The flag is raised after the instance exists but before any dependency is touched. If a
		// dependency's own initialization calls back into init(), that nested call takes the fast
		// path instead of building and setting up a second instance.
		isInited = true;

		// Initialize simple dependencies
		AdminCommandsPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE makes these two packages load before this one starts,
		// and they are not part of the paired create and initialize phases below.
		// AdminCommandsPackage has to be ready, because initializePackageContents fetches it from
		// the registry to get the AdminCommandAttributes supertype.
		DB2ModelPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		LUWBackupCommandPackageImpl theLUWBackupCommandPackage = (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		// Like the backup package just before it, each sibling is taken from the registry only if
		// the entry there is already an instance of its implementation class. When nothing, or a
		// different kind of entry, is registered under that URI, the interface's eINSTANCE is used
		// instead. The result is cast to the Impl type so that its createPackageContents and
		// initializePackageContents can be called directly below.
		LUW97FP3BackupCommandPackageImpl theLUW97FP3BackupCommandPackage = (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl theLUWAdminDatabasePartitionPackage = (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl theLUWConfigureLoggingCommandPackage = (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic package matters most to this one: initializePackageContents uses its
		// LUWGenericCommand class as the command's supertype, and its LUWHADRDatabaseRole and
		// LUWHADRSynchronizationMode types for the role and synchronizationMode attributes.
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
		// Registry keys are compared as exact strings, so the mixed-case "setupHADR" segment in
		// these three URIs has to match the URI each setup package is registered under. If it does
		// not match, the instanceof test fails and the lookup falls back to eINSTANCE.
		LUWSetupHADRCommandPackageImpl theLUWSetupHADRCommandPackage = (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl theLUW95SetupHADRCommandPackage = (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl theLUW97SetupHADRCommandPackage = (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWSetupMultipleHADRCommandPackageImpl theLUWSetupMultipleHADRCommandPackage = (LUWSetupMultipleHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") instanceof LUWSetupMultipleHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupmultiplehadr") : LUWSetupMultipleHADRCommandPackage.eINSTANCE);
		// The managehadr package supplies the supertypes of the primary and standby database
		// classes. It also supplies LUWHADRPairStateEnum and LUWHADRConnectionStatusEnum, which
		// type two of the standby attributes, so its classes must exist before this package is
		// initialized.
		LUWManageHADRCommandPackageImpl theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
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
		// The last sibling obtained. The two phases below repeat this same list of packages in the
		// same order, with one call per package per phase.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl theLUWManageDB2PureClusterConfigurationCommandPackage = (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);

		// Create package meta-data objects
		theLUWManageMultipleHADRCommandPackage.createPackageContents();
		// The create phase builds bare EClasses and features with IDs only, with no names, types
		// or supertypes, so no package needs another package's content yet. Every package finishes
		// this phase before any is initialized, because initialization links classes across
		// packages. This package's own call above is guarded by isCreated, so repeating it does
		// nothing.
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
		theLUWSetupHADRCommandPackage.createPackageContents();
		theLUW95SetupHADRCommandPackage.createPackageContents();
		theLUW97SetupHADRCommandPackage.createPackageContents();
		theLUWSetupMultipleHADRCommandPackage.createPackageContents();
		theLUWManageHADRCommandPackage.createPackageContents();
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
		// After this call every listed package has its classes in place, which the initialize
		// phase needs: this package's supertypes and attribute types are classes and enums that
		// the generic and managehadr packages created in this phase.
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();

		// Initialize created meta-data
		theLUWManageMultipleHADRCommandPackage.initializePackageContents();
		// The initialize phase names, types and links the structures built above. This package is
		// initialized first, which works because it only reads classes and enums that the other
		// packages created in the create phase, not anything they set during their own
		// initialization.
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
		theLUWSetupMultipleHADRCommandPackage.initializePackageContents();
		// The managehadr package is initialized here, after this package has already added its
		// classes as supertypes; adding a supertype needs only the EClass object, not its finished
		// name or features.
		theLUWManageHADRCommandPackage.initializePackageContents();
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
		// With this call every listed package has been created and initialized; only this package
		// is frozen next, and the siblings are left as they are.
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLUWManageMultipleHADRCommandPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr", theLUWManageMultipleHADRCommandPackage);
		// Returns the same instance just put in the registry; from now on the guard at the top of
		// init() sends callers to that registry entry.
		return theLUWManageMultipleHADRCommandPackage;
	}

	/**
	 * Returns the stored EClass directly. It is null until createPackageContents has run, which
	 * init() does before returning the package the first time.
	 */
	public EClass getLUWManageMultipleHADRCommand() {
		return luwManageMultipleHADRCommandEClass;
	}

	public EReference getLUWManageMultipleHADRCommand_PrimaryDatabase() {
		// Index 0 of the command's own features, created with feature ID 4. During initialization
		// it becomes a containment reference to at most one primary-database object.
		return (EReference)luwManageMultipleHADRCommandEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWManageMultipleHADRCommand_StandbyDatabases() {
		// Index 1, feature ID 5: the standbyDatabases containment reference, declared in
		// initializePackageContents with lower bound 0 and upper bound 2.
		return (EReference)luwManageMultipleHADRCommandEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWManageMultipleHADRCommand_SelectedIndex() {
		// Index 2, feature ID 6: the selectedIndex int attribute, whose default literal is "-1".
		return (EAttribute)luwManageMultipleHADRCommandEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWManageMultipleHADRPrimaryDatabase() {
		// Returns the EClass field as created; this class has no features of its own for a getter
		// to index.
		return luwManageMultipleHADRPrimaryDatabaseEClass;
	}

	public EClass getLUWManageMultipleHADRStandbyDatabase() {
		// Featureless like the primary class; everything a standby-database object has comes from
		// its managehadr supertype.
		return luwManageMultipleHADRStandbyDatabaseEClass;
	}

	public EClass getLUWManageMultipleHADRCommandDatabaseAttributes() {
		// The shared database-attributes class, which is the supertype of both the primary and the
		// standby attribute classes.
		return luwManageMultipleHADRCommandDatabaseAttributesEClass;
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Role() {
		// Index 0 and feature ID 0: role, typed by the generic package's LUWHADRDatabaseRole type
		// and declared with no default literal.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost() {
		// Index 1: memberHost, a string with no default literal.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Instance() {
		// Index 2: instance, also a string with no default, set up the same way as memberHost.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogGap() {
		// Index 3: logGap, an ELong whose default literal "0" is set in initializePackageContents.
		// Because this getter reads by position, inserting a new attribute before it in
		// createPackageContents would make it return the wrong feature.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile() {
		// Index 4: logFile is a string, while the neighbouring logPage and logPosition at indices
		// 5 and 6 are longs defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage() {
		// Index 5: logPage, an ELong defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition() {
		// Index 6: logPosition, an ELong defaulting to "0", like logPage before it.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime() {
		// Index 7: logTime is kept as a string rather than a date type, with no default literal.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout() {
		// Index 8: timeout, an ELong defaulting to "0". The same type and default apply to
		// peerWaitLimit and peerWindow at indices 9 and 10.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit() {
		// Index 9: peerWaitLimit, an ELong defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow() {
		// Index 10: peerWindow, the last of the three long settings that start at timeout.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested() {
		// Indices 11 to 14 hold four long socket-buffer attributes, requested and actual values
		// for send and receive, each defaulting to "0"; this one is index 11.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual() {
		// Index 12: the actual send-buffer value, paired with the requested value at index 11.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested() {
		// Index 13: the requested receive-buffer value, an ELong defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual() {
		// Index 14: the actual receive-buffer value, the last of the four socket-buffer longs.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime() {
		// Index 15: currentLogWaitTime is an EDouble. It is one of three double attributes, along
		// with accumulatedLogWaitTime at 16 and avarageLogWaitTime at 18, while logWaitCount at 17
		// is a long.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime() {
		// Index 16: accumulatedLogWaitTime, an EDouble defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount() {
		// Index 17: logWaitCount is an ELong, set between the double wait-time attributes on
		// either side of it.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime() {
		// Index 18. The getter name and the model feature name are separate: the string passed to
		// initEAttribute is "avarageLogWaitTime", and that string, not this method name, is what
		// reflective access by name and serialized models use.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getLUWManageMultipleHADRCommandDatabaseAttributes_ConnectionProfile() {
		// Index 19, the last of the twenty shared attributes: connectionProfile is typed
		// EJavaObject with no default, so it starts as null and accepts any object.
		return (EAttribute)luwManageMultipleHADRCommandDatabaseAttributesEClass.getEStructuralFeatures().get(19);
	}

	public EClass getLUWManageMultipleHADRCommandAttributes() {
		// The command-attributes class; its own features are created with IDs 4 to 6, and the
		// getters below read them as indices 0 to 2.
		return luwManageMultipleHADRCommandAttributesEClass;
	}

	public EAttribute getLUWManageMultipleHADRCommandAttributes_HadrSetup() {
		// Index 0 of the command-attributes class, but feature ID 4 at creation: hadrSetup, a
		// boolean whose default literal is "true".
		return (EAttribute)luwManageMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes() {
		// Index 1, feature ID 5: a containment reference to standby attribute objects, declared
		// with upper bound 2 to match the command's standbyDatabases reference.
		return (EReference)luwManageMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes() {
		// Index 2, feature ID 6: containment of at most one primary attribute object. The order is
		// the reverse of the command class, where the primary reference comes before the standby
		// one.
		return (EReference)luwManageMultipleHADRCommandAttributesEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLUWManageMultipleHADRCommandPrimaryDatabaseAttributes() {
		// Featureless subclass of the shared database-attributes class; a primary attribute object
		// carries exactly the twenty shared attributes.
		return luwManageMultipleHADRCommandPrimaryDatabaseAttributesEClass;
	}

	public EClass getLUWManageMultipleHADRCommandStandbyDatabaseAttributes() {
		// Standby attributes class. Its getters below use indices 0 to 15, while creation used
		// feature IDs 20 to 35.
		return luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass;
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State() {
		// Index 0 of the standby attributes class, created with feature ID 20: state, typed by
		// managehadr's LUWHADRPairStateEnum.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode() {
		// Index 1 (ID 21): synchronizationMode is typed by the generic package's
		// LUWHADRSynchronizationMode, so this attribute depends on a different sibling than state
		// and connectionStatus do.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus() {
		// Index 2 (ID 22): connectionStatus, typed by managehadr's LUWHADRConnectionStatusEnum.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime() {
		// Index 3 (ID 23): connectionChangedTime is a string, like the other time values in this
		// package.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit() {
		// Index 4 (ID 24): standbySpoolLimit is a long declared without a default literal, as are
		// standbyReplayDelay and standbyRecvReplayGap after it, unlike the replay log page and
		// position, which state "0".
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay() {
		// Index 5 (ID 25): standbyReplayDelay, a long with no default literal.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap() {
		// Index 6 (ID 26): standbyRecvReplayGap, the third long with no default literal.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent() {
		// Index 7 (ID 27): standbyRecvBufPercent is the only int among the standby attributes.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby() {
		// Index 8 (ID 28): readsOnStandby, a boolean with no default literal;
		// standbyReplayOnlyWindowActive at index 9 is declared the same way.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive() {
		// Index 9 (ID 29): standbyReplayOnlyWindowActive, a boolean.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart() {
		// Index 10 (ID 30): standbyReplayOnlyWindowStart, held as a string.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile() {
		// Index 11 (ID 31): standbyReplayLogFile, a string, mirroring logFile of the shared class
		// on the replay side.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage() {
		// Index 12 (ID 32): standbyReplayLogPage. Together with indices 13 and 14 it mirrors the
		// logPage, logPosition and logTime trio of the shared class for the replay side.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition() {
		// Index 13 (ID 33): standbyReplayLogPosition, a long defaulting to "0".
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime() {
		// Index 14 (ID 34): standbyReplayLogTime, a string without a default.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize() {
		// Index 15 and feature ID 35, the last standby attribute; the gap of 20 between index and
		// feature ID holds for every getter of this class.
		return (EAttribute)luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getEStructuralFeatures().get(15);
	}

	public LUWManageMultipleHADRCommandFactory getLUWManageMultipleHADRCommandFactory() {
		// Casts the factory that the constructor set back to its specific interface; the
		// constructor passes LUWManageMultipleHADRCommandFactory.eINSTANCE, which is what makes
		// the cast hold.
		return (LUWManageMultipleHADRCommandFactory)getEFactoryInstance();
	}

	/**
	 * Instance flag that lets createPackageContents run only once per package object, so init()
	 * and other callers can invoke it without duplicating classes.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		// Returning early stops a second call from appending another set of EClasses and features,
		// which would shift their positions and break the positional getters.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		luwManageMultipleHADRCommandEClass = createEClass(0);
		// The two references and the attribute get feature IDs 4, 5 and 6. Their creation order,
		// not their IDs, fixes the positions 0, 1 and 2 that the getters read.
		createEReference(luwManageMultipleHADRCommandEClass, 4);
		createEReference(luwManageMultipleHADRCommandEClass, 5);
		createEAttribute(luwManageMultipleHADRCommandEClass, 6);

		// Classes are created with IDs 0 to 6 in ascending order, the same order in which
		// createEClass appends them to the package's classifier list.
		luwManageMultipleHADRPrimaryDatabaseEClass = createEClass(1);

		luwManageMultipleHADRStandbyDatabaseEClass = createEClass(2);

		luwManageMultipleHADRCommandDatabaseAttributesEClass = createEClass(3);
		// Feature IDs 0 to 19 follow exactly the order of the twenty attribute getters, from role
		// at 0 to connectionProfile at 19.
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 0);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 1);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 2);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 3);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 4);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 5);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 6);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 7);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 8);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 9);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 10);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 11);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 12);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 13);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 14);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 15);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 16);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 17);
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 18);
		// Last shared attribute, feature ID 19. The standby attributes class below continues
		// numbering at 20 because it inherits all twenty.
		createEAttribute(luwManageMultipleHADRCommandDatabaseAttributesEClass, 19);

		luwManageMultipleHADRCommandAttributesEClass = createEClass(4);
		// The attribute comes first and the two references after it, giving hadrSetup index 0,
		// standby attributes index 1 and primary attributes index 2, as the getters expect.
		createEAttribute(luwManageMultipleHADRCommandAttributesEClass, 4);
		createEReference(luwManageMultipleHADRCommandAttributesEClass, 5);
		createEReference(luwManageMultipleHADRCommandAttributesEClass, 6);

		// Class ID 5 needs no creation call beyond the class itself, since all of its features are
		// inherited.
		luwManageMultipleHADRCommandPrimaryDatabaseAttributesEClass = createEClass(5);

		luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass = createEClass(6);
		// Feature IDs 20 to 35 for the sixteen standby attributes, in getter order from state
		// through standbyRecvBufSize; for example, ID 27 lands at index 7, standbyRecvBufPercent.
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 20);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 21);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 22);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 23);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 24);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 25);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 26);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 27);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 28);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 29);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 30);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 31);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 32);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 33);
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 34);
		// Last creation call. At this point no class has a name, type or supertype;
		// initializePackageContents supplies those.
		createEAttribute(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, 35);
	}

	/**
	 * Instance flag for initializePackageContents, kept separate from isCreated so that each phase
	 * is guarded on its own, as init() needs when it runs the phases across all packages.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		// A repeated call, whether from init() or from another package's initialization, returns
		// here without touching the already built metadata.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("managemultiplehadr");
		// The name and this prefix are the package's identity in serialized models; the prefix
		// LUWManageMultipleHADR is used there for its namespace.
		setNsPrefix("LUWManageMultipleHADR");
		// createResource at the end uses this URI as well, so the package's namespace, its
		// registry key and its resource all share one string.
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr");

		// Obtain other dependent packages
		LUWGenericCommandPackage theLUWGenericCommandPackage = (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// Ecore supplies the primitive types used for the attributes below: EInt, ELong, EDouble,
		// EBoolean, EString and EJavaObject.
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// Both sibling lookups use getEPackage on the registry, which relies on those packages
		// being registered by the time init() reaches the initialize phase.
		LUWManageHADRCommandPackage theLUWManageHADRCommandPackage = (LUWManageHADRCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr");
		// The admincommands package was loaded through its eINSTANCE at the start of init(), so it
		// is available for this lookup.
		AdminCommandsPackage theAdminCommandsPackage = (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");

		// Add supertypes to classes
		luwManageMultipleHADRCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// Supertypes are added before the initEClass calls. This is how the primary and standby
		// database classes get their entire structure from managehadr.
		luwManageMultipleHADRPrimaryDatabaseEClass.getESuperTypes().add(theLUWManageHADRCommandPackage.getLUWManageHADRPrimaryDatabase());
		luwManageMultipleHADRStandbyDatabaseEClass.getESuperTypes().add(theLUWManageHADRCommandPackage.getLUWManageHADRStandbyDatabase());
		luwManageMultipleHADRCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());
		// The primary and standby attribute classes both take this package's shared
		// database-attributes class as supertype, which is how the standby class ends up with
		// twenty inherited features ahead of its own sixteen.
		luwManageMultipleHADRCommandPrimaryDatabaseAttributesEClass.getESuperTypes().add(this.getLUWManageMultipleHADRCommandDatabaseAttributes());
		luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass.getESuperTypes().add(this.getLUWManageMultipleHADRCommandDatabaseAttributes());

		// Initialize classes and features
		initEClass(luwManageMultipleHADRCommandEClass, LUWManageMultipleHADRCommand.class, "LUWManageMultipleHADRCommand", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A containment reference (IS_COMPOSITE) bounded 0..1, with no opposite and no proxy
		// resolution. The primary-database object is owned by the command, so putting it into
		// another container takes it out of this one.
		initEReference(getLUWManageMultipleHADRCommand_PrimaryDatabase(), this.getLUWManageMultipleHADRPrimaryDatabase(), null, "primaryDatabase", null, 0, 1, LUWManageMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same flags as primaryDatabase but with upper bound 2, so standbyDatabases is an ordered,
		// unique list of standby-database objects declared to hold at most two.
		initEReference(getLUWManageMultipleHADRCommand_StandbyDatabases(), this.getLUWManageMultipleHADRStandbyDatabase(), null, "standbyDatabases", null, 0, 2, LUWManageMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "-1" is converted through the EInt data type into the int -1, which a new
		// command reports until selectedIndex is set.
		initEAttribute(getLUWManageMultipleHADRCommand_SelectedIndex(), theEcorePackage.getEInt(), "selectedIndex", "-1", 0, 1, LUWManageMultipleHADRCommand.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwManageMultipleHADRPrimaryDatabaseEClass, LUWManageMultipleHADRPrimaryDatabase.class, "LUWManageMultipleHADRPrimaryDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwManageMultipleHADRStandbyDatabaseEClass, LUWManageMultipleHADRStandbyDatabase.class, "LUWManageMultipleHADRStandbyDatabase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwManageMultipleHADRCommandDatabaseAttributesEClass, LUWManageMultipleHADRCommandDatabaseAttributes.class, "LUWManageMultipleHADRCommandDatabaseAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// role has no default literal and is typed by a data type from the generic package rather
		// than from Ecore.
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_Role(), theLUWGenericCommandPackage.getLUWHADRDatabaseRole(), "role", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_MemberHost(), theEcorePackage.getEString(), "memberHost", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_Instance(), theEcorePackage.getEString(), "instance", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// logGap and the other long counters of this class give "0" as their default literal, so a
		// new attributes object reports 0 for each of them.
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogGap(), theEcorePackage.getELong(), "logGap", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogFile(), theEcorePackage.getEString(), "logFile", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogPage(), theEcorePackage.getELong(), "logPage", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogPosition(), theEcorePackage.getELong(), "logPosition", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogTime(), theEcorePackage.getEString(), "logTime", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_Timeout(), theEcorePackage.getELong(), "timeout", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWaitLimit(), theEcorePackage.getELong(), "peerWaitLimit", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_PeerWindow(), theEcorePackage.getELong(), "peerWindow", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufRequested(), theEcorePackage.getELong(), "sockSendBufRequested", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_SockSendBufActual(), theEcorePackage.getELong(), "sockSendBufActual", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufRequested(), theEcorePackage.getELong(), "sockRecvBufRequested", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_SockRecvBufActual(), theEcorePackage.getELong(), "sockRecvBufActual", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three wait-time attributes are EDouble with default "0", which the data type turns
		// into 0.0.
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_CurrentLogWaitTime(), theEcorePackage.getEDouble(), "currentLogWaitTime", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_AccumulatedLogWaitTime(), theEcorePackage.getEDouble(), "accumulatedLogWaitTime", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_LogWaitCount(), theEcorePackage.getELong(), "logWaitCount", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_AvarageLogWaitTime(), theEcorePackage.getEDouble(), "avarageLogWaitTime", "0", 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// connectionProfile is the one attribute typed EJavaObject; with no default literal it
		// starts as null.
		initEAttribute(getLUWManageMultipleHADRCommandDatabaseAttributes_ConnectionProfile(), theEcorePackage.getEJavaObject(), "connectionProfile", null, 0, 1, LUWManageMultipleHADRCommandDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwManageMultipleHADRCommandAttributesEClass, LUWManageMultipleHADRCommandAttributes.class, "LUWManageMultipleHADRCommandAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default literal "true" means a new command-attributes object reports hadrSetup as
		// true until it is set otherwise.
		initEAttribute(getLUWManageMultipleHADRCommandAttributes_HadrSetup(), theEcorePackage.getEBoolean(), "hadrSetup", "true", 0, 1, LUWManageMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of standby attribute objects typed by this package's own standby
		// attributes class, bounded 0..2 and ordered.
		initEReference(getLUWManageMultipleHADRCommandAttributes_StandbyDatabasesAttributes(), this.getLUWManageMultipleHADRCommandStandbyDatabaseAttributes(), null, "standbyDatabasesAttributes", null, 0, 2, LUWManageMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of at most one primary attribute object, which carries only the twenty
		// shared attributes.
		initEReference(getLUWManageMultipleHADRCommandAttributes_PrimaryDatabaseAttributes(), this.getLUWManageMultipleHADRCommandPrimaryDatabaseAttributes(), null, "primaryDatabaseAttributes", null, 0, 1, LUWManageMultipleHADRCommandAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(luwManageMultipleHADRCommandPrimaryDatabaseAttributesEClass, LUWManageMultipleHADRCommandPrimaryDatabaseAttributes.class, "LUWManageMultipleHADRCommandPrimaryDatabaseAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(luwManageMultipleHADRCommandStandbyDatabaseAttributesEClass, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, "LUWManageMultipleHADRCommandStandbyDatabaseAttributes", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// state is typed by managehadr's pair-state enum and, like most standby attributes here,
		// has no default literal.
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_State(), theLUWManageHADRCommandPackage.getLUWHADRPairStateEnum(), "state", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_SynchronizationMode(), theLUWGenericCommandPackage.getLUWHADRSynchronizationMode(), "synchronizationMode", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionStatus(), theLUWManageHADRCommandPackage.getLUWHADRConnectionStatusEnum(), "connectionStatus", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ConnectionChangedTime(), theEcorePackage.getEString(), "connectionChangedTime", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// standbySpoolLimit is a long with a null default literal, whereas standbyReplayLogPage
		// and the other trailing longs give "0".
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbySpoolLimit(), theEcorePackage.getELong(), "standbySpoolLimit", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayDelay(), theEcorePackage.getELong(), "standbyReplayDelay", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvReplayGap(), theEcorePackage.getELong(), "standbyRecvReplayGap", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// standbyRecvBufPercent is typed EInt, while the surrounding size and gap values are
		// ELong.
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufPercent(), theEcorePackage.getEInt(), "standbyRecvBufPercent", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_ReadsOnStandby(), theEcorePackage.getEBoolean(), "readsOnStandby", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowActive(), theEcorePackage.getEBoolean(), "standbyReplayOnlyWindowActive", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayOnlyWindowStart(), theEcorePackage.getEString(), "standbyReplayOnlyWindowStart", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogFile(), theEcorePackage.getEString(), "standbyReplayLogFile", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPage(), theEcorePackage.getELong(), "standbyReplayLogPage", "0", 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogPosition(), theEcorePackage.getELong(), "standbyReplayLogPosition", "0", 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyReplayLogTime(), theEcorePackage.getEString(), "standbyReplayLogTime", null, 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Last attribute. After it, createResource attaches the package to a resource named by its
		// namespace URI, so other models can refer to its classes through that URI.
		initEAttribute(getLUWManageMultipleHADRCommandStandbyDatabaseAttributes_StandbyRecvBufSize(), theEcorePackage.getELong(), "standbyRecvBufSize", "0", 0, 1, LUWManageMultipleHADRCommandStandbyDatabaseAttributes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managemultiplehadr");
	}

} // LUWManageMultipleHADRCommandPackageImpl
