/*
 * Builds and registers the Ecore metadata for the set-table-integrity command model: one command
 * class with twenty-one features, one attributes class with seven string features, and five
 * enumerations. The static init() reuses or creates the package, then creates and initializes its
 * contents together with fifty-one sibling command packages, freezes it and puts it in the global
 * EPackage registry under its namespace URI. createPackageContents() allocates classes, features
 * and enums with numeric ids; initializePackageContents() then names and types them, links
 * supertypes from other packages and adds enum literals. Every feature getter reads its feature
 * back by list position, so each one relies on the creation order kept in createPackageContents().
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl;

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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityAccessModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCascadeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityIncrementalEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityOnlineOptionsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityStateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.impl.LUWSetTablespaceContainersCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.impl.LUWSetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.LUW95SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr95.impl.LUW95SetupHADRCommandPackageImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.LUW97SetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr97.impl.LUW97SetupHADRCommandPackageImpl;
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
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EPackageImpl so the inherited createEClass, createEAttribute, initEAttribute and related
 * helpers build the metadata, and implements the package interface whose getters hand that
 * metadata out to the rest of the model code.
 */
public	class
		LUWSetTableIntegrityCommandPackageImpl
	extends	EPackageImpl
	implements	LUWSetTableIntegrityCommandPackage {
	/**
	 * Metaclass of the command itself; it stays null until createPackageContents runs, after which
	 * its local feature list holds the twenty-one features that the getters below read back by
	 * index 0 to 20.
	 */
	private	EClass		luwSetTableIntegrityCommandEClass		= null;
	/**
	 * Metaclass of the attributes object, given AdminCommandAttributes as supertype during
	 * initialization; null before createPackageContents, then holding seven string features read
	 * back by index 0 to 6.
	 */
	private	EClass		luwSetTableIntegrityCommandAttributesEClass		= null;

	/**
	 * Enum that types integrityState; created with classifier id 2 and filled, in initialization,
	 * with IMMEDIATECHECKED, IMMEDIATEUNCHECKED, FULLACCESS, PRUNE and OFF in that order. Like
	 * every enum field here, it is null until createPackageContents, so its getter returns null if
	 * called earlier.
	 */
	private	EEnum		luwSetTableIntegrityStateEnumEEnum		= null;
	/**
	 * Enum that types the command's accessMode; classifier id 3, literals DEFAULT, NOACCESS and
	 * READACCESS added in that order.
	 */
	private	EEnum		luwSetTableIntegrityAccessModeEnumEEnum		= null;
	/**
	 * Enum that types cascade; classifier id 4, literals DEFAULT, CASCADEIMMEDIATE and
	 * CASCADEDEFERRED added in that order.
	 */
	private	EEnum		luwSetTableIntegrityCascadeEnumEEnum		= null;
	/**
	 * Enum that types onlineOptions; classifier id 5, literals ALLOWNOACCESS, ALLOWREADACCESS and
	 * ALLOWWRITEACCESS added in that order.
	 */
	private	EEnum		luwSetTableIntegrityOnlineOptionsEnumEEnum		= null;
	/**
	 * Enum that types incremental; classifier id 6, literals AUTOMATIC, INCREMENTAL and
	 * NOTINCREMENTAL added in that order.
	 */
	private	EEnum		luwSetTableIntegrityIncrementalEnumEEnum		= null;

	/**
	 * Private, so new instances come only from init(). The namespace URI passed up is the same
	 * string init() uses as the registry key and initializePackageContents sets again, and the
	 * factory passed here is what getEFactoryInstance later returns to
	 * getLUWSetTableIntegrityCommandFactory.
	 */
	private	LUWSetTableIntegrityCommandPackageImpl() {
		super("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity", LUWSetTableIntegrityCommandFactory.eINSTANCE);
	}

	/**
	 * Class-wide guard for init(); once set to true it is never cleared, so every later call takes
	 * the early return and no second package instance is built in the same class loader.
	 */
	private	static		boolean		isInited	= false;

	/**
	 * Entry point that must run before the getters are useful: it yields the single package
	 * instance with its contents created, initialized and frozen, and leaves it registered so
	 * lookups by namespace URI find it.
	 */
	public	static	LUWSetTableIntegrityCommandPackage	init() {
		// Taken on every call after the first, and also on a re-entrant call made while a sibling
		// package's init is still running; in both cases the answer is whatever the registry
		// resolves for this URI.
		if (isInited)
			return((LUWSetTableIntegrityCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity"));
		
		// Registry.get returns the raw entry, which may be a descriptor rather than a built
		// package; only an entry that is already this impl class is reused, and anything else,
		// including no entry, leads to a fresh instance from the private constructor.
		LUWSetTableIntegrityCommandPackageImpl		theLUWSetTableIntegrityCommandPackage	= (LUWSetTableIntegrityCommandPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") instanceof LUWSetTableIntegrityCommandPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity") : new LUWSetTableIntegrityCommandPackageImpl());
		
		// Set before any other package is touched, because the sibling eINSTANCE reads below can
		// start those packages' own init code, which may call back here; with the flag already
		// true such a call returns at once instead of recursing.
		isInited = true;
		
		// Reading eINSTANCE forces AdminCommandsPackage to be initialized;
		// initializePackageContents later fetches it from the registry by URI and uses its
		// AdminCommandAttributes class as a supertype, so it must be set up before that step.
		AdminCommandsPackage.eINSTANCE.eClass();
		// Same forcing step for DB2ModelPackage; eClass() is called only so the eINSTANCE read is
		// not a bare expression.
		DB2ModelPackage.eINSTANCE.eClass();

		// Pattern repeated for each sibling: getEPackage resolves the registry entry, and if it is
		// already the impl class it is reused; otherwise the interface's eINSTANCE is read, which
		// makes that package initialize itself. Either way the result is cast to the impl class,
		// so the sibling must be backed by that class or the cast throws ClassCastException.
		LUWBackupCommandPackageImpl		theLUWBackupCommandPackage	= (LUWBackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") instanceof LUWBackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup") : LUWBackupCommandPackage.eINSTANCE);
		LUW97FP3BackupCommandPackageImpl		theLUW97FP3BackupCommandPackage	= (LUW97FP3BackupCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") instanceof LUW97FP3BackupCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup97fp3") : LUW97FP3BackupCommandPackage.eINSTANCE);
		LUWAdminDatabasePartitionPackageImpl		theLUWAdminDatabasePartitionPackage	= (LUWAdminDatabasePartitionPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") instanceof LUWAdminDatabasePartitionPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/partition") : LUWAdminDatabasePartitionPackage.eINSTANCE);
		LUWConfigureLoggingCommandPackageImpl		theLUWConfigureLoggingCommandPackage	= (LUWConfigureLoggingCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") instanceof LUWConfigureLoggingCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configurelogging") : LUWConfigureLoggingCommandPackage.eINSTANCE);
		// The generic package matters most here: its LUWGenericCommand class becomes the supertype
		// of the set-table-integrity command, and initialization fetches it again from the
		// registry by URI.
		LUWGenericCommandPackageImpl		theLUWGenericCommandPackage	= (LUWGenericCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") instanceof LUWGenericCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic") : LUWGenericCommandPackage.eINSTANCE);
		LUWReorgCommandPackageImpl		theLUWReorgCommandPackage	= (LUWReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") instanceof LUWReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg") : LUWReorgCommandPackage.eINSTANCE);
		LUW91ReorgCommandPackageImpl		theLUW91ReorgCommandPackage	= (LUW91ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") instanceof LUW91ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg91") : LUW91ReorgCommandPackage.eINSTANCE);
		LUW97ReorgCommandPackageImpl		theLUW97ReorgCommandPackage	= (LUW97ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") instanceof LUW97ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97") : LUW97ReorgCommandPackage.eINSTANCE);
		LUW97FP1ReorgCommandPackageImpl		theLUW97FP1ReorgCommandPackage	= (LUW97FP1ReorgCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") instanceof LUW97FP1ReorgCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/reorg97fp1") : LUW97FP1ReorgCommandPackage.eINSTANCE);
		LUWRecoverCommandPackageImpl		theLUWRecoverCommandPackage	= (LUWRecoverCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") instanceof LUWRecoverCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/recover") : LUWRecoverCommandPackage.eINSTANCE);
		LUWRestoreCommandPackageImpl		theLUWRestoreCommandPackage	= (LUWRestoreCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") instanceof LUWRestoreCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restore") : LUWRestoreCommandPackage.eINSTANCE);
		// Tablespace-container package, obtained the same way; only its create and initialize
		// calls below make use of it in this method.
		LUWSetTablespaceContainersCommandPackageImpl		theLUWSetTablespaceContainersCommandPackage	= (LUWSetTablespaceContainersCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") instanceof LUWSetTablespaceContainersCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settablespacecontainers") : LUWSetTablespaceContainersCommandPackage.eINSTANCE);
		LUWRollForwardCommandPackageImpl		theLUWRollForwardCommandPackage	= (LUWRollForwardCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") instanceof LUWRollForwardCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rollforward") : LUWRollForwardCommandPackage.eINSTANCE);
		LUWQuiesceCommandPackageImpl		theLUWQuiesceCommandPackage	= (LUWQuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") instanceof LUWQuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce") : LUWQuiesceCommandPackage.eINSTANCE);
		LUW95FP6QuiesceCommandPackageImpl		theLUW95FP6QuiesceCommandPackage	= (LUW95FP6QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") instanceof LUW95FP6QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce95fp6") : LUW95FP6QuiesceCommandPackage.eINSTANCE);
		LUW97FP2QuiesceCommandPackageImpl		theLUW97FP2QuiesceCommandPackage	= (LUW97FP2QuiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") instanceof LUW97FP2QuiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/quiesce97fp2") : LUW97FP2QuiesceCommandPackage.eINSTANCE);
		LUWUnquiesceCommandPackageImpl		theLUWUnquiesceCommandPackage	= (LUWUnquiesceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") instanceof LUWUnquiesceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/unquiesce") : LUWUnquiesceCommandPackage.eINSTANCE);
		LUWRebindCommandPackageImpl		theLUWRebindCommandPackage	= (LUWRebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") instanceof LUWRebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind") : LUWRebindCommandPackage.eINSTANCE);
		LUW91RebindCommandPackageImpl		theLUW91RebindCommandPackage	= (LUW91RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") instanceof LUW91RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind91") : LUW91RebindCommandPackage.eINSTANCE);
		LUW97RebindCommandPackageImpl		theLUW97RebindCommandPackage	= (LUW97RebindCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") instanceof LUW97RebindCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/rebind97") : LUW97RebindCommandPackage.eINSTANCE);
		LUWRunstatsCommandPackageImpl		theLUWRunstatsCommandPackage	= (LUWRunstatsCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") instanceof LUWRunstatsCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/runstats") : LUWRunstatsCommandPackage.eINSTANCE);
		LUWConfigureAutomaticMaintenanceCommandPackageImpl		theLUWConfigureAutomaticMaintenanceCommandPackage	= (LUWConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") instanceof LUWConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance") : LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUW95ConfigureAutomaticMaintenanceCommandPackageImpl		theLUW95ConfigureAutomaticMaintenanceCommandPackage	= (LUW95ConfigureAutomaticMaintenanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") instanceof LUW95ConfigureAutomaticMaintenanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configureAutomaticMaintenance95") : LUW95ConfigureAutomaticMaintenanceCommandPackage.eINSTANCE);
		LUWConfigureCommandPackageImpl		theLUWConfigureCommandPackage	= (LUWConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") instanceof LUWConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure") : LUWConfigureCommandPackage.eINSTANCE);
		LUW98ConfigureCommandPackageImpl		theLUW98ConfigureCommandPackage	= (LUW98ConfigureCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") instanceof LUW98ConfigureCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/configure98") : LUW98ConfigureCommandPackage.eINSTANCE);
		LUWNewDatabaseCommandPackageImpl		theLUWNewDatabaseCommandPackage	= (LUWNewDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") instanceof LUWNewDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/newdatabase") : LUWNewDatabaseCommandPackage.eINSTANCE);
		LUWImportCommandPackageImpl		theLUWImportCommandPackage	= (LUWImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") instanceof LUWImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable") : LUWImportCommandPackage.eINSTANCE);
		LUW95ImportCommandPackageImpl		theLUW95ImportCommandPackage	= (LUW95ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") instanceof LUW95ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable95") : LUW95ImportCommandPackage.eINSTANCE);
		LUW101ImportCommandPackageImpl		theLUW101ImportCommandPackage	= (LUW101ImportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") instanceof LUW101ImportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/importtable101") : LUW101ImportCommandPackage.eINSTANCE);
		LUWStopInstanceCommandPackageImpl		theLUWStopInstanceCommandPackage	= (LUWStopInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") instanceof LUWStopInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopinstance") : LUWStopInstanceCommandPackage.eINSTANCE);
		LUWStartInstanceCommandPackageImpl		theLUWStartInstanceCommandPackage	= (LUWStartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") instanceof LUWStartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance") : LUWStartInstanceCommandPackage.eINSTANCE);
		LUW97FP2StartInstanceCommandPackageImpl		theLUW97FP2StartInstanceCommandPackage	= (LUW97FP2StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") instanceof LUW97FP2StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance97fp2") : LUW97FP2StartInstanceCommandPackage.eINSTANCE);
		LUW95FP6StartInstanceCommandPackageImpl		theLUW95FP6StartInstanceCommandPackage	= (LUW95FP6StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") instanceof LUW95FP6StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance95fp6") : LUW95FP6StartInstanceCommandPackage.eINSTANCE);
		LUW98FP4StartInstanceCommandPackageImpl		theLUW98FP4StartInstanceCommandPackage	= (LUW98FP4StartInstanceCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") instanceof LUW98FP4StartInstanceCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startinstance98fp4") : LUW98FP4StartInstanceCommandPackage.eINSTANCE);
		// The registry key for the HADR setup packages is written setupHADR here, and the lookup
		// matches only that exact string; when it finds no impl the eINSTANCE fallback supplies
		// the package.
		LUWSetupHADRCommandPackageImpl		theLUWSetupHADRCommandPackage	= (LUWSetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") instanceof LUWSetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR") : LUWSetupHADRCommandPackage.eINSTANCE);
		LUW95SetupHADRCommandPackageImpl		theLUW95SetupHADRCommandPackage	= (LUW95SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") instanceof LUW95SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR95") : LUW95SetupHADRCommandPackage.eINSTANCE);
		LUW97SetupHADRCommandPackageImpl		theLUW97SetupHADRCommandPackage	= (LUW97SetupHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") instanceof LUW97SetupHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/setupHADR97") : LUW97SetupHADRCommandPackage.eINSTANCE);
		LUWManageHADRCommandPackageImpl		theLUWManageHADRCommandPackage	= (LUWManageHADRCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") instanceof LUWManageHADRCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managehadr") : LUWManageHADRCommandPackage.eINSTANCE);
		LUWExportCommandPackageImpl		theLUWExportCommandPackage	= (LUWExportCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") instanceof LUWExportCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/exporttable") : LUWExportCommandPackage.eINSTANCE);
		LUWLoadCommandPackageImpl		theLUWLoadCommandPackage	= (LUWLoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") instanceof LUWLoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load") : LUWLoadCommandPackage.eINSTANCE);
		LUW95LoadCommandPackageImpl		theLUW95LoadCommandPackage	= (LUW95LoadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") instanceof LUW95LoadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/load95") : LUW95LoadCommandPackage.eINSTANCE);
		LUWManageStorageCommandPackageImpl		theLUWManageStorageCommandPackage	= (LUWManageStorageCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") instanceof LUWManageStorageCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managestorage") : LUWManageStorageCommandPackage.eINSTANCE);
		LUWGenericPureScaleCommandPackageImpl		theLUWGenericPureScaleCommandPackage	= (LUWGenericPureScaleCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") instanceof LUWGenericPureScaleCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/purescale") : LUWGenericPureScaleCommandPackage.eINSTANCE);
		LUWManagePureScaleHostMaintenanceModeCommandPackageImpl		theLUWManagePureScaleHostMaintenanceModeCommandPackage	= (LUWManagePureScaleHostMaintenanceModeCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") instanceof LUWManagePureScaleHostMaintenanceModeCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managepurescalehostmaintenancemode") : LUWManagePureScaleHostMaintenanceModeCommandPackage.eINSTANCE);
		LUWStartDatabaseCommandPackageImpl		theLUWStartDatabaseCommandPackage	= (LUWStartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") instanceof LUWStartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/startdatabase") : LUWStartDatabaseCommandPackage.eINSTANCE);
		LUWStopDatabaseCommandPackageImpl		theLUWStopDatabaseCommandPackage	= (LUWStopDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") instanceof LUWStopDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/stopdatabase") : LUWStopDatabaseCommandPackage.eINSTANCE);
		LUWRestartDatabaseCommandPackageImpl		theLUWRestartDatabaseCommandPackage	= (LUWRestartDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") instanceof LUWRestartDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/restartdatabase") : LUWRestartDatabaseCommandPackage.eINSTANCE);
		LUWHighPerformanceUnloadCommandPackageImpl		theLUWHighPerformanceUnloadCommandPackage	= (LUWHighPerformanceUnloadCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") instanceof LUWHighPerformanceUnloadCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/highperformanceunload") : LUWHighPerformanceUnloadCommandPackage.eINSTANCE);
		LUWVerifyDB2PureClusterStatusCommandPackageImpl		theLUWVerifyDB2PureClusterStatusCommandPackage	= (LUWVerifyDB2PureClusterStatusCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") instanceof LUWVerifyDB2PureClusterStatusCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/verifydb2pureclusterstatus") : LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE);
		LUWDropDatabaseCommandPackageImpl		theLUWDropDatabaseCommandPackage	= (LUWDropDatabaseCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") instanceof LUWDropDatabaseCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/dropdatabase") : LUWDropDatabaseCommandPackage.eINSTANCE);
		// Last of the fifty-one sibling lookups; each one must be in hand before the two bulk
		// passes below, since those passes call straight into the impl classes.
		LUWManageDB2PureClusterConfigurationCommandPackageImpl		theLUWManageDB2PureClusterConfigurationCommandPackage	= (LUWManageDB2PureClusterConfigurationCommandPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") instanceof LUWManageDB2PureClusterConfigurationCommandPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/managedb2pureclusterconfiguration") : LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE);
		
		// First pass: every package creates its bare classes, features and enums before any of
		// them initializes. This order matters because initialization reads classifiers that
		// belong to other packages, such as getLUWGenericCommand, and those are null until their
		// owning package has run createPackageContents.
		theLUWSetTableIntegrityCommandPackage.createPackageContents();
		// Each createPackageContents call is guarded by the package's own isCreated flag, so a
		// sibling whose contents were already created by another init path simply returns here.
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
		theLUWManageHADRCommandPackage.createPackageContents();
		theLUWExportCommandPackage.createPackageContents();
		theLUWLoadCommandPackage.createPackageContents();
		theLUW95LoadCommandPackage.createPackageContents();
		theLUWManageStorageCommandPackage.createPackageContents();
		theLUWGenericPureScaleCommandPackage.createPackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.createPackageContents();
		theLUWStartDatabaseCommandPackage.createPackageContents();
		theLUWStopDatabaseCommandPackage.createPackageContents();
		theLUWRestartDatabaseCommandPackage.createPackageContents();
		theLUWHighPerformanceUnloadCommandPackage.createPackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.createPackageContents();
		theLUWDropDatabaseCommandPackage.createPackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.createPackageContents();
		
		// Second pass, started only after all fifty-one siblings and this package have created
		// their contents, so every cross-package supertype or reference type looked up during
		// initialization already exists.
		theLUWSetTableIntegrityCommandPackage.initializePackageContents();
		// Guarded by each package's isInitialized flag, so packages already initialized by an
		// earlier init path are skipped without redoing names, types or literals.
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
		theLUWExportCommandPackage.initializePackageContents();
		theLUWLoadCommandPackage.initializePackageContents();
		theLUW95LoadCommandPackage.initializePackageContents();
		theLUWManageStorageCommandPackage.initializePackageContents();
		theLUWGenericPureScaleCommandPackage.initializePackageContents();
		theLUWManagePureScaleHostMaintenanceModeCommandPackage.initializePackageContents();
		theLUWStartDatabaseCommandPackage.initializePackageContents();
		theLUWStopDatabaseCommandPackage.initializePackageContents();
		theLUWRestartDatabaseCommandPackage.initializePackageContents();
		theLUWHighPerformanceUnloadCommandPackage.initializePackageContents();
		theLUWVerifyDB2PureClusterStatusCommandPackage.initializePackageContents();
		theLUWDropDatabaseCommandPackage.initializePackageContents();
		theLUWManageDB2PureClusterConfigurationCommandPackage.initializePackageContents();
		// Only this package is frozen by this method; the siblings are created and initialized
		// here but not frozen by it.
		theLUWSetTableIntegrityCommandPackage.freeze();

		// Replaces whatever entry, descriptor or not, sat under this URI with the built instance;
		// this is the value the early return in init() then resolves on later calls.
		EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity", theLUWSetTableIntegrityCommandPackage);
		return theLUWSetTableIntegrityCommandPackage;
	}


	/**
	 * Returns the command metaclass held in the field; null if createPackageContents has not run.
	 */
	@Override
	public	EClass		getLUWSetTableIntegrityCommand() {
		return(luwSetTableIntegrityCommandEClass);
	}
	/**
	 * get(0) is the first feature created on the command class, id 4; initialization names it
	 * integrityState and types it with the state enum.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_IntegrityState() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(0));
	}
	/**
	 * get(1) is the second feature created, id 5; initialization names it accessMode and types it
	 * with the access-mode enum.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_AccessMode() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(1));
	}
	/**
	 * get(2) is the third feature created, id 6; initialization names it cascade, types it with
	 * the cascade enum and gives it no default literal.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_Cascade() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(2));
	}
	/**
	 * get(3) maps to id 7, the boolean cascadeMQT whose default literal is "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_CascadeMQT() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(3));
	}
	/**
	 * get(4) maps to id 8, the boolean cascadeForeignKey, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_CascadeForeignKey() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(4));
	}
	/**
	 * get(5) maps to id 9, the boolean cascadeStaging, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_CascadeStaging() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(5));
	}
	/**
	 * get(6) maps to id 10, the boolean fullAccess; its default literal is "false", the only
	 * boolean on this class with that default.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_FullAccess() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(6));
	}
	/**
	 * get(7) maps to id 11, the boolean referentialConstraints, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_ReferentialConstraints() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(7));
	}
	/**
	 * get(8) maps to id 12, the boolean checkConstraints, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_CheckConstraints() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(8));
	}
	/**
	 * get(9) maps to id 13, the boolean materializedQueryTable, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_MaterializedQueryTable() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(9));
	}
	/**
	 * get(10) maps to id 14, the boolean generatedColumn, default literal "true".
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_GeneratedColumn() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(10));
	}
	/**
	 * get(11) maps to id 15, the boolean staging, default literal "true"; it is the last attribute
	 * created before the one reference.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_Staging() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(11));
	}
	/**
	 * get(12) maps to id 16, the only feature made by createEReference, which is why this getter
	 * alone casts to EReference; moving that call to another position would make this cast, and
	 * one attribute cast, throw ClassCastException.
	 */
	@Override
	public	EReference		getLUWSetTableIntegrityCommand_ExceptionTable() {
		return((EReference)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(12));
	}
	/**
	 * get(13) maps to id 17, onlineOptions, typed by the online-options enum with no default
	 * literal.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_OnlineOptions() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(13));
	}
	/**
	 * get(14) maps to id 18, incremental, typed by the incremental enum with no default literal.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_Incremental() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(14));
	}
	/**
	 * get(15) maps to id 19, the boolean forceGenerated; from here to the end of the class every
	 * boolean has a null default literal.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_ForceGenerated() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(15));
	}
	/**
	 * get(16) maps to id 20, the boolean generateIdentity.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_GenerateIdentity() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(16));
	}
	/**
	 * get(17) maps to id 21, the boolean refreshDeferred.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_RefreshDeferred() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(17));
	}
	/**
	 * get(18) maps to id 22, the boolean prune.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_Prune() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(18));
	}
	/**
	 * get(19) maps to id 23, the boolean refreshAny.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_RefreshAny() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(19));
	}
	/**
	 * get(20) maps to id 24, the last feature created on this class, named AllowQueryOptimization
	 * with a capital A; any lookup by feature name has to use that exact spelling.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommand_AllowQueryOptimization() {
		return((EAttribute)luwSetTableIntegrityCommandEClass.getEStructuralFeatures().get(20));
	}
	/**
	 * Returns the attributes metaclass from its field; null before createPackageContents.
	 */
	@Override
	public	EClass		getLUWSetTableIntegrityCommandAttributes() {
		return(luwSetTableIntegrityCommandAttributesEClass);
	}
	/**
	 * get(0) on the attributes class is id 4, the string feature named status.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_Status() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(0));
	}
	/**
	 * get(1) is id 5, a string accessMode; separate from the enum-typed accessMode on the command
	 * class, since each belongs to its own class.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_AccessMode() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(1));
	}
	/**
	 * get(2) is id 6, the string referentialIntegrity.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_ReferentialIntegrity() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(2));
	}
	/**
	 * get(3) is id 7, the string check.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_Check() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(3));
	}
	/**
	 * get(4) is id 8, a string materializedQueryTable, unlike the boolean of the same name on the
	 * command class.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_MaterializedQueryTable() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(4));
	}
	/**
	 * get(5) is id 9, a string generatedColumn.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_GeneratedColumn() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(5));
	}
	/**
	 * get(6) is id 10, the last of the seven, the string stagingTable.
	 */
	@Override
	public	EAttribute		getLUWSetTableIntegrityCommandAttributes_StagingTable() {
		return((EAttribute)luwSetTableIntegrityCommandAttributesEClass.getEStructuralFeatures().get(6));
	}
	/**
	 * Returns classifier id 2; null before createPackageContents, and without literals until
	 * initializePackageContents.
	 */
	@Override
	public	EEnum		getLUWSetTableIntegrityStateEnum() {
		return(luwSetTableIntegrityStateEnumEEnum);
	}
	/**
	 * Returns classifier id 3, the enum behind the command's accessMode feature.
	 */
	@Override
	public	EEnum		getLUWSetTableIntegrityAccessModeEnum() {
		return(luwSetTableIntegrityAccessModeEnumEEnum);
	}
	/**
	 * Returns classifier id 4, the enum behind cascade.
	 */
	@Override
	public	EEnum		getLUWSetTableIntegrityCascadeEnum() {
		return(luwSetTableIntegrityCascadeEnumEEnum);
	}
	/**
	 * Returns classifier id 5, the enum behind onlineOptions.
	 */
	@Override
	public	EEnum		getLUWSetTableIntegrityOnlineOptionsEnum() {
		return(luwSetTableIntegrityOnlineOptionsEnumEEnum);
	}
	/**
	 * Returns classifier id 6, the enum behind incremental.
	 */
	@Override
	public	EEnum		getLUWSetTableIntegrityIncrementalEnum() {
		return(luwSetTableIntegrityIncrementalEnumEEnum);
	}
	/**
	 * The cast holds because the constructor passed LUWSetTableIntegrityCommandFactory.eINSTANCE
	 * to the superclass, which stores it as this package's factory instance.
	 */
	@Override
	public	LUWSetTableIntegrityCommandFactory		getLUWSetTableIntegrityCommandFactory() {
		return((LUWSetTableIntegrityCommandFactory)getEFactoryInstance());
	}

	/**
	 * Per-instance guard, so createPackageContents does its work at most once even though init()
	 * paths of many packages may call it.
	 */
	private	boolean		isCreated = false;
	/**
	 * Allocates the bare model elements with numeric ids but no names or types; ids passed to
	 * createEClass and createEEnum are package-wide classifier ids, while ids passed to
	 * createEAttribute and createEReference are feature ids within the owning class. Each feature
	 * is appended to its class's local list, and that append order is what the getters index.
	 */
	public	void	createPackageContents() {
		if (isCreated)
			return;
		// Set before any element is built, so a repeated call returns even if this one is still in
		// progress.
		isCreated	= true;
		// Classifier id 0; both classes are created before the enums so that the enums take ids 2
		// to 6.
		luwSetTableIntegrityCommandEClass		= createEClass(0);
		// Feature ids on this class begin at 4, so a getter's list index is always the id minus 4:
		// id 4 here becomes get(0), integrityState.
		createEAttribute(luwSetTableIntegrityCommandEClass, 4);
		createEAttribute(luwSetTableIntegrityCommandEClass, 5);
		createEAttribute(luwSetTableIntegrityCommandEClass, 6);
		createEAttribute(luwSetTableIntegrityCommandEClass, 7);
		createEAttribute(luwSetTableIntegrityCommandEClass, 8);
		createEAttribute(luwSetTableIntegrityCommandEClass, 9);
		createEAttribute(luwSetTableIntegrityCommandEClass, 10);
		createEAttribute(luwSetTableIntegrityCommandEClass, 11);
		createEAttribute(luwSetTableIntegrityCommandEClass, 12);
		createEAttribute(luwSetTableIntegrityCommandEClass, 13);
		createEAttribute(luwSetTableIntegrityCommandEClass, 14);
		createEAttribute(luwSetTableIntegrityCommandEClass, 15);
		// The single reference, id 16, sitting between attributes 15 and 17; it becomes
		// exceptionTable, typed by the LUW table class from another package.
		createEReference(luwSetTableIntegrityCommandEClass, 16);
		createEAttribute(luwSetTableIntegrityCommandEClass, 17);
		createEAttribute(luwSetTableIntegrityCommandEClass, 18);
		createEAttribute(luwSetTableIntegrityCommandEClass, 19);
		createEAttribute(luwSetTableIntegrityCommandEClass, 20);
		createEAttribute(luwSetTableIntegrityCommandEClass, 21);
		createEAttribute(luwSetTableIntegrityCommandEClass, 22);
		createEAttribute(luwSetTableIntegrityCommandEClass, 23);
		// Id 24, the twenty-first feature, read back as get(20).
		createEAttribute(luwSetTableIntegrityCommandEClass, 24);

		// Classifier id 1; its feature ids again start at 4, since feature ids count within a
		// class, so ids 4 to 10 map to getter indexes 0 to 6.
		luwSetTableIntegrityCommandAttributesEClass		= createEClass(1);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 4);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 5);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 6);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 7);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 8);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 9);
		createEAttribute(luwSetTableIntegrityCommandAttributesEClass, 10);

		// Enums take classifier ids 2 through 6 in this order: state, access mode, cascade, online
		// options, incremental.
		luwSetTableIntegrityStateEnumEEnum		= createEEnum(2);
		luwSetTableIntegrityAccessModeEnumEEnum		= createEEnum(3);
		luwSetTableIntegrityCascadeEnumEEnum		= createEEnum(4);
		luwSetTableIntegrityOnlineOptionsEnumEEnum		= createEEnum(5);
		luwSetTableIntegrityIncrementalEnumEEnum		= createEEnum(6);
	}

	/**
	 * Per-instance guard so initialization runs once per package object.
	 */
	private	boolean		isInitialized = false;
	/**
	 * Names the package and every element created earlier, sets types, defaults, bounds and flags,
	 * links supertypes from other packages and adds enum literals. It must run after
	 * createPackageContents on this package and on the packages it looks up, or the getters and
	 * cross-package classifiers it uses are still null.
	 */
	public	void	initializePackageContents() {
		if (isInitialized)
			return;
		// Set at the start so a re-entrant call returns instead of adding supertypes or literals
		// twice.
		isInitialized	= true;
		
		// Package name, namespace prefix and namespace URI; the URI is the same string used as the
		// registry key and the resource name.
		setName("settableintegrity");
		setNsPrefix("LUWSetTableIntegrity");
		setNsURI("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity");
		
		// These three packages are read from the registry by URI, so they must already be
		// registered; a missing entry gives null and a NullPointerException where its classifier
		// is first requested below.
		LUWGenericCommandPackage		theLUWGenericCommandPackage	= (LUWGenericCommandPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/generic");
		// The LUW model package supplies LUWTable, the type of the exceptionTable reference.
		LUWPackage		theLUWPackage	= (LUWPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/db/models/db2/luw.ecore");
		AdminCommandsPackage		theAdminCommandsPackage	= (AdminCommandsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/datatools/adm/command/models/admincommands");
		
		// The command class inherits from LUWGenericCommand; this needs the generic package's
		// contents already created, which init() ensures by running every create step before any
		// initialize step.
		luwSetTableIntegrityCommandEClass.getESuperTypes().add(theLUWGenericCommandPackage.getLUWGenericCommand());
		// The attributes class inherits from AdminCommandAttributes in the admin-commands package.
		luwSetTableIntegrityCommandAttributesEClass.getESuperTypes().add(theAdminCommandsPackage.getAdminCommandAttributes());

		// Binds the metaclass to the LUWSetTableIntegrityCommand interface under that name; the
		// three flags mark it as not abstract, not an interface and generated.
		initEClass(luwSetTableIntegrityCommandEClass, LUWSetTableIntegrityCommand.class, "LUWSetTableIntegrityCommand", false, false, true);
		// The trailing flags read, in order: not transient, not volatile, changeable, not
		// unsettable, not an id, unique, not derived, ordered; bounds 0 and 1 make it a single
		// optional value. The default is given as a literal string and converted through the enum
		// type rather than set as an object.
		initEAttribute(getLUWSetTableIntegrityCommand_IntegrityState(), this.getLUWSetTableIntegrityStateEnum(), "integrityState", "LUWSetTableIntegrityStateEnum.OFF = 4", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// Same flags and bounds as integrityState; its default literal names the DEFAULT access
		// mode.
		initEAttribute(getLUWSetTableIntegrityCommand_AccessMode(), this.getLUWSetTableIntegrityAccessModeEnum(), "accessMode", "LUWSetTableIntegrityAccessModeEnum.DEFAULT = 0", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// A null default literal means none is set here, so the default comes from the enum type
		// itself; the same holds for every later feature with null.
		initEAttribute(getLUWSetTableIntegrityCommand_Cascade(), this.getLUWSetTableIntegrityCascadeEnum(), "cascade", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// Boolean defaults are given as the strings "true" or "false", parsed through the EBoolean
		// data type.
		initEAttribute(getLUWSetTableIntegrityCommand_CascadeMQT(), ecorePackage.getEBoolean(), "cascadeMQT", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_CascadeForeignKey(), ecorePackage.getEBoolean(), "cascadeForeignKey", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_CascadeStaging(), ecorePackage.getEBoolean(), "cascadeStaging", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// The one boolean on this class whose default literal is "false"; the other cascade and
		// constraint flags default to "true".
		initEAttribute(getLUWSetTableIntegrityCommand_FullAccess(), ecorePackage.getEBoolean(), "fullAccess", "false", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_ReferentialConstraints(), ecorePackage.getEBoolean(), "referentialConstraints", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_CheckConstraints(), ecorePackage.getEBoolean(), "checkConstraints", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_MaterializedQueryTable(), ecorePackage.getEBoolean(), "materializedQueryTable", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_GeneratedColumn(), ecorePackage.getEBoolean(), "generatedColumn", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_Staging(), ecorePackage.getEBoolean(), "staging", "true", 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// Reference flags, in order: not transient, not volatile, changeable, not containment,
		// resolves proxies, not unsettable, unique, not derived, ordered. With containment off,
		// the command only points at a table owned elsewhere, and the null before the name means
		// there is no opposite reference.
		initEReference(getLUWSetTableIntegrityCommand_ExceptionTable(), theLUWPackage.getLUWTable(), null, "exceptionTable", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, true, false, true, false, true);
		// Both enum-typed options below carry a null default literal, unlike integrityState and
		// accessMode.
		initEAttribute(getLUWSetTableIntegrityCommand_OnlineOptions(), this.getLUWSetTableIntegrityOnlineOptionsEnum(), "onlineOptions", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_Incremental(), this.getLUWSetTableIntegrityIncrementalEnum(), "incremental", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// From forceGenerated to the end of the class, the booleans have null default literals, so
		// their default is the EBoolean data type's own.
		initEAttribute(getLUWSetTableIntegrityCommand_ForceGenerated(), ecorePackage.getEBoolean(), "forceGenerated", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_GenerateIdentity(), ecorePackage.getEBoolean(), "generateIdentity", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_RefreshDeferred(), ecorePackage.getEBoolean(), "refreshDeferred", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_Prune(), ecorePackage.getEBoolean(), "prune", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommand_RefreshAny(), ecorePackage.getEBoolean(), "refreshAny", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);
		// The name string fixes how the feature appears by name, capital A included; the getter
		// and generated accessors find it by position instead.
		initEAttribute(getLUWSetTableIntegrityCommand_AllowQueryOptimization(), ecorePackage.getEBoolean(), "AllowQueryOptimization", null, 0, 1, LUWSetTableIntegrityCommand.class, false, false, true, false, false, true, false, true);

		// Binds the attributes metaclass to its interface with the same concrete, non-interface,
		// generated flags as the command class.
		initEClass(luwSetTableIntegrityCommandAttributesEClass, LUWSetTableIntegrityCommandAttributes.class, "LUWSetTableIntegrityCommandAttributes", false, false, true);
		// All seven attributes here are optional single strings with no default literal and the
		// same flag set as the command's attributes.
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_Status(), ecorePackage.getEString(), "status", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_AccessMode(), ecorePackage.getEString(), "accessMode", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_ReferentialIntegrity(), ecorePackage.getEString(), "referentialIntegrity", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_Check(), ecorePackage.getEString(), "check", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_MaterializedQueryTable(), ecorePackage.getEString(), "materializedQueryTable", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_GeneratedColumn(), ecorePackage.getEString(), "generatedColumn", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLUWSetTableIntegrityCommandAttributes_StagingTable(), ecorePackage.getEString(), "stagingTable", null, 0, 1, LUWSetTableIntegrityCommandAttributes.class, false, false, true, false, false, true, false, true);

		// Literals are added in list order, so IMMEDIATECHECKED comes first and OFF last; the
		// literal objects themselves come from the generated Java enum class named here.
		initEEnum(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.class, "LUWSetTableIntegrityStateEnum");
		addEEnumLiteral(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.IMMEDIATECHECKED);
		addEEnumLiteral(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.IMMEDIATEUNCHECKED);
		addEEnumLiteral(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.FULLACCESS);
		addEEnumLiteral(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.PRUNE);
		addEEnumLiteral(luwSetTableIntegrityStateEnumEEnum, LUWSetTableIntegrityStateEnum.OFF);

		// Access-mode literals, with DEFAULT first, matching the default literal given to the
		// command's accessMode.
		initEEnum(luwSetTableIntegrityAccessModeEnumEEnum, LUWSetTableIntegrityAccessModeEnum.class, "LUWSetTableIntegrityAccessModeEnum");
		addEEnumLiteral(luwSetTableIntegrityAccessModeEnumEEnum, LUWSetTableIntegrityAccessModeEnum.DEFAULT);
		addEEnumLiteral(luwSetTableIntegrityAccessModeEnumEEnum, LUWSetTableIntegrityAccessModeEnum.NOACCESS);
		addEEnumLiteral(luwSetTableIntegrityAccessModeEnumEEnum, LUWSetTableIntegrityAccessModeEnum.READACCESS);

		// Cascade literals; the cascade feature sets no default literal.
		initEEnum(luwSetTableIntegrityCascadeEnumEEnum, LUWSetTableIntegrityCascadeEnum.class, "LUWSetTableIntegrityCascadeEnum");
		addEEnumLiteral(luwSetTableIntegrityCascadeEnumEEnum, LUWSetTableIntegrityCascadeEnum.DEFAULT);
		addEEnumLiteral(luwSetTableIntegrityCascadeEnumEEnum, LUWSetTableIntegrityCascadeEnum.CASCADEIMMEDIATE);
		addEEnumLiteral(luwSetTableIntegrityCascadeEnumEEnum, LUWSetTableIntegrityCascadeEnum.CASCADEDEFERRED);

		// Online-options literals, from no access to write access.
		initEEnum(luwSetTableIntegrityOnlineOptionsEnumEEnum, LUWSetTableIntegrityOnlineOptionsEnum.class, "LUWSetTableIntegrityOnlineOptionsEnum");
		addEEnumLiteral(luwSetTableIntegrityOnlineOptionsEnumEEnum, LUWSetTableIntegrityOnlineOptionsEnum.ALLOWNOACCESS);
		addEEnumLiteral(luwSetTableIntegrityOnlineOptionsEnumEEnum, LUWSetTableIntegrityOnlineOptionsEnum.ALLOWREADACCESS);
		addEEnumLiteral(luwSetTableIntegrityOnlineOptionsEnumEEnum, LUWSetTableIntegrityOnlineOptionsEnum.ALLOWWRITEACCESS);

		// Incremental literals; as with cascade, the feature typed by this enum sets no default
		// literal.
		initEEnum(luwSetTableIntegrityIncrementalEnumEEnum, LUWSetTableIntegrityIncrementalEnum.class, "LUWSetTableIntegrityIncrementalEnum");
		addEEnumLiteral(luwSetTableIntegrityIncrementalEnumEEnum, LUWSetTableIntegrityIncrementalEnum.AUTOMATIC);
		addEEnumLiteral(luwSetTableIntegrityIncrementalEnumEEnum, LUWSetTableIntegrityIncrementalEnum.INCREMENTAL);
		addEEnumLiteral(luwSetTableIntegrityIncrementalEnumEEnum, LUWSetTableIntegrityIncrementalEnum.NOTINCREMENTAL);

		// Places the finished package in a resource named by its namespace URI, so objects that
		// refer to its classes can be saved with references by that URI.
		createResource("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/settableintegrity");
	}
} //		LUWSetTableIntegrityCommandPackageImpl
